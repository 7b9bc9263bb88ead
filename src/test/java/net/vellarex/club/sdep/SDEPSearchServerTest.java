/*
 * Opens the SDEP guest search screen for a signed-in user, with stub answers for the search
 * history, the history add and the guest search. The test checks that history text shows before
 * anything is typed. It then checks that a typed name lists a guest below the search box, using
 * the ScreenTests helpers for opening, typing and layout checks.
 */
package net.vellarex.club.sdep;

import static net.vellarex.club.ScreenTests.assertBelow;
import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.search;
import static net.vellarex.club.ScreenTests.signInAs;

import android.app.Activity;
import android.widget.EditText;

import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.sdep.activity.SDEPSearchActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Guest search of the ecological topic: the server's search history shows before typing, and a typed name lists
 * the server's guests below the search box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SDEPSearchServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        // Each test gets its stub before signing in as "Lin Yue" with a phone number.
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void guestSearchShowsTheServersHistoryThenItsGuests() {
        server.answer("GET", "api/ecwechat/wechatAuth/user-search-log", "[{\"content\":\"forum guests\"}]");
        // The history add is a POST, answered with a bare JSON string.
        server.answer("POST", "api/ecwechat/wechatAuth/user-search-log/add", "\"ok\"");
        // The guest search is also a POST, answered with one page holding one guest.
        server.answer("POST", "api/ecwechat/ecological-topic/guest-pool/search", "{\"totalPages\":1,\"list\":[{\"wxUserId\":\"w1\",\"name\":\"Zhao Lei\",\"identities\":\"Director\"}]}");
        Activity activity = open(SDEPSearchActivity.class, c -> SDEPRouteUtil.SDEPSearchActivity(c));
        // History must be shown right after opening, before search() types anything.
        assertShown(activity, "forum guests");
        EditText box = search(activity, "zhao");
        // The view returned by assertShown for "Zhao Lei" is what assertBelow compares with the
        // search box.
        assertBelow(box, assertShown(activity, "Zhao Lei"));
    }
}
