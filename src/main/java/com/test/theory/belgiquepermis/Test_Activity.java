/*
 * Runs one multiple-choice driving-theory test: it reads the question list from `DataHelper`,
 * either for a theme or for a numbered test, and shows the questions one at a time. The four
 * answer buttons toggle flags in `selected`, and each tap on Approved scores the shown question
 * through `resulta` before moving to the next one. After the last question, it saves the score in
 * shared preferences and passes the per-question entries to `Resulta_Activity`. When an
 * interstitial has loaded, it is shown first and its dismiss or failure callback opens the
 * results. Otherwise the results open at once.
 */
package com.test.theory.belgiquepermis;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.test.theory.belgiquepermis.Data.DataHelper;
import com.test.theory.belgiquepermis.utility.Test;

import java.util.ArrayList;
import java.util.Map;

public class Test_Activity extends AppCompatActivity{

    RadioGroup group;
    /**
     * Test number taken from the intent's "position" extra. It selects the questions and forms
     * part of the preference key for the saved score. Being static, every instance of this
     * activity shares it.
     */
    static int NumberTest = -1;

    TextView Title, TITRETextView;
    TextView Testnumber;
    RadioButton Answer1, Answer2, Answer3, Answer4;
    ImageView imgTest;
    Button Approved;
    String title;
    ArrayList<Test> mListItems= null;
    /**
     * One flag per answer button, where 1 means toggled on. `SetTest` resets it for each question,
     * and `resulta` compares it with the flags that `answerQuestion` derives from the answer key.
     */
    int[] selected = { 0, 0, 0, 0 };
    /**
     * `Resulta` counts correct answers. `cpt` is the 1-based number of the question on screen.
     * `teme` is the theme id from the intent, and 0 means a plain numbered test.
     */
    int Resulta = 0, cpt = 1, teme;
    /**
     * One entry per answered question, in the form
     * "id-index-correctFlag-chosen-rightAnswer-theme", handed to the results screen.
     */
    ArrayList<String> ResultaList = new ArrayList<String>();
    Toolbar mToolbar;
    boolean exit = false;

    Activity myactivity;
    int numbererr, postion;
    static String Titre;
    /**
     * Stays null until an interstitial finishes loading, and is set back to null after the ad is
     * dismissed or fails to show.
     */
    private InterstitialAd mInterstitialAd;
    DataHelper db;
    SharedPreferences sharedPreferences;


    private AdView mAdView;

    AdRequest adRequest;
    /**
     * Results intent, built only when the last question is approved. The ad callbacks start it
     * later, so it must be assigned before the ad is shown.
     */
    Intent Shome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_test_fragment);
        myactivity = this;


        // The launching intent must carry extras, because `getExtras()` returns null otherwise and
        // these calls throw.
        NumberTest = getIntent().getExtras().getInt("position");
        title = getIntent().getExtras().getString("title");
        teme = getIntent().getExtras().getInt("Theme", 0);


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        //database
        db = new DataHelper(myactivity);
        db.openDataBase();
        // A nonzero theme loads that theme's questions for this test number; theme 0 loads the
        // numbered test's questions.
        if (teme != 0) {
            mListItems = db.getAllQuestionpTheme(teme, NumberTest);
        } else {
            mListItems = db.getAllQuestionC(NumberTest);

        }
        // The database is closed right after reading, since the whole question list is kept in
        // memory.
        db.close();


        // Defining Var
        group = findViewById(R.id.radiogroup);
        Title = findViewById(R.id.Ttitle_test);
        Testnumber = findViewById(R.id.testnumber);
        imgTest = findViewById(R.id.TimageView3);
        Answer1 = findViewById(R.id.checkBox);
        Answer2 = findViewById(R.id.checkBox2);
        Answer3 = findViewById(R.id.checkBox3);
        Answer4 = findViewById(R.id.checkBox4);
        Approved = findViewById(R.id.Tapprove);

        mAdView = findViewById(R.id.adView);

        // Create an ad request
        adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The banner and the interstitial start loading only after initialization
                // completes. If the user reaches the end first, `mInterstitialAd` is still null
                // and the results open directly.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));


                }
                mAdView.loadAd(adRequest);
                createinterstitial();
            }
        });



        mToolbar = findViewById(R.id.catoolbarweb);
        TITRETextView = findViewById(R.id.titre);

        TITRETextView.setText(title + "");
        int colortb, colorst;
        colortb = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimary, null);
        colorst = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(colortb);
        Approved.setTag("Approved");
        setSupportActionBar(mToolbar);
        // `setStatusBarColor` exists only from API 21 (Lollipop) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(colorst);
        }//make status bar coulour dark
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit = true;
                Exitfrom();
            }
        });
        // The first tap marks the answer as chosen and gives it the `bt` background; a second tap
        // clears it and restores the default background. Several answers can be chosen together,
        // because a key may hold more than one correct letter.
        Answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected[0] == 0) {
                    selected[0] = 1;
                    Answer1.setBackground(getResources().getDrawable(R.drawable.bt));
                } else {
                    selected[0] = 0;
                    coustumbutton(Answer1);

                }

            }
        });
        Answer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected[1] == 0) {
                    selected[1] = 1;
                    Answer2.setBackground(getResources().getDrawable(R.drawable.bt));

                } else {
                    selected[1] = 0;
                    coustumbutton(Answer2);
                }

            }
        });
        Answer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected[2] == 0) {
                    selected[2] = 1;
                    Answer3.setBackground(getResources().getDrawable(R.drawable.bt));

                } else {
                    selected[2] = 0;
                    coustumbutton(Answer3);
                }

            }
        });
        Answer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected[3] == 0) {
                    selected[3] = 1;
                    Answer4.setBackground(getResources().getDrawable(R.drawable.bt));

                } else {
                    selected[3] = 0;
                    coustumbutton(Answer4);
                }

            }
        });

        // The question list must not be empty, or `get(0)` throws. The counter starts at "1/N".
        SetTest(mListItems.get(0));
        Testnumber.setText("1/" + mListItems.size());
        Approved.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // `cpt - 1` is the index of the question on screen. For 10 questions, the first
                // tap scores index 0, shows index 1 and sets the label to "2/10". When `cpt`
                // equals 10, index 9 is scored and the test ends.
                if (cpt < mListItems.size()) {
                    resulta(cpt - 1, mListItems.get(cpt - 1).getID());
                    SetTest(mListItems.get(cpt));
                    cpt++;
                    Testnumber.setText(cpt + "/" + mListItems.size());
                    Log.v("le compteur------>", Resulta + "/" + 10);
                } else {
                    resulta(cpt - 1, mListItems.get(cpt - 1).getID());
                    Shome = new Intent(myactivity, Resulta_Activity.class);
                    Bundle mBundle = new Bundle();
                    // The key depends on the mode: test 3 without a theme stores under "v3", and
                    // theme 2 test 3 stores under "v2theme3". Each run overwrites the previous
                    // score.
                    if (teme == 0) {
                        sharedPreferences.edit().
                                putInt("v" + NumberTest, Resulta).apply();
                    } else {
                        sharedPreferences.edit().
                                putInt("v" + teme + "theme" + NumberTest, Resulta).apply();
                    }
                    Log.d("TAG", "Ad left ." + Resulta);
                    mBundle.putStringArrayList("Question_number", ResultaList);
                    Shome.putExtras(mBundle);
                    // With a loaded ad, `startActivity` and `finish` run in the ad's dismiss or
                    // failure callback, not here.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Test_Activity.this);
                    } else {
                        startActivity(Shome);
                        finish();

                    }
                }

            }
        });


    }

    /**
     * Brings every question view back to visible, unchecked and the default background. `SetTest`
     * then hides whatever the next question does not use.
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
        coustumbutton(Answer1);
        coustumbutton(Answer2);
        coustumbutton(Answer3);
        coustumbutton(Answer4);
    }

    // Generate The Test Content

    public void SetTest(Test T) {
        // Clearing first and resetting `selected` keeps choices from the previous question out of
        // the next one's score.
        clearcheat();
        selected = new int[]{0, 0, 0, 0};
        Title.setText("" + T.getP1());
        Answer1.setText("" + T.getQ1());
        Answer2.setText("" + T.getQ2());

        // An empty third option hides both the third and fourth buttons, even when Q4 has text. An
        // empty fourth option hides only the fourth, so a question shows two, three or four
        // answers.
        if (T.getQ3().equals("")) {
            Answer3.setVisibility(View.GONE);
            Answer4.setVisibility(View.GONE);
        } else {

            Answer3.setVisibility(View.VISIBLE);
            Answer3.setText("" + T.getQ3());
            if (!T.getQ4().equals("")) {
                Answer4.setVisibility(View.VISIBLE);
                Answer4.setText("" + T.getQ4());
            } else Answer4.setVisibility(View.GONE);


        }



        // A null image id hides the image. A blank id loads noimage.jpg from the assets, and any
        // other id loads "<id>.jpg" from the assets. Disk caching is off, and any exception thrown
        // while the load is set up is ignored, leaving the view visible.
        if (T.getIDimg() != null) {
            try {
                Log.v(T.getIDimg(), "in");
                imgTest.setVisibility(View.VISIBLE);
                if (T.getIDimg().trim().isEmpty()) {
                    Glide

                            .with(myactivity)

                            .load(Uri.parse("file:///android_asset/"
                                    + "noimage.jpg"))

                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imgTest);
                } else {
                    Glide

                            .with(myactivity)

                            .load(Uri.parse("file:///android_asset/"+
                                                T.getIDimg() + ".jpg"))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)

                            .into(imgTest);
                }
            } catch (Exception e){

            }


        } else imgTest.setVisibility(View.GONE);

        // Only the RadioGroup's checked state is cleared here; the real choice is kept in
        // `selected`.
        group.clearCheck();//Clear Answers


    }

    // used to check quesion is Answered or not

    String cheked() {
        // Lists the chosen options as numbers, each followed by "/". For example, options 1 and 3
        // give "1/3/", and no choice gives "0".
        StringBuilder res = new StringBuilder();
        if (selected[0] == 1) {
            res.append("1/");
        }
        if (selected[1] == 1) {
            res.append("2/");
        }
        if (selected[2] == 1) {
            res.append("3/");
        }
        if (selected[3] == 1) {
            res.append("4/");
        }
        if (res.toString().isEmpty())
            return res.append("0").toString();
        else
            return res.toString();
    }

    // used to Generate the good answer


    public int[] answerQuestion(String answer) {

        // Each letter a–d found anywhere in the key sets its flag, and all other characters are
        // ignored. For example, "ac" gives {1,0,1,0}, and a key without any of these letters gives
        // all zeros.
        int[] correctAnswer = new int[]{0, 0, 0, 0};

        if (answer.toLowerCase().contains("a")) {
            correctAnswer[0] = 1;
        }
        if (answer.toLowerCase().contains("b")) {
            correctAnswer[1] = 1;
        }
        if (answer.toLowerCase().contains("c")) {
            correctAnswer[2] = 1;
        }
        if (answer.toLowerCase().contains("d")) {
            correctAnswer[3] = 1;
        }

        return correctAnswer;
    }

    public void coustumbutton(Button k) {
        k.setBackground(getResources().getDrawable(R.drawable.button1));

    }

    // Used to count correct Answers

    public void resulta(int i, int id) {
        String entry = "";

        // Both the flag array and the stored answer text come from the trimmed, lower-cased key.
        int[] Canswer = answerQuestion(mListItems.get(i).getAnswer().trim().toLowerCase());

        String rightAnswer = mListItems.get(i).getAnswer().trim().toLowerCase();

        // A question left unanswered is recorded as wrong in every case, even when the key's flags
        // are all zero, because this check runs before the comparison.
        if (selected[0] == 0 && selected[1] == 0 && selected[2] == 0
                && selected[3] == 0) {
            entry = id + "-" + i + "-0-" + cheked() + "-" + rightAnswer + "-" + teme;
            ResultaList.add(entry);
        } else {
            // All four flags must match exactly, so choosing only some letters of a multi-letter
            // key counts as wrong.
            if (selected[0] == Canswer[0] & selected[1] == Canswer[1]
                    & selected[2] == Canswer[2]
                    & selected[3] == Canswer[3]) {
                Resulta++;
                // For example, id 57 at index 2, answered correctly with options 1 and 3 chosen,
                // key "ac" and theme 0, gives "57-2-1-1/3/-ac-0".
                entry = id + "-" + i + "-1-" + cheked() + "-" + rightAnswer + "-" + teme;
                ResultaList.add(entry);
            } else {
                entry = id + "-" + i + "-0-" + cheked() + "-" + rightAnswer + "-" + teme;
                ResultaList.add(entry);
            }

        }

    }

    void createinterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the `idInter` string resource.
        InterstitialAd.load(this, getString(R.string.idInter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        Test_Activity.this.mInterstitialAd = interstitialAd;
                        // Both the dismiss and the failure callback clear the reference and then
                        // start `Shome` and finish, so the results screen opens once whichever way
                        // the ad ends.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.

                                Test_Activity.this.mInterstitialAd = null;

                                startActivity(Shome);
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                Test_Activity.this.mInterstitialAd = null;
                                startActivity(Shome);
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    // On a failed load the reference stays null, and the end of the test then
                    // opens the results without an ad.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * Returns true only when there is an active network that is connected or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Asks the user to confirm leaving. "Oui" finishes the activity without saving the score or
     * opening the results, and "No" closes the dialog and leaves the test where it was.
     */
    public void Exitfrom() {
        AlertDialog.Builder builder = new AlertDialog.Builder(myactivity);
        builder.setTitle(getString(R.string.app_name));

        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Vous voulez vraiment sortir ?");
        builder.setPositiveButton("Oui ",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        finish();
                    }
                });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                exit = false;

            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // The back button goes through the same confirmation as the toolbar's up arrow instead of
        // closing the activity straight away.
        exit = true;
        Exitfrom();
    }


}
