/*
 * Shows one question and its explanation from intent extras, both rendered as HTML, under a
 * colored toolbar whose up arrow closes the screen. A banner ad loads once Mobile Ads
 * initialization completes.
 */
package com.test.theory.belgiquepermis;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

public class Explication  extends AppCompatActivity {
    TextView title,ExpliCATION,viewTitre;
    String p,Titre,explication;
    Toolbar mToolbar;
    @Override
    public void onPause() {
        super.onPause();
        isVisible=false;
    }

    /**
     * True from onStart until onPause.
     */
    boolean isVisible;
    AdRequest adRequest2;
    InterstitialAd interstitial;
    @Override
    protected void onStart() {
        super.onStart();
        isVisible=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explication);
        // "Questionnum" becomes the toolbar title, "explicationImage" the question text and
        // "explicationdesc" the explanation. The ""+ concatenations turn a missing extra into the
        // text "null" instead of throwing.
        Titre=getIntent().getStringExtra("Questionnum");
        p= getIntent().getStringExtra("explicationImage");
        explication = getIntent().getStringExtra("explicationdesc");
        title=findViewById(R.id.Question);
        ExpliCATION=findViewById(R.id.Rep);
        mToolbar = findViewById(R.id.catoolbarweb);
        viewTitre= findViewById(R.id.titre);
        viewTitre.setText(""+Titre);
        int color = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimary, null);
        int colordark= ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(color);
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
                finish();
            }
        });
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
                // The banner is looked up and loaded inside the callback, so it requests an ad
                // only after initialization.
                AdView mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
             }
        });
        showDetail();

    }

    /**
     * Parses the text after the first colon as an int; for example, "Question:7" gives 7. It
     * throws when there is no colon or that part is not a whole number.
     */
    int getnumber(String Titre) {
            return Integer.parseInt(Titre.split("\\:")[1]);
      }
    public void showDetail()
        {

            title.setText(Html.fromHtml(""+p));

            ExpliCATION.setText(Html.fromHtml(""+explication));
              // Lets a long explanation scroll inside its TextView.
              ExpliCATION.setMovementMethod(new ScrollingMovementMethod());
             }

    }
