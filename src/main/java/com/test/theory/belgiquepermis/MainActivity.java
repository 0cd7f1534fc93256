/*
 * Sets up the start screen as a three-page pager. The titles array fixes both the page count and
 * each tab's label. getItem maps position 0 to the exams list, 1 to the theory topics and 2 to the
 * sign categories.
 */
package com.test.theory.belgiquepermis;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.theory.belgiquepermis.Fragment.SigneFragment;
import com.test.theory.belgiquepermis.Fragment.TestFragment_card;
import com.test.theory.belgiquepermis.Fragment.Test_Exercice;

/**
 * Launcher: the exams, the theory topics and the road signs, one page each under a titled tab
 * strip.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The order here must match the positions handled in getItem. A title added without a
        // matching branch would get another SigneFragment as its page.
        final int[] titles = {R.string.tab_examens, R.string.tab_theorie, R.string.tab_panneaux};
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) return TestFragment_card.getInstance();
                if (position == 1) return new Test_Exercice();
                // Any position other than 0 and 1 falls through to the signs page.
                return new SigneFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }
}
