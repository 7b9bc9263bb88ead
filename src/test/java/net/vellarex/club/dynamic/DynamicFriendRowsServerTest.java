package net.vellarex.club.dynamic;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;

import android.app.Activity;

import java.util.ArrayList;

import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.dynamic.activity.DynamicFriendActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The friend picker that the publish screen opens to mention friends: each friend row is as tall
 * as the avatar, name and check mark it shows, so two of the server's friends show at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DynamicFriendRowsServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void friendPickerShowsTwoFriendsAtOnce() {
        server.answer("GET", "api/ecwechat/wechatAuth/ait-friend/friend-member-list",
                "{\"friendVOList\":[{\"name\":\"Zhao Lei\"},{\"name\":\"Qian Mei\"}]}");
        Activity activity = open(DynamicFriendActivity.class, c -> DynamicRouteUtil.goDynamicFriendActivity(c, new ArrayList<>(), 2063));
        assertShown(activity, "Zhao Lei");
        assertShown(activity, "Qian Mei");
    }
}
