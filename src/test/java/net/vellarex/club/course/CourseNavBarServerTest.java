/*
 * Opens the course details for course c2 through its route helper, with a stubbed detail and
 * catalogue, and then compares screen positions. The nav bar must be shown within 100 px of the
 * top. The catalogue's section title must start at or below the bar's bottom edge.
 */
package net.vellarex.club.course;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.R;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.course.activity.CourseDetailsActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The course details, opened by their route helper, show the title bar at the top and the server's
 * catalogue below it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CourseNavBarServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void courseDetailsShowBelowTheTitleBar() throws Exception {
        StubServer server = StubServer.start();
        // Both answers are registered before the screen opens, so its first detail and catalogue
        // requests get them.
        server.answer("GET", "api/ecwechat/api/course/wechat/detail", "{\"courseId\":\"c2\",\"courseName\":\"Export basics\",\"free\":\"1\"}");
        server.answer("GET", "api/ecwechat/api/course/wechat/catalogue",
                "[{\"contentId\":\"s2\",\"courseId\":\"c2\",\"title\":\"Customs forms\",\"vid\":\"v2\",\"tryForFree\":\"1\",\"detailFree\":\"1\",\"lock\":\"0\"}]");
        Activity activity = open(CourseDetailsActivity.class, from -> CourseRouteUtil.goCourseDetails(from, "c2"));
        View bar = activity.findViewById(R.id.nbv_bar);
        int[] barAt = new int[2];
        bar.getLocationOnScreen(barAt);
        // The bound is 100 px rather than 0, so the check still holds with some space above the
        // bar.
        assertTrue("nav bar shown at the top", shown(bar) && barAt[1] < 100);
        TextView data = assertShown(activity, "Customs forms");
        int[] dataAt = new int[2];
        data.getLocationOnScreen(dataAt);
        // The bar's top plus its height is its bottom edge. For example, a bar at y 24 that is 48
        // px tall needs the title at y 72 or lower.
        assertTrue("server data below the nav bar", dataAt[1] >= barAt[1] + bar.getHeight());
    }
}
