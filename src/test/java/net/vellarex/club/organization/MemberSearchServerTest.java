/*
 * Checks that the member search screen, opened through its router path by a signed-in user, shows
 * a member from the stub server below the search box. The server URL is set once per class. Before
 * each test `StubServer.start()` is called again, and the returned instance gets the test's
 * answer.
 */
package net.vellarex.club.organization;

import static net.vellarex.club.ScreenTests.assertBelow;
import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.search;
import static net.vellarex.club.ScreenTests.signInAs;

import android.app.Activity;
import android.widget.EditText;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.organization.activity.SearchMemberActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Member search as the chamber contacts open it: a typed name lists the server's members below the search box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MemberSearchServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        // Answers are registered on this instance, so it must be assigned before any test body
        // runs.
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void memberSearchListsTheServersMembersBelowTheSearchBox() {
        // The answer holds one member on one page; only the member's name is checked on screen.
        server.answer("GET", "api/ecwechat/wechatAuth/app/social/chamberContactPersonList", "{\"totalPages\":1,\"list\":[{\"id\":\"m1\",\"name\":\"Wu Lan\",\"wxUserId\":\"w1\"}]}");
        Activity activity = open(SearchMemberActivity.class, c -> RouteManager.start("/net_vellarex_organization/activity/SearchMemberActivity", c));
        // The typed text does not occur in the member's name, so the test checks where the answer
        // appears, not how it is filtered.
        EditText box = search(activity, "ab");
        assertBelow(box, assertShown(activity, "Wu Lan"));
    }
}
