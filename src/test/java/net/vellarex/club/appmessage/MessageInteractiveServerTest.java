/*
 * Drives the interactive-message screens through MessageRouteUtil. A plain Activity calls the
 * route helper, Robolectric's shadow records the intent it starts, and the target activity is
 * built with that intent, so the screen reads the extras the route put there. The list screen gets
 * a one-row page from the stub server and is searched recursively for that row's texts. The
 * new-interactive screen is checked twice: signed out, where it must show its empty view, and
 * signed in, where it must show its first row. The login flags outlive a single test, so the two
 * new-interactive tests each set the flag they depend on.
 */
package net.vellarex.club.appmessage;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.kd.serviceaccount.AccountManager;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.appmessage.activity.MessageInteractiveMessageActivity;
import net.vellarex.club.appmessage.activity.MessageNewInteractiveMessageActivity;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The interactive messages, opened by their route, against the server stand-in; the new interactive
 * messages show their empty view to a visitor who is not logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageInteractiveServerTest {
    /**
     * The same path serves two purposes: registering the answer and filtering the recorded
     * requests.
     */
    private static final String List_Path = "api/ecwechat/wechatAuth/app/message-interactive/paged-list";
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
    public void routeOpensTheCommentsFromTheServer() {
        // The row carries the content text and the user's name nested under wxUserVO, which are
        // the two texts the test looks for. totalPages 1 makes this the only page.
        server.answer("GET", List_Path, "{\"list\":[{\"operationType\":\"1\",\"content\":\"Nice talk\","
                + "\"wxUserVO\":{\"userId\":\"9\",\"userName\":\"Sun Li\"}}],\"totalPages\":1}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MessageRouteUtil.goMessageInteractiveMessageActivity(from);
        // The test waits until the shadow has a started intent. peekNextStartedActivity leaves the
        // intent queued, and getNextStartedActivity on the next line removes it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        MessageInteractiveMessageActivity activity = Robolectric.buildActivity(MessageInteractiveMessageActivity.class, next).setup().get();

        View root = activity.getWindow().getDecorView();
        // The answer reaches the views only after the request completes, so the test waits first.
        // The assertions then repeat the checks so a miss fails with a clear message.
        await(() -> findText(root, "Nice talk"));
        assertTrue(findText(root, "Nice talk"));
        assertTrue(findText(root, "Sun Li"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals(List_Path) && r.query.contains("pageNum=1")));
    }

    @Test
    public void newInteractiveMessagesOpenLoggedOutWithTheEmptyView() {
        LoginMMKV.setLogin(false); // the store outlives an earlier test's sign-in in this JVM
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MessageRouteUtil.goMessageNewInteractiveMessageActivity(from, 0);
        Intent next = shadowOf(from).getNextStartedActivity();
        MessageNewInteractiveMessageActivity activity = Robolectric.buildActivity(MessageNewInteractiveMessageActivity.class, next).setup().get();

        ArrayList<View> empty = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT also collects views that are hidden. Requiring at least one match
        // with isShown means some copy of the empty text is actually visible.
        activity.getWindow().getDecorView().findViewsWithText(empty, activity.getString(R.string.common_empty), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(empty.stream().anyMatch(View::isShown));
    }

    @Test
    public void messageTabsInteractiveListBindsItsFirstRow() {
        server.answer("GET", List_Path, "{\"list\":[{\"operationType\":\"3\",\"content\":\"Liked your post\","
                + "\"wxUserVO\":{\"userId\":\"9\",\"userName\":\"Sun Li\"}}],\"totalPages\":1}");
        // The account is signed in before the screen is built, so the activity starts in the
        // logged-in state.
        AccountManager.INSTANCE.setLogin(true);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MessageRouteUtil.goMessageNewInteractiveMessageActivity(from, 1);
        Intent next = shadowOf(from).getNextStartedActivity();
        MessageNewInteractiveMessageActivity activity = Robolectric.buildActivity(MessageNewInteractiveMessageActivity.class, next).setup().get();

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Sun Li"));
        assertTrue(findText(root, "Sun Li"));
    }

    /**
     * Walks the view tree depth first and stops at the first TextView whose whole text equals the
     * string. contentEquals compares the full CharSequence, so "Nice" does not match "Nice talk",
     * and styled text still compares by its characters. Hidden views are searched as well, and a
     * tree with no such TextView gives false.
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
}
