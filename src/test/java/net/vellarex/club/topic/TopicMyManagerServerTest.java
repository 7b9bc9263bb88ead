/*
 * Opens the topic screens by route against the stub server. Each test starts the route from a
 * plain activity, then builds the target activity from the started intent. It then waits until an
 * expected text appears somewhere in the view tree. This class uses its own findText, which
 * returns a boolean instead of a view.
 */
package net.vellarex.club.topic;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.vellarex.club.commontopic.utils.TopicRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.topic.activity.TopicDetailsActivity;
import net.vellarex.club.topic.activity.TopicMyManagerActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My topics, opened by its route, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicMyManagerServerTest {
    private static final String Joined = "api/ecwechat/api/topic/my-join-list";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void routeOpensMyTopicsWithTheJoinedTopicsFromTheServer() {
        // One joined topic on a single page with no next page.
        server.answer("GET", Joined, "{\"records\":[{\"id\":\"5\",\"title\":\"Green steel\",\"content\":\"Low carbon\"}],"
                + "\"totalRows\":1,\"page\":1,\"hasNextPage\":false}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TopicRouteUtil.goToTopicMyManagerActivity(from);
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        TopicMyManagerActivity activity = Robolectric.buildActivity(TopicMyManagerActivity.class, next).setup().get();

        View root = activity.getWindow().getDecorView();
        // The title is matched with the surrounding "#" marks, as an exact text and not a
        // substring.
        await(() -> findText(root, "#Green steel#"));
        assertTrue(server.requests().toString(), findText(root, "#Green steel#"));
        assertTrue(findText(root, "Low carbon"));
        // The pager on My topics must hold exactly two pages.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp)).getAdapter().getCount());
        StubServer.Request request = server.requests().stream().filter(r -> r.path.equals(Joined)).findFirst().get();
        // The query is checked by substring for pageNum=1, and printed as the failure message.
        assertTrue(request.query, request.query.contains("pageNum=1"));
    }

    @Test
    public void topicDetailsShowTheirDynamicsWithTheNavBarOnTop() {
        server.answer("GET", "api/ecwechat/api/topic/detail", "{\"id\":\"5\",\"title\":\"Green steel\",\"content\":\"Low carbon\"}");
        // One article, whose contentHtml carries the text the test waits for.
        server.answer("GET", "api/ecwechat/api/topic/dynamic-list", "{\"articleLst\":[{\"id\":\"d9\",\"contentType\":\"1\","
                + "\"contentHtml\":\"<p>Topic moment</p>\",\"name\":\"Lin Yue\",\"createdTs\":\"1777600000000\"}]}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TopicRouteUtil.goTopicDetailsActivity(from, "5");
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity activity = Robolectric.buildActivity(TopicDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Topic moment"));
        assertTrue(server.requests().toString(), findText(root, "Topic moment"));
        // getTop is relative to the bar's parent, so 0 puts the nav bar at the top of that parent.
        assertEquals(0, activity.findViewById(R.id.nbv_bar).getTop());
        // The root must be laid out with a nonzero height.
        assertTrue(activity.findViewById(R.id.arl_root).getHeight() > 0);
    }

    private static boolean findText(View view, String text) {
        // contentEquals compares the text's characters whatever CharSequence type holds them, and
        // needs an exact match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Searches depth first over the children in index order and returns at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Also reached for a view that is neither a matching TextView nor a group.
        return false;
    }
}
