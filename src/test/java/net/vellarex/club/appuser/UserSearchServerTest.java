/*
 * Robolectric tests that open the school and company search screens through their route helpers,
 * type a two-letter query, and check that the name the server answers with appears below the
 * search box. A class-wide setup points the app at a started StubServer. A per-test setup starts
 * the server that tests answer on and signs a user in. Each test registers its canned answer
 * before opening the screen.
 */
package net.vellarex.club.appuser;

import static net.vellarex.club.ScreenTests.assertBelow;
import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.search;
import static net.vellarex.club.ScreenTests.signInAs;

import android.app.Activity;
import android.widget.EditText;

import net.vellarex.club.appuser.activity.UserCorporateIdentitySearchActivity;
import net.vellarex.club.appuser.activity.UserSearchSchoolActivity;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * User search screens (school, company) opened by their route helpers: a typed query lists the server's matches below the search box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserSearchServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so every screen built later reads this server URL.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        // Each test registers its answers on the server returned by this fresh start() call.
        server = StubServer.start();
        // Every test runs signed in as this user, before any screen is opened.
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void schoolSearchListsTheServersSchoolsBelowTheSearchBox() {
        // The answer is registered before the screen opens, so the query sent after typing finds
        // it.
        server.answer("GET", "api/ecwechat/wechatAuth/social/university-query", "{\"list\":[{\"name\":\"Harbour University\",\"code\":\"u1\",\"key\":\"k1\"}]}");
        Activity activity = open(UserSearchSchoolActivity.class, c -> UserRouteUtils.goUserSearchSchoolActivity(c));
        EditText box = search(activity, "ab");
        assertBelow(box, assertShown(activity, "Harbour University"));
    }

    @Test
    public void companySearchListsTheServersCompanies() {
        server.answer("GET", "api/ecwechat/api/policy/company-query", "{\"page\":1,\"totalRows\":1,\"records\":[{\"name\":\"Acme Trading Ltd\",\"province\":\"Guangdong\",\"city\":\"Shenzhen\"}]}");
        // The true and 2047 arguments go to the route helper as they stand.
        Activity activity = open(UserCorporateIdentitySearchActivity.class, c -> UserRouteUtils.goUserCorporateIdentitySearchActivity(c, true, 2047));
        EditText box = search(activity, "ab");
        // assertShown returns the view showing the name, and assertBelow checks that view against
        // the search box's position.
        assertBelow(box, assertShown(activity, "Acme Trading Ltd"));
    }
}
