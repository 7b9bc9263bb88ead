/*
 * Opens the main activity on its Message tab through MainRouteUtils. The stub server answers the
 * conversation list with one row. The test then checks the vertical order at the top of the
 * screen: the status spacer starts at y = 0 and the nav bar starts exactly where the spacer ends.
 * The 360x640 dp qualifier gives every run the same screen size, so the positions can be compared.
 * The server URL is set once per class, and each test keeps the handle from its own start call to
 * register answers.
 */
package net.vellarex.club.appmessage;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

import net.vellarex.club.commonstart.intent.StartIntent;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.commonmain.data.Mains;
import net.vellarex.commonmain.utils.MainRouteUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Message tab of the main page: the status spacer and the message nav bar are at the top (they
 * sat under the list) and the list under them shows the server's conversations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MessageExtrasLayoutServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void messageTabNavBarIsOnTopAboveTheConversations() {
        // The conversations are nested as list.list, and the single row's uname "Li Lei" is the
        // text assertShown waits for before any positions are read.
        server.answer("GET", "api/ecwechat/wechatAuth/getMessageList/v1", "{\"list\":{\"list\":[{\"type\":2,\"otherId\":\"7\",\"uname\":\"Li Lei\","
                + "\"msgType\":\"1\",\"latestMsg\":\"See you at the fair\",\"lastTime\":1700000000000}]}}");
        HashMap<String, Object> params = new HashMap<>();
        // The Position extra selects the Message tab among the main page's tabs, and it travels to
        // the activity in the params map given to goMainActivity.
        params.put(StartIntent.Position, Mains.IndexType.Message);
        Activity activity = open(MainActivity.class, c -> MainRouteUtils.goMainActivity(c, params));

        assertShown(activity, "Li Lei");
        View status = activity.findViewById(R.id.view_status);
        View nav = activity.findViewById(R.id.nbv_bar);
        int[] at = new int[2];
        status.getLocationOnScreen(at);
        assertEquals(0, at[1]);
        nav.getLocationOnScreen(at);
        // The nav bar's top must equal the spacer's height, so nothing lies between them; for
        // example, a 24 px spacer at y = 0 puts the nav bar's top at y = 24.
        assertEquals(status.getHeight(), at[1]);
    }
}
