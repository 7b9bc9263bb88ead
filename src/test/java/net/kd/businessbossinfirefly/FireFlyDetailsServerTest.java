package net.kd.businessbossinfirefly;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.loadingPage;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.shownDialog;
import static net.vellarex.club.ScreenTests.tap;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.kd.businessbossinfirefly.activity.FireFlyDetailsActivity;
import net.kd.businesspermission.utils.PermissionCompatibleUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.news.dialog.NewsShareArticleDialog;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A firefly article, opened by its route helper as the home lists open it, against the server
 * stand-in (the firefly service answers in its own envelope, with code 200).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FireFlyDetailsServerTest {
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
    public void articleWithChannelsShowsTheirLabelsAndNoLoadingPage() {
        server.answerBody("GET", "kd-content/contents/queryone/f7", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"id\":7,\"title\":\"Trade fair opens\",\"createTime\":1700000000000,"
                + "\"content\":\"<p>Text</p>\",\"author\":{\"nickname\":\"Ann Lee\"},\"channelList\":[{\"id\":1,\"name\":\"Exports\"},{\"id\":2,\"name\":\"Policy\"}]}}");

        Activity activity = open(FireFlyDetailsActivity.class, c -> FireFlyRouteUtils.goToFFDetailsActivity(c, "f7"));

        assertShown(activity, "Exports");
        assertShown(activity, "Policy");
        assertNull(loadingPage(activity.getWindow().getDecorView()));
    }

    /**
     * The bottom bar's poster share opens the share sheet with the article's title and cover on the poster; with storage
     * allowed, a tap on its save row saves the poster to the album; leaving the article after it reports the stay and closes.
     */
    @Test
    public void sharePosterSavesThePosterToTheAlbumAndBackLeavesTheArticle() {
        server.answerBody("GET", "kd-content/contents/queryone/f8", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"id\":8,\"title\":\"Port opens\",\"createTime\":1700000000000,"
                + "\"content\":\"<p>Text</p>\",\"author\":{\"nickname\":\"Ann Lee\"}}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteManager.INSTANCE.setLastTime(0L);
        FireFlyRouteUtils.goToFFDetailsActivity(from, "f8");
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        ActivityController<FireFlyDetailsActivity> article = Robolectric.buildActivity(FireFlyDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        assertShown(article.get(), "Port opens");

        View share = article.get().findViewById(R.id.bv).findViewById(R.id.tv_share_poster);
        await(() -> shown(share));
        tap(share);
        Dialog sheet = shownDialog();
        assertTrue(sheet instanceof NewsShareArticleDialog && sheet.isShowing());
        View poster = sheet.findViewById(R.id.ll_content);
        assertTrue("the poster shows the article's title and cover", findText(poster, "Port opens") != null && shown(poster.findViewById(R.id.iv)));

        shadowOf(article.get().getApplication()).grantPermissions(PermissionCompatibleUtils.getStoragePermissions());
        tap((View) findText(sheet.getWindow().getDecorView(), article.get().getString(R.string.common_save_album)).getParent());
        String tips = article.get().getString(R.string.common_save_album_success_tips);
        await(() -> tips.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(tips, ShadowToast.getTextOfLatestToast());

        sheet.onBackPressed();
        article.get().onBackPressed();
        assertTrue(article.get().isFinishing());
        article.pause().stop().destroy();
    }

    @Test
    public void articleReadsFromTheTitleDownToTheBottomBar() {
        server.answerBody("GET", "kd-content/contents/queryone/f8", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"id\":8,\"title\":\"Port reopens\",\"createTime\":1700000000000,"
                + "\"content\":\"<p>Text</p>\",\"author\":{\"nickname\":\"Ann Lee\"}}}");

        Activity activity = open(FireFlyDetailsActivity.class, c -> FireFlyRouteUtils.goToFFDetailsActivity(c, "f8"));

        TextView title = assertShown(activity, "Port reopens");
        View bar = activity.findViewById(R.id.bv), page = activity.findViewById(android.R.id.content);
        View author = activity.findViewById(R.id.pav), content = activity.findViewById(R.id.nwv);
        assertTrue(top(title) < top(author) && top(author) < top(bar));
        // the web view takes no size under the host: its place is checked by its order
        ViewGroup column = (ViewGroup) bar.getParent();
        assertTrue(column.indexOfChild(author) < column.indexOfChild(content) && column.indexOfChild(content) < column.indexOfChild(bar));
        assertTrue(shown(bar));
        assertEquals(top(page) + page.getHeight(), top(bar) + bar.getHeight());
    }
}
