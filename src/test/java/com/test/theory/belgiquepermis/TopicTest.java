/*
 * Tests for the theory topics. The main test goes from the topics page into a topic's test list,
 * through a two-question test to the results and a correction, then back to the list to check it
 * shows the new score. The others check the up arrow on the list, tearing the list screen down
 * right after it starts, and reading a topic row after another query on the same DataHelper.
 */
package com.test.theory.belgiquepermis;

import static com.test.theory.belgiquepermis.Ui.idle;
import static com.test.theory.belgiquepermis.Ui.launch;
import static com.test.theory.belgiquepermis.Ui.next;
import static com.test.theory.belgiquepermis.Ui.tap;
import static com.test.theory.belgiquepermis.Ui.text;
import static com.test.theory.belgiquepermis.Ui.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.theory.belgiquepermis.Data.DataHelper;
import com.test.theory.belgiquepermis.Fragment.Correction_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Test
    public void topicTestToScoreResultsAndCorrection() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        // Row 2 is the third topic. The started intent is captured instead of followed, so Series
        // can be built with its own controller.
        tap((RecyclerView) main.findViewById(R.id.recycleviwe_Qand_answer), 2);
        Intent toSeries = shadowOf(main).getNextStartedActivity();
        assertEquals(Series.class.getName(), toSeries.getComponent().getClassName());
        // The controller is kept so the test can later take Series through pause and back to
        // resume.
        ActivityController<Series> controller = Robolectric.buildActivity(Series.class, toSeries).setup();
        idle();
        Series series = controller.get();
        // The trailing space comes from the topic's title as it is passed in the extras.
        assertEquals("La voie publique ", text(series, R.id.titre));
        RecyclerView cards = series.findViewById(R.id.list);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("Test 1", text(cards, 0, R.id.TAquestion));
        // An untaken test shows zero out of fifteen.
        assertEquals("Résultat : 0/15", text(cards, 0, R.id.resulta));

        tap(cards, 0);
        Test_Activity test = next(series, Test_Activity.class);
        assertEquals("1/2", text(test, R.id.testnumber));
        assertEquals("La chaussée est :", text(test, R.id.Ttitle_test));
        test.findViewById(R.id.checkBox).performClick();
        test.findViewById(R.id.Tapprove).performClick();
        assertEquals("Une bande de circulation est :", text(test, R.id.Ttitle_test));
        test.findViewById(R.id.checkBox).performClick();
        test.findViewById(R.id.Tapprove).performClick();

        Resulta_Activity results = next(test, Resulta_Activity.class);
        // The score is stored under "v3theme1", for topic 3 and test 1. Both answers were right,
        // so it is 2.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(test).getInt("v3theme1", -1));
        assertEquals("Score : 2/2", text(results, R.id.score));
        tap((RecyclerView) results.findViewById(R.id.resultlist), 0);
        Correction_activity correction = next(results, Correction_activity.class);
        assertEquals("La chaussée est :", text(correction, R.id.Ttitle_test));

        // Stopping and restarting Series brings its list back into view, and the row is then
        // expected to show the stored 2/15.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals("Résultat : 2/15", text(cards, 0, R.id.resulta));
    }

    @Test
    public void upOnSeriesLeaves() {
        // Launched directly with its extras, so no start screen is involved.
        Series series = launch(Series.class, new Intent().putExtra("position", 5).putExtra("titre", "Les véhicules"));
        up(series);
        assertTrue(series.isFinishing());
    }

    @Test
    public void leavingSeriesBeforeAdsAreReady() {
        // Runs the whole lifecycle back to back and then idles. The test passes as long as nothing
        // throws from work still pending.
        Robolectric.buildActivity(Series.class, new Intent().putExtra("position", 3).putExtra("titre", "La voie publique "))
                .create().start().resume().pause().stop().destroy();
        idle();
    }

    @Test
    public void topicRowAfterAnotherQuery() {
        DataHelper data = new DataHelper(RuntimeEnvironment.getApplication());
        // Another query runs on the same helper first. Number_test_them(3) must still return topic
        // 3's name, here without a trailing space.
        data.getAllQuestionC(3);
        assertEquals("La voie publique", data.Number_test_them(3).getName());
    }
}
