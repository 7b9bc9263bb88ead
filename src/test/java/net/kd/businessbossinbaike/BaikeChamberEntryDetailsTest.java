/*
 * Opens the directory entry details by route against a stub server, answering each call in the
 * server's response envelope. Each test sets the answers it needs, opens the screen through open,
 * and checks either what it shows and which screen its taps start, or the requests the server saw.
 * The server field is reassigned in setUp before each test, and the route click interval is zeroed
 * there too. Cases: the entry shown and feedback opening contact us, a signed-out join going to
 * sign-in, a signed-in join opening the chamber home, a scroll with no entry, and an entry opened
 * with no id.
 */
package net.kd.businessbossinbaike;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.time.Duration;

import net.kd.businessbossinbaike.activity.BaikeChamberEntryDetailsActivity;
import net.kd.businessbossinbaike.activity.BaikeContactUsActivity;
import net.kd.businessnvwalogin.activity.LoginActivity;
import net.kd.constantkey.key.CommonSystemKey;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.servicelogin.utils.LoginMMKV;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;
import net.vellarex.club.appchamber.activity.ChamberHomeActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The directory entry details (chamber, association, company), opened by its route with an entry
 * id: it asks the server for the entry and its company information and shows the entry; its
 * feedback opens the contact page by route. Without an id or code there is nothing to show.
 */
@RunWith(RobolectricTestRunner.class)
public class BaikeChamberEntryDetailsTest {
    /**
     * The stub server the tests answer from and read requests off; it is set in setUp before each
     * test.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Points the app's server address at a stub server once for the class.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        RouteManager.INSTANCE.setClickInterval(0);
    }

    @Test
    public void entryByIdShowsTheServersEntryAndFeedbackOpensContactUs() {
        // Both calls for id 5 are answered: the entry, and its company information with no chamber
        // and an empty list.
        answer("content-svc/v1/contents/encyclopedia/encyclopediaInfoById/5",
                "{\"id\":5,\"name\":\"Club Chamber\",\"template\":2,\"uniqueCode\":\"cc-5\"}");
        answer("content-svc/v1/contents/encyclopedia/bossinCodeInfoById/5",
                "{\"chamberId\":0,\"companyInfoList\":[]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        BaiKeRouteUtils.goToBaikeDetailsActivity(from, 5L);
        Activity details = open(from, BaikeChamberEntryDetailsActivity.class);
        TextView title = details.findViewById(R.id.include_title).findViewById(R.id.tv_title);
        // Waits until the title shows the server's entry name.
        await(() -> "Club Chamber".contentEquals(title.getText()));

        // Each assertion message carries the full request log, so a failure shows what was asked.
        assertEquals(server.requests().toString(), "Club Chamber", title.getText().toString());
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.path.endsWith("encyclopediaInfoById/5")));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.path.endsWith("bossinCodeInfoById/5")));
        // Feedback must open the contact page.
        details.findViewById(R.id.tv_feedback).performClick();
        open(details, BaikeContactUsActivity.class);
    }

    /** A signed-out user's tap on an association entry's contact (join) asks them to sign in first. */
    @Test
    public void associationContactSignedOutOpensTheSignInPage() {
        // Marks the start agreement as given and the user as signed out before the screen opens.
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        LoginMMKV.setLogin(false);
        answer("content-svc/v1/contents/encyclopedia/encyclopediaInfoById/6",
                "{\"id\":6,\"name\":\"Port Association\",\"template\":2,\"uniqueCode\":\"pa-6\"}");
        answer("content-svc/v1/contents/encyclopedia/bossinCodeInfoById/6",
                "{\"chamberId\":7,\"companyInfoList\":[]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        BaiKeRouteUtils.goToBaikeDetailsActivity(from, 6L);
        Activity details = open(from, BaikeChamberEntryDetailsActivity.class);
        // Finds the join text on screen and taps it; signed out, that must start the sign-in page.
        tap(assertShown(details, details.getString(R.string.baike_join_association)));

        started(details, LoginActivity.class);
    }

    /** Signed in, an association entry asks the join status and its join button opens that chamber's home. */
    @Test
    public void associationJoinSignedInOpensTheChamberHome() {
        signInAs(null, null);
        LoginMMKV.setLogin(true);
        answer("content-svc/v1/contents/encyclopedia/encyclopediaInfoById/8",
                "{\"id\":8,\"name\":\"Bay Association\",\"template\":2,\"uniqueCode\":\"ba-8\"}");
        answer("content-svc/v1/contents/encyclopedia/bossinCodeInfoById/8",
                "{\"chamberId\":9,\"ckey\":\"k9\",\"companyInfoList\":[]}");
        // Answers the join status for chamber 9 with status 0.
        server.answer("GET", "api/ecwechat/chamber/chamber/join/9", "{\"status\":0}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        BaiKeRouteUtils.goToBaikeDetailsActivity(from, 8L);
        Activity details = open(from, BaikeChamberEntryDetailsActivity.class);
        TextView title = details.findViewById(R.id.include_title).findViewById(R.id.tv_title);
        await(() -> "Bay Association".contentEquals(title.getText()));
        assertEquals("Bay Association", title.getText().toString());
        tap(assertShown(details, details.getString(R.string.baike_join_association)));

        // Waits until the join tap has started an activity.
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent home = shadowOf(details).getNextStartedActivity();
        assertEquals(ChamberHomeActivity.class.getName(), home.getComponent().getClassName());
        // The chamber home gets chamber id 9 as a string, the ckey k9 and the entry's name.
        assertEquals("9", home.getStringExtra(ChamberIntents.Chamber_ID));
        assertEquals("k9", home.getStringExtra(ChamberIntents.Chamber_CKey));
        assertEquals("Bay Association", home.getStringExtra(ChamberIntents.Chamber_Name));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.path.endsWith("chamber/join/9")));
    }

    /** A scroll before the entry has come (the server has none for the id) keeps the screen open. */
    @Test
    public void scrollBeforeTheEntryHasComeKeepsTheScreen() {
        // No answers are set for id 9, so the entry never comes.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        BaiKeRouteUtils.goToBaikeDetailsActivity(from, 9L);
        Activity details = open(from, BaikeChamberEntryDetailsActivity.class);
        NestedScrollView content = details.findViewById(R.id.csl);
        // Scrolls the content 300 px and lets the main looper run.
        content.scrollTo(0, 300);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(content.getScrollY() > 0);
        // The scroll moved the content, and the screen must stay open.
        assertFalse(details.isFinishing());
    }

    @Test
    public void entryWithoutIdOrCodeCloses() {
        // Built straight from its class with no extras, so it has neither an id nor a code.
        Activity details = Robolectric.buildActivity(BaikeChamberEntryDetailsActivity.class).setup().get();

        assertTrue(details.isFinishing());
        // Every request seen must be under api/sls/, so none asks for an entry.
        assertTrue(server.requests().toString(), server.requests().stream().allMatch(r -> r.path.startsWith("api/sls/")));
    }

    /**
     * Wraps the given JSON as data in an envelope with code 200 and msg success, answered for GET
     * on that path.
     */
    private static void answer(String path, String data) {
        server.answerBody("GET", path, 200, "{\"code\":200,\"msg\":\"success\",\"data\":" + data + "}");
    }

    /**
     * Fails unless from started the expected activity, then runs main-looper work for 100 ms so
     * that activity can settle before it is returned.
     */
    private static Activity open(Activity from, Class<? extends Activity> expected) {
        Activity activity = started(from, expected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }
}
