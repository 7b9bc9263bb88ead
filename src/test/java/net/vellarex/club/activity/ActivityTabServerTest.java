/*
 * Robolectric tests cover the Activity tab of MainActivity, the activity details pages, and the
 * followed-topic list. Before each test, a StubServer is started and preloaded with answers from a
 * JSON resource. Some tests add answers of their own on top, and some set the agreement and login
 * flags in MMKV before opening a screen. The screens are reached through a start intent, a tab
 * click, or ActivityRouteUtil, and the tests wait for text that comes from the server answers.
 */
package net.vellarex.club.activity;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.tap;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.nio.file.Path;

import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.R;
import net.vellarex.club.activity.activity.ActivityDetailsActivity;
import net.vellarex.club.activity.activity.ActivityDetailsActivityV2;
import net.vellarex.club.activity.activity.ActivityMyActivity;
import net.vellarex.club.activity.fragment.ActivityTabFragment;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonstart.intent.StartIntent;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.commonmain.data.Mains;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Activity tab of MainActivity, reached through its provider, with its topic list from the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTabServerTest {
    private static StubServer server;

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        // The path is relative to the working directory, which is expected to be the module
        // directory, so the shared tab answers load before each test.
        server = StubServer.start().load(Path.of("src/test/resources/stubserver/activity-tab.json"));
    }

    @Test
    public void activityTabShowsTheLatestTopics() {
        // The Position extra picks the Activity index, so MainActivity opens straight on that tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.Activity);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertTrue(activity.getCurrentFragment() instanceof ActivityTabFragment);
        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Harbor Expo Week") != null);
        // On failure the message prints the request log, to show what the tab actually asked for.
        assertNotNull(server.requests().toString(), findText(root, "Harbor Expo Week"));
        // The first request to the topic list must ask for page 1 with ten per page. get() throws
        // if the tab never made that request.
        assertEquals("page=1&pageSize=10", server.requests().stream()
                .filter(r -> r.path.equals("api/ecwechat/yshSpecial/new-list")).findFirst().get().query);
    }

    @Test
    public void switchingToTheActivityTabChecksItsViewsExposure() {
        // Opened without an intent extra, so the Activity tab is reached only by the click below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.tv_tab_activity).performClick();

        assertTrue(activity.getCurrentFragment() instanceof ActivityTabFragment);
        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Harbor Expo Week") != null);
        assertNotNull(findText(root, "Harbor Expo Week"));
    }

    @Test
    public void activityDetailsV2ShowsTheActivityItsSignUpsAndGivesTheTabPagesHeight() {
        // The details answer carries codeState "200" and an activityInfo with status "3".
        server.answer("GET", "api/ecwechat/new-activity/v1/a1", "{\"codeState\":\"200\",\"activityInfo\":"
                + "{\"id\":\"a1\",\"activityName\":\"Spring Forum\",\"status\":\"3\"}}");
        // The sign-up list is answered as a bare JSON array, and its nickname is checked on
        // screen.
        server.answer("GET", "api/ecwechat/v2/wechatAuth/activityApplyList/a1", "[{\"nickname\":\"Wen\",\"time\":\"1797000000000\"}]");
        Application app = RuntimeEnvironment.getApplication();

        ActivityRouteUtil.goActivityDetailsActivityV2(app, "a1");
        Activity activity = started(app, ActivityDetailsActivityV2.class);

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Spring Forum") != null && findText(root, "Wen") != null);
        assertNotNull(findText(root, "Spring Forum"));
        assertNotNull(findText(root, "Wen"));
        // The tab pager at the bottom of the details page must have been given a height, not
        // collapsed to zero.
        assertTrue(activity.findViewById(R.id.vp).getHeight() > 0);
    }

    @Test
    public void activityDetailsFromAHotRowShowTheActivityAndGiveTheTabPagesHeight() {
        // The agreement and login flags are written before the screen opens, so it starts in the
        // agreed and signed-in state.
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        LoginMMKV.setLogin(true);
        // This answer includes extraSeat "0", which the next test leaves out.
        server.answer("GET", "api/ecwechat/api/wechat/activities/a2", "{\"id\":\"a2\",\"activityName\":\"Autumn Fair\",\"ckeyName\":\"Harbor Chamber\","
                + "\"status\":\"3\",\"extraSeat\":\"0\",\"applyCountShow\":\"0\"}");
        Application app = RuntimeEnvironment.getApplication();

        ActivityRouteUtil.goActivityDetailsActivity(app, "a2", false);
        Activity activity = started(app, ActivityDetailsActivity.class);

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Autumn Fair") != null);
        assertNotNull(findText(root, "Autumn Fair"));
        assertTrue(activity.findViewById(R.id.vp).getHeight() > 0);
    }

    @Test
    public void activityDetailsWithoutTheSeatFlagStillShowTheActivity() {
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        LoginMMKV.setLogin(true);
        // The same shape as the previous answer but with no extraSeat field; the page must still
        // show the name.
        server.answer("GET", "api/ecwechat/api/wechat/activities/a3", "{\"id\":\"a3\",\"activityName\":\"Winter Gala\",\"ckeyName\":\"Harbor Chamber\","
                + "\"status\":\"3\",\"applyCountShow\":\"0\"}");
        Application app = RuntimeEnvironment.getApplication();

        ActivityRouteUtil.goActivityDetailsActivity(app, "a3", false);
        Activity activity = started(app, ActivityDetailsActivity.class);

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Winter Gala") != null);
        assertNotNull(findText(root, "Winter Gala"));
    }

    @Test
    public void followedTopicOfShowTypeOneOpensItsNestedActivity() {
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        LoginMMKV.setLogin(true);
        // One followed topic of show type "1" that nests an activity with id a9, separate from the
        // topic's own id s9.
        server.answer("GET", "api/ecwechat/yshSpecial/follow-list", "{\"totalPages\":1,\"list\":[{\"yshSpecialId\":\"s9\","
                + "\"title\":\"Harbor Summit\",\"activityShowType\":\"1\",\"topicActivityVO\":{\"id\":\"a9\",\"activityName\":\"Summit Day\"}}]}");
        Activity activity = open(ActivityMyActivity.class, ActivityRouteUtil::goActivityMy);

        // The second page, as its tab title switches to.
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1, false);
        tap(assertShown(activity, "Harbor Summit"));

        // The tap starts the next screen; the test waits until the shadow has recorded its intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailsActivityV2.class.getName(), details.getComponent().getClassName());
        // The intent carries the nested activity's id a9, not the topic id s9.
        assertEquals("a9", details.getStringExtra(ActivityIntents.Activity_ID));
    }
}
