/*
 * Robolectric tests that drive the exam flow through the real activities, using the Ui helpers to
 * launch, tap and move to the next activity. They open an exam from the start list, answer it,
 * reach the results, and open a correction and its explanation. They check the score stored under
 * "v" plus the exam number, the encoded result entries, and the backgrounds that mark picks and
 * right answers. They also check the exit confirmation and the lock dialog shown when "more_test"
 * is false.
 */
package com.test.theory.belgiquepermis;

import static com.test.theory.belgiquepermis.Ui.idle;
import static com.test.theory.belgiquepermis.Ui.launch;
import static com.test.theory.belgiquepermis.Ui.next;
import static com.test.theory.belgiquepermis.Ui.tap;
import static com.test.theory.belgiquepermis.Ui.text;
import static com.test.theory.belgiquepermis.Ui.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.test.theory.belgiquepermis.Fragment.Correction_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * Gives the resource id the view's background was created from, so backgrounds can be compared
     * by id.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Exam numbers are 1-based here while list rows are 0-based, so exam 2 is row 1.
     */
    private static Exam_Activity openExam(int position) throws InterruptedException {
        MainActivity main = launch(MainActivity.class, null);
        tap((RecyclerView) main.findViewById(R.id.TlisteTest), position - 1);
        return next(main, Exam_Activity.class);
    }

    @Test
    public void examToResultsCorrectionAndExplanation() throws Exception {
        Exam_Activity exam = openExam(2);
        assertEquals("Examen 2", text(exam, R.id.titre));
        assertEquals("1/2", text(exam, R.id.testnumber));
        assertEquals("Quels documents devez-vous pouvoir présenter lors d'un contrôle ?", text(exam, R.id.Ttitle_test));
        exam.findViewById(R.id.checkBox).performClick();
        exam.findViewById(R.id.checkBox2).performClick();
        // bt is the background of a picked answer box.
        assertEquals(R.drawable.bt, background(exam.findViewById(R.id.checkBox2)));
        exam.findViewById(R.id.Tapprove).performClick();
        assertEquals("2/2", text(exam, R.id.testnumber));
        // The second question offers fewer answers, so its third box is expected to be out of the
        // layout.
        assertEquals(View.GONE, exam.findViewById(R.id.checkBox3).getVisibility());
        exam.findViewById(R.id.checkBox2).performClick();
        exam.findViewById(R.id.Tapprove).performClick();

        Resulta_Activity results = next(exam, Resulta_Activity.class);
        // Exam 2 stores its score under "v2". The first question (a and b picked) is wrong and the
        // second (b alone) is right, which gives 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(exam).getInt("v2", -1));
        assertEquals("Score : 1/2", text(results, R.id.score));
        RecyclerView rows = results.findViewById(R.id.resultlist);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Question 1 : faux", text(rows, 0, R.id.QAquestion));
        assertEquals("Question 2 : juste", text(rows, 1, R.id.QAquestion));

        tap(rows, 0);
        Correction_activity correction = next(results, Correction_activity.class);
        // Correction of question 1: the picked boxes a and b show faut, unpicked c shows plain
        // button1, and the right answer d shows correct.
        assertEquals(R.drawable.faut, background(correction.findViewById(R.id.checkBox)));
        assertEquals(R.drawable.faut, background(correction.findViewById(R.id.checkBox2)));
        assertEquals(R.drawable.button1, background(correction.findViewById(R.id.checkBox3)));
        assertEquals(R.drawable.correct, background(correction.findViewById(R.id.checkBox4)));
        // The button is labelled Explication when the question has an explanation.
        assertEquals("Explication", text(correction, R.id.Tapprove));

        correction.findViewById(R.id.Tapprove).performClick();
        Explication explication = next(correction, Explication.class);
        assertEquals("Quels documents devez-vous pouvoir présenter lors d'un contrôle ?", text(explication, R.id.Question));
        assertTrue(text(explication, R.id.Rep).startsWith("Le conducteur doit avoir sur lui son permis"));
    }

    @Test
    public void scoringNeedsTheExactAnswerAndNoPickIsWrong() throws Exception {
        Exam_Activity exam = openExam(1);
        exam.findViewById(R.id.Tapprove).performClick();
        exam.findViewById(R.id.checkBox).performClick();
        // The second click on the first box unpicks it, so only b and c remain picked.
        exam.findViewById(R.id.checkBox).performClick();
        exam.findViewById(R.id.checkBox2).performClick();
        exam.findViewById(R.id.checkBox3).performClick();
        exam.findViewById(R.id.Tapprove).performClick();

        Resulta_Activity results = next(exam, Resulta_Activity.class);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(exam).getInt("v1", -1));
        assertEquals("Score : 0/2", text(results, R.id.score));
        // Entries read id-index-right-picks-answer-theme. Question 1 got no pick, encoded as 0.
        // Question 2 got picks "2/3/", boxes 2 and 3 written with a trailing slash each, against
        // answer b, so it is wrong.
        assertEquals("1-0-0-0-a-0", results.ResultaList.get(0));
        assertEquals("2-1-0-2/3/-b-0", results.ResultaList.get(1));

        tap((RecyclerView) results.findViewById(R.id.resultlist), 0);
        Correction_activity none = next(results, Correction_activity.class);
        // Even with no pick, the right answer a is still marked correct and the other boxes stay
        // plain.
        assertEquals(R.drawable.correct, background(none.findViewById(R.id.checkBox)));
        assertEquals(R.drawable.button1, background(none.findViewById(R.id.checkBox2)));
        assertEquals(R.drawable.button1, background(none.findViewById(R.id.checkBox3)));
    }

    @Test
    public void correctionWithoutExplanationHidesItsButton() {
        // Question 4, answered with b alone and right. This question is expected to carry no
        // explanation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Correction_activity.class)
                .putExtra("info_question", "4-1-1-2/-b-0");
        Correction_activity correction = launch(Correction_activity.class, intent);
        // INVISIBLE rather than GONE: the button is hidden but still takes its space.
        assertEquals(View.INVISIBLE, correction.findViewById(R.id.Tapprove).getVisibility());
        assertEquals(R.drawable.correct, background(correction.findViewById(R.id.checkBox2)));
        assertEquals(R.drawable.button1, background(correction.findViewById(R.id.checkBox)));
    }

    @Test
    public void backOrUpOnAnExamAsksBeforeLeaving() throws Exception {
        Exam_Activity exam = openExam(3);
        // Back opens a confirmation instead of finishing, and the negative button keeps the exam
        // open.
        exam.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Vous voulez vraiment sortir ?", shadowOf(dialog).getMessage().toString());
        assertFalse(exam.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exam.isFinishing());

        // The up arrow asks the same question. Confirming finishes the exam without saving, so
        // "v3" stays unset and reads as the -1 default.
        up(exam);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Vous voulez vraiment sortir ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(exam.isFinishing());
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(exam).getInt("v3", -1));
    }

    @Test
    public void lockedExamShowsTheDialogAndStartsNoExam() {
        // commit writes synchronously, so the flag is in place before the start screen reads it.
        // Row 4 is exam 5, which the test expects to be locked.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("more_test", false).commit();
        MainActivity main = launch(MainActivity.class, null);
        tap((RecyclerView) main.findViewById(R.id.TlisteTest), 4);
        // A locked exam starts no activity. Only the dialog's button leads anywhere.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.title_dialog), shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.test.theory.belgiquepermis", store.getDataString());
        assertFalse(dialog.isShowing());
        // The flag is still false after the store visit, so opening the store does not unlock the
        // exam here.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("more_test", true));
    }
}
