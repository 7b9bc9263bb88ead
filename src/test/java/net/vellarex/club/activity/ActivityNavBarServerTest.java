package net.vellarex.club.activity;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.loadingPage;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.activity.activity.ActivityChamberActivity;
import net.vellarex.club.activity.activity.ActivityLiveClassifyActivity;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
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
 * Activity lists opened by their routes: a live classification with its title bar on top and the server's
 * activities under it, and a chamber's activities with no loading page left over them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ActivityNavBarServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs(null, null);
        LoginMMKV.is(true);
    }

    @Test
    public void liveClassifyShowsTheServersActivitiesUnderTheBar() {
        server.answer("GET", "api/ecwechat/app/live-list/platform/classify/activityList", "{\"totalPages\":1,\"list\":[{\"activityName\":\"Harbour night talk\"}]}");
        Activity activity = open(ActivityLiveClassifyActivity.class, c -> ActivityRouteUtil.goToActivityLiveClassifyActivity(c, "3", "Talks"));

        TextView data = assertShown(activity, "Harbour night talk");
        View bar = activity.findViewById(R.id.nbv_bar);
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
    }

    @Test
    public void chamberActivitiesShowTheServersActivitiesAndNoLoadingPage() {
        server.answer("GET", "api/ecwechat/api/wechat/chamber/listHotActivity", "{\"totalPages\":1,\"list\":[{\"id\":\"e1\",\"activityName\":\"Spring fair\",\"activityType\":\"1\"}]}");
        Activity activity = open(ActivityChamberActivity.class, c -> ActivityRouteUtil.goToActivityChamberActivity(c, "c1", "Harbour Chamber", null));

        assertShown(activity, "Spring fair");
        assertNull(loadingPage(activity.getWindow().getDecorView()));
    }
}
