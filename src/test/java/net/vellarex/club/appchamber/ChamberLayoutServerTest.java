/*
 * Opens chamber screens from the application context through ChamberRouteUtils, then takes the
 * launched activity with ScreenTests.started. Each test checks that rows built from the
 * StubServer's canned answers exist with a nonzero height, and that nav bars, search boxes and
 * form fields sit where expected. Tests that measure positions pin a 360x640 dp screen. Some
 * screens are opened with no answer registered and are only checked for layout. AppGradles gets a
 * server URL once per class, a server is started again before each test, and only the share-dialog
 * test signs in. assertShownRow treats a found TextView with positive height as a laid-out row.
 */
package net.vellarex.club.appchamber;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.shownDialog;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.tap;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.appchamber.activity.ChamberActiveDetailsActivity;
import net.vellarex.club.appchamber.activity.ChamberDigitalzationTopActivity;
import net.vellarex.club.appchamber.activity.ChamberEnterSocialGroupsInformationActivity;
import net.vellarex.club.appchamber.activity.ChamberHolidayPosterActivity;
import net.vellarex.club.appchamber.activity.ChamberInviteIntroduceActivity;
import net.vellarex.club.appchamber.activity.ChamberInviteSearchActivity;
import net.vellarex.club.appchamber.activity.ChamberLeadershipProfileActivity;
import net.vellarex.club.appchamber.activity.ChamberLeadershipStyleActivity;
import net.vellarex.club.appchamber.activity.ChamberMemberJoinRecordActivity;
import net.vellarex.club.appchamber.activity.ChamberMemberSettleActivity;
import net.vellarex.club.appchamber.activity.ChamberMyChamberActivity;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectorySearchActivity;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectoryJoinActivityV3;
import net.vellarex.club.appchamber.activity.JointVentureInvitationListActivity;
import net.vellarex.club.appchamber.dialog.ChamberInviteJointVentureDialog;
import net.vellarex.club.appchamber.widget.ChamberCentralAdvertisingView;
import net.vellarex.club.appchamber.widget.ChamberLeadershipProfileHeadView;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.commonchamber.bean.ChamberEnterBasicInformationInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.NoviceTaskDetailBean;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Chamber screens opened through their route helpers show the server's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChamberLayoutServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        // Replaces the static server before every test, so each test registers its answers on the
        // same server it then reads.
        server = StubServer.start();
    }

    @Test
    public void myChamberRowsBind() {
        // The audited list's entry has recentlyUsed set, which is what should bring up the
        // recently-used label checked at the end. The unaudited list below supplies a second row
        // on the same screen.
        server.answer("GET", "api/ecwechat/api/wechat/socialOrgJoinListAudited",
                "{\"totalPages\":1,\"list\":[{\"chamberId\":\"ch1\",\"chamberName\":\"Harbor Chamber\",\"auditStatus\":1,\"recentlyUsed\":true}]}");
        server.answer("GET", "api/ecwechat/api/wechat/socialOrgJoinList",
                "{\"totalPages\":1,\"list\":[{\"chamberId\":\"ch2\",\"chamberName\":\"Valley Guild\",\"auditStatus\":0}]}");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberMyChamber(app);
        // The route helper launched the screen from the application context; started returns that
        // launched activity.
        Activity activity = started(app, ChamberMyChamberActivity.class);
        View root = activity.getWindow().getDecorView();

        // Waits on the unaudited list's row, then checks both rows, so the test depends on both
        // replies having bound.
        await(() -> findText(root, "Valley Guild") != null);
        assertShownRow(findText(root, "Harbor Chamber"));
        assertShownRow(findText(root, "Valley Guild"));
        // The recently-used label comes from the app's string resource, so the check holds in any
        // locale the resources resolve to.
        assertNotNull(findText(root, activity.getString(R.string.common_recently_used)));
    }

    @Test
    public void directorySearchShowsTheRecommendedNames() {
        // This answer is a bare JSON array of names, not an object holding a list.
        server.answer("GET", "api/ecwechat/wechat/chamber/recommendedDiscovery", "[\"Lakeside Guild\",\"Harbor Union\"]");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberSocialOrganizationDirectorySearchActivity(app);
        Activity activity = started(app, ChamberSocialOrganizationDirectorySearchActivity.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Harbor Union") != null);
        assertShownRow(findText(root, "Lakeside Guild"));
        assertShownRow(findText(root, "Harbor Union"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void joinRecordRowsShowBelowTheStatusTabs() {
        // The join record is fetched by POST, so the answer is registered under POST; a GET answer
        // on this path would not be used.
        server.answer("POST", "api/ecwechat/wechat/user-member-audit", "{\"list\":[{\"chamberName\":\"Harbor Chamber\",\"name\":\"Lin Yue\",\"joinTime\":\"2026-01-02\",\"status\":1}]}");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberMemberJoinRecordActivity(app);
        Activity activity = started(app, ChamberMemberJoinRecordActivity.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Harbor Chamber") != null);
        assertShownRow(findText(root, "Harbor Chamber"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void noJoinRecordsShowTheEmptyHint() {
        // An empty list should bring up the screen's common no-data hint instead of rows.
        server.answer("POST", "api/ecwechat/wechat/user-member-audit", "{\"list\":[]}");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberMemberJoinRecordActivity(app);
        Activity activity = started(app, ChamberMemberJoinRecordActivity.class);

        // assertShown waits for the hint itself, so no separate await is needed here.
        assertShown(activity, activity.getString(R.string.common_no_data));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void leaderProfileScrollsItsNewsBelowTheNavBar() {
        // The leader's news comes nested in the profile reply as articleList; one article is
        // enough to check it scrolls under the bar.
        server.answer("GET", "api/ecwechat/api/ec/leaderStyle/getInfo/p1", "{\"leaderName\":\"Chen Bo\",\"articleList\":[{\"id\":\"n1\",\"title\":\"Chen Bo visits the port\",\"publishTs\":\"1767312000000\"}]}");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberLeadershipProfile(app, "p1");
        Activity activity = started(app, ChamberLeadershipProfileActivity.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Chen Bo visits the port") != null);
        assertShownRow(findText(root, "Chen Bo visits the port"));
        // getTop is relative to the parent, so 0 means the nav bar is the first thing in its
        // container, not pushed down by the news list.
        assertEquals(0, activity.findViewById(R.id.nbv_bar).getTop());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void leaderProfileHeaderBoundAgainShowsOnlyTheNewIdentities() {
        // otherIdentities is one comma-separated string. The header shows each part on its own,
        // which is why "Founder" can be awaited as separate text.
        server.answer("GET", "api/ecwechat/api/ec/leaderStyle/getInfo/p1", "{\"leaderName\":\"Chen Bo\",\"otherIdentities\":\"Chair,Founder\"}");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberLeadershipProfile(app, "p1");
        Activity activity = started(app, ChamberLeadershipProfileActivity.class);
        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Founder") != null);

        ((ChamberLeadershipProfileHeadView) activity.findViewById(R.id.lphv)).setIdentity("Treasurer");
        await(() -> findText(root, "Treasurer") != null);
        assertNull(findText(root, "Founder"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void activeDetailsShowsItsTasksBelowTheNavBar() {
        // The task name is nested under ruleInfo.ruleName inside each memberTaskList entry.
        server.answer("GET", "api/ecwechat/ysh-joint-venture/task-info", "{\"memberTaskList\":[{\"id\":\"t2\",\"ruleInfo\":{\"ruleName\":\"Register a staff member\"}}]}");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberActiveDetailsActivity(app, "k7", "a1");
        Activity activity = started(app, ChamberActiveDetailsActivity.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Register a staff member") != null);
        assertShownRow(findText(root, "Register a staff member"));
        int[] bar = new int[2];
        int[] row = new int[2];
        activity.findViewById(R.id.nbv).getLocationInWindow(bar);
        findText(root, "Register a staff member").getLocationInWindow(row);
        // Compares window y positions: the bar must have height and start above the task row. For
        // example, a bar at y 0 and a row at y 56 passes.
        assertTrue(activity.findViewById(R.id.nbv).getHeight() > 0 && bar[1] < row[1]);
    }

    @Test
    public void jointVentureInvitationRowsBind() {
        // One invitation row with its user name is what the row check looks for.
        server.answer("GET", "api/ecwechat/affiliate-invitation/page/list", "{\"list\":[{\"userName\":\"Wu Lan\",\"activationTime\":\"2026-01-02\",\"invitationReward\":\"50\"}]}");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goJointVentureInvitationListActivity(app);
        Activity activity = started(app, JointVentureInvitationListActivity.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Wu Lan") != null);
        assertShownRow(findText(root, "Wu Lan"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void leadershipStyleListsTheLeadersBelowTheNavBar() {
        // A single page (totalPages 1) so the list makes no further page requests.
        server.answer("GET", "api/ecwechat/api/ec/leaderStyle/list", "{\"totalPages\":1,\"list\":[{\"id\":\"p1\",\"leaderName\":\"Chen Bo\",\"postName\":\"President\"}]}");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberLeadershipStyle(app, "k7");
        Activity activity = started(app, ChamberLeadershipStyleActivity.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Chen Bo") != null);
        assertShownRow(findText(root, "Chen Bo"));
        assertEquals(0, activity.findViewById(R.id.nbv_bar).getTop());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void memberSettleShowsTheChamberBelowTheNavBar() {
        // No server answer is needed here: the chamber's key and name are handed to the route
        // inside this DTO.
        ChamberSocialOrganizationDirectoryInfo.ListDTO chamber = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
        chamber.setCkey("k7");
        chamber.setChamberName("Lakeside Chamber");

        Application app = RuntimeEnvironment.getApplication();
        // Given a directory DTO, this route helper starts ChamberMemberSettleActivity, as the
        // started call below expects.
        ChamberRouteUtils.goToApplySocialOrganizationActivity(app, chamber);
        Activity activity = started(app, ChamberMemberSettleActivity.class);

        assertShownRow(findText(activity.getWindow().getDecorView(), "Lakeside Chamber"));
        assertEquals(0, activity.findViewById(R.id.nbv_bar).getTop());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void digitalRankingShowsTheServersTiersBelowTheNavBar() {
        // Two tiers, so the test can see that more than the first tier's name is bound.
        server.answer("GET", "api/ecwechat/chamber-rankings/rankings-grade-list", "{\"rankingsName\":\"Digital ranking\",\"chamberRankingsGradeListVOS\":[{\"rankingsGradeName\":\"Gold tier\",\"id\":\"g1\"},{\"rankingsGradeName\":\"Silver tier\",\"id\":\"g2\"}]}");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberDigitalzationTopActivity(app);
        Activity activity = started(app, ChamberDigitalzationTopActivity.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Gold tier") != null);
        assertNotNull(findText(root, "Silver tier"));
        assertEquals(0, activity.findViewById(R.id.nbv_bar).getTop());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anEmptyTierShowsTheEmptyHint() {
        server.answer("GET", "api/ecwechat/chamber-rankings/rankings-grade-list", "{\"rankingsName\":\"Digital ranking\",\"chamberRankingsGradeListVOS\":[{\"rankingsGradeName\":\"Gold tier\",\"id\":\"g1\"}]}");
        // The score page for the only tier is empty, so the tier shows the no-data hint.
        server.answer("GET", "api/ecwechat/chamber-rankings-score/rankings-score-page", "{\"list\":[]}");

        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberDigitalzationTopActivity(app);
        Activity activity = started(app, ChamberDigitalzationTopActivity.class);

        assertShown(activity, activity.getString(R.string.common_no_data));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void inviteSearchHasItsSearchBoxAboveTheList() {
        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberInviteSearchActivity(app, true);
        Activity activity = started(app, ChamberInviteSearchActivity.class);

        View box = activity.findViewById(R.id.sv);
        // top comes from ScreenTests. The box's bottom edge (top plus height) must not pass the
        // list's top: a box at 56 with height 48 ends at 104, so the list must start at 104 or
        // lower.
        assertTrue(top(box) + box.getHeight() <= top(activity.findViewById(R.id.arl_root)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void socialGroupsFormShowsItsFieldsNotTheSuccessView() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty info bean opens the form in its input state.
        ChamberRouteUtils.goChamberEnterSocialGroupsInformationActivity(app, new ChamberEnterBasicInformationInfo());
        Activity activity = started(app, ChamberEnterSocialGroupsInformationActivity.class);

        assertTrue(activity.findViewById(R.id.ecv_address).isShown() && activity.findViewById(R.id.ecv_address).getHeight() > 0);
        // The success view (orv) must be hidden while the fields show.
        assertTrue(!activity.findViewById(R.id.orv).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void posterAndDirectoryJoinPutTheNavBarFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // From a chamber screen, as the app opens it: its enter-page log names the screen before it.
        assertEquals(0, open(ChamberHolidayPosterActivity.class, c -> ChamberRouteUtils.goChamberHolidayPoster(c, "{}"))
                .findViewById(R.id.nbv_bar).getTop());

        // Launched from the application context, with false as the helper's flag.
        ChamberRouteUtils.goChamberSocialOrganizationDirectoryJoinActivityV3(app, false);
        assertEquals(0, started(app, ChamberSocialOrganizationDirectoryJoinActivityV3.class).findViewById(R.id.nbv_bar).getTop());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void posterOpensWithNoScreenBeforeIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Started from the application context, so there is no screen before it. The test checks
        // the poster still lays out with its bar first.
        ChamberRouteUtils.goChamberHolidayPoster(app, "{}");

        assertEquals(0, started(app, ChamberHolidayPosterActivity.class).findViewById(R.id.nbv_bar).getTop());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void jointVentureShareBeforeTheShareImagesKeepsTheDialog() {
        // Signs in with a name and no phone before the share dialog is used.
        signInAs("Lin", null);
        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberInviteIntroduceActivity(app);
        Activity activity = started(app, ChamberInviteIntroduceActivity.class);
        // ActivationJointVenture is an inner class of NoviceTaskDetailBean, so it is made through
        // an outer instance. The dialog gets a reward text and nulls for the other data.
        new ChamberInviteJointVentureDialog(activity).setData("50", null, new NoviceTaskDetailBean().new ActivationJointVenture(), null).show();

        Dialog dialog = shownDialog();
        await(() -> shown(dialog.findViewById(R.id.tv_send_wechat)));
        // The send action is tapped before any share images exist; the dialog must stay open
        // instead of closing or failing.
        tap(dialog.findViewById(R.id.tv_send_wechat));
        assertTrue(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void courseTapBeforeTheCoursesArriveDoesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberInviteIntroduceActivity(app);
        Activity activity = started(app, ChamberInviteIntroduceActivity.class);

        ChamberCentralAdvertisingView advertising = new ChamberCentralAdvertisingView(activity);
        // The view is built fresh, with no course data. performClick returns true only when a
        // click listener ran, and the test fails if that listener throws.
        assertTrue(advertising.findViewById(R.id.fl_course_1).performClick());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void inviteIntroduceScrollsItsSectionsAndButton() {
        Application app = RuntimeEnvironment.getApplication();
        ChamberRouteUtils.goChamberInviteIntroduceActivity(app);
        Activity activity = started(app, ChamberInviteIntroduceActivity.class);

        View scroll = activity.findViewById(R.id.nsv_content);
        // The invite button must live inside the scroll view so it scrolls with the sections; the
        // scroll view must also have height.
        assertTrue(scroll.getHeight() > 0 && scroll.findViewById(R.id.tv_invite_btn) != null);
        assertTrue(activity.findViewById(R.id.ciiv_invite_introduce).getHeight() > 0);
    }

    /**
     * A null or zero-height TextView fails: the first means the text never bound, the second that
     * its row was never laid out.
     */
    private static void assertShownRow(TextView row) {
        assertNotNull(row);
        assertTrue(row.getHeight() > 0);
    }
}
