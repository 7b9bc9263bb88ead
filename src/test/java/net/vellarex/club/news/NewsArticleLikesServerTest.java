/*
 * Checks that the article likes list lays out each like from the stub server at a fraction of the
 * screen's height. The test registers JSON answers for the article detail and the like list, and
 * routes to the details screen for id a30. It then polls until the list inside the like fragment
 * has two laid-out children. The likes helper walks the fragment tree on each poll and returns
 * null until that list exists, so the wait can retry.
 */
package net.vellarex.club.news;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.news.activity.NewsArticleDetailsActivity;
import net.vellarex.club.news.fragment.NewsArticleDetailsLikeFragmentV2;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The article's likes page: each of the server's likes is a row of a row's height, not a screen's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NewsArticleLikesServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Set once for the class, before any screen is started, so the app's requests go to the
        // stub server.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void likeRowsAreRowHigh() throws Exception {
        StubServer server = StubServer.start();
        server.answer("GET", "api/ecwechat/content/detail/a30", "{\"title\":\"Port fees\",\"ckey\":\"c1\",\"publishType\":1,\"contentHtml\":\"<p>Text</p>\"}");
        // Two likes on a single page, which is why the wait and the loop below expect exactly two
        // rows.
        server.answer("GET", "api/ecwechat/wechat/like/getLikeList", "{\"totalPages\":1,\"list\":[{\"id\":\"u1\",\"uname\":\"Ann Lee\"},{\"id\":\"u2\",\"uname\":\"Bo Chen\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        NewsRouteUtil.goNewsArticleDetailsActivity(app, "a30");
        Activity activity = started(app, NewsArticleDetailsActivity.class);

        // The second row's height is checked too, because heights stay 0 until a layout pass has
        // run.
        await(() -> likes(activity) != null && likes(activity).getChildCount() == 2 && likes(activity).getChildAt(1).getHeight() > 0);
        RecyclerView likes = likes(activity);
        int screen = activity.getResources().getDisplayMetrics().heightPixels;
        for (int i = 0; i < 2; i++) {
            View row = likes.getChildAt(i);
            // The limit uses integer division, so a 640 px tall screen would allow rows under 213
            // px.
            assertTrue("like row " + row.getHeight() + " px of " + screen, row.getHeight() > 0 && row.getHeight() < screen / 3);
        }
    }

    /** The likes page's list, inside the article's details fragment. */
    private static RecyclerView likes(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // getChildFragmentManager throws on a fragment that is not attached, so fragments that
            // are not added contribute an empty list.
            for (Fragment child : fragment.isAdded() ? fragment.getChildFragmentManager().getFragments() : java.util.Collections.<Fragment>emptyList()) {
                if (child instanceof NewsArticleDetailsLikeFragmentV2 && child.getView() != null) {
                    return child.getView().findViewById(R.id.rv);
                }
            }
        }
        return null;
    }
}
