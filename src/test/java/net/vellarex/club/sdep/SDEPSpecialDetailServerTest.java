/*
 * Tests for the special topic screen and the About page of the SDEP screen, run under Robolectric
 * against a StubServer. The open helper starts SDEPSpecialDetailActivity with a special id in its
 * intent, and each test then counts the requests recorded per path to check which calls the screen
 * made and in what number. A detail reply leads to a menu request; the menu's dataSource picks the
 * tab whose rows are checked. The idleFor helper advances the main looper in small steps while
 * real time passes, so replies from other threads can arrive in between.
 */
package net.vellarex.club.sdep;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.find;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.time.Duration;

import net.vellarex.club.BetweenTests;
import net.vellarex.club.R;
import net.vellarex.club.commonsdep.bean.SDEPSpecialLiveInfo;
import net.vellarex.club.commonsdep.intent.SDEPIntent;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.sdep.activity.SDEPActivity2;
import net.vellarex.club.sdep.activity.SDEPSpecialDetailActivity;
import net.vellarex.club.sdep.widget.SDEPSpecialLivePlayerItemView;
import net.vellarex.club.sdep.widget.SDEPSpecialUnitedMeetingActivityItemView;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The special topic screen asks for the topic's detail and, once the detail has reached onBind,
 * for its menu list.
 */
@RunWith(RobolectricTestRunner.class)
public class SDEPSpecialDetailServerTest {
    /**
     * Compared by equality with each recorded request's path in requests(), so the query string is
     * not part of these values.
     */
    private static final String Detail_Path = "api/ecwechat/yshSpecial/special-detail";
    private static final String Menu_Path = "api/ecwechat/yshSpecial/special-menu-list";
    private static final String Follow_Path = "api/ecwechat/ysh-common-follow/follow";
    /**
     * Replaced in clearServer before every test; the helpers read it, so they work only inside a
     * test.
     */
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
    public void detailReplyAsksForTheMenuList() {
        // Only the detail is answered; the menu request is counted whether or not it gets an
        // answer.
        server.answer("GET", Detail_Path, "{\"id\":\"s1\",\"title\":\"Spring topic\",\"specialStyle\":\"1\"}");

        open("s1");

        await(() -> requests(Menu_Path) > 0);
        // Exactly one menu request: a second one would mean the detail reply triggered the menu
        // twice.
        assertEquals(1, requests(Menu_Path));
        // The menu query carries the id given in the intent, here "s1", as its only parameter.
        assertEquals("specialId=s1", server.requests().stream().filter(r -> r.path.equals(Menu_Path)).findFirst().get().query);
    }

    @Test
    public void failedDetailAsksForNoMenuList() {
        // The server has no answer set for this test, so the detail request fails.
        open("s2");

        await(() -> requests(Detail_Path) > 0);
        // Gives a late menu request half a second to appear before the count is checked.
        idleFor(500);
        assertEquals(1, requests(Detail_Path));
        assertTrue(requests(Menu_Path) == 0);
    }

    /** The About page of the SDEP screen scrolls its banner, picture and partner grids together. */
    @Test
    public void aboutPageShowsTheServersPartners() {
        // One partner with an empty logo; only its name is looked for.
        server.answer("GET", "api/ecwechat/ecological-topic/partners", "[{\"logo\":\"\",\"name\":\"Green Port Group\"}]");
        // A plain host Activity starts the route, so the intent that goSDEP builds can be taken
        // from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SDEPRouteUtil.goSDEP(from);
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Builds SDEPActivity2 from that recorded intent, so it gets the same extras goSDEP put
        // in.
        Activity activity = Robolectric.buildActivity(SDEPActivity2.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(3);

        await(() -> findText(activity.getWindow().getDecorView(), "Green Port Group") != null);
        assertTrue(server.requests().toString(), findText(activity.getWindow().getDecorView(), "Green Port Group") != null);
        ViewGroup partners = activity.findViewById(R.id.rv_ecological_partner);
        // The partner grid has to be laid out with a height of at least its first child's, so the
        // first row is not cut to nothing.
        assertTrue(partners.getHeight() > 0 && partners.getHeight() >= partners.getChildAt(0).getHeight());
    }

    @Test
    public void liveTabWhoseTopRowHasNoChannelInfoShowsTheEmptyPlayer() {
        // A "red" style with an empty background URL and no selected icons.
        server.answer("GET", Detail_Path, "{\"id\":\"s1\",\"title\":\"Spring topic\",\"specialStyle\":\"red\",\"style\":{\"subBgUrl\":\"\",\"selectedIcons\":{}}}");
        // dataSource "3" gives the live tab.
        server.answer("GET", Menu_Path, "[{\"dataSource\":\"3\",\"menuName\":\"Live\"}]");
        // The top row carries only a channel id and no mlChannelQueryListVO, so it has no channel
        // info.
        server.answer("GET", "api/ecwechat/yshSpecial/special-live-list", "{\"records\":[{\"channelId\":\"3101\",\"top\":\"1\"}]}");

        Activity activity = open("s1");

        await(() -> shown(find(activity.getWindow().getDecorView(), SDEPSpecialLivePlayerItemView.class)));
        SDEPSpecialLivePlayerItemView player = find(activity.getWindow().getDecorView(), SDEPSpecialLivePlayerItemView.class);
        assertNotNull(player);
        // The row's ids come from the sdep module's R class, not the app R imported above that
        // holds vp and rv_ecological_partner.
        assertTrue(player.findViewById(net.vellarex.club.sdep.R.id.iv_empty).isShown());
    }

    @Test
    public void emptyLiveTabRowBoundAgainToALiveChannelShowsItsPlayer() {
        server.answer("GET", Detail_Path, "{\"id\":\"s1\",\"title\":\"Spring topic\",\"specialStyle\":\"red\",\"style\":{\"subBgUrl\":\"\",\"selectedIcons\":{}}}");
        server.answer("GET", Menu_Path, "[{\"dataSource\":\"3\",\"menuName\":\"Live\"}]");
        server.answer("GET", "api/ecwechat/yshSpecial/special-live-list", "{\"records\":[{\"channelId\":\"3101\",\"top\":\"1\"}]}");
        Activity activity = open("s1");
        // Also waits for no request to be running, so no reply is still pending when the row is
        // bound again by hand below.
        await(() -> shown(find(activity.getWindow().getDecorView(), SDEPSpecialLivePlayerItemView.class)) && !BetweenTests.requestsRunning());
        SDEPSpecialLivePlayerItemView player = find(activity.getWindow().getDecorView(), SDEPSpecialLivePlayerItemView.class);

        // The list hands the row on to a live channel, as it does with a recycled row.
        player.bindView(null, 1, player, 0, new Gson().fromJson("{\"channelId\":\"3102\",\"top\":\"1\",\"specialStyle\":\"red\","
                + "\"mlChannelQueryListVO\":{\"liveStatus\":\"live\",\"name\":\"Harbour Forum\"}}", SDEPSpecialLiveInfo.class));

        assertTrue(player.findViewById(net.vellarex.club.sdep.R.id.pivv).isShown());
        assertFalse(player.findViewById(net.vellarex.club.sdep.R.id.iv_empty).isShown());
    }

    @Test
    public void aFailedActivityFollowLetsTheNextTapTryAgain() {
        // dataSource "1" gives the meetings tab, whose activity row holds the follow button.
        server.answer("GET", Detail_Path, "{\"id\":\"s1\",\"title\":\"Spring topic\",\"specialStyle\":\"red\",\"style\":{\"subBgUrl\":\"\",\"selectedIcons\":{}}}");
        server.answer("GET", Menu_Path, "[{\"dataSource\":\"1\",\"menuName\":\"Meetings\"}]");
        // followStatus "2" sets the button's starting state.
        server.answer("GET", "api/ecwechat/yshSpecial/special-group-meet", "[{\"id\":\"a1\",\"activityName\":\"Harbour Expo\",\"followStatus\":\"2\"}]");
        Activity activity = open("s1");
        await(() -> find(activity.getWindow().getDecorView(), SDEPSpecialUnitedMeetingActivityItemView.class) != null);
        View follow = find(activity.getWindow().getDecorView(), SDEPSpecialUnitedMeetingActivityItemView.class).findViewById(net.vellarex.club.sdep.R.id.tv_follow_status);
        // immediate=true scrolls the follow button into view at once, so the await below can see
        // it shown.
        follow.requestRectangleOnScreen(new Rect(0, 0, follow.getWidth(), follow.getHeight()), true);
        await(() -> shown(follow));

        // The stand-in has no answer for the follow request, so it fails.
        tap(follow);
        // The first tap's request must be recorded and finished before the next step.
        await(() -> requests(Follow_Path) == 1 && !BetweenTests.requestsRunning());
        // Lets the failure handling run on the main looper before the second tap.
        idleFor(500);
        tap(follow);

        // A second recorded request shows the failed follow did not block the next tap.
        await(() -> requests(Follow_Path) == 2);
        assertEquals(2, requests(Follow_Path));
    }

    /**
     * setup() runs create, start and resume, so the returned activity has already made its first
     * requests.
     */
    private static Activity open(String specialId) {
        Intent intent = new Intent().putExtra(SDEPIntent.Special_Id, specialId);
        return Robolectric.buildActivity(SDEPSpecialDetailActivity.class, intent).setup().get();
    }


    /**
     * Counts every recorded request to this exact path; for a path with no requests it returns 0.
     */
    private static long requests(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /**
     * Runs until the wall clock passes millis; each pass moves the main looper 50 ms ahead and
     * sleeps 20 ms. For 500 ms that is at most 25 passes, or up to 1250 ms of looper time.
     */
    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again; the loop still runs until the end time.
                Thread.currentThread().interrupt();
            }
        }
    }
}
