/*
 * Checks the chamber list opened in its recommended mode through ChamberRouteUtil. The StubServer
 * answers the recommended-chamber path with one chamber, and the test expects that chamber's row
 * to show and the nav bar to start at the very top of the screen. Setup follows the other chamber
 * tests: AppGradles gets a server URL once per class, and each test starts a server and signs in.
 */
package net.vellarex.club.appchamber;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import net.vellarex.club.appchamber.activity.ChamberListActivity;
import net.vellarex.commonchamber.utils.ChamberRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The recommended chambers list opened from the chamber list's own entry: its nav bar is at the
 * top (it sat under the list) and the server's chambers show as rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChamberExtrasLayoutServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void recommendedChambersNavBarIsOnTopAboveTheRows() {
        // The path is registered with its trailing slash. The answer uses the chamberLst key,
        // holding one chamber.
        server.answer("GET", "api/ecwechat/chamber/recommendChamber/", "{\"chamberLst\":[{\"ckey\":\"c1\",\"name\":\"Lakeside Chamber\"}]}");
        Activity activity = open(ChamberListActivity.class, c -> ChamberRouteUtil.goToChamberAllActivity("Type_Recommend", c));

        assertShown(activity, "Lakeside Chamber");
        int[] at = new int[2];
        activity.findViewById(R.id.nbv_bar).getLocationOnScreen(at);
        // getLocationOnScreen fills [x, y], so at[1] is the bar's y on the whole screen. A value
        // of 0 means no view sits above the bar.
        assertEquals(0, at[1]);
    }
}
