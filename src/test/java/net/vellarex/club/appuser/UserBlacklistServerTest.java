/*
 * Opens the blacklist screen by its route path, against a stub that answers the list and, in the
 * second test, the delete request. openByRoute starts the route from a plain activity and waits
 * for the started intent. It then builds the blacklist activity from that intent. The first test
 * expects the listed user's name and a holder type of 3. The second taps remove and expects the
 * adapter to empty, the holder type to become 2 and a DELETE request for that user. The server url
 * is set once for the class and a fresh stub is taken before each test.
 */
package net.vellarex.club.appuser;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.kd.appcommon.widget.CommonHolderView;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.appuser.activity.UserBlacklistActivity;
import net.vellarex.club.appuser.adapter.UserBlacklistAdapter;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The blacklist screen, opened by its route, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBlacklistServerTest {
    /**
     * The list is fetched by GET on this path.
     */
    private static final String Black_List = "api/ecwechat/wechatAuth/friend/black/list";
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
    public void routeOpensBlacklistWithTheServersUsers() {
        // One blocked user with id "42".
        server.answer("GET", Black_List, "[{\"wxUserVO\":{\"userId\":\"42\",\"userName\":\"Zhao Lei\"}}]");

        UserBlacklistActivity activity = openByRoute();

        await(() -> findText(activity.getWindow().getDecorView(), "Zhao Lei"));
        assertTrue(findText(activity.getWindow().getDecorView(), "Zhao Lei"));
        // After the list loads, the holder view reports type 3.
        assertEquals(3, ((CommonHolderView) activity.$(CommonHolderView.class)).getCurrentType());
    }

    @Test
    public void removingTheLastUserShowsTheEmptyView() {
        server.answer("GET", Black_List, "[{\"wxUserVO\":{\"userId\":\"42\",\"userName\":\"Zhao Lei\"}}]");
        // The delete path ends in 42, the id from the list answer.
        server.answer("DELETE", "api/ecwechat/wechatAuth/friend/black/42", "\"ok\"");
        UserBlacklistActivity activity = openByRoute();
        View list = activity.findViewById(R.id.rv);
        // The remove button exists only once a row has been bound, so the test waits for it.
        await(() -> list.findViewById(R.id.tv_remove) != null);

        list.findViewById(R.id.tv_remove).performClick();

        UserBlacklistAdapter adapter = (UserBlacklistAdapter) activity.$(UserBlacklistAdapter.class);
        CommonHolderView holder = (CommonHolderView) activity.$(CommonHolderView.class);
        // Both must hold together: no items left and the holder switched from 3 to 2.
        await(() -> adapter.getItemCount() == 0 && holder.getCurrentType() == 2);
        assertEquals(0, adapter.getItemCount());
        assertEquals(2, holder.getCurrentType());
        // The request must be a DELETE on user 42's path, not only any request on that path.
        assertTrue(server.requests().stream().anyMatch(r -> r.method.equals("DELETE")
                && r.path.equals("api/ecwechat/wechatAuth/friend/black/42")));
    }

    private static UserBlacklistActivity openByRoute() {
        // A plain activity hosts the route start, since the route needs a starting context.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteManager.start("/net_vellarex_user/activity/UserBlacklistActivity", from);
        // The started intent may be recorded after the call returns, so the test waits until the
        // shadow has one.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // This takes the recorded intent, which removes it from the shadow's queue.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The route's intent, with whatever extras it set, builds the real blacklist screen.
        UserBlacklistActivity activity = Robolectric.buildActivity(UserBlacklistActivity.class, next).setup().get();
        // Draining the main looper lets work the screen posted during setup run before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean findText(View view, String text) {
        // contentEquals compares characters, so a spanned or built CharSequence matches its plain
        // text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The search is depth-first, and the first match ends it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // This view is not a matching TextView and none of its descendants matched.
        return false;
    }
}
