/*
 * Reads the answer entries from the intent and counts the right ones with isRight to build the
 * score line. Every entry is then listed as a numbered row marked right or wrong. ResultaList is
 * shared by the score count, the adapter and the tap handler, so all three agree on order and
 * size. A tap passes the raw entry on unchanged, and the correction screen decodes it.
 */
package com.test.theory.belgiquepermis;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.theory.belgiquepermis.Fragment.Correction_activity;
import com.test.theory.belgiquepermis.utility.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * The score of a finished test and one row per question, right or wrong. Each entry of
 * "Question_number" reads "id-index-right-picks-answer-theme" (right is 1 or 0); a tap on a row
 * opens Correction_activity with that entry as "info_question".
 */
public class Resulta_Activity extends AppCompatActivity {
    /**
     * Set once in onCreate. Row positions index straight into it.
     */
    ArrayList<String> ResultaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resulta);
        // A missing extra gives null here and the loop below would throw, so callers must always
        // send it.
        ResultaList = getIntent().getStringArrayListExtra("Question_number");
        // Example: the entries "1-0-0-0-a-0" and "2-1-0-2/3/-b-0" both have 0 in field 2, so right
        // stays 0 and the line reads "Score : 0/2".
        int right = 0;
        for (String entry : ResultaList) {
            if (isRight(entry)) right++;
        }
        ((TextView) findViewById(R.id.score)).setText(getString(R.string.score, right, ResultaList.size()));

        Toolbar mToolbar = findViewById(R.id.catoolbarweb);
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimary, null));
        ((TextView) findViewById(R.id.titre)).setText(R.string.resultaexa);
        setSupportActionBar(mToolbar);
        // The toolbar's title is hidden because titre shows the heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView list = findViewById(R.id.resultlist);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract. Child views are looked up by id on every bind rather than cached.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.test_holder, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Row labels are 1-based, so position 0 shows as question 1.
                boolean ok = isRight(ResultaList.get(position));
                ((TextView) holder.itemView.findViewById(R.id.QAquestion)).setText(
                        getString(ok ? R.string.question_juste : R.string.question_faux, position + 1));
                ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(
                        ok ? R.drawable.correct : R.drawable.faut);
            }

            @Override
            public int getItemCount() {
                return ResultaList.size();
            }
        });
        list.addOnItemTouchListener(new RecyclerItemClickListener(this, list, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(Resulta_Activity.this, Correction_activity.class);
                // The whole entry string is passed, so the correction screen sees the same fields
                // that were counted here.
                intent.putExtra("info_question", ResultaList.get(position));
                startActivity(intent);
            }

            // Long presses do nothing on this list.
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    /** Field 2 of an entry is 1 for a right answer. */
    static boolean isRight(String entry) {
        // Splits on '-' and compares the third field (index 2) exactly with "1". An entry with
        // fewer than three fields throws ArrayIndexOutOfBoundsException. Example: "4-1-1-2/-b-0"
        // splits into 4, 1, 1, 2/, b, 0, and index 2 is "1", so the entry counts as right.
        return entry.split("-")[2].equals("1");
    }
}
