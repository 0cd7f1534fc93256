/*
 * Test helpers that run activities under Robolectric and act on them through touch events and
 * clicks. launch builds an activity through its full lifecycle, then drains the main looper. next
 * waits for the activity that an earlier one started, checks its class and launches it the same
 * way, so a test can follow the app from screen to screen. tap and up end by draining the looper,
 * so posted work has run before the test reads views with text.
 */
package com.test.theory.belgiquepermis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** Test helpers: drive the screens as a user does, by taps, and follow the activities they start. */
final class Ui {
    private Ui() {
    }

    static void idle() {
        // Runs the tasks queued on the paused main looper, so work posted by the code under test
        // has happened before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity that from started, launched; waits for one started from a background task. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Polls up to 500 times at 10 ms each, about 5 seconds, draining the looper each turn so a
        // start posted from a background task arrives; peek leaves the intent queued for the take
        // below.
        for (int i = 0; i < 500 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Compares fully qualified class names, so a start of the wrong screen fails here instead
        // of being launched.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** A tap on the row at position, as a finger does it. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring and laying out again at the list's current size makes the scroll take effect,
        // so the row at position has a view to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " not shown", row);
        // Touch point is the row's centre in list coordinates: a row with left 0, width 400, top
        // 100 and height 80 gives (200, 140).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down at the same point, which the list reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A tap on the toolbar's Up button. */
    static void up(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.catoolbarweb);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is an ImageButton child, so clicking each
            // ImageButton child triggers Up.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(RecyclerView list, int position, int id) {
        // Reads from the row's view, so that row must currently be laid out, as after tap.
        return text(list.getLayoutManager().findViewByPosition(position), id);
    }
}
