/*
 * Checks the notification details screen against the stub server in three cases. A route with only
 * an id fetches the notification and shows its title, and a route carrying an item shows that item
 * in preview mode without sending a detail request. An empty title hides the title line. Each test
 * registers its answer on the server taken in the Before method and opens the screen through the
 * open helper. It then either waits for a condition or idles for a fixed 500 ms.
 */
package net.vellarex.club.notification;

import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.vellarex.club.ScreenTests;
import net.vellarex.club.commonnotification.bean.NotificationDetailsInfo;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.notification.activity.NotificationDetailsActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Notification details against the server stand-in: fetched by id, or shown from the item handed
 * over for a preview.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailsServerTest {
    /**
     * Detail path prefix; the notification id is appended to it, so each test answers and checks
     * its own id.
     */
    private static final String Detail = "api/notice/customize-notice/get-customize-msg-detail/";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once per class, so the app's requests reach the stub server.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void detailsOpenedByRouteShowTheServersNotification() {
        server.answer("GET", Detail + "n3", "{\"title\":\"Meeting on Friday\",\"chamberName\":\"Chamber A\","
                + "\"sendTs\":\"1700000000000\",\"content\":\"<p>Agenda</p>\"}");

        // A null item means the screen has to ask the server for id n3.
        Activity activity = open("n3", null);
        TextView title = activity.findViewById(R.id.tv_title);
        await(() -> "Meeting on Friday".contentEquals(title.getText()));

        assertEquals("Meeting on Friday", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        // Without a preview item, the exit-preview control stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_exit_preview).getVisibility());
    }

    @Test
    public void previewItemIsShownWithoutAskingTheServer() {
        NotificationDetailsInfo item = new NotificationDetailsInfo();
        item.setTitle("Draft notice");

        Activity activity = open("n4", item);
        // There is no reply to wait for, so a fixed idle lets the screen bind the item.
        idle();

        assertEquals("Draft notice", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_exit_preview).getVisibility());
        // No request with the detail prefix may have been recorded, for any id.
        assertNull(server.requests().stream().filter(r -> r.path.startsWith(Detail)).findFirst().orElse(null));
    }

    @Test
    public void emptyTitleHidesTheTitleLine() {
        server.answer("GET", Detail + "n5", "{\"title\":\"\",\"chamberName\":\"Chamber A\",\"content\":\"<p>Agenda</p>\"}");

        Activity activity = open("n5", null);
        // Waits until the request for n5 has arrived, then idles so the reply can be bound before
        // visibility is read.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Detail + "n5")));
        idle();

        // An empty string title leads to GONE, not to a blank visible line.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_title).getVisibility());
    }

    private static Activity open(String id, NotificationDetailsInfo item) {
        Application app = RuntimeEnvironment.getApplication();
        // Both the id and the item travel in the route; the item may be null.
        NotificationRouteUtil.goNotificationDetailsActivity(app, id, item);
        return started(app, NotificationDetailsActivity.class);
    }

    private static void idle() {
        // The condition is never true, so this always runs the whole 500 ms.
        await(() -> false, 500);
    }

    private static void await(BooleanSupplier done) {
        ScreenTests.await(done);
    }

    private static void await(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The same loop as in the other tests: 50 ms of simulated looper time, then 20 ms of real
        // sleep, until done or the deadline. A timeout returns without failing.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
