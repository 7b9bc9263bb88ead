/*
 * Robolectric tests on a 360×640 dp screen that open two My screens through their route helpers
 * and check what shows. The server address is set once for the class before any screen runs. Each
 * test then starts the server again and, where it needs data, registers answers by method and path
 * before it opens the screen. ScreenTests.open, assertShown and signInAs do the launching, the
 * waiting and the sign-in.
 */
package net.vellarex.club.my;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;

import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.my.activity.MyExpertInputEditActivity;
import net.vellarex.club.my.activity.MyFollowActivityV2;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The expert field editor opened with the expert's details, as the expert page does: its nav bar is
 * at the top (it sat below the input) and the input shows the field's value. My follow shows all the
 * people followed, with the recommendations below them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyExtrasLayoutServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        // Each test runs signed in under this name, with null as the second argument.
        signInAs("Lin Yue", null);
    }

    @Test
    public void expertInputNavBarIsOnTopAboveTheValue() {
        // The expert info is parsed from JSON that has only an id and a name, so the name is what
        // the screen must show; 0 and 7 go to the route as they stand.
        MyExpertDetailInfo info = new Gson().fromJson("{\"id\":\"e1\",\"name\":\"Wu Min\"}", MyExpertDetailInfo.class);
        Activity activity = open(MyExpertInputEditActivity.class, c -> MyRouteUtils.goMyExpertInputEditActivity(c, info, 0, 7));

        assertShown(activity, "Wu Min");
        int[] at = new int[2];
        activity.findViewById(R.id.nbv_bar).getLocationOnScreen(at);
        // A y of 0 on screen means the nav bar starts at the very top of the screen, above
        // everything else.
        assertEquals(0, at[1]);
    }

    @Test
    public void myFollowShowsBothFollowedPeople() throws Exception {
        StubServer server = StubServer.start();
        server.answer("GET", "api/ecwechat/follow/follows", "{\"totalPages\":1,\"list\":[{\"id\":\"u1\",\"uname\":\"Ann Lee\",\"followStatus\":\"2\"},"
                + "{\"id\":\"u2\",\"uname\":\"Bo Chen\",\"followStatus\":\"2\"}]}");
        // The recommendation list is answered too, so that request also finds a reply; only the
        // two followed names are checked.
        server.answer("GET", "api/ecwechat/wechatAuth/recommend_follow", "[{\"id\":\"u3\",\"uname\":\"Cai Wen\"},{\"id\":\"u4\",\"uname\":\"Du Jun\"},"
                + "{\"id\":\"u5\",\"uname\":\"Fan Li\"},{\"id\":\"u6\",\"uname\":\"Gao Yu\"},{\"id\":\"u7\",\"uname\":\"He Lin\"}]");
        Activity activity = open(MyFollowActivityV2.class, MyRouteUtils::goMyFollow);

        assertShown(activity, "Ann Lee");
        assertShown(activity, "Bo Chen");
    }
}
