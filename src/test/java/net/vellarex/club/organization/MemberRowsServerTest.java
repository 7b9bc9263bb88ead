/*
 * Measures the mail list's member rows, its empty states and its paging on a 360 by 640 dp screen.
 * Each test starts its own stub server and opens chamber k7's mail list through its route. The
 * department answers hold no departments, so any rows come from the members answer alone. The
 * paging test sets a 500 reply, waits for the refresh layout to settle with no requests running,
 * triggers load more, and then checks that the next load more still asks for page 2.
 */
package net.vellarex.club.organization;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.under;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.BetweenTests;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.organization.activity.MailListActivity;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mail list's member rows are compact: three members from the server show at once on a phone;
 * a chamber with no departments shows the empty hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MemberRowsServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void threeMemberRowsShowAtOnce() throws Exception {
        // This server is local to the test, with the class-level URL still in force.
        StubServer server = StubServer.start();
        server.answer("GET", "api/ecwechat/k7/department", "{\"data\":[{\"ckey\":\"k7\",\"departmentRespList\":[]}]}");
        // Three members on one page; all three must be on screen at the same time.
        server.answer("GET", "api/ecwechat/member/k7/members", "{\"page\":{\"totalPages\":1,\"list\":["
                + "{\"name\":\"Chen Bo\",\"wxUserId\":\"w1\"},{\"name\":\"Lin Mei\",\"wxUserId\":\"w2\"},{\"name\":\"Zhou Yi\",\"wxUserId\":\"w3\"}]}}");

        Activity activity = open(MailListActivity.class, from -> ChamberRouteUtils.goToMailListActivity(
                "/net_vellarex_organization/activity/MailListActivity", "k7", "Lakeside Chamber", from));

        assertShown(activity, "Chen Bo");
        assertShown(activity, "Lin Mei");
        TextView third = assertShown(activity, "Zhou Yi");
        int[] at = new int[2];
        third.getLocationOnScreen(at);
        // The third row's text must end inside the decor view, so that three rows fit on the 640
        // dp screen.
        assertTrue("third member row inside the screen", at[1] + third.getHeight() <= activity.getWindow().getDecorView().getHeight());
    }

    @Test
    public void aMemberListWithNoBodyShowsTheEmptyRowWithNoLoadingCover() throws Exception {
        StubServer server = StubServer.start();
        server.answer("GET", "api/ecwechat/k7/department", "{\"data\":[{\"ckey\":\"k7\",\"departmentRespList\":[]}]}");
        // A literal null body gives the members load no list at all.
        server.answer("GET", "api/ecwechat/member/k7/members", "null");

        Activity activity = open(MailListActivity.class, from -> ChamberRouteUtils.goToMailListActivity(
                "/net_vellarex_organization/activity/MailListActivity", "k7", "Lakeside Chamber", from));

        // The tip is looked up by the app's own string, so the test does not depend on its
        // wording.
        TextView tip = assertShown(activity, activity.getString(R.string.organization_member_empty_tip));
        Rect seen = new Rect();
        tip.getGlobalVisibleRect(seen);
        // assertSame requires that the view ScreenTests.under finds at the centre of the tip's
        // visible area is the tip itself, so no cover lies over it.
        assertSame(tip, under(activity.getWindow().getDecorView(), seen.exactCenterX(), seen.exactCenterY()));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        StubServer server = StubServer.start();
        String members = "api/ecwechat/member/k7/members";
        server.answer("GET", "api/ecwechat/k7/department", "{\"data\":[{\"ckey\":\"k7\",\"departmentRespList\":[]}]}");
        // totalPages 3 leaves further pages, so load more goes on to ask for page 2.
        server.answer("GET", members, "{\"page\":{\"totalPages\":3,\"list\":[{\"name\":\"Chen Bo\",\"wxUserId\":\"w1\"}]}}");
        Activity activity = open(MailListActivity.class, from -> ChamberRouteUtils.goToMailListActivity(
                "/net_vellarex_organization/activity/MailListActivity", "k7", "Lakeside Chamber", from));
        assertShown(activity, "Chen Bo");
        AppRefreshLayout layout = activity.findViewById(R.id.arl_root);

        // Page 2 fails once; the next load more asks for page 2 again and shows it.
        server.answerBody("GET", members, 500, "{\"state\":500,\"msg\":\"busy\",\"data\":null}");
        // Waits until the first load has settled and no requests are running, so that load more
        // starts from an idle layout.
        await(() -> layout.getState() == RefreshState.None && !BetweenTests.requestsRunning());
        layout.autoLoadMore();
        // A count of 2 means the first page plus the failed page-2 request.
        await(() -> server.requests().stream().filter(r -> r.path.equals(members)).count() == 2 && layout.getState() == RefreshState.None && !BetweenTests.requestsRunning());
        // Once replaced, the answer lets the next load more succeed with a new member.
        server.answer("GET", members, "{\"page\":{\"totalPages\":3,\"list\":[{\"name\":\"Lin Mei\",\"wxUserId\":\"w2\"}]}}");
        layout.autoLoadMore();
        assertShown(activity, "Lin Mei");
        // Skipping two drops the first page and the failed request; every later request must ask
        // for page 2, and the ampersands on both sides keep a value such as page=20 from matching.
        assertTrue(server.requests().stream().filter(r -> r.path.equals(members)).skip(2).allMatch(r -> r.query.contains("&page=2&")));
    }

    @Test
    public void aChamberWithNoDepartmentsShowsTheEmptyHint() throws Exception {
        // An empty data array means the chamber has no departments at all.
        StubServer.start().answer("GET", "api/ecwechat/k7/department", "{\"data\":[]}");

        Activity activity = open(MailListActivity.class, from -> ChamberRouteUtils.goToMailListActivity(
                "/net_vellarex_organization/activity/MailListActivity", "k7", "Lakeside Chamber", from));

        assertShown(activity, activity.getString(R.string.organization_member_empty_tip));
    }
}
