/*
 * Opens MainActivity on its Home tab, and other home screens reached through the route helpers,
 * against a stub server that answers from JSON fixtures or from answers registered per path. Each
 * test then waits for text fed by the server and checks the modules, tabs, layout order, started
 * activities or recorded requests. The static ScreenTests helpers run the main looper and search
 * the view tree while the tests wait. The class-level method sets the server URL once, and setUp
 * loads the base home-tab fixture before each test. Some tests load another fixture or add answers
 * on top of it. State that lives past a single test, such as the key-value store, login flags and
 * EventBus subscribers, is reset by the tests that depend on it.
 */
package net.vellarex.club.home;

import static net.vellarex.club.ScreenTests.assertBelow;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.shownDialog;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.tap;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;

import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.R;
import net.vellarex.club.comment.dialog.CommentWriteCommentsDialog;
import net.vellarex.club.home.activity.HomeSpecifySearchActivity;
import net.vellarex.club.home.activity.HomeVideoBrowseActivity;
import net.vellarex.club.home.fragment.HomePageFragmentV5;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonstart.intent.StartIntent;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.commonmain.data.Mains;
import net.vellarex.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Home tab of MainActivity with its modules from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabServerTest {
    /**
     * Set in setUp before each test; tests read its recorded requests and register answers on it.
     */
    private static StubServer server;

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        // The base fixture is loaded for every test, so each test starts from the same Home
        // modules.
        server = StubServer.start().load(Path.of("src/test/resources/stubserver/home-tab.json"));
    }

    @Test
    public void homeTabBuildsTheModulesThatTheServerNames() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.Home);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertTrue(activity.getCurrentFragment() instanceof HomePageFragmentV5);
        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Policy Hall") != null);
        assertNotNull(findText(root, "Policy Hall"));
        assertNotNull(findText(root, "Trade Desk"));
        // Exactly one request to the homepage-version endpoint, so the modules are built from a
        // single fetch.
        assertEquals(1, server.requests().stream()
                .filter(r -> r.path.equals("api/ecwechat/ysh-homepage-version/get-one-v1")).count());
    }

    /** A signed-out user sees the Home tab's buttons and a tap on each asks them to sign in first. */
    @Test
    public void homeTabButtonsShowAndOpenTheSignInPage() throws Exception {
        // The agreement flag is set to true in the store before the activity reads it.
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        LoginMMKV.setLogin(false); // the store outlives an earlier test's sign-in in this JVM
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.Home);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Running pending main-looper work lets the buttons be laid out before their widths are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : new int[]{R.id.iv_guest, R.id.iv_secretary, R.id.iv_fast_operation, R.id.iv_release}) {
            ImageView button = activity.findViewById(id);
            assertTrue(button.isShown());
            // A positive width and a drawable with intrinsic width show that the button is drawn,
            // not just present.
            assertTrue(button.getWidth() > 0 && button.getDrawable() != null && button.getDrawable().getIntrinsicWidth() > 0);
        }
        // The guest button is checked for display above but is not tapped here.
        for (int id : new int[]{R.id.iv_secretary, R.id.iv_fast_operation, R.id.iv_release}) {
            Thread.sleep(1100); // LoginUtils ignores a second tap within a second
            assertTrue(activity.findViewById(id).performClick());
            // peek leaves the intent queued; getNext then removes it, so the next iteration waits
            // for its own tap's start and not this one.
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(next);
            // The class name is also the failure message, so a wrong target shows which activity
            // was started.
            assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("LoginActivity"));
        }
    }

    @Test
    public void businessSchoolAndMallModulesShowTheirTitlesAndRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.Home);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        View root = activity.getWindow().getDecorView();
        // Both module titles must appear before the rows are measured.
        await(() -> findText(root, "School Picks") != null && findText(root, "Mall Picks") != null);
        assertNotNull(findText(root, "School Picks"));
        assertNotNull(findText(root, "Mall Picks"));
        ViewPager school = root.findViewById(R.id.vp_business_school);
        View mall = root.findViewById(R.id.b_mall);
        // Heights are waited for because layout can finish after the titles are bound.
        await(() -> school.getHeight() > 0 && mall.getHeight() > 0);
        // The fixture yields a single page in the business school pager.
        assertEquals(1, school.getAdapter().getCount());
        assertTrue(school.getHeight() > 0);
        assertTrue(mall.getHeight() > 0);
    }

    /** A Moments tab lists the feed's dynamics, which reach their rows with the dynamic's fields. */
    @Test
    public void momentsTabShowsTheServersDynamic() throws Exception {
        // The moments fixture is loaded on top of the base fixture that setUp loaded.
        server.load(Path.of("src/test/resources/stubserver/home-tab-moments.json"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.Home);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Moment text") != null);
        // The recorded requests are the failure message, so a missing row shows what the screen
        // actually asked for.
        assertNotNull(server.requests().toString(), findText(root, "Moment text"));
        assertNotNull(findText(root, "Lin Yue"));
    }

    /** A hidden tab before the one that the server selects does not shift which tab opens. */
    @Test
    public void theServersSelectedTabOpensAfterAHiddenOne() throws Exception {
        server.load(Path.of("src/test/resources/stubserver/home-tab-hidden-first.json"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.Home);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        ViewPager tabs = activity.getCurrentFragment().getView().findViewById(R.id.vp);
        // Three tabs remain in the adapter, which shows the hidden tab is not among them.
        await(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        assertEquals(3, tabs.getAdapter().getCount());
        // Index 1 is expected, so the hidden tab does not shift the selected index.
        assertEquals(1, tabs.getCurrentItem());
    }

    /** A News tab's row shows the article's title first, above its description, and its date. */
    @Test
    public void newsTabRowShowsTheTitleFirstAndTheDate() throws Exception {
        server.load(Path.of("src/test/resources/stubserver/home-tab-news.json"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.Home);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        View root = activity.getWindow().getDecorView();
        await(() -> shown(findText(root, "Port reopens")));
        assertTrue(server.requests().toString(), shown(findText(root, "Port reopens")));
        assertTrue(shown(findText(root, "2020-09-13")));
        // A smaller top is higher on screen, so the title sits above the description.
        assertTrue(top(findText(root, "Port reopens")) < top(findText(root, "Ships return to the harbour")));
    }

    @Test
    public void videoBrowseShowsTheServersVideoFullHeight() {
        // Detail returns an empty object, so the page has only the vodList entry with id 77 to
        // show.
        server.answer("GET", "api/ecwechat/wechatAuth/video-column/detail/77", "{}");
        server.answer("GET", "api/ecwechat/wechatAuth/video-column/vodList", "{\"page\":1,\"totalPages\":1,\"list\":[{\"id\":\"77\","
                + "\"title\":\"Harbour video\",\"content\":\"Harbour video text\",\"vodInfo\":{\"vid\":\"v1\"}}]}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The route helper starts the browse activity from a plain Activity; the intent it builds
        // is taken from that activity's shadow below.
        HomeRouteUtils.goHomeVideoBrowseActivity(from, "77");
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Building from the captured intent gives the activity the extras that the route helper
        // set.
        HomeVideoBrowseActivity activity = Robolectric.buildActivity(HomeVideoBrowseActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Harbour video text") != null);
        assertNotNull(server.requests().toString(), findText(root, "Harbour video text"));
        // The video list container must have a real height, not collapse to zero.
        assertTrue(activity.findViewById(R.id.fl_video_list).getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void replyToACommentWhoseRepliesAreNotLoadedShowsTheFetchedReplies() throws Exception {
        // Must come before this test's screens open, so events from its reply tap reach only them.
        forgetEarlierScreens();
        signInAs("Lin Yue", null);
        // The account flag is set beside the signed-in user and is cleared in finally, so later
        // tests start signed out.
        AccountManager.INSTANCE.setLogin(true);
        server.answer("GET", "api/ecwechat/wechatAuth/video-column/detail/77", "{}");
        server.answer("GET", "api/ecwechat/wechatAuth/video-column/vodList", "{\"page\":1,\"totalPages\":1,\"list\":[{\"id\":\"77\","
                + "\"title\":\"Harbour video\",\"content\":\"Harbour video text\",\"vodInfo\":{\"vid\":\"v1\"}}]}");
        // The comment reports one reply in commentNums, but its replies are not part of this
        // answer.
        server.answer("GET", "api/ecwechat/wechatAuth/ysh-comment/search", "{\"commentList\":{\"totalPages\":1,\"list\":[{\"id\":\"c1\","
                + "\"tarId\":\"77\",\"fromUname\":\"Ann\",\"commentContent\":\"Fine harbour\",\"commentNums\":\"1\"}]}}");
        // Saving answers with the new reply, which is linked to the comment through rootCommentId.
        server.answer("POST", "api/ecwechat/wechatAuth/ysh-comment/save", "{\"id\":\"r2\",\"rootCommentId\":\"c1\",\"commentContent\":\"Agreed\"}");
        // The reply list holds the new reply and an older one; only the older one proves that the
        // replies were fetched from the server.
        server.answer("GET", "api/ecwechat/wechatAuth/ysh-comment/relyList", "{\"totalPages\":1,\"list\":["
                + "{\"id\":\"r2\",\"rootCommentId\":\"c1\",\"commentContent\":\"Agreed\"},{\"id\":\"r1\",\"rootCommentId\":\"c1\",\"commentContent\":\"Older reply\"}]}");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HomeRouteUtils.goHomeVideoBrowseActivity(from, "77");
            await(() -> shadowOf(from).peekNextStartedActivity() != null);
            HomeVideoBrowseActivity activity = Robolectric.buildActivity(HomeVideoBrowseActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            await(() -> shown(findText(activity.getWindow().getDecorView(), "Harbour video text")));
            // Tapping the comment button opens the comments dialog, whose decor view is searched
            // below.
            tap(activity.findViewById(R.id.lv_comment));
            View comments = shownDialog().getWindow().getDecorView();
            await(() -> shown(findText(comments, "Fine harbour")));
            tap(comments.findViewById(R.id.tv_reply));
            // The dialog on top must be the editor before its field is filled.
            await(() -> shownDialog() instanceof CommentWriteCommentsDialog);
            View editor = shownDialog().getWindow().getDecorView();
            ((EditText) editor.findViewById(R.id.et_content)).setText("Agreed");
            // Sending posts the reply and then leads to the reply list request.
            tap(editor.findViewById(R.id.tv_send));

            // The replies open under the comment, below the list's visible part on this screen.
            await(() -> findText(comments, "Older reply") != null);
            assertNotNull(server.requests().toString(), findText(comments, "Older reply"));
        } finally {
            // In finally, so a failed assertion still leaves the account signed out for later
            // tests.
            AccountManager.INSTANCE.setLogin(false);
        }
    }

    @Test
    public void specifySearchListsChambersUnderTheSearchBox() {
        // One chamber is returned for any search, so the typed text only has to trigger the
        // request.
        server.answer("GET", "api/ecwechat/wechat/chamber/getSocialOrganizationsList", "{\"totalPages\":1,\"list\":[{\"chamberName\":"
                + "\"Steel Traders Chamber\",\"chamberId\":\"c1\",\"settledStatus\":1,\"customAvatar\":0}]}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeRouteUtils.goHomeSpecifySearchActivity(from, "1");
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        HomeSpecifySearchActivity activity = Robolectric.buildActivity(HomeSpecifySearchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("steel");

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Steel Traders Chamber") != null);
        assertNotNull(server.requests().toString(), findText(root, "Steel Traders Chamber"));
        // The chamber row must lie below the search box.
        assertBelow(activity.findViewById(R.id.sv), findText(root, "Steel Traders Chamber"));
    }

    /**
     * Screens that earlier tests left open (a video page with its comment list, an article with its comments) stop
     * hearing events, as in a fresh process: a reply tap's event would open their editors too.
     */
    private static void forgetEarlierScreens() throws ReflectiveOperationException {
        // EventBus keeps its registered subscribers as the keys of this private map, which
        // reflection makes readable.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregister removes entries from the same map during
        // the loop.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            // Only screens and their parts are dropped; other subscribers stay registered.
            if (subscriber instanceof Activity || subscriber instanceof Fragment || subscriber instanceof Dialog || subscriber instanceof View) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }
}
