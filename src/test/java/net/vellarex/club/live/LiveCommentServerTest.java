/*
 * Tests the live comment sheet and the write-comment dialog against a stub server. One test checks
 * that a load-more asks for page 2 once the first page is shown; the other checks that two
 * keyboard sends two seconds apart produce a single POST. Before each test the static server field
 * takes a new start() handle, and posts() counts the comment posts it recorded.
 */
package net.vellarex.club.live;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.BetweenTests;
import net.vellarex.club.R;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.live.dialog.LiveWriteCommentDialog;
import net.vellarex.club.live.widget.LiveCommentDialogView;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A live's comments: the comment sheet asks the server stand-in for them page by page, and the
 * comment editor posts what the user writes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCommentServerTest {
    private static final String List_Path = "api/ecwechat/wechatAuth/ysh-comment/comment-list";
    private static final String Write_Path = "api/ecwechat/wechatAuth/ysh-comment/comment";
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
    public void loadMoreAsksForTheNextPage() {
        // totalPages is 3, so a second page exists for the load-more below to ask for.
        server.answer("GET", List_Path, "{\"totalPages\":3,\"list\":[{\"id\":\"c1\",\"commentContent\":\"First words\"}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveCommentDialogView view = new LiveCommentDialogView(activity);
        activity.setContentView(view);
        view.setLiveId("l1").show(false);
        // Also waits until no request is running, so the load-more below starts only after the
        // first load has finished.
        await(() -> findText(view, "First words") != null && !BetweenTests.requestsRunning());
        assertNotNull(findText(view, "First words"));

        SmartRefreshLayout layout = view.findViewById(R.id.arl_root);
        // Waiting for the None state keeps autoLoadMore from being called while the layout is
        // still busy with the first load.
        await(() -> layout.getState() == RefreshState.None);
        layout.autoLoadMore();
        // A substring match, so any query containing "page=2" counts, wherever it sits.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(List_Path) && r.query.contains("page=2")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals(List_Path) && r.query.contains("page=2")));
    }

    @Test
    public void keyboardSendPressedAgainBeforeTheAnswerPostsTheCommentOnce() {
        // The agreement flag, the signed-in account and the login flag are set before the dialog
        // is built; the finally block clears the login so later tests start signed out.
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        signInAs("Ann Lee", null);
        AccountManager.INSTANCE.setLogin(true);
        server.answer("POST", Write_Path, "{\"id\":\"c9\",\"commentContent\":\"Great talk\"}");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            LiveWriteCommentDialog dialog = new LiveWriteCommentDialog(activity);
            dialog.setLiveInfo(new Gson().fromJson("{\"id\":\"l1\"}", LiveInfo.class));
            dialog.show();
            EditText box = dialog.findViewById(R.id.et_comment);
            box.setText("Great talk");

            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Pressed again two seconds later, while the first answer has not been handled yet.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            // The second send comes on the same text, two clock seconds after the first.
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // After a post is recorded and no request runs, the main looper is idled so a second
            // send would also be recorded before the count.
            await(() -> posts() > 0 && !BetweenTests.requestsRunning());
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, posts());
        } finally {
            AccountManager.INSTANCE.setLogin(false);
        }
    }

    /**
     * Counts every recorded request to Write_Path, whatever its method.
     */
    private static long posts() {
        return server.requests().stream().filter(r -> r.path.equals(Write_Path)).count();
    }
}
