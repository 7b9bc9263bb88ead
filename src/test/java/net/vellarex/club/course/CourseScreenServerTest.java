/*
 * Opens course screens through their route helpers against a StubServer and checks what they show
 * and how taps behave. The cases are the detail screen's catalogue page and section play, a course
 * with no sections, the business school v2 modules and their change button, and the course
 * details' chapters, study button and review list. Each route helper is called from a bare
 * Activity; the local open idles the main looper and then hands over to ScreenTests.started.
 * Before each test, the server handle is refreshed and the account is marked as logged in.
 */
package net.vellarex.club.course;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.kd.businessbossincourse.activity.CourseDetailActivity;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicebossincourse.util.CourseRouteUtils;
import net.vellarex.club.BetweenTests;
import net.vellarex.club.R;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.course.activity.CourseBusinessSchoolActivityV2;
import net.vellarex.club.course.activity.CourseDetailsActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Course screens opened through their route helpers, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CourseScreenServerTest {
    /**
     * Refreshed before every test by clearServer. The tests register answers on it and read its
     * request log.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
        // Calls signInAs with no name or phone, then sets the account manager's login flag, so
        // screens that check for a login see one.
        signInAs(null, null);
        AccountManager.INSTANCE.setLogin(true);
    }

    @Test
    public void courseDetailShowsItsPagesAndPlaysATappedSection() {
        // These content-svc paths are given the whole response body, code, msg and data included,
        // through answerBody with status 200.
        server.answerBody("GET", "content-svc/v1/contents/course/detail/7", 200,
                "{\"code\":200,\"msg\":\"success\",\"data\":{\"courseId\":7,\"name\":\"Leadership basics\",\"courseKindName\":\"Management\"}}");
        server.answerBody("GET", "content-svc/v1/contents/course/catalogue/7", 200,
                "{\"code\":200,\"msg\":\"success\",\"data\":[{\"contentId\":1,\"courseId\":7,\"title\":\"Section one\",\"vid\":\"v1\"}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        CourseRouteUtils.goToCourseDetailsActivity(from, 7L);
        Activity activity = open(from, CourseDetailActivity.class);
        ViewPager pages = activity.findViewById(R.id.vp_content);
        // The catalogue sits on the pager's second page. Making that page current lets its list
        // load and lay out.
        pages.setCurrentItem(1);
        RecyclerView catalogue = pages.getChildAt(1).findViewById(R.id.rv_catalogue);
        // Waits until the one stubbed section has been bound as a row.
        await(() -> catalogue.getChildCount() == 1);

        assertEquals("Section one", ((TextView) catalogue.getChildAt(0).findViewById(R.id.tv_chapter_title)).getText().toString());
        // Before any tap, the video area is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_video).getVisibility());
        assertTrue(pages.getHeight() > 0);
        // Tapping the section must give the operation area a height while the pager keeps a height
        // of its own.
        catalogue.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.v_operation).getHeight() > 0);
        assertTrue(pages.getHeight() > 0);
    }

    /** A signed-in tap on study for a course that has no sections plays nothing and keeps the page. */
    @Test
    public void studyOnACourseWithoutSectionsKeepsThePage() {
        server.answerBody("GET", "content-svc/v1/contents/course/detail/8", 200,
                "{\"code\":200,\"msg\":\"success\",\"data\":{\"courseId\":8,\"name\":\"Empty course\"}}");
        server.answerBody("GET", "content-svc/v1/contents/course/catalogue/8", 200, "{\"code\":200,\"msg\":\"success\",\"data\":[]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        CourseRouteUtils.goToCourseDetailsActivity(from, 8L);
        Activity activity = open(from, CourseDetailActivity.class);
        // Waits until the catalogue request has been made and no request is still running, so the
        // empty catalogue is in place before the study tap.
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("catalogue/8")) && !BetweenTests.requestsRunning());
        activity.findViewById(R.id.stv_study).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With no section to play, the activity stays open and the video area stays hidden.
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_video).getVisibility());
    }

    @Test
    public void businessSchoolModulesScrollAboveTheSearchBar() {
        server.answer("GET", "api/ecwechat/api/course/wechat/component-list",
                "[{\"type\":\"2\",\"detailList\":[{\"id\":\"m1\",\"title\":\"Top picks\",\"type\":\"1\"}]}]");
        server.answer("GET", "api/ecwechat/api/course/wechat/component-detail",
                "{\"list\":[{\"id\":\"c1\",\"name\":\"Sales skills\",\"courseKindName\":\"Management\"}],\"hasNextPage\":false}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        CourseRouteUtil.goCourseBusinessSchoolV2(from);
        Activity activity = open(from, CourseBusinessSchoolActivityV2.class);
        View root = activity.findViewById(android.R.id.content);
        // Waits until the module's course name appears anywhere under the content root.
        await(() -> findText(root, "Sales skills"));

        // Then checks that the name sits inside the scrolling content, nsv_content.
        assertTrue(findText(activity.findViewById(R.id.nsv_content), "Sales skills"));
        // The search view's bottom edge must not pass the content root's height, so the search
        // view stays within the screen.
        assertTrue(activity.findViewById(R.id.tv_search).getBottom() <= root.getHeight());
    }

    @Test
    public void courseDetailsPlaysATappedSectionAboveItsPages() {
        server.answer("GET", "api/ecwechat/api/course/wechat/detail", "{\"courseId\":\"c1\",\"courseName\":\"Sales skills\",\"free\":\"1\"}");
        server.answer("GET", "api/ecwechat/api/course/wechat/catalogue",
                "[{\"contentId\":\"s1\",\"courseId\":\"c1\",\"title\":\"Section one\",\"vid\":\"v1\",\"tryForFree\":\"1\",\"detailFree\":\"1\",\"lock\":\"0\"}]");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        CourseRouteUtil.goCourseDetails(from, "c1");
        Activity activity = open(from, CourseDetailsActivity.class);
        ViewPager pages = activity.findViewById(R.id.vp);
        // In this details screen the catalogue list sits on the pager's first page, unlike
        // CourseDetailActivity, where it is on the second.
        RecyclerView catalogue = pages.getChildAt(0).findViewById(R.id.rv);
        await(() -> catalogue.getChildCount() == 1);
        assertTrue(findText(catalogue, "Section one"));
        catalogue.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Here a tapped section makes the video area visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_video).getVisibility());
        assertTrue(activity.findViewById(R.id.v_operation).getHeight() > 0);
        assertTrue(pages.getHeight() > 0);
    }

    @Test
    public void courseDetailsShowChaptersReviewsAndStartLearning() {
        server.answer("GET", "api/ecwechat/api/course/wechat/detail",
                "{\"courseId\":\"c3\",\"name\":\"Trade finance\",\"type\":\"1\",\"free\":\"1\",\"introduction\":\"<p>About</p>\"}");
        server.answer("GET", "api/ecwechat/api/course/wechat/catalogue",
                "[{\"contentId\":\"s1\",\"courseId\":\"c3\",\"title\":\"Letters of credit\",\"vid\":\"v1\",\"lock\":\"0\"},"
                + "{\"contentId\":\"s2\",\"courseId\":\"c3\",\"title\":\"Bank guarantees\",\"vid\":\"v2\",\"lock\":\"0\"}]");
        server.answer("GET", "api/ecwechat/api/course/wechat/course-comment-list", "{\"totalPages\":1,\"list\":["
                + "{\"id\":\"e1\",\"fromWxId\":\"w1\",\"fromUname\":\"Ann Lee\",\"commentContent\":\"Clear and practical\"},"
                + "{\"id\":\"e2\",\"fromWxId\":\"w2\",\"fromUname\":\"Bo Chen\",\"commentContent\":\"Good examples\"}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        CourseRouteUtil.goCourseDetails(from, "c3");
        Activity activity = open(from, CourseDetailsActivity.class);
        ViewPager pages = activity.findViewById(R.id.vp);
        View chapters = pages.getChildAt(0).findViewById(R.id.rv);
        // Waits until the first chapter title is shown inside the chapter list.
        await(() -> shown(ScreenTests.findText(chapters, "Letters of credit")));
        // assertShown returns the matched view, so the same call both finds the button and taps
        // it.
        assertShown(activity, "Start learning").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_video).getVisibility());
        // The chapter list must still show after learning starts.
        assertTrue(shown(ScreenTests.findText(chapters, "Letters of credit")));
        // Passing false turns off the smooth scroll, so the review page is current at once.
        pages.setCurrentItem(1, false);
        View review = assertShown(activity, "Clear and practical");
        assertShown(activity, "Good examples");
        // Climbs from the matched text up to the list's direct child, which is the review row.
        while (!(review.getParent() instanceof RecyclerView)) {
            review = (View) review.getParent();
        }
        RecyclerView reviews = (RecyclerView) review.getParent();
        // The row's width must equal the list's width minus its left and right padding. For
        // example, a list 1000 px wide with 20 px padding on each side needs a 960 px row.
        assertEquals("review row as wide as the list",
                reviews.getWidth() - reviews.getPaddingLeft() - reviews.getPaddingRight(), review.getWidth());
    }

    /** Change on a business-school module that has a single course shows that course again. */
    @Test
    public void businessSchoolModuleWithOneCourseKeepsItOnChange() {
        // A module that holds a single course; after the change tap, that same course must still
        // be shown.
        server.answer("GET", "api/ecwechat/api/course/wechat/component-list",
                "[{\"type\":\"3\",\"detailList\":[{\"id\":\"m3\",\"title\":\"Weekly pick\",\"type\":\"3\"}]}]");
        server.answer("GET", "api/ecwechat/api/course/wechat/component-detail",
                "{\"list\":[{\"id\":\"c1\",\"name\":\"Sales skills\"}],\"hasNextPage\":false}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        CourseRouteUtil.goCourseBusinessSchoolV2(from);
        Activity activity = open(from, CourseBusinessSchoolActivityV2.class);
        View root = activity.findViewById(android.R.id.content);
        await(() -> findText(root, "Sales skills"));
        activity.findViewById(R.id.tv_change).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the tap and the idle, the single course is still in the view tree.
        assertTrue(findText(root, "Sales skills"));
    }

    /**
     * Searches depth-first from the given view. A TextView whose text equals the given text
     * exactly is a match, and a ViewGroup is searched child by child, stopping at the first match.
     * Visibility is not checked, only presence in the tree; tests that need the match to be on
     * screen wrap it with shown.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Idling the main looper first runs any work the route helper posted, so the start it requests
     * has happened before started looks for it.
     */
    private static Activity open(Activity from, Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return started(from, screen);
    }
}
