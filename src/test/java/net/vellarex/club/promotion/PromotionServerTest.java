/*
 * Drives the promotion summary screen under Robolectric against a local stub HTTP server. Each
 * test registers a canned JSON answer for the summary path, opens the activity through the app's
 * route helper, then checks the counts shown and the requests the stub recorded. The class setup
 * points the app's server address at a stub before any test runs. Each test then registers answers
 * and reads requests on the instance returned by the per-test start(). The private helpers filter
 * recorded requests by path, turn the route's started intent into a built activity, and advance
 * the main looper's clock.
 */
package net.vellarex.club.promotion;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import net.vellarex.club.commonpromotion.util.PromotionRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.promotion.activity.PromotionSummaryActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The promotion summary screen, opened by its route, asks the server stand-in (through SrdPresenter,
 * on the Srd_Service domain) for the promoter's counts and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionServerTest {
    /**
     * Compared with Request.path by exact equality, so it has no leading slash and no query
     * string; answer() uses the same string.
     */
    private static final String Summary_Path = "api/ecwechat/api/promotion/summary";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any activity in the class is built, so every screen built later sends
        // its requests to this address.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        // The static field is what summaryRequests() and the tests read, so each test works with
        // the instance assigned here.
        server = StubServer.start();
    }

    @Test
    public void summaryByRouteShowsServerCounts() {
        // The counts are JSON strings, and the test expects them shown exactly as given, "12" and
        // "5".
        server.answer("GET", Summary_Path, "{\"installCount\":\"12\",\"registerCount\":\"5\"}");

        PromotionSummaryActivity activity = open("13800000000");

        TextView install = activity.findViewById(R.id.tv_promotion_summary_install);
        // The response is bound some time after open() returns, so both views are read only once
        // the install view shows "12".
        await(() -> "12".contentEquals(install.getText()));
        assertEquals("12", install.getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_promotion_summary_register)).getText().toString());
        // The phone passed to open() must reach the server as the whole query string of the first
        // summary request.
        assertEquals("phone=13800000000", summaryRequests().get(0).query);
    }

    @Test
    public void emptyCountKeepsTheTextShown() {
        server.answer("GET", Summary_Path, "{\"installCount\":\"3\",\"registerCount\":\"\"}");
        PromotionSummaryActivity activity = open("13800000000");
        TextView register = activity.findViewById(R.id.tv_promotion_summary_register);
        // A marker text set before the answer is bound lets the check tell an untouched view apart
        // from one overwritten with the empty registerCount.
        register.setText("-");

        TextView install = activity.findViewById(R.id.tv_promotion_summary_install);
        // Seeing "3" proves the response was bound, and only then does the unchanged "-" mean the
        // empty count was skipped.
        await(() -> "3".contentEquals(install.getText()));
        assertEquals("-", register.getText().toString());
    }

    @Test
    public void withoutPhoneNoRequestIsMade() {
        // Built with no intent, so the activity gets no phone extra.
        PromotionSummaryActivity activity = Robolectric.buildActivity(PromotionSummaryActivity.class).setup().get();
        // Gives any delayed request 300 ms of looper time to be sent before the check that none
        // was.
        idle(300);

        assertTrue(summaryRequests().isEmpty());
        // An install view still holding "" shows that no count was bound.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_promotion_summary_install)).getText().toString());
    }

    /**
     * Keeps only requests whose path equals Summary_Path, in recorded order, so other traffic from
     * the screen doesn't shift index 0 or break the emptiness check.
     */
    private static List<StubServer.Request> summaryRequests() {
        return server.requests().stream().filter(r -> r.path.equals(Summary_Path)).collect(Collectors.toList());
    }

    /** Opens the screen the way the app does, by route, and builds the activity ARouter asked for. */
    private static PromotionSummaryActivity open(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        // The route helper only starts an activity from the application context; the test has to
        // build it from the intent it left behind.
        PromotionRouteUtil.goPromotionSummaryActivity(app, phone);
        idle(100);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route started no activity", intent);
        assertEquals(PromotionSummaryActivity.class.getName(), intent.getComponent().getClassName());
        // A second started intent would mean the route opened more than one screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Building from the route's own intent keeps its extras, including the phone.
        return Robolectric.buildActivity(PromotionSummaryActivity.class, intent).setup().get();
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs the tasks due by then, with
        // no real-time wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
