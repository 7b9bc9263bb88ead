/*
 * Opens the resend list for notice 9 as a signed-in user, with the stub server returning one
 * unread receiver. The checks are about layout: the bar starts near the top, the receiver's name
 * lies at or below the bar's bottom edge, and the send area has a height.
 */
package net.vellarex.club.notification;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.notification.activity.NotificationResendActivity;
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
 * The resend list of a notice, opened by its route: the title bar on top, the server's recipients under it, the send button with a height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NotificationNavBarServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        // signInAs is called with no name or phone, and the login flag is then set on its own.
        signInAs(null, null);
        LoginMMKV.setLogin(true);
    }

    @Test
    public void resendListShowsTheServersRecipientsUnderTheBar() {
        server.answer("GET", "api/notice/receiver-info/unread-list", "{\"totalPages\":1,\"list\":[{\"id\":\"u1\",\"extend\":{\"uname\":\"Ann Lee\"}}]}");
        Activity activity = open(NotificationResendActivity.class, c -> NotificationRouteUtil.goNotificationResendActivity(c, "9"));

        TextView data = assertShown(activity, "Ann Lee");
        View bar = activity.findViewById(R.id.nbv_bar);
        // Under 100 px from the top counts as on top.
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        // The name's top must be at or past the bar's bottom, which is its top plus its height, so
        // the list is not drawn under the bar.
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
        // A zero height would mean the send area was never laid out.
        assertTrue(activity.findViewById(R.id.fl_send).getHeight() > 0);
    }
}
