package net.vellarex.club.dynamic;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;

import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.dynamic.activity.DynamicPublishActivity;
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

/**
 * The publish form, opened by its route on a dynamic to edit: its title bar on top, the server's text under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DynamicNavBarServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs(null, null);
        LoginMMKV.setLogin(true);
    }

    @Test
    public void publishShowsTheServersTextUnderTheBar() {
        server.answer("GET", "api/ecwechat/wechat/article-companyDynamic-byId", "{\"article\":{\"id\":\"77\",\"contentType\":\"1\",\"contentHtml\":\"<p>Harbour walk</p>\"}}");
        Activity activity = open(DynamicPublishActivity.class, c -> DynamicRouteUtil.goDynamicPublishDynamicActivity(c, false, "77"));

        TextView data = assertShown(activity, "Harbour walk");
        View bar = activity.findViewById(R.id.nbv_bar);
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
    }

    @Test
    public void publishingSendsTheTextAfterTheLastMention() {
        DynamicPublishActivity activity = open(DynamicPublishActivity.class, c -> DynamicRouteUtil.goDynamicPublishDynamicActivity(c, false, "77"));
        EditText box = activity.findViewById(R.id.detv);
        box.setText("Hi ");
        box.setSelection(box.length());
        // A friend picked in the friend list is put at the cursor, and the user types on after it.
        CommonFriendInfo amy = new CommonFriendInfo();
        amy.setWxUserId("u9");
        amy.setName("Amy");
        activity.insertFriend(Collections.singletonList(amy));
        box.append("see you at noon");

        activity.checkDynamicData();
        await(() -> request("api/ecwechat/api/wechatAuth/dynamic") != null);
        String body = request("api/ecwechat/api/wechatAuth/dynamic").body;
        assertTrue(body, body.contains("Hi ") && body.contains("u9") && body.contains("see you at noon"));
    }

    private static StubServer.Request request(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).findFirst().orElse(null);
    }
}
