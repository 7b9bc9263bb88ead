/*
 * Checks what the application's start wires up by driving real screens under Robolectric. Each
 * test opens screens through the app's route helpers and lets ScreenTests.await run the main
 * looper until an intent is started or a log appears. It then asserts on the started intent's
 * class, the latest toast, or the logs. A per-test StubServer held in server supplies the answers,
 * and the concurrency test builds its URLs from it. The class-level start gives AppGradles a
 * server URL once, before any test runs.
 */
package net.vellarex.club;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.constantkey.key.CommonSystemKey;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.librarynetwork.NetWorkManager;
import net.kd.polyvliveservice.presenter.CLPresenter;
import net.kd.servicelogin.utils.LoginMMKV;
import net.kd.servicenvwalogin.presenter.LoginPresenter;
import net.vellarex.club.activity.activity.ActivityDetailsActivity;
import net.vellarex.club.appchamber.activity.ChamberHomePageActivity;
import net.vellarex.club.appchamber.activity.ChamberListActivity;
import net.vellarex.club.appchamber.activity.ChamberLocationActivity;
import net.vellarex.club.appchamber.activity.EnterChamberIntroductionActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandDetailActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandListActivity;
import net.vellarex.club.appuser.activity.PersonalHomePageActivity;
import net.vellarex.club.appweb.activity.CommonWebActivity;
import net.vellarex.club.commonactivity.route.ActivityRoutes;
import net.vellarex.club.commonuser.utils.UserRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.test.activity.ThemeTestActivity;
import net.vellarex.stubserver.StubServer;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the application's start sets going: activity tracking, logging, routes and the route
 * interceptor, the network client, and the live-video manager, each through the program's own callers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartServerTest {
    /**
     * Replaced in each setUp, so answers registered in one test never carry into the next.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // BetweenTests sets the interval to 1000 ms before each test; without 0 here, a second
        // RouteManager.start within that interval would be dropped.
        RouteManager.INSTANCE.setClickInterval(0);
    }

    @Test
    public void aScreenOpenedByRouteIsTheCurrentActivity() {
        PersonalHomePageActivity screen = openPersonalHomePage();

        // ActivityUtils tracks the resumed activity, so the route-opened screen must be the one
        // reported.
        assertSame(screen, ActivityUtils.getCurrent());
    }

    @Test
    public void eachRouteThatCodeNavigatesToOpensItsClass() {
        // A LinkedHashMap starts the routes in the listed order, so a failure names the first
        // route that opened the wrong class.
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        routes.put("/net_vellarex_chamber/activity/ChamberHomePageActivity", ChamberHomePageActivity.class);
        routes.put("/net_vellarex_chamber/activity/ChamberListActivity", ChamberListActivity.class);
        routes.put("/net_vellarex_chamber/activity/ChamberLocationActivity", ChamberLocationActivity.class);
        routes.put("/net_vellarex_chamber/activity/EnterChamberIntroductionActivity", EnterChamberIntroductionActivity.class);
        routes.put("/net_vellarex_supplydemand/activity/SupplyDemandDetailActivity", SupplyDemandDetailActivity.class);
        routes.put("/net_vellarex_supplydemand/activity/SupplyDemandListActivity", SupplyDemandListActivity.class);
        routes.put("/net_vellarex_user/activity/PersonalHomePageActivity", PersonalHomePageActivity.class);
        routes.put("/ysh_club_test/activity/ThemeTestActivity", ThemeTestActivity.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            // The route manager may deliver the start after its interceptors, so the loop waits
            // for an intent instead of reading one at once.
            RouteManager.start(route.getKey(), from);
            await(() -> shadowOf(from).peekNextStartedActivity() != null);
            // getNextStartedActivity consumes the intent, so the next round's peek waits for that
            // route's own start.
            Intent next = shadowOf(from).getNextStartedActivity();
            // The message is the route path; if nothing started within await's thirty seconds, the
            // actual class is null and the assert fails on that route.
            assertEquals(route.getKey(), route.getValue().getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void activityDetailsWaitsForSignInThroughTheLoginInterceptor() {
        // Puts the app in the signed-out state before the guarded route is tried.
        new LoginPresenter().toLoginOutStatus();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteManager.start(ActivityRoutes.ActivityDetailsActivity, from);
        RouteManager.start("/net_vellarex_user/activity/PersonalHomePageActivity", from);
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(PersonalHomePageActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // Only the personal page was started, so the details route asked for while signed out
        // produced no intent.
        assertNull(shadowOf(from).getNextStartedActivity());

        // With the sign-in flag set, the same route must now pass the interceptor and start its
        // screen.
        LoginMMKV.setLogin(true);
        RouteManager.start(ActivityRoutes.ActivityDetailsActivity, from);
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(ActivityDetailsActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExceptionInAResultCallbackIsPrinted() {
        // The template field in the answer lets getLiveDetail reach its success callback for room
        // 3301.
        server.answer("GET", "api/ecwechat/live/detail/3301", "{\"template\":\"alone\"}");
        PersonalHomePageActivity screen = openPersonalHomePage();

        // The callback throws inside onSuccess, and the test expects the exception to surface as
        // an ERROR-level log rather than escape.
        screen.$(CLPresenter.class).liveRoom().getLiveDetail("3301", new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String tag, Object showTag, Response<?> response) {
                throw new IllegalStateException("callback broke");
            }
        });

        await(() -> printed("callback broke"));
        assertTrue(printed("callback broke"));
    }

    @Test
    public void aLiveRoomTapReachesTheLiveSdksRefusalThenTheWebPage() {
        // Marks the start agreement as accepted, as a tap on the agreement dialog would.
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        LoginMMKV.setLogin(true);
        // The signed-in user with a name (the store may hold a nameless one from an earlier test class).
        signInAs("Lin Yue", null);
        // A room reported as live, so the tap goes on toward the live SDK.
        server.answer("GET", "api/ecwechat/live/detail/3301", "{\"template\":\"alone\",\"watchStatus\":\"live\"}");
        PersonalHomePageActivity screen = openPersonalHomePage();

        ActivityPolyvLiveUtils.goLiveActivityByAddress(screen, "https://live.app.example/watch?id=1&channelId=3301",
                "", "Harbor Live", "a1");

        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The toast shows the enter-error text before the web page opens in place of the live
        // room.
        assertEquals(screen.getString(R.string.common_live_enter_error_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(CommonWebActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestsSentAtOnceThroughTheAppsClientAllGetTheirAnswersAndWholeLogs() throws Exception {
        // Uses the app's own client, so its logging applies to these calls.
        OkHttpClient client = NetWorkManager.getInstance().getOkHttpClient();
        // Fifty threads for a hundred calls keep many requests in flight at the same time.
        ExecutorService pool = Executors.newFixedThreadPool(50);
        List<Future<String>> answers = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // Each index gets its own path and title, so each answer and its log entry can be
            // matched to one request.
            server.answer("GET", "api/ecwechat/content/detail/a" + i, "{\"title\":\"Answer " + i + "\"}");
            String url = server.url() + "api/ecwechat/content/detail/a" + i;
            answers.add(pool.submit(() -> client.newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string()));
        }
        // shutdown accepts no new tasks, but the tasks already submitted still run to completion.
        pool.shutdown();
        for (int i = 0; i < 100; i++) {
            String title = "\"Answer " + i + "\"";
            // get blocks until that call's body has been read; for example, index 7 must contain
            // the title "Answer 7".
            assertTrue(answers.get(i).get().contains(title));
            // The network log holds each answer as one entry: its status line, then its own body.
            String start = "<-- 200 OK " + server.url() + "api/ecwechat/content/detail/a" + i + " ";
            // Entries from concurrent calls must not be interleaved: the entry that starts with
            // this call's status line must also hold its own title.
            assertTrue(ShadowLog.getLogsForTag("library-network").stream().anyMatch(log -> log.msg.startsWith(start) && log.msg.contains(title)));
        }
    }

    private static PersonalHomePageActivity openPersonalHomePage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // User id 1001 is the id that signInAs saves.
        UserRouteUtil.goPersonalHomePageActivity(from, "1001");
        return (PersonalHomePageActivity) open(from);
    }

    private static boolean printed(String text) {
        // Searches every tag, keeping only ERROR-level entries with a message.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR && log.msg != null && log.msg.contains(text));
    }

    /** Starts the activity that the last route asked for, as the system would. */
    private static Activity open(Activity from) {
        // Waits because a routed start can land only after the interceptors have run.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Building with the intent passes the route's extras to the screen; setup runs it
            // through create, start and resume.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs work the screen posted while starting, so callers see it settled.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test instead of throwing a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
