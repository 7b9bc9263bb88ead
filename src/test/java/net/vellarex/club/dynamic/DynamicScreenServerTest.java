package net.vellarex.club.dynamic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.R;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonuser.bean.UserInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Dynamic screens opened by their routes, as a signed-in user, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DynamicScreenServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        UserInfo user = new UserInfo();
        user.id = "1001";
        UserInfoManager.saveUserInfo(user);
        LoginMMKV.is(true);
    }

    @Test
    public void detailsShowTheServersCommentsInAPagerWithHeight() {
        server.answer("GET", "api/ecwechat/wechat/article-companyDynamic-byId", "{\"article\":{\"id\":\"77\","
                + "\"contentText\":\"Harbour walk\",\"contentType\":\"1\",\"uname\":\"Lin Yue\",\"publishTs\":\"1777600000000\"}}");
        server.answer("GET", "api/ecwechat/comment/search", "{\"commentList\":{\"totalPages\":1,\"list\":["
                + "{\"id\":\"m1\",\"articleId\":\"77\",\"uname\":\"Ann Lee\",\"commentContent\":\"Clear summary, thanks\"}]}}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicRouteUtil.goDynamicDetails(from, "77", false, null);
        Activity activity = open(from);

        View root = activity.getWindow().getDecorView();
        await(() -> find(root, "Clear summary, thanks") != null);
        assertNotNull(server.requests().toString(), find(root, "Clear summary, thanks"));
        assertNotNull(find(root, "Lin Yue"));
        assertTrue(((ViewPager) activity.findViewById(R.id.vp)).getHeight() > 200);
    }

    @Test
    public void videoListShowsTheServersVideo() {
        server.answer("GET", "api/ecwechat/wechat/vodList", "{\"list\":[{\"articleId\":\"77\",\"vid\":\"v1\","
                + "\"contentText\":\"Harbour video text\",\"uname\":\"Lin Yue\",\"width\":720,\"height\":1280}]}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicRouteUtil.goToVideoList(from, "77");
        Activity activity = open(from);

        View root = activity.getWindow().getDecorView();
        await(() -> find(root, "@Lin Yue") != null);
        assertNotNull(server.requests().toString(), find(root, "@Lin Yue"));
        assertTrue(activity.findViewById(R.id.fl_video_list).getHeight() > 400);
    }

    @Test
    public void interestPageListsTheRecommendedContacts() {
        server.answer("GET", "api/ecwechat/api/wechatAuth/settle-recommend/contacts", "{\"userVOList\":[{\"followStatus\":\"0\","
                + "\"wxUserVO\":{\"userId\":\"601\",\"userName\":\"He Ping\"},\"identityVO\":{\"post\":\"CEO\",\"unit\":\"Ping Tech\"}}]}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicRouteUtil.goDynamicInterest(from, 2, "120.1", "30.2");
        Activity activity = open(from);

        View root = activity.getWindow().getDecorView();
        await(() -> find(root, "He Ping") != null);
        assertNotNull(server.requests().toString(), find(root, "He Ping"));
    }

    @Test
    public void myDynamicsListUnderItsNavBar() {
        server.answer("GET", "api/ecwechat/api/wechat/dynamic/my", "{\"totalPages\":1,\"list\":[{\"id\":\"78\","
                + "\"contentText\":\"Second post text\",\"contentType\":\"1\",\"publishTs\":\"1775000000000\"}]}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicRouteUtil.goDynamicList(from, "1001");
        Activity activity = open(from);

        View root = activity.getWindow().getDecorView();
        await(() -> find(root, "Second post text") != null);
        assertNotNull(server.requests().toString(), find(root, "Second post text"));
        assertTrue(activity.findViewById(R.id.nbv_bar).getBottom() <= activity.findViewById(R.id.arl).getTop());
    }

    private static Activity open(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown TextView whose text is the given text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
