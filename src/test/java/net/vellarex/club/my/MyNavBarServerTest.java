/*
 * Opens screens of the personal area through their route helpers or a route path with
 * ScreenTests.open, then checks what they show and where it is placed. A stub server answers the
 * user, homepage, friend, fan, follow and encyclopedia requests. Tests that need data register
 * those answers on the instance that StubServer.start() returns, and every test except contact us
 * signs in first. The 360x640 dp qualifier on the class gives fixed screen sizes, so comparing
 * tops proves that one view sits below another. The follow test changes an answer midway, so that
 * one page request fails and the next one succeeds.
 */
package net.vellarex.club.my;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import net.vellarex.club.R;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.kd.businessbossinbaike.activity.BaikeContactUsActivity;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.my.activity.FollowAndFansActivity;
import net.vellarex.club.my.activity.MyActivity;
import net.vellarex.club.my.activity.MyConnectionServicePageActivity;
import net.vellarex.club.my.activity.MyFanActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A user's homepage, opened by its route helper, shows its title bar at the top and the server's
 * user name below it; contact us shows its bar and words; an empty friend list shows its hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyNavBarServerTest {
    /**
     * Runs once before any test and only sets the server URL; each test gets its own instance from
     * start().
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void homepageShowsTheUserBelowTheTitleBar() throws Exception {
        StubServer server = StubServer.start();
        signInAs(null, "13800000000");
        // The homepage lookup gives the user id that the next answer carries as well.
        server.answer("GET", "api/ecwechat/wechat/1.0/userHomePage", "{\"id\":\"1003\"}");
        server.answer("GET", "api/ecwechat/user/user-home-page", "{\"userBaseInfoVO\":{\"uname\":\"Qian Hao\",\"id\":\"1003\"}}");
        // open runs the lambda from a starting activity and hands back the activity it led to.
        Activity activity = open(MyActivity.class, from -> MyRouteUtils.goMyWithIntercept(from, "1003"));
        View bar = activity.findViewById(R.id.nbv_bar);
        int[] barAt = new int[2];
        // Screen coordinates are used so the bar and the data are compared in the same frame.
        bar.getLocationOnScreen(barAt);
        // A top below 100 px pins the bar to the top of the screen.
        assertTrue("nav bar shown at the top", shown(bar) && barAt[1] < 100);
        TextView data = assertShown(activity, "Qian Hao");
        int[] dataAt = new int[2];
        data.getLocationOnScreen(dataAt);
        // The data's top must be at or below the bar's bottom edge, so the data is not drawn under
        // the bar.
        assertTrue("server data below the nav bar", dataAt[1] >= barAt[1] + bar.getHeight());
    }

    @Test
    public void contactUsShowsItsBarAndWords() {
        Activity activity = open(BaikeContactUsActivity.class, from -> RouteManager.start("/kd_servicebaike/activity/BaikeContactUsActivity", from));

        TextView title = assertShown(activity, activity.getString(R.string.common_contact));
        TextView words = assertShown(activity, activity.getString(R.string.baike_contact_us_content));
        // The words start at or below the bottom of the title.
        assertTrue(top(words) >= top(title) + title.getHeight());
    }

    @Test
    public void noFriendsShowsTheEmptyHint() throws Exception {
        // An empty array stands for a user with no friends.
        StubServer.start().answer("GET", "api/ecwechat/wechatAuth/get-friends", "[]");
        signInAs(null, "13800000000");

        Activity activity = open(FollowAndFansActivity.class, from -> MyRouteUtils.goFollowAndFansActivity(0, "1001", false, from));

        // The no-data string must be shown when the list is empty.
        assertShown(activity, activity.getString(R.string.common_no_data));
    }

    @Test
    public void homepageShowsABaikeEntryWithoutIntroduction() throws Exception {
        StubServer server = StubServer.start();
        signInAs(null, "13800000000");
        server.answer("GET", "api/ecwechat/user/user-home-page", "{\"userBaseInfoVO\":{\"uname\":\"Qian Hao\",\"id\":\"1003\"}}");
        // The code comes back as a bare JSON string, which the next answer then uses in its path.
        server.answer("GET", "api/ecwechat/v1.0/bossin/getCodeByUserId", "\"c1\"");
        // This service wraps its data in a code, msg and data envelope with status 200, and the
        // data has only an id and a name, no introduction.
        server.answerBody("GET", "content-svc/v1/contents/encyclopedia/encyclopediaInfoByCode/c1", 200,
                "{\"code\":200,\"msg\":\"success\",\"data\":{\"id\":5,\"name\":\"Acme\"}}");
        Activity activity = open(MyActivity.class, from -> MyRouteUtils.goMyWithIntercept(from, "1003"));

        RecyclerView entries = activity.findViewById(R.id.mbv).findViewById(R.id.rv);
        await(() -> entries.getChildCount() > 0);
        // Exactly one row, so the entry appears even though it has no introduction.
        assertEquals(1, entries.getChildCount());
    }

    @Test
    public void fanListShowsTheServersTitleRowAboveTheFans() throws Exception {
        // The first list element carries only customTitle and is the title row; the second is an
        // ordinary fan.
        StubServer.start().answer("GET", "api/ecwechat/follow/fans", "{\"totalPages\":1,\"totalRows\":1,\"list\":["
                + "{\"customTitle\":\"Recent fans\"},{\"id\":\"7\",\"uname\":\"Qian Hao\",\"followStatus\":\"1\"}]}");
        signInAs(null, "13800000000");
        Activity activity = open(MyFanActivity.class, MyRouteUtils::goMyFan);

        TextView title = assertShown(activity, "Recent fans");
        // The title row's top is above the fan's top.
        assertTrue(top(title) < top(assertShown(activity, "Qian Hao")));
    }

    @Test
    public void visitorFollowsAskForTheFailedPageAgain() throws Exception {
        StubServer server = StubServer.start();
        signInAs(null, "13800000000");
        // With totalPages at 3 the list has more pages, so loading more is allowed.
        String page = "{\"list\":[{\"id\":\"7\",\"uname\":\"Qian Hao\",\"followStatus\":\"1\"}],\"totalPages\":3}";
        server.answer("GET", "api/ecwechat/follow/follows", page);
        Activity activity = open(FollowAndFansActivity.class, from -> MyRouteUtils.goFollowAndFansActivity(0, "1003", true, from));
        ViewPager pager = activity.findViewById(R.id.vp);
        // The refresh layout of the first page's fragment drives loading more.
        SmartRefreshLayout layout = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.arl_root);
        assertShown(activity, "Qian Hao");

        // Status 500 makes the next page request fail.
        server.answerBody("GET", "api/ecwechat/follow/follows", 500, "{}");
        layout.autoLoadMore();
        // The failed request must be the one for page 2.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/follow/follows") && r.query.contains("pageNum=2")));
        // The layout must return to its resting state before a second load can start.
        await(() -> layout.getState() == RefreshState.None);
        server.answer("GET", "api/ecwechat/follow/follows", page);
        // Requests up to this count came before the retry and are skipped below.
        int before = server.requests().size();
        layout.autoLoadMore();
        await(() -> server.requests().stream().skip(before).anyMatch(r -> r.path.equals("api/ecwechat/follow/follows")));
        // The first follows request after the failure asks for page 2 again, so the failed page is
        // not skipped.
        assertTrue(server.requests().stream().skip(before).filter(r -> r.path.equals("api/ecwechat/follow/follows"))
                .findFirst().get().query.contains("pageNum=2"));
    }

    @Test
    public void connectionServicesOpenOnTheInterpersonalTab() {
        signInAs(null, "13800000000");
        Activity activity = open(MyConnectionServicePageActivity.class,
                from -> MyRouteUtils.goMyConnectionServicePageActivity(from, "3", false, false));

        // The pager opens on index 1 for the arguments passed above.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
    }
}
