/*
 * Opens the friend search through its route with an empty list of chosen friends, types a name,
 * and checks that the friend in the stub server's answer shows below the search box. The per-test
 * server holds the answer, while the class-level one only sets the address the app uses.
 */
package net.vellarex.club.dynamic;

import static net.vellarex.club.ScreenTests.assertBelow;
import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.search;
import static net.vellarex.club.ScreenTests.signInAs;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.dynamic.activity.DynamicSearchFriendActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The friend search of the dynamic editor: a typed name lists the server's friends below the search box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DynamicSearchServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        // Signs in with a name and phone number before each test.
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void friendSearchListsTheServersFriendsBelowTheSearchBox() {
        // Registered before the screen opens; the search for "ab" gets this one friend back.
        server.answer("GET", "api/ecwechat/wechatAuth/ait-friend/search-friend-member", "[{\"id\":\"f1\",\"wxUserId\":\"w1\",\"name\":\"Wu Lan\"}]");
        Activity activity = open(DynamicSearchFriendActivity.class, c -> DynamicRouteUtil.goDynamicSearchFriendActivity(c, new ArrayList<>(), 7));
        EditText box = search(activity, "ab");
        // assertShown returns the shown view, which must lie below the box.
        assertBelow(box, assertShown(activity, "Wu Lan"));
    }
}
