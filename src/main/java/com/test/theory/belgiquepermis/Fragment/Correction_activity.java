/*
 * Shows a read-only correction of one answered exam question. onCreate parses the dash-separated
 * "info_question" extra into the question id, the index, the user's picks and the correct letters.
 * It loads the question by id and theme through DataHelper and fills the screen with SetTest.
 * Correct options are then checked with the correct background, and when the picks differ from the
 * answer the picked options are painted faut on top. The options cannot be clicked, and the button
 * opens Explication only when the question has an explanation.
 */
package com.test.theory.belgiquepermis.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.test.theory.belgiquepermis.Data.DataHelper;
import com.test.theory.belgiquepermis.Explication;
import com.test.theory.belgiquepermis.R;
import com.test.theory.belgiquepermis.utility.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class Correction_activity extends AppCompatActivity {
    static int QuestionClike = -1;
    String Question_info;
    Test TestQuestion;
    int Question, Question_etat, questionId;
    int[] Answer, cheked;
    static int theme, Question_number = -1, NumberTest = -1, Answerchekd;
    Activity myactivity = this;
    int Resulta = 0, cpt = 1, numbererr;

    RadioButton Answer1, Answer2, Answer3, Answer4;
    ImageView imgTest;
    RadioGroup group;
    TextView Title, Testnumber, TITRETextView;
    Toolbar mToolbar;
    Button Approved;
    private InterstitialAd mInterstitialAd;
    ArrayList<Test> ListTest;
    SharedPreferences sharedPreferences;
    ArrayList<String> ResultaList = new ArrayList<>();
    private AdView mAdView;
    AdRequest adRequest;

    boolean exit = false;
    Intent Shome;
    /**
     * Static, so it holds the title of the most recently created instance; the Explication click
     * handler reads it from here.
     */
    static String Titre;

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.page_test_fragment);
        // "info_question" is dash-separated: 0 question id, 1 zero-based question index, 2 state,
        // 3 the 1-based numbers of the user's picks, each followed by "/" ("0" for none), 4 the
        // answer letters, 5 the theme. For example
        // "2-4-1-2/-a-3" gives question 2, title "Q°:5", cheked {0,1,0,0}, Answer {1,0,0,0} and
        // theme 3. No field may contain a dash, and the numeric fields must parse or
        // Integer.parseInt throws.
        Question_info = this.getIntent().getExtras().getString("info_question");

        questionId = GetInfo(Question_info, 0);


        Question = GetInfo(Question_info, 1);


        Question_etat = GetInfo(Question_info, 2);

        cheked = getcheked(Question_info);


        Answer = answerQuestion(Question_info);


        int questionDisplay = Question + 1;


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        // The question is fetched between openDataBase and close. The returned Test is
        // dereferenced below without a check, so the id and theme fields must match a stored
        // question.
        DataHelper bd = new DataHelper(myactivity);


        bd.openDataBase();
        Log.d("them", "" + GetInfo(Question_info, 5));

        TestQuestion = bd.getAllQuestion(questionId, GetInfo(Question_info, 5));

        bd.close();

        Titre = "Q°:" + questionDisplay;

        group = findViewById(R.id.radiogroup);
        Title = findViewById(R.id.Ttitle_test);
        Testnumber = findViewById(R.id.testnumber);
        imgTest = findViewById(R.id.TimageView3);
        Answer1 = findViewById(R.id.checkBox);
        Answer2 = findViewById(R.id.checkBox2);
        Answer3 = findViewById(R.id.checkBox3);
        Answer4 = findViewById(R.id.checkBox4);
        Approved = findViewById(R.id.Tapprove);
        //----------------------------------------ads
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        // The banner request is sent only while a network is active or connecting; when offline,
        // the ad view is left without an ad.
        if (isOnline()) {

            mAdView.loadAd(adRequest);

        }


        mToolbar = findViewById(R.id.catoolbarweb);
        TITRETextView = findViewById(R.id.titre);
        TITRETextView.setText("" + Titre);
        // The toolbar and, from Lollipop on, the status bar take the tab2 colours.
        int defaultColor = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimary, null);
        int darkermode = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimaryDark, null);


        mToolbar.setBackgroundColor(defaultColor);
        // The tag, not the button text, drives the click handler; it is switched to "Explication"
        // below when an explanation exists.
        Approved.setTag("Approved");


        setSupportActionBar(mToolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(darkermode);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // The options are made non-clickable so the user cannot change the correction being shown.
        setincliqbel();
        Approved.setVisibility(View.VISIBLE);
        // A blank or null explanation hides the button with INVISIBLE, which keeps its space in
        // the layout, unlike GONE.
        if (TestQuestion.getExplication() != null && !TestQuestion.getExplication().trim().isEmpty()) {

            Approved.setText("Explication");
            Approved.setTag("Explication");
        } else {
            Approved.setVisibility(View.INVISIBLE);
        }

        // This replaces the question title set on the toolbar text just above with the answer
        // letters; the question title now appears in Testnumber.
        this.TITRETextView.setText("Réponse:" + TestQuestion.getAnswer());
        this.Testnumber.setText("" + Titre);

        // SetTest must come before the marking below, because it unchecks every option and clears
        // the radio group; marking first would be wiped out.
        SetTest(TestQuestion);
        if (Answer[0] == 1) {

            Answer1.setChecked(true);
            Answer1.setBackground(getResources().getDrawable(R.drawable.correct));
        }

        if (Answer[1] == 1) {

            Answer2.setChecked(true);
            Answer2.setBackground(getResources().getDrawable(R.drawable.correct));
        }

        if (Answer[2] == 1) {

            Answer3.setChecked(true);
            Answer3.setBackground(getResources().getDrawable(R.drawable.correct));
        }

        if (Answer[3] == 1) {

            Answer4.setChecked(true);
            Answer4.setBackground(getResources().getDrawable(R.drawable.correct));
        }


        // Picks are painted only when they differ from the answer, and after the correct marks, so
        // an option that is both correct and picked ends up faut. Example: answer {1,0,0,0} and
        // picks {1,1,0,0} give options 1 and 2 the faut background, with both checked.
        if (!Arrays.equals(cheked, Answer)) {
            Log.v("test test ", "" + QuestionClike);

            if (cheked[0] == 1) {

                Answer1.setChecked(true);
                Answer1.setBackground(getResources().getDrawable(R.drawable.faut));
            }

            if (cheked[1] == 1) {

                Answer2.setChecked(true);
                Answer2.setBackground(getResources().getDrawable(R.drawable.faut));
            }
            if (cheked[2] == 1) {

                Answer3.setChecked(true);
                Answer3.setBackground(getResources().getDrawable(R.drawable.faut));
            }
            if (cheked[3] == 1) {

                Answer4.setChecked(true);
                Answer4.setBackground(getResources().getDrawable(R.drawable.faut));
            }
        }

        Approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the "Explication" tag opens the explanation screen. It passes the question
                // title, the P1 value that SetTest shows as the question text, and the
                // explanation.
                if (v.getTag().equals("Explication")) {
                    Intent intent = new Intent(myactivity, Explication.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Questionnum", Titre);
                    bundle.putString("explicationImage", TestQuestion.getP1());
                    bundle.putString("explicationdesc", "" + TestQuestion.getExplication());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Makes the image, the title and all four options visible again and unchecks the options, so
     * options hidden for a shorter question reappear before the next one is filled.
     */
    public void clearcheat() {
        imgTest.setVisibility(View.VISIBLE);

        Answer1.setChecked(false);
        Answer2.setChecked(false);
        Answer3.setChecked(false);
        Answer4.setChecked(false);


        Title.setVisibility(View.VISIBLE);
        Answer1.setVisibility(View.VISIBLE);
        Answer2.setVisibility(View.VISIBLE);
        Answer3.setVisibility(View.VISIBLE);
        Answer4.setVisibility(View.VISIBLE);
    }

    /**
     * An empty option 3 hides both options 3 and 4, whatever Q4 holds; Q4 is looked at only when
     * Q3 is present. Both must be non-null, since equals is called on them.
     */
    public void SetTest(Test test) {

        clearcheat();

        Title.setText("" + test.getP1());

        Answer1.setText("" + test.getQ1());
        Answer2.setText("" + test.getQ2());
        if (test.getQ3().equals("")) {
            Answer3.setVisibility(View.GONE);
            Answer4.setVisibility(View.GONE);
        } else {

            Answer3.setVisibility(View.VISIBLE);
            Answer3.setText("" + test.getQ3());
            if (!test.getQ4().equals("")) {

                Answer4.setVisibility(View.VISIBLE);
                Answer4.setText("" + test.getQ4());
            } else {
                Answer4.setVisibility(View.GONE);
            }
        }

        // A null image id hides the picture. A blank id loads noimage.jpg from assets, and any
        // other id loads assets/<id>.jpg, with Glide's disk cache turned off.
        if (test.getIDimg() != null) {

            Log.v(test.getIDimg(), "msg");

            try {
                imgTest.setVisibility(View.VISIBLE);

                if (test.getIDimg().trim().isEmpty()) {
                    Glide.with(myactivity).load(Uri.parse("file:///android_asset/" + "noimage.jpg")).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgTest);

                } else {
                    Glide.with(myactivity).load(Uri.parse("file:///android_asset/" + test.getIDimg() + ".jpg")).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgTest);

                }
            } catch (Exception ex) {

                Log.e(test.getIDimg() + "msg", ex.getMessage());
            }
        } else {

            imgTest.setVisibility(View.GONE);
        }

        group.clearCheck();
    }

    void setincliqbel() {

        Answer1.setClickable(false);
        Answer2.setClickable(false);
        Answer3.setClickable(false);
        Answer4.setClickable(false);
    }

    /**
     * Each letter from a to d found anywhere in field 4, in either case, sets its option's flag;
     * for example "BD" gives {0,1,0,1}. Other letters are ignored.
     */
    public int[] answerQuestion(String info) {
        String[] singleGetInfo = info.split("-");

        int[] ans = {0, 0, 0, 0};
        if (singleGetInfo[4].toLowerCase().contains("a")) {
            ans[0] = 1;
        }

        if (singleGetInfo[4].toLowerCase().contains("b")) {
            ans[1] = 1;
        }


        if (singleGetInfo[4].toLowerCase().contains("c")) {
            ans[2] = 1;
        }


        if (singleGetInfo[4].toLowerCase().contains("d")) {
            ans[3] = 1;
        }
        return ans;
    }

    /**
     * Resets all four options to the plain button1 background, removing the correct and faut
     * marks.
     */
    public void coustumbutton() {
        Answer4.setBackground(getResources().getDrawable(R.drawable.button1));
        Answer3.setBackground(getResources().getDrawable(R.drawable.button1));
        Answer2.setBackground(getResources().getDrawable(R.drawable.button1));
        Answer1.setBackground(getResources().getDrawable(R.drawable.button1));
    }


    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then returns null;
     * returns true while connected or still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    /**
     * Field 3 holds the 1-based numbers of the chosen options, as Exam_Activity.cheked() writes
     * them, or "0" for none; each number sets its option's flag, e.g. "2/3/" gives {0,1,1,0} and
     * "0" gives {0,0,0,0}.
     */
    private int[] getcheked(String info) {
        String[] singleGetInfo = info.split("-");
        String[] picks = singleGetInfo[3].split("/");
        System.out.print("--------->" + picks[0]);
        int[] checked = {0, 0, 0, 0};
        // Empty pieces and "0" are skipped. A number outside 1 to 4 throws
        // ArrayIndexOutOfBoundsException, and a non-numeric piece throws NumberFormatException.
        for (int i = 0; i < picks.length; i++) {
            if (!picks[i].equals("") && !picks[i].equals("0")) {
                checked[Integer.parseInt(picks[i]) - 1] = 1;
                System.out.print("--------->" + checked[i]);
            }
        }
        System.out.println("<--------->" + checked.length);

        return checked;
    }

    /**
     * Splits the whole string again on every call and parses field n, so it only suits the numeric
     * fields 0, 1, 2 and 5. A string with fewer than n+1 fields throws
     * ArrayIndexOutOfBoundsException.
     */
    private int GetInfo(String info, int n) {
        String[] singleGetInfo = info.split("-");
        Log.v("njjjnjnjn", "" + singleGetInfo[n]);
        return Integer.parseInt(singleGetInfo[n]);
    }


}
