/*
 * Opens chamber screens under Robolectric the way the app does, by calling a route helper with the
 * application and then taking the activity it started, and checks what they show against JSON
 * answers registered on a StubServer. The server URL goes into AppGradles once for the class. Each
 * test registers its answers on the server field before opening the screen, so they are in place
 * when the screen's first requests go out. Answers can be handled after the main looper is idled,
 * so tests wait with await on a visible text or a request count. newsQueries reads back the query
 * strings the screen sent.
 */
package net.vellarex.club.appchamber;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.findText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.stream.Collectors;

import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.appchamber.activity.ApplyForChamberActivity;
import net.vellarex.club.appchamber.activity.ChamberHomeActivity;
import net.vellarex.club.appchamber.activity.ChamberHomePageActivity;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectoryActivity;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectoryHomeActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.intent.ChamberIntent;
import net.vellarex.commonchamber.utils.ChamberRouteUtil;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Chamber screens opened through their route helpers show what the helper hands them and what the
 * server stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChamberRouteServerTest {
    /**
     * Path of the news request. newsQueries keeps only recorded requests whose path equals this
     * exactly, so it is written, like every other answered path, without a leading slash.
     */
    private static final String News_Path = "api/ecwechat/wechat/article-news-byCkey";
    /**
     * Given its value by clearServer before each test. Tests register answers and read requests
     * through it, and so does the static helper newsQueries.
     */
    private static StubServer server;

    /**
     * Runs once for the class: the URL handed to AppGradles is where every screen in these tests
     * sends its requests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    /**
     * Runs before each test, after startServer, so server is set before any answer is registered.
     */
    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void homePageShowsTheServersTabs() {
        // The screen asks both the join path and the chamberHome path for chamber c7, so both are
        // answered. The tab name in the second answer is the text the test waits for.
        server.answer("GET", "api/ecwechat/chamber/chamber/join/c7", "{\"status\":3}");
        server.answer("GET", "api/ecwechat/chamber/chamberHome/c7", "{\"followChamber\":false,\"chamber\":{\"systemLogo\":\"\"},\"tabLst\":[{\"id\":\"t1\",\"columnName\":\"Harbour News\"}]}");
        // The route tables have no entry for this screen yet: it is opened with the keys its route helper puts.
        Intent intent = new Intent().putExtra(ChamberIntent.Chamber_ID, "c7").putExtra(ChamberIntent.Chamber_CKey, "k7").putExtra(ChamberIntent.Chamber_Name, "Lakeside Chamber");
        // buildActivity(...).setup() runs create, start and resume on this intent directly, with
        // no route helper involved.
        Activity activity = Robolectric.buildActivity(ChamberHomePageActivity.class, intent).setup().get();

        // Polls until the tab text exists, because the chamberHome answer can be handled after
        // setup has returned.
        await(() -> findText(activity.getWindow().getDecorView(), "Harbour News") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Harbour News"));
    }

    @Test
    public void applyFormShowsTheChamber() {
        UserInfoManager.logout(); // the store may keep an earlier test class's user, stored without a phone
        // The helper is given only the ckey and the name, and no answer is registered, so the name
        // shown must come from the intent the helper built.
        Activity activity = open(ApplyForChamberActivity.class, app -> ChamberRouteUtil.goToApplyForChamberActivity("k7", "Lakeside Chamber", app));

        assertNotNull(findText(activity.getWindow().getDecorView(), "Lakeside Chamber"));
    }

    /**
     * A phone-sized window gives the views real sizes when they are laid out.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void socialOrganizationDirectoryOpensAndListsTheServersChambers() {
        // The directory asks for its area list and its organization list, and both are answered.
        // The two rows carry different settledStatus values, 1 and 0, and both must show.
        server.answer("GET", "api/ecwechat/ysh-area-code/socialOrgAreaList", "[]");
        server.answer("GET", "api/ecwechat/wechat/chamber/getSocialOrganizationsList", "{\"totalPages\":1,\"list\":["
                + "{\"chamberName\":\"Lakeside Chamber\",\"chamberId\":\"c7\",\"settledStatus\":1},"
                + "{\"chamberName\":\"Harbour Guild\",\"chamberId\":\"c8\",\"settledStatus\":0}]}");

        // goChamberOrganization is passed as a method reference, which fits Consumer<Application>
        // because it takes only the context.
        Activity activity = open(ChamberSocialOrganizationDirectoryActivity.class, ChamberRouteUtils::goChamberOrganization);

        assertShown(activity, "Lakeside Chamber");
        assertShown(activity, "Harbour Guild");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void chamberHomeShowsTheServersModulesInItsLayoutOrder() {
        server.answer("GET", "api/ecwechat/chamber/chamber/join/c7", "{\"status\":1}");
        server.answer("GET", "api/ecwechat/chamber-home-version/current", "{\"content\":{\"template\":{\"key\":\"default\"},\"showBanner\":true,\"showKong\":true,"
                + "\"componentList\":[{\"carousel\":true,\"mode\":\"base\",\"height\":150,\"list\":[{\"img\":\"https://cdn.example/b1.png\",\"title\":\"Spring Fair\"}]},"
                + "{\"kong\":true,\"list\":[{\"key\":\"profile\",\"name\":\"About Lakeside\"}]},"
                + "{\"column\":true,\"list\":[{\"id\":\"t1\",\"columnName\":\"Harbour News\"},{\"id\":\"t2\",\"columnName\":\"Notices\"}]}]}}");

        Activity activity = open(ChamberHomeActivity.class, app -> ChamberRouteUtils.goChamberHome(app, "c7", "k7", "Lakeside Chamber", ""));
        View root = activity.getWindow().getDecorView();

        // Waiting for a non-zero height, not just for the text, means a layout pass has run after
        // the home content arrived. Before that, the getTop and getBottom values compared below
        // would all be zero.
        await(() -> findText(root, "About Lakeside") != null && findText(root, "About Lakeside").getHeight() > 0);
        View banner = activity.findViewById(R.id.cbv_banner);
        View kingKong = activity.findViewById(R.id.kkv);
        // The king kong view must start at or below the banner's bottom edge while the banner has
        // height. This matches componentList, which lists the carousel before the kong entry.
        assertTrue(banner.getHeight() > 0 && kingKong.getTop() >= banner.getBottom());
        assertTrue(findText(root, "About Lakeside").getHeight() > 0);
        assertNotNull(findText(root, "Harbour News"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void chamberHomeShowsTheJoinBarBelowTheHomeToANonMember() {
        // A join status other than the 1 used in the test above. With this status the join bar
        // must be visible and have height.
        server.answer("GET", "api/ecwechat/chamber/chamber/join/c7", "{\"status\":5}");
        server.answer("GET", "api/ecwechat/chamber-home-version/current", "{\"content\":{\"template\":{\"key\":\"default\"},\"showKong\":true,"
                + "\"componentList\":[{\"kong\":true,\"list\":[{\"key\":\"profile\",\"name\":\"About Lakeside\"}]}]}}");

        Activity activity = open(ChamberHomeActivity.class, app -> ChamberRouteUtils.goChamberHome(app, "c7", "k7", "Lakeside Chamber", ""));

        await(() -> findText(activity.getWindow().getDecorView(), "About Lakeside") != null);
        View join = activity.findViewById(R.id.tv_join);
        assertTrue(join.isShown() && join.getHeight() > 0);
        // The bottom of fl_root being at or above the top of tv_join means the bar sits under the
        // home content rather than over it.
        assertTrue(activity.findViewById(R.id.fl_root).getBottom() <= join.getTop());
    }

    @Test
    public void homePageTabsAskForAndShowEachColumnsNews() {
        server.answer("GET", "api/ecwechat/chamber/chamber/join/c7", "{\"status\":3}");
        server.answer("GET", "api/ecwechat/chamber/chamberHome/c7", "{\"followChamber\":false,\"chamber\":{\"systemLogo\":\"\"},"
                + "\"tabLst\":[{\"id\":\"t1\",\"columnName\":\"Harbour News\"},{\"id\":\"t2\",\"columnName\":\"Notices\"}]}");
        // A single answer on the news path serves the requests of both tabs. The test tells those
        // requests apart only by their query strings.
        server.answer("GET", News_Path, "{\"articleLst\":[{\"id\":\"n1\",\"title\":\"Quay opens on Monday\",\"publishType\":1},"
                + "{\"id\":\"n2\",\"title\":\"Fair moves to the hall\",\"publishType\":1}]}");
        // The id c7 selects the join and home paths. The ckey k7 must appear as ckey=k7 in every
        // news query.
        ChamberInfo chamber = new ChamberInfo();
        chamber.setId("c7");
        chamber.setCkey("k7");
        chamber.setName("Lakeside Chamber");

        Activity activity = open(ChamberHomePageActivity.class, app -> ChamberRouteUtil.goToChamberHomePageActivity(chamber, app));
        // Waits for two news requests, one for each of the tabs t1 and t2, before reading them.
        await(() -> newsQueries().size() == 2);

        assertShown(activity, "Quay opens on Monday");
        assertShown(activity, "Fair moves to the hall");
        List<String> queries = newsQueries();
        // Passing queries.toString() as the message prints every recorded query when no request
        // matches.
        assertTrue(queries.toString(), queries.stream().anyMatch(q -> q.contains("contentColumnId=t1") && q.contains("ckey=k7")));
        assertTrue(queries.toString(), queries.stream().anyMatch(q -> q.contains("contentColumnId=t2") && q.contains("ckey=k7")));
    }

    @Test
    public void directoryHomeFollowTapBeforeItsHomeHasLoadedStaysOpen() {
        // No answers: the home request fails, as it does without a network.
        ChamberSocialOrganizationDirectoryInfo.ListDTO chamber = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
        // Only the ckey and the name are set. No server answer is registered, so the screen's home
        // data never loads before the tap.
        chamber.setCkey("k7");
        chamber.setChamberName("Lakeside Chamber");
        Activity activity = open(ChamberSocialOrganizationDirectoryHomeActivity.class, app -> ChamberRouteUtils.goChamberSocialOrganizationDirectoryHomeActivity(app, chamber));

        activity.findViewById(R.id.ll_follow).performClick();
        // Runs what the click posted to the main looper, so a finish triggered by the tap would
        // show in isFinishing.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
    }

    /**
     * Calls the route helper with the application, then takes the activity it started. Idling the
     * main looper lets work posted during that activity's startup run before the test inspects the
     * screen.
     */
    private static <T extends Activity> Activity open(Class<T> screen, java.util.function.Consumer<Application> route) {
        Application app = RuntimeEnvironment.getApplication();
        route.accept(app);
        Activity activity = started(app, screen);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the query strings of every recorded request whose path equals News_Path, in the
     * order server.requests() gives them.
     */
    private static List<String> newsQueries() {
        return server.requests().stream().filter(r -> r.path.equals(News_Path)).map(r -> r.query).collect(Collectors.toList());
    }
}
