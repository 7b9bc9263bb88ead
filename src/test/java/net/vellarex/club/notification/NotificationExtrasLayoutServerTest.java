/*
 * Opens the sent-notifications manager for chamber key ck1 after signing a user in. The stub
 * server answers the status counts and one page holding a single notification. The test then
 * checks that the notification's title is shown and that the view with id nbv_bar starts at the
 * very top of the screen.
 */
package net.vellarex.club.notification;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.notification.activity.NotificationManagerActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sent-notifications manager opened for a chamber: its nav bar is at the top (the tab strip sat
 * above it) and the server's notification shows as a row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NotificationExtrasLayoutServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        // The server is taken again before each test, and a user is signed in before any screen
        // opens.
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void managerNavBarIsOnTopAndTheServersNotificationShows() {
        server.answer("GET", "api/notice/group-send/send-status-count", "{\"allNum\":1,\"awaitNum\":0,\"endNum\":1}");
        server.answer("GET", "api/notice/group-send/page-list", "{\"page\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1,"
                + "\"list\":[{\"id\":\"n1\",\"ckey\":\"ck1\",\"sendTs\":\"1700000000000\",\"sendStatus\":\"2\",\"readNum\":\"3\","
                + "\"receiverNum\":\"8\",\"customizeNoticeVO\":{\"id\":\"c1\",\"title\":\"Board meeting\",\"content\":\"Friday\"}}]}");
        // open routes through the lambda and returns the started manager screen.
        Activity activity = open(NotificationManagerActivity.class, c -> NotificationRouteUtil.goNotificationManagerActivity(c, "1", "ck1", "", "Chamber A"));

        assertShown(activity, "Board meeting");
        // getLocationOnScreen fills x and then y, so index 1 is the bar's vertical position; 0
        // means nothing sits above it.
        int[] at = new int[2];
        activity.findViewById(R.id.nbv_bar).getLocationOnScreen(at);
        assertEquals(0, at[1]);
    }
}
