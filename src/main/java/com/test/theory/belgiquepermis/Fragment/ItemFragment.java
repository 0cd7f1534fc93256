/*
 * Lists the tests of one theme as cards in a RecyclerView, each with its saved score out of 15.
 * getInstance stores the title and theme position in static fields, which onCreate and the click
 * handler then read. The score comes from the default SharedPreferences under
 * "v<postion>theme<i>". onResume rebuilds the list in place, so a score saved by a finished test
 * shows on return. Tapping a card starts Test_Activity. The toolbar's back arrow shows an
 * interstitial when one has loaded and finishes the activity once it closes; otherwise it finishes
 * at once.
 */
package com.test.theory.belgiquepermis.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.test.theory.belgiquepermis.R;
import com.test.theory.belgiquepermis.Test_Activity;
import com.test.theory.belgiquepermis.utility.CardTestInfo;
import com.test.theory.belgiquepermis.utility.RecyclerItemClickListener;
import com.test.theory.belgiquepermis.utility.TESTCat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemFragment extends Fragment {

    Toolbar mToolbar;
    private RecyclerView Trecycleviwe;
    private TTrecycleAdapter TAadpter;
   
    private ArrayList<TESTCat> cards = new ArrayList<TESTCat>();
    private List<CardTestInfo> QAList = new ArrayList<>();
    private int alltest_number;
     /**
      * title and postion are static, so all ItemFragment instances share them, and whichever
      * getInstance call ran last decides what onCreate and the card clicks use.
      */
     public static String title;
    private String Titre;
    public static int postion;

    SharedPreferences Score;
    int compteur = 0;
    private InterstitialAd mInterstitialAd;

    /**
     * Nothing goes into an argument bundle; the values live only in the static fields above.
     */
    public static Fragment getInstance(String s,int p) {

        ItemFragment f = new ItemFragment();

        postion=p;
        title=s;

        return f;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Log.v("--------------->potion","" + postion);
        Titre=title;
        int defualt=0;

        // The loop runs once, for i = 1, so the list holds a single card. For postion 2 the key is
        // "v2theme1", with 0 when nothing is saved.
        for (int i = 1; i <= 1; i++) {

            Score=PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            defualt=Score.getInt("v"+postion+"theme"+i,0);
            Log.v("------resul--------->",""+defualt);
            QAList.add(new CardTestInfo(i,defualt,false));
          

        }

    }
   @Override
   public  void onPause()  {
       super.onPause();
       Log.v("-------------------->","pose");
   }

    @Override
    public void onResume() {
        super.onResume();
        int defualt=0;
        // The list is cleared and refilled rather than replaced, because the adapter keeps a
        // reference to this same object. onResume comes after onCreateView, so TAadpter already
        // exists here.
        QAList.clear();
        for (int i = 1; i <=1; i++) {

            Score=PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            defualt=Score.getInt("v"+postion+"theme"+i,0);
            Log.v("-------------------->",""+defualt);
            QAList.add(new CardTestInfo(i,defualt,false));


        }

     TAadpter.notifyDataSetChanged();




    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
      
        Trecycleviwe = view.findViewById(R.id.list);
        RecyclerView.LayoutManager LayoutM = new LinearLayoutManager(getActivity());
        Trecycleviwe.setLayoutManager(LayoutM);
       
        TAadpter = new TTrecycleAdapter(QAList,getActivity());
        Trecycleviwe.setAdapter(TAadpter);
       
        // The fragment's toolbar becomes the host's action bar, so the host must be an
        // AppCompatActivity or the cast fails.
        mToolbar = view.findViewById(R.id.catoolbarweb);
        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity)getActivity()). getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()). getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The interstitial is requested only after MobileAds initialization reports completion,
        // and only while the fragment is still attached.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each adapter's initialization state and latency are only logged; the
                // interstitial is requested whatever the statuses say.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(

                            "Adapter name: %s, Description: %s, Latency: %d",adapterClass, status.getDescription(),

                            status.getLatency()));
                }

                // createinterstitial uses getActivity and getString, which need the fragment
                // attached, and this callback can arrive after the fragment has left.
                if (isAdded()) {
                    createinterstitial();
                }

            }

        });

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an ad loaded, finishing is left to the ad's dismiss or show-failure
                // callbacks; without one, the activity finishes now.
                if (mInterstitialAd != null) {

                    mInterstitialAd.show(getActivity());
                }
                else {
                    getActivity().finish();
                }

            }
        });
        TextView tvTitle = view.findViewById(R.id.titre);
        tvTitle.setText(Titre);
        // The toolbar and, from Lollipop on, the status bar take the tab1 colours.
        int defaultColor = ResourcesCompat.getColor(getResources(), R.color.tab1_colorPrimary, null);
        int darkermode = ResourcesCompat.getColor(getResources(), R.color.tab1_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(defaultColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(darkermode);
        }

        // Adapter positions are zero-based, so the first card starts test 1. The third card sends
        // position 3 and a title made of the test string followed by ":3".
        Trecycleviwe.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), Trecycleviwe, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                TextView textCard=view.findViewById(R.id.textcard);
                 Intent intent = new Intent(getActivity(), Test_Activity.class);
                Bundle b = new Bundle();
                b.putInt("position",position+1);
                b.putInt("Theme",postion);
                b.putString("title",getString(R.string.test)+":"+(position+1));
                intent.putExtras(b);
                startActivity(intent);



            }

            @Override public void onLongItemClick(View view, int position) {


            }

        }));
        return view;
    }
  

     //TRYecycleViwe Holder
    public class TTviweHolder extends RecyclerView.ViewHolder {
        TextView Title, Tnum, TRating, test;
        CardView mRootLayout;

        public void clearAnimation() {
            mRootLayout.clearAnimation();
        }

        /**
         * Takes ready-made text views and does not set mRootLayout; onCreateViewHolder uses the
         * one-argument constructor below.
         */
        public TTviweHolder(View view, TextView n, TextView t, TextView r) {
            super(view);
            Tnum = n;
            TRating = r;
            Title = t;

        }

        /**
         * Looks up the card, title and rating views and applies the font from
         * fonts/ubuntumedium.ttf, loaded from assets once per holder created.
         */
        public TTviweHolder(View view) {
            super(view);

            mRootLayout= view.findViewById(R.id.cardTest);
            Typeface mfont= Typeface.createFromAsset(getActivity().getAssets(),"fonts/ubuntumedium.ttf");
            Title = view.findViewById(R.id.TAquestion);
            TRating = view.findViewById(R.id.resulta);
            Title.setTypeface(mfont);
            TRating.setTypeface(mfont);

        }

        /**
         * A score of 12 shows as the resultaexe string followed by " : 12/15". Colours are set on
         * every bind, so a recycled holder never keeps earlier ones.
         */
        public void Cardefull(CardTestInfo card, int postion) {
            Title.setText(getString(R.string.test) +card.getTnum());
            TRating.setText(getString(R.string.resultaexe)+" : "+card.getTratingbar()+"/15");
            mRootLayout.setCardBackgroundColor(Color.WHITE);
            Title.setTextColor(Color.BLACK);
            TRating.setTextColor(Color.BLACK);


        }

        @Override
        public String toString() {
            return super.toString();
        }


    }

    //TRYecycleViwe Adapter
    public class TTrecycleAdapter extends RecyclerView.Adapter<TTviweHolder>  {
        /**
         * Shares QAList with the fragment, so refills done there show after notifyDataSetChanged.
         */
        List<CardTestInfo> list;
        /**
         * Highest position animated so far; the starting value of -1 lets position 0 animate on
         * its first bind.
         */
        private int lastPosition = -1;
        private Context context;

        public TTrecycleAdapter(List<CardTestInfo> list, Context context) {
            this.list = list;

            this.context = context;
        }

        @Override
        public TTviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;
            // Rows use fragment_item and are not attached to the parent here; the RecyclerView
            // attaches them itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_item, parent, false);
            Log.v("----------->QA",""+parent.getContext().toString());
            return new TTviweHolder(view);
        }



        /**
         * Stops any running slide-in so a view leaving the window does not keep animating when it
         * is recycled.
         */
        @Override
        public void onViewDetachedFromWindow(TTviweHolder holder) {
            holder.clearAnimation();
        }



        @Override
        public void onBindViewHolder(TTviweHolder holder, int postion) {

             holder.Cardefull(list.get(postion),postion);
             setAnimation(holder.itemView, postion);




        }

        /**
         * Slides a row in from the left only the first time a position beyond lastPosition binds.
         * After rows 0 to 5 have shown, rebinding row 3 while scrolling back plays nothing.
         */
        private void setAnimation(View viewToAnimate, int position)
        {
            if (position > lastPosition)
            {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
               
                 viewToAnimate.startAnimation(animation);

                lastPosition = position;
            }



        }






        @Override
        public int getItemCount() {
            // Follows QAList's current size, which is 1 after each refill.
            return list.size();
        }

    }

    /**
     * Returns false when no active network exists, since getActiveNetworkInfo then returns null.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * Loads one interstitial with the ad unit id from R.string.idInter and keeps it in
     * mInterstitialAd, which the back arrow checks. Dismissal or a failure to show clears the
     * field and finishes the activity, so the back arrow ends the screen either way. A failed load
     * leaves the field null, so back finishes directly.
     */
    void createinterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getActivity(),getString( R.string.idInter),adRequest, new InterstitialAdLoadCallback() {

            @Override

            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                // The mInterstitialAd reference will be null until

                // an ad is loaded.

                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                    @Override

                    public void onAdDismissedFullScreenContent() {

                        // Called when fullscreen content is dismissed.

                        // Make sure to set your reference to null so you don't

                        // show it a second time.
                        mInterstitialAd = null;
                       getActivity().finish();

                    }

                    @Override

                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        // Called when fullscreen content failed to show.

                        // Make sure to set your reference to null so you don't

                        // show it a second time.

                        mInterstitialAd = null;
                       getActivity().finish();

                    }

                    @Override

                    public void onAdShowedFullScreenContent() {

                        // Called when fullscreen content is shown.

                        Log.d("TAG", "The ad was shown.");

                    }

                });

            }

            @Override

            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // Handle the error
                mInterstitialAd = null;

            }

        });
    }
}
