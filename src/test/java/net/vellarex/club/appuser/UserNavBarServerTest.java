/*
 * Opens the identity form through its route helper to edit identity "7" on a phone-sized screen,
 * against a stub that answers that identity. The check is that the server's unit name shows and
 * sits below the title bar, and that the bar is near the top. The server url is set once for the
 * class. Each test takes a fresh stub, signs in and sets the login flag.
 */
package net.vellarex.club.appuser;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.appuser.activity.UserIdentityActivity;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The identity form, opened by its route to edit an identity: its title bar on top, the server's identity under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserNavBarServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs(null, null);
        // The login flag is set in addition to signInAs.
        LoginMMKV.setLogin(true);
    }

    @Test
    public void editIdentityShowsTheServersIdentityUnderTheBar() {
        // The identity is answered for id 7, the same id passed to the route helper.
        server.answer("GET", "api/ecwechat/identity/7/identities", "{\"id\":\"7\",\"unit\":\"Acme Ltd\",\"post\":\"Director\",\"type\":1}");
        // The helper gets id "7", true and 1.
        Activity activity = open(UserIdentityActivity.class, c -> UserRouteUtils.goUserIdentityActivity(c, "7", true, 1));

        TextView data = assertShown(activity, "Acme Ltd");
        View bar = activity.findViewById(R.id.nbv_bar);
        // A top under 100 px shows the bar sits at the top of the screen.
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        // For example, a bar at top 0 with height 56 means the unit name must start at y 56 or
        // more.
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
    }
}
