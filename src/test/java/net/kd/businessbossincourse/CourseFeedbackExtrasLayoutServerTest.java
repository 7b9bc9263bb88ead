/*
 * Opens the course feedback screen through CourseRouteUtils for course "12", with the stub server
 * answering that course's catalogue request with two chapters. It then checks that both chapter
 * titles are shown and that the nav bar starts at the top of the screen. The server address is set
 * once for the class, and each test registers its answers on the instance its @Before start
 * returns.
 */
package net.kd.businessbossincourse;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import net.kd.businessbossincourse.activity.CourseFeedbackActivity;
import net.kd.servicebossincourse.util.CourseRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The course feedback screen opened from a course, on a phone-sized screen: its nav bar is at the
 * top (it sat below the form) and the server's chapters show as rows to pick.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CourseFeedbackExtrasLayoutServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any screen is built, so requests the screens make go to the stub
        // server's URL.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void navBarIsOnTopAndTheServersChaptersShow() {
        // The body is a code 200 envelope whose data array holds two chapters; each title should
        // appear as a row to pick.
        server.answerBody("GET", "content-svc/v1/contents/course/catalogue/12", 200,
                "{\"code\":200,\"msg\":\"success\",\"data\":[{\"contentId\":\"1\",\"title\":\"Opening class\"},{\"contentId\":\"2\",\"title\":\"Pricing basics\"}]}");
        Activity activity = open(CourseFeedbackActivity.class, c -> CourseRouteUtils.goToCourseFeedbackActivity(c, "12"));

        assertShown(activity, "Opening class");
        assertShown(activity, "Pricing basics");
        int[] at = new int[2];
        // getLocationOnScreen fills at with x, then y, so at[1] is the bar's top edge on the
        // 360x640dp screen set by the class's qualifiers.
        activity.findViewById(R.id.nbv_bar).getLocationOnScreen(at);
        assertEquals(0, at[1]);
    }
}
