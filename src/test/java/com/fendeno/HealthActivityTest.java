package com.fendeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ym.cocosgame.R;
import com.ym.sdk.YMSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HealthActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ydk is static and one case changes it, so it is reset before each case to give the
        // default display with the soft and company lines shown.
        YMSDK.ydk = "";
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    static Activity launch(Context context) throws ClassNotFoundException {
        // Resolves the activity declared as MAIN/LAUNCHER in the manifest, so the splash is found
        // the way the system finds it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void splashShowsSoftCompanyFullScreenThenOpensTheGameAfterFourSeconds() throws Exception {
        long launchedAt = SystemClock.uptimeMillis();
        Activity splash = launch(app);

        assertTrue(splash instanceof HealthActivity);
        assertEquals("Software copyright: Example Software Co., Ltd.",
                ((TextView) splash.findViewById(R.id.health_soft_tv)).getText().toString());
        assertEquals("Operated by: Example Software Co., Ltd.",
                ((TextView) splash.findViewById(R.id.health_company_tv)).getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.soft_company_linearLayout).getVisibility());
        // With this package name the registration number stays hidden; only the case that installs
        // another package shows it.
        assertEquals(View.GONE, splash.findViewById(R.id.soft_registration_number).getVisibility());
        // The flags are compared as a whole, so any extra system UI flag set on the decor view
        // fails this.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                splash.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                splash.getWindow().getAttributes().layoutInDisplayCutoutMode);

        // Idles to 3999 ms after launch, however long setup took. For example, launchedAt 100 with
        // the clock still at 100 gives 3999 ms, and nothing may be started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launchedAt + 3999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The last millisecond reaches 4000 ms, when the game activity must be started and the
        // splash finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("com.ym.crackgame.UnityPlayerActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashWithinFourSecondsOpensNoGame() {
        // Built without the launcher intent; back is pressed and the activity is destroyed well
        // before the four-second mark.
        ActivityController<HealthActivity> controller = Robolectric.buildActivity(HealthActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();

        // Idling past four seconds shows that the pending start is dropped once the splash has
        // been left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void otherServerStatusKeepsSoftCompanyHidden() throws Exception {
        // A server status other than empty hides both the soft/company block and the registration
        // number.
        YMSDK.ydk = Constants.YDK_99;
        Activity splash = launch(app);

        assertEquals(View.GONE, splash.findViewById(R.id.soft_company_linearLayout).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.soft_registration_number).getVisibility());
    }

    @Test
    public void gameCenterPackageAlsoShowsRegistrationNumber() throws Exception {
        PackageInfo gameCenter = new PackageInfo();
        gameCenter.packageName = "com.nearme.gamecenter.fendeno";
        // The copy constructor keeps the app's meta-data, so settings still resolve when YMSDK
        // reads them under the new package name.
        gameCenter.applicationInfo = new ApplicationInfo(app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), android.content.pm.PackageManager.GET_META_DATA));
        gameCenter.applicationInfo.packageName = gameCenter.packageName;
        shadowOf(app.getPackageManager()).installPackage(gameCenter);
        // YMSDK.getParams takes the package name from mainappref, so overriding it makes the SDK
        // read the installed package; the splash shows the number for this name.
        YMSDK.mainappref = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return gameCenter.packageName;
            }
        };

        Activity splash = launch(app);

        TextView number = splash.findViewById(R.id.soft_registration_number);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("Software registration no.: 2026SR0000001", number.getText().toString());
    }
}
