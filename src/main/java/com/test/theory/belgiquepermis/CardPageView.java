/*
 * Loads every sign of one category from the database once, at creation, and closes the database
 * before any page is built, so the pages read only the in-memory list. The category name from the
 * "desc" extra goes into a custom title view, and the up arrow just finishes the activity. A state
 * pager then builds each sign's fragment on demand from that list, using the sign's picture and
 * its description.
 */
package com.test.theory.belgiquepermis;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.theory.belgiquepermis.Data.DataHelper;
import com.test.theory.belgiquepermis.Fragment.CardSigneFragment;
import com.test.theory.belgiquepermis.utility.FlagsSinge;

import java.util.ArrayList;

/**
 * The signs of one category ("position", 1-based, named "desc"), one CardSigneFragment page per
 * sign. A sign's NAME names its drawable.
 */
public class CardPageView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_page_view);
        DataHelper db = new DataHelper(this);
        db.openDataBase();
        // "position" falls back to 1 when the extra is missing. The list is final so the adapter's
        // anonymous class can read it after onCreate returns.
        final ArrayList<FlagsSinge> flags = db.getAllFlags(getIntent().getIntExtra("position", 1));
        db.close();

        Toolbar toolbar = findViewById(R.id.catoolbarweb);
        toolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.tab1_colorPrimary, null));
        ((TextView) findViewById(R.id.titre)).setText(getIntent().getStringExtra("desc"));
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden because the name is shown in the titre view instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                FlagsSinge flag = flags.get(position);
                // The drawable is looked up by the sign's NAME at run time. getIdentifier returns
                // 0 when no drawable of that name exists, and that 0 is passed on as it is.
                return CardSigneFragment.getInstance(getResources().getIdentifier(flag.getName(),
                        "drawable", getPackageName()), flag.getDesc());
            }

            @Override
            public int getCount() {
                // The page count follows the list, so a category with no signs shows no pages.
                return flags.size();
            }
        });
    }
}
