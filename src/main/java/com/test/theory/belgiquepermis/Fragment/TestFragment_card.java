/*
 * Lists the numbered practice exams with their saved scores and opens Exam_Activity for the chosen
 * exam, or a dialog when that exam is locked. onCreate and onResume both read the exam count and
 * the "more_test" flag from the default SharedPreferences and rebuild QAList from the per-exam
 * score keys. onResume then tells the adapter, which holds that same list object, to redraw. The
 * lock rule, based on position and moreTest, is applied twice: when a card is drawn in
 * TviweHolder.Cardefull and when a tap is handled. The holder reads moreTest from the fragment at
 * bind time, so a changed flag shows after the next onResume.
 */
package com.test.theory.belgiquepermis.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.theory.belgiquepermis.Exam_Activity;
import com.test.theory.belgiquepermis.R;
import com.test.theory.belgiquepermis.ViewDialog;
import com.test.theory.belgiquepermis.config;
import com.test.theory.belgiquepermis.utility.CardTestInfo;
import com.test.theory.belgiquepermis.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TestFragment_card extends Fragment {
    private TrecycleAdapter TAadpter;
    private RecyclerView Trecycleviwe;
    /**
     * Shared by reference with TrecycleAdapter; it is cleared and refilled rather than replaced,
     * so the adapter always sees the current entries.
     */
    private List<CardTestInfo> QAList = new ArrayList<>();
    /**
     * Read from "test_number", falling back to config.alltest_number when the key is absent.
     */
    private int alltest_number;
    SharedPreferences Score;
    /**
     * Unlocks positions 4 and higher; defaults to true when the preference has never been written.
     */
    boolean moreTest;

    public static Fragment getInstance() {
        return new TestFragment_card();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        moreTest = preferences.getBoolean("more_test", true);

        alltest_number = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext())
                .getInt("test_number", config.alltest_number);
        // Starts at 1 and stops before alltest_number, so a count of 10 gives exams 1 to 9. Each
        // score comes from the key "v" plus the exam number, e.g. "v3", and is 0 if absent.
        for (int i = 1; i < alltest_number; i++) {
            Score = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            int d = Score.getInt("v" + i, 0);
            Log.v("-------------------->", "" + d);
            QAList.add(new CardTestInfo(i, d));

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        Log.v("-------------------->", "pose");


    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        moreTest = preferences.getBoolean("more_test", true);
        alltest_number = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext())
                .getInt("test_number", config.alltest_number);
        // Cleared before refilling so that repeated resumes do not append duplicate exams.
        QAList.clear();
        for (int i = 1; i < alltest_number; i++) {
            Score = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            int d = Score.getInt("v" + i, 0);
            Log.v("-------------------->", "" + d);
            QAList.add(new CardTestInfo(i, d));

        }


        // Needs the adapter that onCreateView built, which the lifecycle runs before onResume;
        // this is what makes scores written to preferences while away show on return.
        TAadpter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_test_recycle, container, false);
        Trecycleviwe = rootView.findViewById(R.id.TlisteTest);
        Trecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        TAadpter = new TrecycleAdapter(QAList, getActivity());
        Trecycleviwe.setAdapter(TAadpter);


        Trecycleviwe.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), Trecycleviwe, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // This is the same lock rule as in Cardefull: positions 0 to 3 are always open,
                // and later ones need moreTest. Keep both in step, or a card drawn as locked would
                // open, or the reverse.
                if (position >= 4 && moreTest || position < 4) {
                    final TextView c = view.findViewById(R.id.textcard);
                    Intent ii = new Intent(getActivity(), Exam_Activity.class);
                    Bundle bundle = new Bundle();
                    // One-based, matching the exam number in the card title.
                    bundle.putInt("position", position + 1);
                    // Every exam in this list sends the same Theme value, -1.
                    bundle.putInt("Theme", -1);
                    // Title is the exam string plus the one-based number, e.g. position 0 gives
                    // the string followed by 1.
                    bundle.putString("title", getString(R.string.Examen) + (position + 1));
                    ii.putExtras(bundle);
                    startActivity(ii);
                } else {

                    ViewDialog alert = new ViewDialog();
                    alert.showDialog(getActivity(), getResources().getString(R.string.title_dialog), getContext().getPackageName());
                    Log.e("ppppppppppppp", "" + moreTest);

                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        return rootView;


    }

    /**
     * Binds exam entries to list cards and slides each card in the first time its position
     * appears.
     */
    public class TrecycleAdapter extends RecyclerView.Adapter<TviweHolder> {
        List<CardTestInfo> list;
        private Context context;
        /**
         * Highest position animated so far; -1 lets position 0 animate on its first bind.
         */
        private int lastPosition = -1;

        public TrecycleAdapter(List<CardTestInfo> lst, Context context) {
            super();
            list = lst;
            this.context = context;
        }

        @Override
        public TviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_test_viewholder, parent, false);

            Log.v("----------->QA", parent.getContext().toString());


            return new TviweHolder(v);
        }

        @Override
        public void onViewDetachedFromWindow(TviweHolder holder) {
            holder.clearAnimation();
        }

        @Override
        public void onBindViewHolder(TviweHolder holder, int position) {
            // The list position, not the exam number, is passed on and decides whether the card is
            // drawn as locked.
            holder.Cardefull(list.get(position), position);
            setAnimation(holder.itemView, position);

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }

    /**
     * Holds one exam card's views and styles them as open or locked.
     */
    public class TviweHolder extends RecyclerView.ViewHolder {
        TextView test;
        CardView mRootLayout;
        TextView Title;
        TextView TRating;
        TextView Tnum;
        ImageView icon;

        /**
         * Takes ready views, sets no typeface and leaves the card and icon views unassigned.
         */
        public TviweHolder(View v, TextView lname, TextView ldesc, TextView licono) {
            super(v);
            Tnum = lname;
            TRating = licono;
            Title = ldesc;
        }

        public TviweHolder(View v) {
            super(v);
            mRootLayout = v.findViewById(R.id.cardTest);

            // The font is loaded through the enclosing fragment's activity on every holder
            // creation, so the fragment must be attached.
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ubuntumedium.ttf");
            Title = v.findViewById(R.id.TAquestion);
            TRating = v.findViewById(R.id.resulta);
            Tnum = v.findViewById(R.id.se);
            icon = v.findViewById(R.id.get);
            Title.setTypeface(font);

            TRating.setTypeface(font);


        }

        public void Cardefull(CardTestInfo a, int pos) {

            // The exam number comes from CardTestInfo, so the first row shows exam 1 because the
            // list starts at 1.
            Title.setText(getString(R.string.Examen) + a.getTnum());
            // The score is always shown out of 50; with no saved score it reads 0/50.
            TRating.setText(getString(R.string.resultaexa) + " : " + a.getTratingbar() + "/50");

            // With moreTest false, rows 0 to 3 draw as open and row 4 onward as locked. Open cards
            // get a white background, black text and the get icon; locked cards get white text on
            // the lockedtest colour and the lock icon.
            if (pos >= 4 && moreTest || pos < 4) {
                mRootLayout.setCardBackgroundColor(Color.WHITE);
                Title.setTextColor(Color.BLACK);
                TRating.setTextColor(Color.BLACK);
                Tnum.setBackgroundColor(getContext().getResources().getColor(R.color.sep));
                icon.setBackground(getResources().getDrawable(R.drawable.get));
            } else {
                Title.setTextColor(Color.WHITE);
                TRating.setTextColor(Color.WHITE);
                Tnum.setBackgroundColor(Color.WHITE);
                icon.setBackground(getResources().getDrawable(R.drawable.lock));

                mRootLayout.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.lockedtest, null));
            }


        }

        /**
         * Clears the animation on the card view found in the constructor.
         */
        public void clearAnimation() {
            mRootLayout.clearAnimation();
        }

        @Override
        public String toString() {
            return super.toString();
        }


    }


}
