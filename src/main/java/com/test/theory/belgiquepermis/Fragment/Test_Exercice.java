/*
 * Shows a fixed list of fourteen exercise themes, each with its own icon, and opens Series for the
 * theme the user taps. onCreate builds the theme list and a parallel icon array whose entries
 * match by index. onCreateView passes both to QArecycleAdapter, which pairs them row by row in
 * QAviweHolder.Cardefull. A tap sends the one-based position and the theme name to Series.
 */
package com.test.theory.belgiquepermis.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.theory.belgiquepermis.R;
import com.test.theory.belgiquepermis.Series;
import com.test.theory.belgiquepermis.utility.RecyclerItemClickListener;
import com.test.theory.belgiquepermis.utility.TESTCat;

import java.util.ArrayList;
import java.util.List;

public class Test_Exercice extends Fragment {
    private QArecycleAdapter QAadpter;
    private RecyclerView QArecycleviwe;
    /**
     * Order matters: the position picks both the icon and the number sent to Series.
     */
    private List<TESTCat> QAList = new ArrayList<>();
    Integer[] tabiconcours;
    Intent Shome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Names are shown and sent exactly as written, so the leading or trailing spaces in some
        // of them reach the title passed on a tap.
        QAList.add(new TESTCat("La signalisation", "\u0627"));
        QAList.add(new TESTCat("Le marquage au sol", "\u0627"));
        QAList.add(new TESTCat("La voie publique ", "\u0627"));
        QAList.add(new TESTCat("Les usagers ", "\u0627"));
        QAList.add(new TESTCat(" Les véhicules", "\u0623"));
        QAList.add(new TESTCat("Les feux", "\u062e"));
        QAList.add(new TESTCat("Les règles de priorité", "\u0623"));
        QAList.add(new TESTCat("Croisement et dépassement", "\u062e"));
        QAList.add(new TESTCat("Arrêt et stationnement", "\u0623"));
        QAList.add(new TESTCat("La vitesse ", "\u0623"));
        QAList.add(new TESTCat("L'alcool", "\u062e"));
        QAList.add(new TESTCat("L'environnement", "\u062e"));
        QAList.add(new TESTCat("Connaissances mécaniques", "\u062e"));
        QAList.add(new TESTCat("Les accidents de roulage", "\u062e"));


        // Icons follow the order of QAList, since onBindViewHolder indexes this array by position;
        // a new theme needs an icon at the same index.
        tabiconcours = new Integer[]{R.drawable.si, R.drawable.ro,
                R.drawable.voi, R.drawable.drivermane,
                R.drawable.car, R.drawable.roadsignee,
                R.drawable.prioriter, R.drawable.crossing,
                R.drawable.parking, R.drawable.speed, R.drawable.alcohol,
                R.drawable.ecology,R.drawable.me,R.drawable.carcrash,};

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.qandanswer, container, false);
        QArecycleviwe = rootView.findViewById(R.id.recycleviwe_Qand_answer);
        QArecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        QAadpter = new QArecycleAdapter(QAList, tabiconcours, getActivity());
        QArecycleviwe.setAdapter(QAadpter);


        QArecycleviwe.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), QArecycleviwe, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // The Intent is kept in a field and replaced on every tap.
                Shome = new Intent(getActivity(), Series.class);
                Bundle bundle = new Bundle();

                // One-based, so the first theme sends 1.
                bundle.putInt("position", position + 1);
                // The title is read from the same list the adapter shows, so it matches the tapped
                // row.
                bundle.putString("titre", QAList.get(position).getName());
                Shome.putExtras(bundle);
                startActivity(Shome);


            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        return rootView;


    }

    /**
     * Binds themes and their icons to list rows and slides each row in the first time its position
     * appears.
     */
    public class QArecycleAdapter extends RecyclerView.Adapter<QAviweHolder> {
        List<TESTCat> list;
        private Context context;
        Integer[] listicno;
        /**
         * Highest position animated so far; -1 lets position 0 animate on its first bind.
         */
        private int lastPosition = -1;

        public QArecycleAdapter(List<TESTCat> lst, Integer[] listico, Context context) {
            super();
            list = lst;
            this.context = context;
            listicno = listico;
        }

        @Override
        public QAviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_holder, parent, false);

            Log.v("----------->QA", parent.getContext().toString());


            return new QAviweHolder(v);
        }

        @Override
        public void onBindViewHolder(QAviweHolder holder, int position) {
            // The theme and its icon are read at the same index, e.g. position 2 gets the third
            // theme and R.drawable.voi.
            holder.Cardefull(list.get(position), listicno[position], position);
            setAnimation(holder.itemView, position);

        }

        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's QAList, which is the same object the constructor stores in
            // list.
            return QAList.size();
        }
    }

    /**
     * Holds one theme row's text and icon views.
     */
    public class QAviweHolder extends RecyclerView.ViewHolder {
        TextView Question;
        ImageView icon;

        /**
         * Takes ready views and applies no typeface.
         */
        public QAviweHolder(View v, TextView lname, ImageView licono) {
            super(v);
            Question = lname;
            icon = licono;

        }

        public QAviweHolder(View v) {
            super(v);

            Question = v.findViewById(R.id.QAquestion);
            icon = v.findViewById(R.id.icon);


            // The font is loaded through the enclosing fragment's activity each time a holder is
            // created, so the fragment must be attached.
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ubuntumedium.ttf");

            Question.setTypeface(font);

        }

        public void Cardefull(TESTCat a, Integer b, int c) {

            Question.setText(a.getName());
            // The icon is set as the view's background, not as its image source.
            icon.setBackground(getResources().getDrawable(b));
        }


        @Override
        public String toString() {
            return super.toString();
        }


    }
}
