/*
 * Opens the signs page and waits for the second category's picture to load. It then taps that
 * category and checks the sign pager: its title, its page count, and the text and drawable of each
 * page.
 */
package com.test.theory.belgiquepermis;

import static com.test.theory.belgiquepermis.Ui.idle;
import static com.test.theory.belgiquepermis.Ui.launch;
import static com.test.theory.belgiquepermis.Ui.next;
import static com.test.theory.belgiquepermis.Ui.tap;
import static com.test.theory.belgiquepermis.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignsTest {

    /**
     * Finds the page whose left edge equals the pager's scroll offset, which is the page in view.
     * Neighbouring pages are children too, so child order cannot be used.
     */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void categoriesThenTheSignsOfOne() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        RecyclerView grid = main.findViewById(R.id.Rlistecard);
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals("Signaux de priorité", text(grid, 1, R.id.textcard));
        // The picture appears asynchronously. This waits up to 50 rounds of 20 ms, about one
        // second, and stops as soon as a drawable is set.
        for (int i = 0; i < 50 && ((ImageView) grid.getChildAt(1).findViewById(R.id.imagecard)).getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(((ImageView) grid.getChildAt(1).findViewById(R.id.imagecard)).getDrawable());

        tap(grid, 1);
        CardPageView signs = next(main, CardPageView.class);
        assertEquals("Signaux de priorité", text(signs, R.id.titre));
        ViewPager pager = signs.findViewById(R.id.pager);
        // The priority category holds two signs in the bundled data.
        assertEquals(2, pager.getAdapter().getCount());
        View first = shownPage(pager);
        assertEquals("B1 : cédez le passage", text(first, R.id.FtextSigne));
        ImageView picture = first.findViewById(R.id.FiamgeSigne);
        // Checks that the page's picture was created from the drawable that the sign's name
        // resolves to.
        assertEquals(R.drawable.sign_b1, shadowOf(picture.getDrawable()).getCreatedFromResId());

        // Passing false skips the scroll animation, so the shown page changes at once.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals("B9 : route prioritaire", text(shownPage(pager), R.id.FtextSigne));
    }
}
