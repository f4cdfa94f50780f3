/*
 * Walks through the app's start once and prints each step rather than asserting it. It launches
 * the manifest's launcher activity through HealthActivityTest.launch and lists the splash texts on
 * screen. It then advances the main looper four seconds to see which activity the splash opens,
 * and fires some analytics calls. Last, it opens DialogActivity and advances five more seconds.
 */
package com.fendeno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ym.cocosgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The app's start under Robolectric: the launcher's splash, then the game's part once. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, including the SDK's event lines, to standard output
        // beside the printed steps.
        ShadowLog.stream = System.out;
        Activity splash = HealthActivityTest.launch(RuntimeEnvironment.getApplication());
        System.out.println("Launcher opened " + splash.getClass().getName());
        for (int id : new int[] {R.id.health_soft_tv, R.id.health_company_tv, R.id.soft_registration_number}) {
            TextView text = splash.findViewById(id);
            // isShown is true only when the view and every ancestor are visible, so a text inside
            // a GONE container is skipped.
            if (text.isShown()) {
                System.out.println("Splash shows: " + text.getText());
            }
        }
        // The main looper's delayed work runs only when this advances the clock; four seconds is
        // when HealthActivityTest expects the game to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        System.out.println("After 4 s the splash opened "
                + shadowOf(splash).getNextStartedActivity().getComponent().getClassName()
                + (splash.isFinishing() ? " and finished" : ""));

        UMEvent.getInstance().pageStart("home");
        UMEvent.getInstance().StartLevel("1");
        UMEvent.getInstance().gameEvent("login", "day1");
        UMEvent.getInstance().UseProp("hint", 5, "10", "1", "1");
        System.out.println("Channel of variant " + Constants.VARIANT + ": " + Constants.getChannel());

        Intent intent = new Intent(splash, DialogActivity.class).putExtra("screenSize", new int[] {1080, 2340});
        DialogActivity overlay = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        // The ACTION_DOWN at (1, 1) shows whether the overlay consumes touches.
        System.out.println("Overlay window " + overlay.getWindow().getAttributes().width + "x"
                + overlay.getWindow().getAttributes().height + ", touch consumed: "
                + overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // Five seconds is when DialogActivityTest expects the overlay to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("After 5 s the overlay is finishing: " + overlay.isFinishing());
    }
}
