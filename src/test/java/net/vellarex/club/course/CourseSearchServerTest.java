/*
 * Opens course search through its route helper while signed in and types a query. It then checks
 * that the server's matching course is listed below the search box, and that clearing the box
 * shows the query again as history. The server handle is taken fresh before each test.
 */
package net.vellarex.club.course;

import static net.vellarex.club.ScreenTests.assertBelow;
import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.search;
import static net.vellarex.club.ScreenTests.signInAs;

import android.app.Activity;
import android.widget.EditText;

import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.course.activity.CourseSearchActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Course search as the business school opens it: a typed name lists the server's courses below the search box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CourseSearchServerTest {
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
    public void courseSearchListsTheServersCoursesAndKeepsTheQueryInHistory() {
        // A single page holding one course, so a single result title is expected.
        server.answer("GET", "api/ecwechat/api/course/wechat/search", "{\"totalPages\":1,\"list\":[{\"courseId\":\"c1\",\"name\":\"Export Basics\",\"price\":\"0\",\"free\":\"1\"}]}");
        Activity activity = open(CourseSearchActivity.class, c -> CourseRouteUtil.goCourseSearch(c));
        // search returns the EditText it worked on, which the position check and the clearing
        // below then use.
        EditText box = search(activity, "export");
        // assertBelow checks that the result title lies under the search box.
        assertBelow(box, assertShown(activity, "Export Basics"));
        // Emptying the box takes the screen out of the results, and the earlier query must then
        // show.
        box.setText("");
        // The lowercase "export" differs from the course title "Export Basics", so this match can
        // only be the history entry, not the result row.
        assertShown(activity, "export");
    }
}
