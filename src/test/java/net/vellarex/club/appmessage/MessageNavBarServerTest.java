/*
 * Opens the interactive-message screen through ScreenTests.open and the route helper, with the
 * stub server answering one message row. The test then compares screen positions: the nav bar must
 * be shown with its top near the screen top, and the row's text must start at or below the bar's
 * bottom edge. The fixed 360x640 dp qualifier keeps those pixel positions comparable.
 */
package net.vellarex.club.appmessage;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.R;
import net.vellarex.club.appmessage.activity.MessageInteractiveMessageActivity;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The interactive messages, opened by their route helper, show the title bar at the top and the
 * server's messages below it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MessageNavBarServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void interactiveMessagesShowBelowTheTitleBar() throws Exception {
        // This class has no per-test setup, so the test starts its own server handle and registers
        // the answer before the screen opens.
        StubServer server = StubServer.start();
        server.answer("GET", "api/ecwechat/wechatAuth/app/message-interactive/paged-list", "{\"list\":[{\"operationType\":\"1\",\"content\":\"See you at the fair\","
                + "\"wxUserVO\":{\"userId\":\"8\",\"userName\":\"Zhou Min\"}}],\"totalPages\":1}");
        Activity activity = open(MessageInteractiveMessageActivity.class, from -> MessageRouteUtil.goMessageInteractiveMessageActivity(from));
        View bar = activity.findViewById(R.id.nbv_bar);
        int[] barAt = new int[2];
        bar.getLocationOnScreen(barAt);
        // barAt[1] < 100 allows a small offset above the bar instead of requiring exactly 0, and
        // shown() rules out a bar that exists but is not visible.
        assertTrue("nav bar shown at the top", shown(bar) && barAt[1] < 100);
        TextView data = assertShown(activity, "See you at the fair");
        int[] dataAt = new int[2];
        data.getLocationOnScreen(dataAt);
        // For example, a bar at y = 50 that is 56 px tall means the message text must start at y =
        // 106 or lower on the screen.
        assertTrue("server data below the nav bar", dataAt[1] >= barAt[1] + bar.getHeight());
    }
}
