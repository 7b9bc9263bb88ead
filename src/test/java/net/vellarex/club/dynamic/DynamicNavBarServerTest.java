/*
 * Opens the dynamic publish screen through its route and checks it against the stub server in
 * three ways: fetched text lands below the title bar, text typed around an inserted friend mention
 * reaches the publish request, and a writing task whose result has no text leaves no loading
 * dialog showing. Each test starts a fresh StubServer and signs in during the @Before step.
 * Answers are registered before the screen opens, because the screen asks the server while it
 * starts. request() then finds what the screen sent.
 */
package net.vellarex.club.dynamic;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import net.kd.appcommon.dialog.LoadingDialog;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.BetweenTests;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.dynamic.activity.DynamicPublishActivity;
import net.vellarex.club.dynamic.widget.DynamicAigcEditView;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The publish form, opened by its route on a dynamic to edit: its title bar on top, the server's text under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DynamicNavBarServerTest {
    private static StubServer server;

    /**
     * Runs once before any test and sets the app's server address from a started StubServer, so
     * the address is set before any screen reads it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        // A new server for each test keeps one test's answers and recorded requests apart from the
        // next; answers must be put on this instance before a screen is opened.
        server = StubServer.start();
        signInAs(null, null);
        // signInAs gets no name or phone here, and the stored login flag is then set to signed in
        // directly.
        LoginMMKV.setLogin(true);
    }

    @Test
    public void publishShowsTheServersTextUnderTheBar() {
        // Registered before open because the screen fetches dynamic 77 while it starts; the
        // route's last argument names the same id.
        server.answer("GET", "api/ecwechat/wechat/article-companyDynamic-byId", "{\"article\":{\"id\":\"77\",\"contentType\":\"1\",\"contentHtml\":\"<p>Harbour walk</p>\"}}");
        Activity activity = open(DynamicPublishActivity.class, c -> DynamicRouteUtil.goDynamicPublishDynamicActivity(c, false, "77"));

        TextView data = assertShown(activity, "Harbour walk");
        View bar = activity.findViewById(R.id.nbv_bar);
        // The bar's top must be under 100 px, so the bar is not pushed down from the top of the
        // window.
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        // The text's top must be at or below the bar's bottom edge; for example, a bar at 24 px
        // that is 48 px high puts the text at 72 px or lower.
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
    }

    @Test
    public void publishingSendsTheTextAfterTheLastMention() {
        DynamicPublishActivity activity = open(DynamicPublishActivity.class, c -> DynamicRouteUtil.goDynamicPublishDynamicActivity(c, false, "77"));
        EditText box = activity.findViewById(R.id.detv);
        box.setText("Hi ");
        // Moves the cursor to the end so the mention goes in after "Hi " rather than at position
        // 0.
        box.setSelection(box.length());
        // A friend picked in the friend list is put at the cursor, and the user types on after it.
        CommonFriendInfo amy = new CommonFriendInfo();
        amy.setWxUserId("u9");
        amy.setName("Amy");
        activity.insertFriend(Collections.singletonList(amy));
        // Typed after the mention, so the body has text on both sides of it.
        box.append("see you at noon");

        // Starts the publish; the test then checks only that the request was sent and what it
        // carried.
        activity.checkDynamicData();
        // await keeps polling because the request may be recorded only after checkDynamicData
        // returns.
        await(() -> request("api/ecwechat/api/wechatAuth/dynamic") != null);
        String body = request("api/ecwechat/api/wechatAuth/dynamic").body;
        // The body passes if it holds the leading text, the friend's id u9 and the trailing text,
        // in any order.
        assertTrue(body, body.contains("Hi ") && body.contains("u9") && body.contains("see you at noon"));
    }

    @Test
    public void aWritingTaskThatEndsWithoutTextClosesTheLoading() {
        String resultPath = "api/ecwechat/api/aigc/generate/text/result";
        // Turns on the writing switch in the shared store; the finally block turns it off again so
        // later tests in the same JVM do not see it on.
        MMKVManager.put(DynamicKey.Dynamic_Aigc_Switch, true);
        try {
            server.answer("GET", "api/ecwechat/api/aigc/remain/count", "\"3\"");
            server.answer("POST", "api/ecwechat/api/aigc/generate/text/task", "\"t1\"");
            // The result answer carries a status and no text, which is the case under test.
            server.answer("GET", resultPath, "{\"status\":\"2\"}");
            DynamicPublishActivity activity = open(DynamicPublishActivity.class, c -> DynamicRouteUtil.goDynamicPublishDynamicActivity(c, false, 2061));
            DynamicAigcEditView writer = activity.findViewById(R.id.saev);
            // The uses left have to have come, or the start asks for a share instead.
            await(() -> writer.getResidueDegree() == 3);
            // The writing pane comes with the keyboard; its buttons carry no words here, so they are clicked.
            activity.onKeyBoardShow();
            writer.findViewById(R.id.tv_ai_gc).performClick();
            ((EditText) writer.findViewById(R.id.et)).setText("A walk by the harbour");
            writer.findViewById(R.id.tv_start).performClick();

            // Waits until the result was asked for and no request is still running, so the
            // handling of its answer has been reached.
            await(() -> request(resultPath) != null && !BetweenTests.requestsRunning());
            assertNotNull(request(resultPath));
            // The loading shows 300 ms after it is asked for, unless it was closed before.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Passes when the latest dialog is not a LoadingDialog, or is one that is no longer
            // showing.
            assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            MMKVManager.put(DynamicKey.Dynamic_Aigc_Switch, false);
        }
    }

    /**
     * Matches the path exactly, with the query kept apart, and returns the first recorded request,
     * or null while none has been made, which the await conditions read as not yet sent.
     */
    private static StubServer.Request request(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).findFirst().orElse(null);
    }
}
