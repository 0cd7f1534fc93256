package com.test.theory.belgiquepermis;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.test.theory.belgiquepermis.Fragment.ItemFragment;

/**
 * A theory topic's tests: hosts ItemFragment for the topic in the extras ("position", 1-based, and
 * "titre"), which brings its own toolbar and list.
 */
public class Series extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    ItemFragment.getInstance(getIntent().getStringExtra("titre"),
                            getIntent().getIntExtra("position", 1))).commit();
        }
    }
}
