/*
 * Opens the privilege screen through its route with a stubbed card list. It checks that the card's
 * price reaches the open-button text and that the nav bar sits at the top of the screen. The app's
 * server URL is set once for the class. Each test registers its answers on the StubServer handle
 * made in setup before it opens the screen.
 */
package net.vellarex.club.interpersonal;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.interpersonal.activity.InterpersonalOpenPrivilegeActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The unlock-privilege screen opened from a profile: its nav bar is at the top (it sat below the
 * page, at 640 px) and the server's card price shows on the open button in the page under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InterpersonalExtrasLayoutServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so every request the app builds in this class goes to a
        // StubServer's URL.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void openPrivilegeNavBarIsOnTopOverTheCardOffer() {
        server.answer("GET", "api/ecwechat/wechat/card/list", "{\"cardList\":[{\"id\":\"k3\",\"level\":3,\"cardName\":\"Gold card\",\"cardPrice\":1999}]}");
        Activity activity = open(InterpersonalOpenPrivilegeActivity.class, c -> InterpersonalRouteUtil.goInterpersonalOpenPrivilegeActivity(c, false, "1002"));

        assertShown(activity, activity.getString(R.string.interpersonal_unlock_boss_information));
        // The JSON price 1999 is expected as "1999.0", so the screen formats it as a
        // floating-point number. The full text is the currency symbol followed by the formatted
        // open-button string.
        assertShown(activity, activity.getString(R.string.common_rmb_symbol) + activity.getString(R.string.interpersonal_open_immediately, "1999.0"));
        int[] at = new int[2];
        activity.findViewById(R.id.nbv_bar).getLocationOnScreen(at);
        // at[1] is the bar's y on screen, so 0 means nothing is laid out above it.
        assertEquals(0, at[1]);
    }
}
