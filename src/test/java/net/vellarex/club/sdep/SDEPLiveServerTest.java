/*
 * Tests for the SDEP home's live list, run under Robolectric against a StubServer. Each test first
 * sets its JSON answers on the per-test server, then opens SDEPActivity2 through
 * SDEPRouteUtil.goSDEP and waits on the server's recorded requests and on the shown views. The tap
 * tests follow a playback row into one of two guide activities chosen by the room's detail reply.
 * The later tests bind a player row by hand to a second list item and check which of its views
 * show. The agreement flag stays in MMKVManager across tests unless a test removes it in a finally
 * block.
 */
package net.vellarex.club.sdep;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.find;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import com.easefun.polyv.livecloudclass.modules.guide.PLVLCGuideActivity;
import com.easefun.polyv.liveecommerce.modules.guide.PLVECGuideActivity;
import com.google.gson.Gson;

import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.BetweenTests;
import net.vellarex.club.commonsdep.bean.SDEPLiveListInfo;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.sdep.activity.SDEPActivity2;
import net.vellarex.club.sdep.widget.SDEPLivePlaybackItemView;
import net.vellarex.club.sdep.widget.SDEPLivePlayerItemView;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The SDEP home's live list: a tapped room whose splash is open shows its guide page with the
 * room's intro and guests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SDEPLiveServerTest {
    /**
     * Holds this test's StubServer.start() result; every test sets its answers and reads its
     * requests through this field, so clearServer has to run before each test body.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once per class before any clearServer call and points the app's server URL at a
        // StubServer.start() result, so the screens' requests go to that URL.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void tappedRoomWithItsSplashOpenShowsItsGuidePageWithTheIntro() {
        // The agreement flag, the signed-in user and the login flag are all set before the list
        // opens, so SDEPActivity2 starts with them already stored.
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        signInAs("Ann Lee", null);
        LoginMMKV.setLogin(true);
        // One row of type 3 for channel 3101 with liveStatus "end", so the list draws it as an
        // SDEPLivePlaybackItemView, the view the test taps below.
        server.answer("GET", "api/ecwechat/ecological-topic/theme/list-live", "{\"list\":[{\"id\":\"l1\",\"channelId\":\"3101\",\"type\":3,"
                + "\"mlChannelQueryListVO\":{\"liveStatus\":\"end\",\"name\":\"Harbour Forum\"}}]}");
        // The "alone" template with splashEnabled "Y" inside channelStyleSetting leads to
        // PLVLCGuideActivity; the desc HTML and the guest "Wen Li" are the two values asserted at
        // the end.
        server.answer("GET", "api/ecwechat/live/detail/3101", "{\"channelId\":3101,\"name\":\"Harbour Forum\",\"template\":\"alone\",\"watchStatus\":\"live\","
                + "\"desc\":\"<p>Opening talks by the port council</p>\",\"guestList\":[{\"nickname\":\"Wen Li\"}],"
                + "\"channelStyleSetting\":{\"skin\":\"red\",\"splashEnabled\":\"Y\",\"splash\":{\"layout\":\"normal\"}}}");
        Activity list = open(SDEPActivity2.class, SDEPRouteUtil::goSDEP);
        // The live page asks for its types 1, 2 and 3 in turn and lays its list out anew with each answer.
        await(() -> server.requests().stream().anyMatch(r -> r.query != null && r.query.contains("type=3")) && !BetweenTests.requestsRunning());
        // A user taps a moment later: the sign-in gate and the live entry drop a tap within 1 s and 2 s of the last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the 2 s idle the playback row must actually be shown, or the tap below would land
        // on a view that is not drawn.
        await(() -> shown(find(list.getWindow().getDecorView(), SDEPLivePlaybackItemView.class)));

        tap(find(list.getWindow().getDecorView(), SDEPLivePlaybackItemView.class));
        PLVLCGuideActivity guide = started(list, PLVLCGuideActivity.class);

        View intro = guide.findViewById(R.id.plvlc_live_intro_view);
        // The intro WebView and the guest name must both be present before the asserts read them.
        await(() -> find(intro, WebView.class) != null && findText(guide.getWindow().getDecorView(), "Wen Li") != null);
        WebView page = find(intro, WebView.class);
        assertNotNull(page);
        assertTrue(page.isShown());
        // The intro is checked through the shadow's last loadDataWithBaseURL call, so the desc
        // HTML must reach the WebView as data and not as a URL load.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Opening talks by the port council"));
        assertNotNull(findText(guide.getWindow().getDecorView(), "Wen Li"));
    }

    @Test
    public void tappedPortraitRoomWithItsSplashOpenButNoStyleSettingsOpensItsGuidePage() {
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        signInAs("Ann Lee", null);
        LoginMMKV.setLogin(true);
        server.answer("GET", "api/ecwechat/ecological-topic/theme/list-live", "{\"list\":[{\"id\":\"l1\",\"channelId\":\"3101\",\"type\":3,"
                + "\"mlChannelQueryListVO\":{\"liveStatus\":\"end\",\"name\":\"Harbour Forum\"}}]}");
        // Unlike the first test, splashEnabled sits at the top level with no channelStyleSetting,
        // and the "portrait_alone" template leads to PLVECGuideActivity instead.
        server.answer("GET", "api/ecwechat/live/detail/3101", "{\"channelId\":3101,\"name\":\"Harbour Forum\",\"template\":\"portrait_alone\","
                + "\"watchStatus\":\"live\",\"splashEnabled\":\"Y\"}");
        Activity list = open(SDEPActivity2.class, SDEPRouteUtil::goSDEP);
        await(() -> server.requests().stream().anyMatch(r -> r.query != null && r.query.contains("type=3")) && !BetweenTests.requestsRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shown(find(list.getWindow().getDecorView(), SDEPLivePlaybackItemView.class)));

        tap(find(list.getWindow().getDecorView(), SDEPLivePlaybackItemView.class));
        PLVECGuideActivity guide = started(list, PLVECGuideActivity.class);

        // A guide that is not finishing stayed open, even though no style settings came with the
        // reply.
        assertFalse(guide.isFinishing());
    }

    @Test
    public void guidePagesStartedWithoutTheirRoomCloseInsteadOfFailing() {
        // Each guide activity is built with no intent extras, so it has no room to show.
        for (Class<? extends Activity> screen : Arrays.asList(PLVLCGuideActivity.class, PLVECGuideActivity.class)) {
            ActivityController<? extends Activity> guide = Robolectric.buildActivity(screen).setup();
            // setup() has already run create, start and resume, so a guide that closes itself is
            // finishing by this point.
            assertTrue(guide.get().isFinishing());
            // Destroys the controller before the next class in the loop is built.
            guide.destroy();
        }
    }

    @Test
    public void liveAndShortBookingListsFillingAPageTogetherStillAskForPlayback() {
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        signInAs("Ann Lee", null);
        LoginMMKV.setLogin(true);
        // A type 3 row with liveStatus "end", the same as in the tap tests, copied five times
        // below.
        String item = "{\"id\":\"l1\",\"channelId\":\"3101\",\"type\":3,\"mlChannelQueryListVO\":{\"liveStatus\":\"end\",\"name\":\"Harbour Forum\"}}";
        // Five of ten per type: five live rows, a title and five booking rows make eleven rows.
        server.answer("GET", "api/ecwechat/ecological-topic/theme/list-live", "{\"list\":[" + String.join(",", Collections.nCopies(5, item)) + "]}");

        open(SDEPActivity2.class, SDEPRouteUtil::goSDEP);

        // Any type=3 request is enough to end the wait; the assert then looks for its exact
        // first-page query.
        await(() -> server.requests().stream().anyMatch(r -> r.query != null && r.query.contains("type=3")));
        // Needs a request for page 1 with page size 10 and type 3; the message prints every
        // recorded request when no request matches.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.query != null && r.query.contains("page=1&pageSize=10&type=3")));
    }

    @Test
    public void liveRowWithoutChannelInfoShowsTheEmptyPlayer() {
        // No sign-in or login flag here, unlike the tap tests.
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        // A type 1 row with no mlChannelQueryListVO, so the row has no channel info to play.
        server.answer("GET", "api/ecwechat/ecological-topic/theme/list-live", "{\"list\":[{\"id\":\"l1\",\"channelId\":\"3101\",\"type\":1}]}");

        Activity list = open(SDEPActivity2.class, SDEPRouteUtil::goSDEP);

        await(() -> shown(find(list.getWindow().getDecorView(), SDEPLivePlayerItemView.class)));
        SDEPLivePlayerItemView player = find(list.getWindow().getDecorView(), SDEPLivePlayerItemView.class);
        assertNotNull(player);
        // With no channel info the row shows its empty view.
        assertTrue(player.findViewById(R.id.iv_empty).isShown());
    }

    @Test
    public void emptyLiveRowBoundAgainToALiveChannelShowsItsPlayer() {
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        // The try/finally removes the agreement flag even when an assert fails, so following tests
        // do not start with it.
        try {
            server.answer("GET", "api/ecwechat/ecological-topic/theme/list-live", "{\"list\":[{\"id\":\"l1\",\"channelId\":\"3101\",\"type\":1}]}");
            Activity list = open(SDEPActivity2.class, SDEPRouteUtil::goSDEP);
            // The test waits for the type=3 request and for BetweenTests to report no request
            // running, so no reply is still pending when the row is bound again by hand below.
            await(() -> server.requests().stream().anyMatch(r -> r.query != null && r.query.contains("type=3")) && !BetweenTests.requestsRunning());
            await(() -> shown(find(list.getWindow().getDecorView(), SDEPLivePlayerItemView.class)));
            SDEPLivePlayerItemView player = find(list.getWindow().getDecorView(), SDEPLivePlayerItemView.class);

            // The list hands the row on to a live channel, as it does with a recycled row.
            player.bindView(null, 1, player, 0, new Gson().fromJson("{\"id\":\"l2\",\"channelId\":\"3102\",\"type\":1,"
                    + "\"mlChannelQueryListVO\":{\"liveStatus\":\"live\",\"name\":\"Harbour Forum\"}}", SDEPLiveListInfo.ListDTO.class));

            // After the rebind to a channel with liveStatus "live", the player view shows and the
            // empty view hides.
            assertTrue(player.findViewById(R.id.pivv).isShown());
            assertFalse(player.findViewById(R.id.iv_empty).isShown());
        } finally {
            MMKVManager.removeKey(CommonSystemKey.Is_Agree_Start);
        }
    }

    @Test
    public void liveRowBoundAgainToAPlaybackWithoutItsVideoShowsTheEmptyPlayer() {
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        try {
            // The first binding is a live channel with one guest, so the guest view starts out
            // filled.
            server.answer("GET", "api/ecwechat/ecological-topic/theme/list-live", "{\"list\":[{\"id\":\"l1\",\"channelId\":\"3101\",\"type\":1,"
                    + "\"ecologicalGuestPoolListVOList\":[{\"name\":\"Wen Li\"}],\"mlChannelQueryListVO\":{\"liveStatus\":\"live\",\"name\":\"Harbour Forum\"}}]}");
            Activity list = open(SDEPActivity2.class, SDEPRouteUtil::goSDEP);
            await(() -> server.requests().stream().anyMatch(r -> r.query != null && r.query.contains("type=3")) && !BetweenTests.requestsRunning());
            await(() -> shown(find(list.getWindow().getDecorView(), SDEPLivePlayerItemView.class)));
            SDEPLivePlayerItemView player = find(list.getWindow().getDecorView(), SDEPLivePlayerItemView.class);

            // The second item has liveStatus "playback" and no video data, the case the empty
            // player covers.
            player.bindView(null, 1, player, 0, new Gson().fromJson("{\"id\":\"l2\",\"channelId\":\"3102\",\"type\":1,"
                    + "\"mlChannelQueryListVO\":{\"liveStatus\":\"playback\",\"name\":\"Port Replay\"}}", SDEPLiveListInfo.ListDTO.class));

            assertTrue(player.findViewById(R.id.iv_empty).isShown());
            assertFalse(player.findViewById(R.id.pivv).isShown());
            // The guest line from the first binding must not stay shown after the row is bound to
            // an item without guests.
            assertFalse(player.findViewById(R.id.tv_guest).isShown());
        } finally {
            MMKVManager.removeKey(CommonSystemKey.Is_Agree_Start);
        }
    }
}
