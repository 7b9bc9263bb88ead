/*
 * Opens dynamic screens the way the app does: a DynamicRouteUtil route is called from a bare
 * Activity, and open() then builds whatever activity that route started. Each test registers
 * canned answers on a per-test StubServer before the route runs, then uses await to poll until the
 * fetched text shows or the requests settle. request() looks up what a screen sent, and
 * assertADrawingClosesItsLoading holds the steps shared by the two drawing tests. Layout checks
 * depend on the 360 by 640 dp screen set by @Config.
 */
package net.vellarex.club.dynamic;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.loadingPage;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.tap;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import net.kd.appcommon.dialog.LoadingDialog;
import net.kd.businesspermission.utils.PermissionCompatibleUtils;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.BetweenTests;
import net.vellarex.club.R;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.dynamic.activity.DynamicAigcDrawActivity;
import net.vellarex.club.dynamic.dialog.DynamicShareArticleDialogV2;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.news.widget.NewsArticleDetailsCommentView;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Dynamic screens opened by their routes, as a signed-in user, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DynamicScreenServerTest {
    /**
     * The result path of a drawing task: one test answers it and counts how often it is asked, the
     * other leaves it without an answer.
     */
    private static final String Image_Result_Path = "api/ecwechat/api/aigc/generate/images/result";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        // Each test gets its own server, so recorded requests and answers never carry over between
        // tests.
        server = StubServer.start();
        signInAs(null, null);
        LoginMMKV.setLogin(true);
    }

    @Test
    public void detailsShowTheServersCommentsInAPagerWithHeight() {
        // The details screen fetches the dynamic and its comments separately; both answers name
        // article 77, the id the route below passes.
        server.answer("GET", "api/ecwechat/wechat/article-companyDynamic-byId", "{\"article\":{\"id\":\"77\","
                + "\"contentText\":\"Harbour walk\",\"contentType\":\"1\",\"uname\":\"Lin Yue\",\"publishTs\":\"1777600000000\"}}");
        server.answer("GET", "api/ecwechat/comment/search", "{\"commentList\":{\"totalPages\":1,\"list\":["
                + "{\"id\":\"m1\",\"articleId\":\"77\",\"uname\":\"Ann Lee\",\"commentContent\":\"Clear summary, thanks\"}]}}");

        // A plain activity used only as the context the route starts from; open() then builds the
        // activity the route asked for.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicRouteUtil.goDynamicDetails(from, "77", false, null);
        Activity activity = open(from);

        View root = activity.getWindow().getDecorView();
        // The comment and the author come from two requests: wait for both, and for the loading page to go.
        await(() -> findText(root, "Clear summary, thanks") != null && findText(root, "Lin Yue") != null && loadingPage(root) == null);
        assertNotNull(server.requests().toString(), findText(root, "Clear summary, thanks"));
        assertNotNull(findText(root, "Lin Yue"));
        assertNull(loadingPage(root));
        // A pager taller than 200 px shows the comments were given room on screen.
        assertTrue(((ViewPager) activity.findViewById(R.id.vp)).getHeight() > 200);
    }

    @Test
    public void videoListShowsTheServersVideo() {
        server.answer("GET", "api/ecwechat/wechat/vodList", "{\"list\":[{\"articleId\":\"77\",\"vid\":\"v1\","
                + "\"contentText\":\"Harbour video text\",\"uname\":\"Lin Yue\",\"width\":720,\"height\":1280}]}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicRouteUtil.goToVideoList(from, "77");
        Activity activity = open(from);

        View root = activity.getWindow().getDecorView();
        // The list shows the author's name with a leading @, so that is the text the wait looks
        // for.
        await(() -> findText(root, "@Lin Yue") != null);
        assertNotNull(server.requests().toString(), findText(root, "@Lin Yue"));
        // The video list must take a large part of the screen, more than 400 px.
        assertTrue(activity.findViewById(R.id.fl_video_list).getHeight() > 400);
    }

    @Test
    public void interestPageListsTheRecommendedContacts() {
        // The contact comes nested, with the name under wxUserVO and the job details under
        // identityVO; only the name is checked.
        server.answer("GET", "api/ecwechat/api/wechatAuth/settle-recommend/contacts", "{\"userVOList\":[{\"followStatus\":\"0\","
                + "\"wxUserVO\":{\"userId\":\"601\",\"userName\":\"He Ping\"},\"identityVO\":{\"post\":\"CEO\",\"unit\":\"Ping Tech\"}}]}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicRouteUtil.goDynamicInterest(from, 2, "120.1", "30.2");
        Activity activity = open(from);

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "He Ping") != null);
        assertNotNull(server.requests().toString(), findText(root, "He Ping"));
    }

    @Test
    public void myDynamicsListUnderItsNavBar() {
        server.answer("GET", "api/ecwechat/api/wechat/dynamic/my", "{\"totalPages\":1,\"list\":[{\"id\":\"78\","
                + "\"contentText\":\"Second post text\",\"contentType\":\"1\",\"publishTs\":\"1775000000000\"}]}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicRouteUtil.goDynamicList(from, "1001");
        Activity activity = open(from);

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Second post text") != null);
        assertNotNull(server.requests().toString(), findText(root, "Second post text"));
        View bar = activity.findViewById(R.id.nbv_bar);
        // The list's top must be at or below the bar's bottom, so no row sits under the bar.
        assertTrue(top(bar) + bar.getHeight() <= top(activity.findViewById(R.id.arl)));
    }

    @Test
    public void deletingMyCommentWithNoReplyCountTakesItOffTheList() {
        server.answer("GET", "api/ecwechat/wechat/article-companyDynamic-byId", "{\"article\":{\"id\":\"77\","
                + "\"contentText\":\"Harbour walk\",\"contentType\":\"1\",\"uname\":\"Lin Yue\",\"publishTs\":\"1777600000000\"}}");
        // The user's own comment, with no reply count (it has no replies).
        server.answer("GET", "api/ecwechat/comment/search", "{\"commentList\":{\"totalPages\":1,\"list\":["
                + "{\"id\":\"m1\",\"articleId\":\"77\",\"wxId\":\"1001\",\"uname\":\"Ann Lee\",\"commentContent\":\"Clear summary, thanks\"}]}}");
        // The delete is answered with a JSON null body, and the row is still expected to go.
        server.answer("DELETE", "api/ecwechat/comment/delCommentById", "null");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicRouteUtil.goDynamicDetails(from, "77", false, null);
        Activity activity = open(from);
        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Clear summary, thanks") != null && loadingPage(root) == null);

        View row = findText(root, "Clear summary, thanks");
        // Walks up from the comment's text to the comment row that holds it, so the row's own
        // delete button can be found.
        while (!(row instanceof NewsArticleDetailsCommentView)) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.tv_delete));
        // The delete asks for confirmation in a dialog, which has its own decor view and is not
        // under the activity's root.
        View dialog = ScreenTests.shownDialog().getWindow().getDecorView();
        // Waits until the confirm text is on screen before tapping it.
        await(() -> shown(findText(dialog, activity.getString(R.string.news_delete))));
        tap(findText(dialog, activity.getString(R.string.news_delete)));
        // Three conditions must all hold: the delete was sent, no request is running, and the
        // comment's text is gone from the list.
        await(() -> request("api/ecwechat/comment/delCommentById") != null && !BetweenTests.requestsRunning()
                && findText(root, "Clear summary, thanks") == null);
        assertNull(findText(root, "Clear summary, thanks"));
    }

    @Test
    public void aFailedCardSaveLeavesTheDynamicChoiceOpen() {
        // The chooser lists the user's dynamics from this path; 78 is also the id passed in below
        // as already chosen.
        server.answer("GET", "api/ecwechat/api/wechat/dynamic/my", "{\"totalPages\":1,\"list\":[{\"id\":\"78\","
                + "\"contentText\":\"Second post text\",\"contentType\":\"1\",\"publishTs\":\"1775000000000\"}]}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicRouteUtil.goDynamicSelectActivity(from, new ArrayList<>(Arrays.asList("78")), "78", "c1", true, 2083);
        Activity activity = open(from);
        View root = activity.getWindow().getDecorView();
        await(() -> shown(findText(root, "Second post text")));

        // Tapping save sends the card update request.
        tap(activity.findViewById(R.id.cb_save));
        // The server has no answer for the card update, so the save fails and the choice stays open.
        await(() -> request("api/ecwechat/v1.0/card/updateCardInfo") != null && !BetweenTests.requestsRunning());
        // Runs the main-thread work queued by the failed answer, so a finish call made there would
        // already show in isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theShareCardGoesToTheAlbumOnlyWhenSaveIsTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Storage permission is granted up front so saving to the album is not held up by a
        // permission request.
        shadowOf(activity.getApplication()).grantPermissions(PermissionCompatibleUtils.getStoragePermissions());
        DynamicShareArticleDialogV2 card = new DynamicShareArticleDialogV2(activity).setName("Lin Yue");
        card.show();
        String saved = activity.getString(R.string.common_saved_to_album);
        // One second of main-looper time passes without a tap; had showing the card saved it, the
        // saved toast would be up by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(saved, ShadowToast.getTextOfLatestToast());

        tap(card.findViewById(R.id.iv_save_album));
        // The save toast can come after work off the main thread, so the test waits for it.
        await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDrawingTaskThatEndsWithoutImagesClosesTheLoadingAndStopsAsking() {
        server.answer("POST", "api/ecwechat/api/aigc/generate/images/task", "\"t1\"");
        server.answer("GET", Image_Result_Path, "{\"status\":\"2\"}");
        assertADrawingClosesItsLoading();
        // The failed task is asked about once; no poll follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> !BetweenTests.requestsRunning());
        // Exactly one request to the result path: the first ask, and nothing more during the 4 s
        // of looper time.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals(Image_Result_Path)).count());
    }

    @Test
    public void aDrawingTaskWhoseResultCannotBeFetchedClosesTheLoading() {
        // The server has no answer for the task's result, so that request fails.
        server.answer("POST", "api/ecwechat/api/aigc/generate/images/task", "\"t1\"");
        // Only the task is answered, so the result request fails, and the helper still expects the
        // loading to close.
        assertADrawingClosesItsLoading();
    }

    private static StubServer.Request request(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).findFirst().orElse(null);
    }

    /** Types a prompt on the drawing screen with uses left, starts it, and sees the loading close once the result came. */
    private static void assertADrawingClosesItsLoading() {
        Activity activity = ScreenTests.open(DynamicAigcDrawActivity.class, from -> DynamicRouteUtil.goDynamicAigcDrawActivity(from, 3, 0, 2068));
        ((EditText) activity.findViewById(R.id.et)).setText("A harbour at dawn");
        // Starting sends the task request; its answer t1 leads on to the result request.
        tap(activity.findViewById(R.id.tv_start));
        // Counts as loading only when the latest dialog is a LoadingDialog that is showing.
        BooleanSupplier loading = () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing();
        // Waits for the result request and for every request to end, so its answer or failure has
        // been handed back.
        await(() -> request(Image_Result_Path) != null && !BetweenTests.requestsRunning());
        assertNotNull(request(Image_Result_Path));
        // The loading shows 300 ms after it is asked for, unless it was closed before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.getAsBoolean());
    }

    /**
     * Waits for the route to start an activity, takes that intent and builds the named class with
     * it, so the screen gets the route's extras; an unknown class name fails the test.
     */
    private static Activity open(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
