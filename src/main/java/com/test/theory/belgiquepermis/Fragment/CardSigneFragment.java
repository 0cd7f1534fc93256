/*
 * Shows one sign as a card: getInstance puts an image resource id under "img" and a description
 * under "desc" in the argument bundle, and onCreateView reads them back into the image and text
 * views. getCardView hands out the card once its view exists.
 */
package com.test.theory.belgiquepermis.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.test.theory.belgiquepermis.R;

public class CardSigneFragment extends Fragment {
    private CardView cardView;

    public static Fragment getInstance(int s,String s2) {
        Fragment f= new CardSigneFragment();
        Bundle b = new Bundle();
        b.putInt("img",s);
        b.putString("desc",s2);
        f.setArguments(b);
        return f;
    }
    public CardSigneFragment(){
        super();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.card_fragment_deatil,container,false);
        cardView= v.findViewById(R.id.cardView);
        // The maximum elevation is set to six times the starting one, so a card at 2dp can later
        // be raised up to 12dp.
        cardView.setMaxCardElevation(cardView.getCardElevation()*6);
        TextView text= v.findViewById(R.id.FtextSigne);
        ImageView img= v.findViewById(R.id.FiamgeSigne);
        img.setImageResource(getArguments().getInt("img"));
        text.setText(getArguments().getString("desc"));

        return v;
    }
    /**
     * Null until onCreateView has run.
     */
    public CardView getCardView() {
        return cardView;
    }
}
