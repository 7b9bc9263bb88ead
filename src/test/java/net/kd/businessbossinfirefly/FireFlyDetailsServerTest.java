/*
 * Drives the firefly article screen against the stub server. Each test registers JSON answers for
 * kd-content/contents/queryone/<id>, and where needed for the recommendations and the cover
 * picture. It opens the screen through FireFlyRouteUtils, then checks layout and behaviour with
 * the ScreenTests helpers. The tests cover the channel labels, the no-data page for an id with no
 * answer, the poster share and album save, a WeChat share seen through a temporary
 * MobShareLoginInterceptor, and the top-to-bottom order of title, author, content and bottom bar.
 * The server address is set once for the class; each test uses the instance its @Before start
 * returns.
 */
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
import static net.vellarex.club.ScreenTests.under;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import net.kd.businessbossinfirefly.activity.FireFlyDetailsActivity;
import net.kd.businesspermission.utils.PermissionCompatibleUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;
import net.kd.thirdmobsharelogin.MobShareLoginManager;
import net.kd.thirdmobsharelogin.interceptor.MobShareLoginInterceptor;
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
        // Runs once before any activity is built, so every request the article screen makes
        // resolves against the stub server.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void articleWithChannelsShowsTheirLabelsAndNoLoadingPage() {
        // The id passed to the route helper (f7) becomes the last path segment of this request;
        // each of the two entries in channelList should turn into a label.
        server.answerBody("GET", "kd-content/contents/queryone/f7", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"id\":7,\"title\":\"Trade fair opens\",\"createTime\":1700000000000,"
                + "\"content\":\"<p>Text</p>\",\"author\":{\"nickname\":\"Ann Lee\"},\"channelList\":[{\"id\":1,\"name\":\"Exports\"},{\"id\":2,\"name\":\"Policy\"}]}}");

        Activity activity = open(FireFlyDetailsActivity.class, c -> FireFlyRouteUtils.goToFFDetailsActivity(c, "f7"));

        assertShown(activity, "Exports");
        assertShown(activity, "Policy");
        // loadingPage finds no loading page under the decor view once the article has loaded, so
        // the assertion is on null.
        assertNull(loadingPage(activity.getWindow().getDecorView()));
    }

    @Test
    public void articleTheServerNoLongerHasShowsTheEmptyPage() {
        // No answer is registered for f6, so this test expects the screen to fall back to its
        // no-data page.
        Activity activity = open(FireFlyDetailsActivity.class, c -> FireFlyRouteUtils.goToFFDetailsActivity(c, "f6"));

        TextView tip = assertShown(activity, activity.getString(R.string.common_no_data));
        // The picture is looked up in the tip's parent, so the icon and the no-data text must stay
        // siblings in the load layout.
        ImageView picture = ((View) tip.getParent()).findViewById(R.id.iv_load);
        assertTrue(picture.getDrawable() != null && shown(picture));
        // the page lies over the article: a finger on its word lands on it, and it hides what is under it
        Rect seen = new Rect();
        tip.getGlobalVisibleRect(seen);
        // under returns the view hit at a point; getting the tip itself at its own centre means
        // nothing is laid over the empty page there.
        assertSame(tip, under(activity.getWindow().getDecorView(), seen.exactCenterX(), seen.exactCenterY()));
        Drawable page = ((View) tip.getParent().getParent()).getBackground();
        // An OPAQUE background on the tip's grandparent means the article beneath cannot show
        // through the empty page.
        assertTrue("the page hides the article under it", page != null && page.getOpacity() == PixelFormat.OPAQUE);
    }

    /**
     * The bottom bar's poster share opens the share sheet with the article's title and its server cover drawn the poster's
     * width; with storage allowed, a tap on its save row saves the poster to the album; leaving the article after it reports the stay and closes.
     */
    @Test
    public void sharePosterSavesThePosterToTheAlbumAndBackLeavesTheArticle() {
        // The cover URL points back at the stub server, so the picture request also gets an answer
        // registered in this same test.
        server.answerBody("GET", "kd-content/contents/queryone/f8", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"id\":8,\"title\":\"Port opens\",\"createTime\":1700000000000,"
                + "\"firstPicture\":\"" + server.url() + "pic/port.png\",\"content\":\"<p>Text</p>\",\"author\":{\"nickname\":\"Ann Lee\"}}}");
        // the host's pictures decode from any body
        server.answerBody("GET", "pic/port.png", 200, "cover");
        // A plain host activity takes the route call, so the test can pick up the intent the route
        // helper built and drive the article with its own controller, which it pauses, stops and
        // destroys at the end.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // RouteManager.INSTANCE is shared across tests, so its last time is set to 0 before this
        // route call.
        RouteManager.INSTANCE.setLastTime(0L);
        FireFlyRouteUtils.goToFFDetailsActivity(from, "f8");
        // The started intent may be queued only after posted work runs, so the test waits until
        // one is present before taking it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        ActivityController<FireFlyDetailsActivity> article = Robolectric.buildActivity(FireFlyDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        assertShown(article.get(), "Port opens");

        View share = article.get().findViewById(R.id.bv).findViewById(R.id.tv_share_poster);
        // The bottom bar's poster share button may show only after the article has loaded, so the
        // test waits for it rather than tapping at once.
        await(() -> shown(share));
        tap(share);
        // shownDialog gives the dialog on screen after the tap; it must be the
        // NewsShareArticleDialog and still showing.
        Dialog sheet = shownDialog();
        assertTrue(sheet instanceof NewsShareArticleDialog && sheet.isShowing());
        View poster = sheet.findViewById(R.id.ll_content);
        ImageView cover = poster.findViewById(R.id.iv);
        // The cover loads asynchronously from the stub server; only a BitmapDrawable in the
        // ImageView means the decoded picture has arrived.
        await(() -> cover.getDrawable() instanceof BitmapDrawable);
        RectF drawn = new RectF(cover.getDrawable().getBounds());
        // Mapping the drawable bounds through the image matrix gives the rectangle actually drawn
        // in the view, so its width can be compared with the poster's width within 1 pixel.
        cover.getImageMatrix().mapRect(drawn);
        assertTrue("the poster shows the article's title and cover", findText(poster, "Port opens") != null && shown(cover));
        assertEquals(poster.getWidth(), drawn.width(), 1f);
        // the cover is decoded at the width it is drawn, not at the cover's size before the poster was laid out
        assertEquals(poster.getWidth(), ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());

        // Granting the storage permissions that PermissionCompatibleUtils lists lets the save run
        // without a permission prompt.
        shadowOf(article.get().getApplication()).grantPermissions(PermissionCompatibleUtils.getStoragePermissions());
        // The label's parent is tapped, so the touch lands on the save row that holds the text.
        tap((View) findText(sheet.getWindow().getDecorView(), article.get().getString(R.string.common_save_album)).getParent());
        String tips = article.get().getString(R.string.common_save_album_success_tips);
        // Saving finishes asynchronously; the success tip becoming the latest toast marks its end.
        await(() -> tips.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(tips, ShadowToast.getTextOfLatestToast());

        // The sheet is backed out of first, so the second back press reaches the article itself;
        // isFinishing then shows the article left.
        sheet.onBackPressed();
        article.get().onBackPressed();
        assertTrue(article.get().isFinishing());
        // The controller runs the rest of the lifecycle, so the article's pause, stop and destroy
        // handling executes inside the test.
        article.pause().stop().destroy();
    }

    /**
     * Under an article with three labels and two recommendations the bottom bar stays inside the window with its three
     * words side by side, and a finger's tap on Wechat friends shares the article to WeChat.
     */
    @Test
    public void bottomBarStaysInTheWindowUnderALongArticleAndSharesToWechatFriends() {
        // Three channels plus two recommendations make a long page, which is the case where the
        // bottom bar must still end inside the window.
        server.answerBody("GET", "kd-content/contents/queryone/f9", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"id\":9,\"title\":\"Harbour opens\",\"createTime\":1700000000000,"
                + "\"content\":\"<p>Text</p>\",\"author\":{\"nickname\":\"Ann Lee\"},\"channelList\":[{\"id\":1,\"name\":\"Exports\"},{\"id\":2,\"name\":\"Policy\"},{\"id\":3,\"name\":\"Ports\"}]}}");
        server.answerBody("GET", "kd-content/contents/oplatform/queryRecommendByArticleDetail", 200, "{\"code\":200,\"msg\":\"success\",\"data\":["
                + "{\"id\":10,\"title\":\"Rail link opens\",\"createTime\":1700000000000,\"author\":{\"nickname\":\"Bo Chen\"}},"
                + "{\"id\":11,\"title\":\"Airport grows\",\"createTime\":1700000000000,\"author\":{\"nickname\":\"Bo Chen\"}}]}");
        List<String> shared = new ArrayList<>();
        // The interceptor is a setting held on the MobShareLoginManager singleton. It records
        // "platform: title" for each share and then defers to the default handling. The finally
        // block resets it to null so later tests are not affected.
        MobShareLoginManager.INSTANCE.initMobShareLoginInterceptor(new MobShareLoginInterceptor() {
            @Override
            public boolean interceptDisposeImage(Platform.ShareParams shareParams, Platform platform, ShareInfo shareInfo) {
                shared.add(platform.getName() + ": " + shareParams.getTitle());
                // Returning super's result leaves the share handling itself unchanged; the
                // override only records.
                return super.interceptDisposeImage(shareParams, platform, shareInfo);
            }
        });
        try {
            Activity activity = open(FireFlyDetailsActivity.class, c -> FireFlyRouteUtils.goToFFDetailsActivity(c, "f9"));
            View root = activity.getWindow().getDecorView();
            // Waits for the last label and the last recommendation, so positions are read only
            // after both lists have been laid out.
            await(() -> findText(root, "Ports") != null && findText(root, "Airport grows") != null);

            View bar = activity.findViewById(R.id.bv), page = activity.findViewById(android.R.id.content);
            View wechat = bar.findViewById(R.id.tv_share_wechat);
            // top is a ScreenTests helper; the bar's bottom edge must not pass the bottom of
            // android.R.id.content.
            assertTrue(top(bar) + bar.getHeight() <= top(page) + page.getHeight());
            // Equal tops for report, WeChat and poster mean the three words sit on one row rather
            // than wrapping.
            assertTrue(top(bar.findViewById(R.id.tv_report)) == top(wechat) && top(bar.findViewById(R.id.tv_share_poster)) == top(wechat));
            tap(wechat);
            await(() -> !shared.isEmpty());
            // Exactly one share is expected, on the Wechat platform and carrying the article
            // title, so a duplicate tap handler would fail here.
            assertEquals("[" + Wechat.NAME + ": Harbour opens]", shared.toString());
        } finally {
            MobShareLoginManager.INSTANCE.initMobShareLoginInterceptor(null);
        }
    }

    @Test
    public void articleReadsFromTheTitleDownToTheBottomBar() {
        server.answerBody("GET", "kd-content/contents/queryone/f8", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"id\":8,\"title\":\"Port reopens\",\"createTime\":1700000000000,"
                + "\"content\":\"<p>Text</p>\",\"author\":{\"nickname\":\"Ann Lee\"}}}");

        Activity activity = open(FireFlyDetailsActivity.class, c -> FireFlyRouteUtils.goToFFDetailsActivity(c, "f8"));

        TextView title = assertShown(activity, "Port reopens");
        View bar = activity.findViewById(R.id.bv), page = activity.findViewById(android.R.id.content);
        View author = activity.findViewById(R.id.pav), content = activity.findViewById(R.id.nwv);
        // Strictly increasing tops give the reading order: title, then author, then bottom bar.
        assertTrue(top(title) < top(author) && top(author) < top(bar));
        // the web view takes no size under the host: its place is checked by its order, in the scrolling column above the bar
        ViewGroup column = (ViewGroup) content.getParent();
        assertTrue(column.indexOfChild(author) < column.indexOfChild(content) && top(column) + column.getHeight() <= top(bar));
        assertTrue(shown(bar));
        // The bar's bottom equals the content area's bottom, so the bar sits flush against the
        // bottom of the page.
        assertEquals(top(page) + page.getHeight(), top(bar) + bar.getHeight());
    }
}
