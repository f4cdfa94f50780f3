/*
 * Checks the calls the game makes into Java. Constants.getChannel is checked by rewriting the
 * variant name in the app's manifest meta-data for each case. UMEvent's methods are checked by
 * reading back what the SDK logged under its tag, in call order.
 */
package com.fendeno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The calls the game's scripts make: the channel lookup and the analytics events. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

    @Test
    public void channelFollowsTheVariantName() {
        // The build's variant constant stays ym_dy; the cases below change only the runtime
        // meta-data.
        assertEquals("ym_dy", Constants.VARIANT);
        Application app = RuntimeEnvironment.getApplication();
        String[][] cases = {
            {"ym_oppo", "oppo"}, {"ym_vivo", "vivo"}, {"ym_oppo_vivo", "oppo"}, {"ym_xmad", "mi"},
            {"ym_cy_hwad", "hw"}, {"ym_ks", "dy"},
        };
        for (String[] c : cases) {
            // Edits the package manager's stored info in place, so the next meta-data read, as in
            // YMSDK.getParams, sees this variant name.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString(Constants.VARIANT_NAME, c[0]);
            // The variant name serves as the failure message; the name holding both oppo and vivo
            // is expected to give oppo.
            assertEquals(c[0], c[1], Constants.getChannel());
        }
    }

    @Test
    public void eventsReachTheSdkWithTheirArguments() {
        UMEvent events = UMEvent.getInstance();
        events.pageStart("home");
        events.pageEnd("home");
        events.StartLevel("3");
        events.FinishLevel("3");
        events.FailLevel("4");
        events.SendEvent("share", "wx");
        events.gameEvent("login", "day1");
        events.UseProp("hint", 5, "10", "3", "2");

        List<String> sdk = new ArrayList<>();
        // YMSDK writes every event through LogUtil.d under the tag YMSDK, so the messages return
        // here in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YMSDK")) {
            sdk.add(item.msg);
        }
        // gameEvent yields two lines: a reportEvent carrying GAME twice, then the SDK's own
        // gameEvent line.
        assertEquals(List.of(
                "reportEvent [GAME, page, home, start]",
                "reportEvent [GAME, page, home, end]",
                "reportEvent [GAME, StartLevel, 3]",
                "reportEvent [GAME, FinishLevel, 3]",
                "reportEvent [GAME, FailLevel, 4]",
                "reportEvent [GAME, countly, share, wx]",
                "reportEvent [GAME, GAME, login, day1]",
                "gameEvent login, day1",
                "reportEvent [GAME, hint, 5, 10, 3, 2]"), sdk);
    }
}
