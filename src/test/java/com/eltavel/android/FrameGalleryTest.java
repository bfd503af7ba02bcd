/*
 * Tests the home screen's ViewFlipper of frame pages. Horizontal flings sent through
 * MainActivity's touch dispatch change the shown page, and four indicator images follow it, green
 * on the current page and white elsewhere. Each of 42 frame images starts secondActivity with its
 * own number. A fresh activity is built before every test, and fling idles the main looper so page
 * changes settle before assertPage reads them.
 */
package com.eltavel.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.eltavel.android.AppRule.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrameGalleryTest {
    @Rule public AppRule rule = new AppRule();
    /**
     * Indicator view ids in page order; index i belongs to page i.
     */
    private static final String[] DOTS = {"firstimage", "secondimage", "thirdimage", "fourthimage"};
    private MainActivity a;

    @Before
    public void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private int id(String name) {
        // Ids are resolved by name at run time because frame views are looked up from built
        // strings such as "Image7".
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    /** A quick horizontal swipe: 40 ms from fromX to toX. */
    private void fling(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
        // One second of looper time lets the flip and any posted work finish before the page is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertPage(int page) {
        assertEquals(page, ((ViewFlipper) a.findViewById(R.id.flipper)).getDisplayedChild());
        Bitmap green = BitmapFactory.decodeResource(a.getResources(), R.drawable.green);
        Bitmap white = BitmapFactory.decodeResource(a.getResources(), R.drawable.white);
        for (int i = 0; i < 4; i++) {
            // Compares pixels, not drawable instances, so a dot passes whenever its bitmap matches
            // green or white.
            Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(id(DOTS[i]))).getDrawable()).getBitmap();
            assertTrue("page " + page + " " + DOTS[i], shown.sameAs(i == page ? green : white));
        }
    }

    @Test
    public void leftFlingShowsNextPageAndTappedFrameOpensEditor() {
        // A 500 px right-to-left fling moves from page 0 to page 1.
        fling(600, 100);
        assertPage(1);
        // Frames Image1 to Image42 must each pass their number as the "value" extra; the default 0
        // would mean the extra was absent.
        for (int n = 1; n <= 42; n++) {
            a.findViewById(id("Image" + n)).performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(secondActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(n, started.getIntExtra("value", 0));
        }
    }

    @Test
    public void indicatorFollowsFlipsBothWaysAndWrapsAround() {
        // An 80 px move is expected not to count as a fling, so page 0 stays.
        fling(600, 520);
        assertPage(0);
        // Flinging rightward from page 0 wraps to the last page, 3.
        fling(100, 600);
        assertPage(3);
        fling(600, 100);
        assertPage(0);
        for (int p = 1; p <= 4; p++) {
            fling(600, 100);
            // Four leftward flings from page 0 visit 1, 2 and 3, then wrap to 0, which p % 4
            // yields.
            assertPage(p % 4);
        }
        for (int p = 3; p >= 0; p--) {
            // Rightward flings walk back from page 0 through 3, 2 and 1 to 0.
            fling(100, 600);
            assertPage(p);
        }
    }
}
