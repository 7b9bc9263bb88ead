/*
 * Opens the business school screen through its route helper while signed in, on a 360 by 640 dp
 * screen, and checks two things. First, the server's entry slots render and the nav bar sits at
 * the top of the screen. Second, tapping the first slot when the server sent no entries leaves the
 * screen open. A fresh StubServer handle is taken before each test and kept in a static field, so
 * tests can register answers and read the request log.
 */
package net.vellarex.club.course;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import net.vellarex.club.BetweenTests;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.course.activity.CourseBusinessSchoolActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The business school opened from its entry: its nav bar is at the top (it sat under the page, at
 * 531 px) and the server's entry slots show under the banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CourseExtrasLayoutServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void businessSchoolNavBarIsOnTopAndTheServersSlotsShow() {
        // The answer is registered before the screen opens, so its first request for the slots
        // gets it.
        server.answer("GET", "api/ecwechat/bossin-course/kongs", "[{\"name\":\"Live classes\",\"type\":\"1\",\"tarId\":\"t1\"}]");
        Activity activity = open(CourseBusinessSchoolActivity.class, c -> CourseRouteUtil.goCourseBusinessSchool(c));

        assertShown(activity, "Live classes");
        int[] at = new int[2];
        activity.findViewById(R.id.nbv_bar).getLocationOnScreen(at);
        // A screen y of 0 means the bar's top edge is at the very top of the screen.
        assertEquals(0, at[1]);
    }

    /** A tap on the first entry slot while the server has sent no entries does nothing. */
    @Test
    public void businessSchoolSlotWithoutAnEntryDoesNothing() {
        Activity activity = open(CourseBusinessSchoolActivity.class, c -> CourseRouteUtil.goCourseBusinessSchool(c));
        // Waits until the slots request has gone out and no request is still running, so the empty
        // reply has been handled before the tap.
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("bossin-course/kongs")) && !BetweenTests.requestsRunning());
        // Runs queued main-thread work, so UI updates from the reply land before the click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.kkiv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap that does nothing leaves the activity not finishing.
        assertFalse(activity.isFinishing());
    }
}
