package net.vellarex.club.news;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import net.kd.businessshare.dialog.ShareDialog;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.news.activity.NewsArticleDetailsActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing an article from its bottom bar: the share sheet offers the poster, the poster sheet shows
 * the server's share info, and sharing it to WeChat draws the poster; saving it puts it in the album.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NewsArticleShareServerTest {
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
    public void posterChosenFromTheShareSheetShowsTheServersTitleAndGoesToWechat() {
        ShareSDK.getPlatform(Wechat.NAME).setPlatformActionListener(null);
        Activity activity = openArticle();
        ShareDialog poster = openPoster(activity);

        assertEquals("Port fees fall", ((TextView) poster.findViewById(R.id.tv_title)).getText().toString());
        View wechat = (View) findText(poster.getWindow().getDecorView(), activity.getString(R.string.common_wechat_friends)).getParent();
        tap(wechat);
        // The poster is drawn to a picture, which goes to WeChat (a stand-in that refuses it).
        await(() -> ShareSDK.getPlatform(Wechat.NAME).getPlatformActionListener() != null);
        assertNotNull(ShareSDK.getPlatform(Wechat.NAME).getPlatformActionListener());
    }

    @Test
    public void posterSavedToTheAlbumShowsTheSuccessTips() {
        Activity activity = openArticle();
        ShareDialog poster = openPoster(activity);

        tap((View) findText(poster.getWindow().getDecorView(), activity.getString(R.string.common_save_album)).getParent());
        String tips = activity.getString(R.string.common_save_album_success_tips);
        await(() -> tips.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(tips, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the article with the server's detail and share info. */
    private static Activity openArticle() {
        server.answer("GET", "api/ecwechat/content/detail/a30", "{\"title\":\"Port fees\",\"ckey\":\"c1\",\"publishType\":1,\"contentHtml\":\"<p>Text</p>\"}");
        server.answer("PUT", "api/ecwechat/wechat/article-share", "{\"title\":\"Port fees fall\",\"content\":\"<p>From May</p>\",\"contentColumnVO\":{\"columnName\":\"Trade\"}}");
        Application app = RuntimeEnvironment.getApplication();
        NewsRouteUtil.goNewsArticleDetailsActivity(app, "a30");
        return started(app, NewsArticleDetailsActivity.class);
    }

    /** Once the article shows (the loading page lies over it until then), taps share in its bottom bar, then the poster, and waits for the poster's title. */
    private static ShareDialog openPoster(Activity activity) {
        assertShown(activity, "Port fees");
        View bar = activity.findViewById(R.id.bv);
        await(() -> shown(bar.findViewById(R.id.tv_share)));
        tap(bar.findViewById(R.id.tv_share));
        ShareDialog select = showingShareDialog(null);
        tap(select.findViewById(R.id.iv_poster_share));
        ShareDialog poster = showingShareDialog(select);
        await(() -> shown(poster.findViewById(R.id.tv_title)));
        return poster;
    }

    /** Waits for a share dialog other than the given one to show. */
    private static ShareDialog showingShareDialog(Dialog before) {
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog != before && dialog.isShowing());
        return (ShareDialog) dialog;
    }

}
