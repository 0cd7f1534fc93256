/*
 * Shows the sign categories from the app database as a two-column grid of coloured cards and opens
 * a detail screen for the tapped card. onCreate fills a seven-entry colour list and loads the
 * categories through DataHelper. The Fragment lifecycle runs onCreate before onCreateView, so the
 * adapter built there receives the loaded list. The adapter pairs each category with the colour at
 * the same index and passes both to the holder's Cardefull, which sets the label, background and
 * image. A tap reads the card's visible label and position and starts CardPageView, with a
 * shared-element transition on Lollipop and later.
 */
package com.test.theory.belgiquepermis.Fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.test.theory.belgiquepermis.CardPageView;
import com.test.theory.belgiquepermis.Data.DataHelper;
import com.test.theory.belgiquepermis.R;
import com.test.theory.belgiquepermis.utility.Categorie;
import com.test.theory.belgiquepermis.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SigneFragment extends Fragment {

    /**
     * Reassigned in onCreate to the list DataHelper returns, so the adapter must be built after
     * that or it stays bound to this empty list.
     */
    private ArrayList<Categorie> cards = new ArrayList<Categorie>();
    private RecyclerCardViewAdapter Fcardrecycler;
    /**
     * Colours are read by adapter position and are not cycled: item n uses entry n.
     */
    private ArrayList<Integer> colortab= new ArrayList<Integer>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.signefragment, container, false);
        RecyclerView rv= rootView.findViewById(R.id.Rlistecard);

        Fcardrecycler= new RecyclerCardViewAdapter(cards,colortab,getActivity());
        // Two columns, so cards fill left to right, row by row.
        rv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rv.setAdapter(Fcardrecycler);



        rv.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), rv ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view,  int pos) {
                // The description sent on is the label text as shown on the card, not a field read
                // from the category list.
                final TextView c= view.findViewById(R.id.textcard);

                Intent ii =new Intent(getActivity(),CardPageView.class);
                Bundle bundle=new Bundle();

                bundle.putString("desc",c.getText().toString());
                // Sent one-based, so the first card sends 1.
                bundle.putInt("position",pos+1);
                ii.putExtras(bundle);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Explode explode= new Explode();
                    // The explode transition is set on the window of the activity that holds this
                    // fragment, the screen being left.
                    getActivity().getWindow().setEnterTransition(explode);


                }
                // The label view is the shared element under the name "card"; the screen being
                // opened needs a view with the same transition name for the animation to connect.
                View decor = view.findViewById(R.id.textcard);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions
                            .makeSceneTransitionAnimation(getActivity(),decor, "card");

                    startActivity(ii, options.toBundle());
                }
                else {
                    // Older platforms start the screen with no transition.
                    startActivity(ii);
                }



            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));




        return rootView;


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Seven colours in display order, read by position in onBindViewHolder.
        colortab.add(Color.parseColor("#ff9800"));
        colortab.add(Color.parseColor("#259b24"));
        colortab.add(Color.parseColor("#673ab7"));

        colortab.add(Color.parseColor("#268bd2"));
        colortab.add(Color.parseColor("#4cd964"));
        colortab.add(Color.parseColor("#8e8e93"));
        colortab.add(Color.parseColor("#073642"));


        // The database is opened, read once and closed here, so afterwards the fragment works only
        // from the in-memory list.
        DataHelper db = new DataHelper(getActivity());
        db.openDataBase();
        cards=db.getAllCategorie();
        db.close();

    }

    /**
     * Binds categories and colours to grid cards and animates each card the first time its
     * position appears.
     */
    public class RecyclerCardViewAdapter extends RecyclerView.Adapter<cardeSigneView>  {
        private Context context;
        List<Categorie> list;
        List<Integer> colorlist;
        /**
         * Highest position animated so far; starting at -1 lets position 0 animate on its first
         * bind.
         */
        private int lastPosition = -1;

        public RecyclerCardViewAdapter(List<Categorie> lst, List<Integer> colorlst, Context context){
            super();
            list=lst;
            this.context = context;
            this.colorlist=colorlst;
        }

        @Override
        public cardeSigneView onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.signe_card_view, parent, false);

            CardView card = v.findViewById(R.id.cardos);
            card.setPreventCornerOverlap(false);
            Log.v("----------->",parent.getContext().toString());

            return new cardeSigneView(v);
        }

        @Override
        public void onBindViewHolder(cardeSigneView holder, int position) {
            // Both lists are read at the same index, e.g. the third category gets the third
            // colour.
            holder.Cardefull(list.get(position),colorlist.get(position));
            setAnimation(holder.itemView, position);

        }

        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                // lastPosition only grows, so scrolling back to an earlier card binds it without
                // animating again.
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }


    /**
     * Holds the label and image views of one grid card and fills them from a category and a
     * colour.
     */
    public class cardeSigneView extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textcard;
        ImageView Imagecard;
        Integer colorview;
        /**
         * Takes views that are already found and applies no typeface.
         */
        public cardeSigneView( View itemView,TextView lname,ImageView limage) {
            super(itemView);
            textcard=lname;
            Imagecard=limage;

        }

        public cardeSigneView(View v) {
            super(v);
            textcard= v.findViewById(R.id.textcard);
            // The font is loaded from assets through the enclosing fragment's activity each time a
            // holder is created, so holders can only be built while the fragment is attached.
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ubuntumedium.ttf");
            textcard.setTypeface(font);
            Imagecard= v.findViewById(R.id.imagecard);

        }

        @Override
        public void onClick(View v) {

        }

        public void Cardefull(Categorie a,int c) {

            textcard.setBackgroundColor(c);
            textcard.setText(a.getName());
            // Looks up the drawable by the name stored in the category; getIdentifier returns 0
            // when no drawable has that name.
            int imageResource = getContext().getResources().getIdentifier(a.getImage(), "drawable", getContext().getPackageName());

            // Glide loads the resource into the image view asynchronously, using the SOURCE disk
            // cache strategy.
            Glide
                    .with(Imagecard.getContext())
                    .load(imageResource)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(Imagecard);
        }




        @Override
        public String toString() {
            return super.toString();
        }


    }
}
