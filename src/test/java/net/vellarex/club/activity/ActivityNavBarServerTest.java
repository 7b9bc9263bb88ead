/*
 * Robolectric tests open activity list screens through their route helpers on a 360 by 640 dp
 * screen and check them against answers registered on a StubServer. The server address is set once
 * before the application exists. Each test then takes a server from StubServer.start(), registers
 * the JSON it should return for a GET path, opens the screen, and waits on views or on the
 * server's request log. Sign-in state is set before every test.
 */
package net.vellarex.club.activity;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.tap;
import static net.vellarex.club.ScreenTests.loadingPage;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.vellarex.club.activity.activity.ActivityChamberActivity;
import net.vellarex.club.activity.activity.ActivityLiveClassifyActivity;
import net.vellarex.club.activity.activity.ActivityRealNameNoticeActivity;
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
 * activities under it, or the error page that retries; a chamber's activities with no loading page left
 * over them and its "view more" footer; the real-name notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ActivityNavBarServerTest {
    /**
     * Reassigned before each test; the tests register answers and read the request log through it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before the application is created, so the app picks up this address.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        // signInAs comes first, and then the login flag is forced on, so the screens load as for a
        // signed-in user.
        signInAs(null, null);
        LoginMMKV.setLogin(true);
    }

    @Test
    public void liveClassifyShowsTheServersActivitiesUnderTheBar() {
        // One item on a single page, whose name the test looks for below.
        server.answer("GET", "api/ecwechat/app/live-list/platform/classify/activityList", "{\"totalPages\":1,\"list\":[{\"activityName\":\"Harbour night talk\"}]}");
        Activity activity = open(ActivityLiveClassifyActivity.class, c -> ActivityRouteUtil.goToActivityLiveClassifyActivity(c, "3", "Talks"));

        TextView data = assertShown(activity, "Harbour night talk");
        View bar = activity.findViewById(R.id.nbv_bar);
        // The bar has to sit near the top, within 100 of it; the message carries the measured top
        // when this fails.
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        // The row's top must be at or below the bar's bottom edge, so the list is not drawn under
        // the bar.
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
    }

    @Test
    public void chamberActivitiesShowTheServersActivitiesAndNoLoadingPage() {
        server.answer("GET", "api/ecwechat/api/wechat/chamber/listHotActivity", "{\"totalPages\":1,\"list\":[{\"id\":\"e1\",\"activityName\":\"Spring fair\",\"activityType\":\"1\"}]}");
        Activity activity = open(ActivityChamberActivity.class, c -> ActivityRouteUtil.goToActivityChamberActivity(c, "c1", "Harbour Chamber", null));

        assertShown(activity, "Spring fair");
        // A null here means no loading page is left anywhere in the window after the data arrived.
        assertNull(loadingPage(activity.getWindow().getDecorView()));
    }

    @Test
    public void aFailedClassifyListShowsTheErrorPageWhoseTapAsksAgain() {
        String list = "api/ecwechat/app/live-list/platform/classify/activityList";
        // No answer is registered for the list path, and the test expects this first load to fail
        // and show the error page.
        ActivityLiveClassifyActivity activity = open(ActivityLiveClassifyActivity.class, c -> ActivityRouteUtil.goToActivityLiveClassifyActivity(c, "3", "Talks"));

        assertShown(activity, activity.getString(R.string.common_net_error));
        tap(assertShown(activity, activity.getString(R.string.common_click_retry)));
        // Two requests to the list path means one from opening the screen and one from tapping
        // retry.
        await(() -> server.requests().stream().filter(r -> r.path.equals(list)).count() == 2);
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals(list)).count());
    }

    @Test
    public void chamberWithNoActivitiesOffersViewMoreThatLoadsPageTwo() {
        String recommended = "api/ecwechat/app/live-list/platform/activity/list";
        // The hot list is answered empty, so the chamber screen has only the recommended list to
        // show.
        server.answer("GET", "api/ecwechat/api/wechat/chamber/listHotActivity", "{\"list\":[]}");
        server.answer("GET", recommended, "{\"list\":[{\"id\":\"1\"},{\"id\":\"2\"},{\"id\":\"3\"},{\"id\":\"4\"},{\"id\":\"5\"}]}");
        Activity activity = open(ActivityChamberActivity.class, c -> ActivityRouteUtil.goToActivityChamberActivity(c, "ck1"));

        // Five recommended rows are answered, so a count above five means at least one more item
        // besides them has been added.
        await(() -> activity.findViewById(R.id.rv) != null && ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount() > 5);
        RecyclerView rows = activity.findViewById(R.id.rv);
        // Scrolls to the last item so that the "view more" footer is laid out and findable.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        TextView more = assertShown(activity, activity.getString(R.string.common_view_more));
        tap(more);
        // Tapping the footer has to ask the recommended list for its second page, which shows up
        // as page=2 in the query.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(recommended) && r.query.contains("page=2")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals(recommended) && r.query.contains("page=2")));
    }

    @Test
    public void realNameNoticeShowsItsBarAndWords() {
        Activity notice = open(ActivityRealNameNoticeActivity.class, ActivityRouteUtil::goActivityRealNameNoticeActivity);

        TextView title = assertShown(notice, notice.getString(R.string.activity_real_name_notice_skip_str));
        TextView words = assertShown(notice, notice.getString(R.string.activity_real_name_notice_content));
        // The notice text has to start at or below the bottom of the title.
        assertTrue(top(words) >= top(title) + title.getHeight());
    }

}
