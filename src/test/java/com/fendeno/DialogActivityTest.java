package com.fendeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Opens DialogActivity with a screenSize extra and checks its window size and its white layer
 * holding a progress bar. It also checks that the overlay consumes a touch and finishes at five
 * seconds, not earlier. The clock is read before setup, so both waits are measured from the moment
 * of opening.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Test
    public void overlayTakesTheGivenSizeCoversTheWindowSwallowsTouchesAndClosesAfterFiveSeconds() {
        long openedAt = SystemClock.uptimeMillis();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra("screenSize", new int[] {1080, 2340});
        DialogActivity overlay = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();

        assertEquals(1080, overlay.getWindow().getAttributes().width);
        // The width matches the extra's 1080, while the height is expected to be 2440, not the
        // 2340 passed in.
        assertEquals(2440, overlay.getWindow().getAttributes().height);
        ViewGroup decor = (ViewGroup) overlay.getWindow().getDecorView();
        RelativeLayout layer = null;
        // The layer is found by type among the decor view's children; if several are
        // RelativeLayouts, the last one is kept.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof RelativeLayout) {
                layer = (RelativeLayout) decor.getChildAt(i);
            }
        }
        assertEquals(Color.WHITE, ((ColorDrawable) layer.getBackground()).getColor());
        assertTrue(layer.getChildAt(0) instanceof ProgressBar);
        MotionEvent touch = MotionEvent.obtain(openedAt, openedAt, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertTrue(overlay.dispatchTouchEvent(touch));

        // Advances to 4999 ms after openedAt, however much time setup used. For example, with
        // openedAt 100 and the clock still at 100, it idles 4999 ms, so the five-second close has
        // not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(openedAt + 4999 - SystemClock.uptimeMillis()));
        assertFalse(overlay.isFinishing());
        // One more millisecond reaches 5000 ms, the point at which finish must have been called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(overlay.isFinishing());
    }
}
