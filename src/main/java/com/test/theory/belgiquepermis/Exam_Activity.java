/*
 * Runs one exam from start to finish. onCreate copies the chosen question set from the database
 * into ListTest and shows the first question. Each press of the confirm button grades the question
 * on screen with resulta, then SetTest shows the next one and cpt moves forward. After the last
 * question, Loading shows a spinner, saves the score in shared preferences and opens
 * Resulta_Activity with the per-question records, either directly or once the end-of-exam
 * interstitial closes. The selected array holds the four answer toggles of the current question,
 * so grading must happen before SetTest resets it.
 */
package com.test.theory.belgiquepermis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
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

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Map;

public class Exam_Activity extends AppCompatActivity {
    RadioGroup group;
    ImageView imgTest;
    TextView Title,Testnumber;
    RadioButton Answer1,Answer2,Answer3,Answer4;
    DataHelper db;
    Button Approved;
    ArrayList<Test> ListTest;
    /**
     * Set from the "position" extra. It chooses the question set queried from DataHelper and forms
     * the preference key "v"+NumberTest that the score is saved under. Being static, it is shared
     * by every instance of this activity.
     */
    static int NumberTest=-1;
    Activity myactivity;
    SharedPreferences sharedPreferences;
    /**
     * One flag per answer button, 1 when that answer is toggled on. resulta compares these flags
     * position by position with the flags that answerQuestion derives from the stored answer.
     */
    int[] selected=new  int[]{0,0,0,0};
    int numbererr;
    private SpotsDialog progressDialog;
    public Exam_Activity() {
        myactivity=this;
    }
    /**
     * cpt is the 1-based number of the question on screen, and Resulta counts correct answers.
     * theme stays 0 here and is appended to every result record.
     */
    int theme=0,Resulta=0,cpt=1;
    /**
     * One dash-separated record per graded question, in exam order, handed to the result screen.
     */
    ArrayList<String> ResultaList=new ArrayList<>();
    /**
     * insidInterstitialAd is the ad shown every ten questions during the exam. mInterstitialAd is
     * the ad that stands between the last question and the result screen.
     */
    private InterstitialAd insidInterstitialAd;
    private InterstitialAd mInterstitialAd;
    boolean exit=false;
    String title ;
    Intent Shome ;
    AdRequest adRequest;
    private AdView mAdView;
    Toolbar mToolbar;
    TextView TITRETextView;
    int postion;
    static String Titre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_test_fragment);
        NumberTest=getIntent().getExtras().getInt("position");
        title=getIntent().getExtras().getString("title");
        sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this);
        db=new DataHelper(myactivity);
        db.openDataBase();
        // The database is open only long enough to copy the questions into ListTest; everything
        // after this works from the list.
        ListTest=db.getAllQuestionC(NumberTest);
        db.close();
        group=findViewById(R.id.radiogroup);
        Title=findViewById(R.id.Ttitle_test);
        Testnumber=findViewById(R.id.testnumber);
        imgTest=findViewById(R.id.TimageView3);
        Answer1=findViewById(R.id.checkBox);
        Answer2=findViewById(R.id.checkBox2);
        Answer3=findViewById(R.id.checkBox3);
        Answer4=findViewById(R.id.checkBox4);
        Approved=findViewById(R.id.Tapprove);
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The banner and both interstitials are requested only after initialization completes, so
        // they arrive asynchronously while the first question is already shown.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                mAdView.loadAd(adRequest);
                createinterstitial();
                createinterstitialintest();
            }
        });
        mToolbar = findViewById(R.id.catoolbarweb);
        TITRETextView= findViewById(R.id.titre);
        TITRETextView.setText(""+title);
        int color = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimary, null);
        int colordark= ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(color);
        Approved.setTag("Approved");
        setSupportActionBar(mToolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window =getWindow();
            window.setStatusBarColor(colordark);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit=true;
                Exitfrom();
            }
        });
        Answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each answer button toggles on its own instead of going through the radio group,
                // so several answers can be chosen at once. The bt drawable marks a chosen answer
                // and coustumbutton restores the unchosen look.
                if (selected[0]==0)
                {
                    selected[0]=1;
                    Answer1.setBackground(getResources().getDrawable(R.drawable.bt));
                }else {
                    selected[0]=0;
                    coustumbutton(Answer1);
                }


            }
        });
        Answer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selected[1]==0)
                {
                    selected[1]=1;
                    Answer2.setBackground(getResources().getDrawable(R.drawable.bt));
                }else {
                    selected[1]=0;
                    coustumbutton(Answer2);
                }
            }
        });
        Answer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selected[2]==0)
                {
                    selected[2]=1;
                    Answer3.setBackground(getResources().getDrawable(R.drawable.bt));
                }else {
                    selected[2]=0;
                    coustumbutton(Answer3);
                }
            }
        });
        Answer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selected[3]==0) {
                    selected[3] = 1;
                    Answer4.setBackground(getResources().getDrawable(R.drawable.bt));
                }else
                {
                    selected[3]=0;
                    coustumbutton(Answer4);
                }
            }
        });
        // Needs at least one question: an empty ListTest throws here.
        SetTest(ListTest.get(0));
        Testnumber.setText("1/"+ListTest.size());
        Approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While cpt is below the size, a next question exists. Grading uses index cpt-1,
                // the question still on screen, before SetTest clears the selections.
                if (cpt<ListTest.size()) {

                     resulta(cpt-1,ListTest.get(cpt-1).getID());
                    // Fires when cpt is 9, 19, 29 or 39, after those questions are graded. For
                    // example, cpt=9 gives (9+1)%10==0, so the ad shows and then question 10
                    // appears. cpt<49 leaves out the 49 case. If no ad is ready but the device is
                    // online, a new load starts for the next trigger.
                    if ((cpt + 1) % 10 == 0 && cpt < 49) {

                            if (insidInterstitialAd != null) {

                                insidInterstitialAd.show(Exam_Activity.this);
                            } else if (isOnline()) {
                                createinterstitialintest();
                            }
                        }


                    // Index cpt is question number cpt+1, so incrementing afterwards keeps cpt
                    // equal to the 1-based number on screen.
                    SetTest(ListTest.get(cpt));
                    cpt++;
                    Testnumber.setText(cpt +"/"+ListTest.size());
                Log.v("le compteur------>",Resulta+"/10");
                }
                else
                {
                    // Last question: grade it, then hand off to Loading for saving and navigation.
                    resulta(cpt-1,ListTest.get(cpt-1).getID());
                    new Loading().execute();
                }
            }



        });


    }

    /**
     * Puts every question view back to visible, unchecked and unchosen before a new question is
     * filled in. SetTest then hides the third and fourth answers where needed.
     */
    public void clearcheat()
    {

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

    /**
     * Fills the views from one Test. An empty third answer hides both the third and fourth
     * buttons, so a fourth is never shown without a third. A null image ID hides the image, a
     * blank ID loads noimage.jpg from assets, and any other ID loads assets/<ID>.jpg with disk
     * caching off. Exceptions from image loading are swallowed.
     */
    public void SetTest(Test test)
    {
        clearcheat();
        // Resetting here throws away the previous question's choices, which is why the button
        // handler calls resulta first.
        selected=new  int[]{0,0,0,0};
        Title.setText(""+test.getP1());
        Answer1.setText(""+test.getQ1());
        Answer2.setText(""+test.getQ2());
        if (test.getQ3().equals(""))
        {
            Answer3.setVisibility(View.GONE);
            Answer4.setVisibility(View.GONE);

        }
        else
        {
            Answer3.setVisibility(View.VISIBLE);
            Answer3.setText(""+test.getQ3());
            if (!test.getQ4().equals(""))
            {
                Answer4.setVisibility(View.VISIBLE);
                Answer4.setText(""+test.getQ4());
            }
            else {
                Answer4.setVisibility(View.GONE);
            }
        }
        if(test.getIDimg()!=null)
        try {


            Log.v(test.getIDimg(),"in");


            imgTest.setVisibility(View.VISIBLE);
            if (test.getIDimg().trim().isEmpty()) {

                Glide.with(myactivity).load(Uri.parse("file:///android_asset/noimage.jpg")).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgTest);

            }
            else {

                Glide.with(myactivity).load(Uri.parse("file:///android_asset/" + test.getIDimg() + ".jpg")).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgTest);
            }

        }catch (Exception e){}
        else imgTest.setVisibility(View.GONE);
        group.clearCheck();


    }

    /**
     * Lists the chosen answers as 1-based indices, each followed by a slash; for example, answers
     * 1 and 3 give "1/3/". With none chosen it returns "0".
     */
    String cheked()
    {
       StringBuilder s=new StringBuilder("");
       if (selected[0]==1) s.append("1/");
       if (selected[1]==1) s.append("2/");
       if (selected[2]==1) s.append("3/");
       if (selected[3]==1) s.append("4/");
       if (s.toString().isEmpty()) s=new StringBuilder("0");
       return s.toString();

    }
    /**
     * Sets flag i when letter a, b, c or d appears anywhere in the text, in any order; for
     * example, "ca" gives {1,0,1,0}. Other characters are ignored.
     */
    public int [] answerQuestion(String Question) {
        int [] answer=new  int[]{0,0,0,0};
        if (Question.toLowerCase().contains("a")) {
            answer[0]=1;
        }
        if (Question.toLowerCase().contains("b")) {
            answer[1]=1;
        }
        if (Question.toLowerCase().contains("c")) {
            answer[2]=1;
        }
        if (Question.toLowerCase().contains("d")) {
            answer[3]=1;
        }
        return answer;
    }
    /**
     * Shows a short progress spinner before leaving the exam. doInBackground sleeps 10 ms five
     * times (progress 0, 20, …, 100), about 50 ms in all. onPostExecute then runs on the UI
     * thread.
     */
    public class Loading extends AsyncTask<Void, Void, Void> {

        AlertDialog progressDialog;
        int progress;

        public Loading() {
            progressDialog = new SpotsDialog.Builder().setContext(Exam_Activity.this).build();

        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... values) {
            while (progress < 100) {
                try {
                    Thread.sleep(10);
                    progress += 20;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            Shome=new Intent(myactivity,Resulta_Activity.class);
            Bundle b= new Bundle();


            // The score is stored before any ad or navigation, so it is kept even if the ad path
            // finishes the activity.
            sharedPreferences.edit().putInt("v"+NumberTest,Resulta).apply();
            b.putStringArrayList("Question_number",ResultaList);



            Shome.putExtras(b);
            // When the end ad is loaded, navigation is deferred to its dismiss and show-failure
            // callbacks in createinterstitial, which start Shome. Shome must therefore be built
            // before show is called.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Exam_Activity.this);
            } else {

                startActivity(Shome);
                finish();
            }
        }
    }
    public void coustumbutton(Button button)
    {
        button.setBackground(getResources().getDrawable(R.drawable.button1));
    }
    // Records "id-index-correct-selected-answer-theme" for the question at index x
    public void resulta(int x ,int ID)
    {
        String reponce=null;
        int[] repQ = answerQuestion(ListTest.get(x).getAnswer().trim().toLowerCase());
        String rightAnswer=ListTest.get(x).getAnswer().trim().toLowerCase();
        if ((selected[0] == 0) && (selected[1] == 0) && (selected[2] == 0) && (selected[3] == 0)) {
             reponce = ID + "-" + x+"-0"+"-" + cheked() + "-" + rightAnswer + "-" + theme;

            ResultaList.add(reponce);
        }
        else {

         if ((selected[0]==repQ[0])&&(selected[1]==repQ[1])&&(selected[2]==repQ[2])&&(selected[3]==repQ[3]))
            {
                Resulta++;
                reponce = ID + "-" + x+"-1"+"-" + cheked() + "-" + rightAnswer + "-" + theme;
            }
            else {
                reponce = ID + "-" + x+"-0"+"-" + cheked() + "-" + rightAnswer + "-" + theme;

            }
            ResultaList.add(reponce);
        }

    }
    /**
     * Loads the mid-exam ad into insidInterstitialAd. The field is cleared when the ad is
     * dismissed or fails to show, so the next trigger in the button handler starts a fresh load.
     * No load-failure callback is set, so a failed load leaves the field as it was.
     */
    void createinterstitialintest() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.idInter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                insidInterstitialAd = interstitialAd;
                insidInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        insidInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        insidInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

           });
    }
    /**
     * Loads the end-of-exam ad. Its dismiss and show-failure callbacks open the result screen and
     * finish this activity, which is why Loading navigates itself only when this field is null. A
     * failed load sets it to null so that Loading takes the direct path.
     */
    void createinterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.idInter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        startActivity(Shome);
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        startActivity(Shome);
                        finish();

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                mInterstitialAd = null;
            }
        });
    }

    /**
     * A connection that is still being set up counts as online; having no active network returns
     * false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    /**
     * Asks for confirmation before leaving. "Oui" finishes without saving a score or opening
     * results, and "No" resets exit and keeps the exam running.
     */
    public void Exitfrom()
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(myactivity);
        builder.setTitle(getString(R.string.app_name));
        builder.setIcon(R.mipmap.ic_launcher);

        builder.setMessage("Vous voulez vraiment sortir ?");

        builder.setPositiveButton("Oui ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exit=false;
            }
        });

        builder.show();
    }
    /**
     * The back key goes through the same confirmation as the toolbar's up arrow instead of closing
     * at once.
     */
    @Override
    public void onBackPressed() {
        exit=true;
        Exitfrom();

    }
}
