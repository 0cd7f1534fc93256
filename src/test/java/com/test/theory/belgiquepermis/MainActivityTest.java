/*
 * Checks the three start pages against the bundled data. The exam list should have one row fewer
 * than config.alltest_number, the topics list fourteen rows and the signs list seven categories.
 * It also checks each list's first label and the first tab's title.
 */
package com.test.theory.belgiquepermis;

import static com.test.theory.belgiquepermis.Ui.idle;
import static com.test.theory.belgiquepermis.Ui.launch;
import static com.test.theory.belgiquepermis.Ui.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsExamsTopicsAndSignCategories() {
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView exams = main.findViewById(R.id.TlisteTest);
        assertEquals(config.alltest_number - 1, exams.getAdapter().getItemCount());
        assertEquals("Examen 1", text(exams, 0, R.id.TAquestion));
        // With no stored score, exam 1 shows zero out of fifty.
        assertEquals("Résultat : 0/50", text(exams, 0, R.id.resulta));

        ViewPager pager = main.findViewById(R.id.pager);
        // Each page is selected and the looper idled before its list is looked up. The signs page
        // is two away from the first, so it is only built once it is reached.
        pager.setCurrentItem(1);
        idle();
        RecyclerView topics = main.findViewById(R.id.recycleviwe_Qand_answer);
        assertEquals(14, topics.getAdapter().getItemCount());
        assertEquals("La signalisation", text(topics, 0, R.id.QAquestion));

        pager.setCurrentItem(2);
        idle();
        RecyclerView signs = main.findViewById(R.id.Rlistecard);
        assertEquals(7, signs.getAdapter().getItemCount());
        assertEquals("Signaux de danger", text(signs, 0, R.id.textcard));
        assertEquals("Examens", pager.getAdapter().getPageTitle(0));
    }
}
