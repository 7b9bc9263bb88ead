package net.kd.businessbossincourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.kd.businessbossincourse.activity.CourseDetailActivity;
import net.kd.libraryarouter.RouteManager;
import net.kd.servicebossincourse.util.CourseRouteUtils;
import net.vellarex.club.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The framework's course detail screen, opened by its route helper on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CourseScreenServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        AppGradles.setServerUrl(server.url());
    }

    @Test
    public void courseDetailCatalogueShowsTheServersSections() {
        answer("content-svc/v1/contents/course/detail/21", "{\"courseId\":21,\"name\":\"Pricing Basics\",\"lecturerName\":\"Wu Fang\"}");
        answer("content-svc/v1/contents/course/catalogue/21", "[{\"contentId\":1,\"courseId\":21,\"times\":600,\"title\":\"Costs and margins\"}]");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteManager.INSTANCE.setLastTime(0L);

        CourseRouteUtils.goToCourseDetailsActivity(from, 21L);

        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        ViewPager pages = activity.findViewById(R.id.vp_content);
        pages.setCurrentItem(1, false);
        RecyclerView catalogue = pages.findViewById(R.id.rv_catalogue);
        await(() -> catalogue.getChildCount() > 0);

        assertTrue(catalogue.getHeight() > 0);
        assertTrue(catalogue.getGlobalVisibleRect(new Rect()));
        View row = catalogue.getChildAt(0);
        assertEquals("Costs and margins", ((android.widget.TextView) row.findViewById(R.id.tv_chapter_title)).getText().toString());
    }

    private static void answer(String path, String data) {
        server.answerBody("GET", path, 200, "{\"code\":200,\"msg\":\"success\",\"data\":" + data + "}");
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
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
