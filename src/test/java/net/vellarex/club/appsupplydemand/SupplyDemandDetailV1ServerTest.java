/*
 * Opens the supply and demand detail screen through the router with an id extra, against a stub
 * server that answers the detail request, and checks the rendered fields and the bottom action
 * bar. The server url is set once for the class before any activity exists. The test then takes
 * the stub from start() to script the detail answer and to read the requests it records. Tapping
 * collect must lead to a request on the collect path. The test polls for that request because it
 * may not be recorded right after the click.
 */
package net.vellarex.club.appsupplydemand;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.loadingPage;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandDetailActivity;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.route.SupplyDemandRoutes;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first supply and demand detail, opened by its route path with the id extra it reads, against
 * the server stand-in: the detail's texts and its bottom bar show on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SupplyDemandDetailV1ServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // This must run before any screen is built, so that every request the app makes goes to
        // the stub's url.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void detailShowsItsTextsAndABottomBarWhoseCollectCanBeTapped() throws Exception {
        StubServer server = StubServer.start();
        signInAs(null, null);
        // The detail answer carries collectNum 4, which the "4" check below looks for. It also has
        // one label name and one trade name.
        server.answer("GET", "api/ecwechat/wechatAuth/demand/getDetailById", "{\"id\":\"11\",\"accountStatus\":true,\"deleteStatus\":1,"
                + "\"userId\":\"8\",\"title\":\"Cold rolled steel\",\"uname\":\"Wang Fang\",\"status\":1,\"tarType\":1,\"createdTs\":\"1700000000000\","
                + "\"readPeopleNum\":\"5\",\"chatPeopleNum\":2,\"likeNum\":3,\"collectNum\":4,\"sharePeopleNum\":6,\"freezeStatus\":1,"
                + "\"labelList\":[{\"name\":\"Steel\"}],\"tradeList\":[{\"name\":\"Metals\"}]}");

        // open starts the route from a host activity and returns the detail activity it launched.
        // The id extra "11" matches the id in the answered detail.
        SupplyDemandDetailActivity activity = open(SupplyDemandDetailActivity.class, from -> {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put(SupplyDemandIntent.Supply_Demand_Id, "11");
            RouteManager.start(SupplyDemandRoutes.SupplyDemandDetailActivity, extras, from);
        });

        assertShown(activity, "Wang Fang");
        // Once the publisher's name shows, the loading page must already be gone from the window's
        // decor view.
        assertNull(loadingPage(activity.getWindow().getDecorView()));
        // The title is matched with two leading spaces, so the check is against the text as the
        // screen shows it, not the raw title from the answer.
        assertShown(activity, "  Cold rolled steel");
        assertShown(activity, "4");
        assertShown(activity, activity.getString(R.string.supply_demand_tip2));
        View collect = activity.findViewById(R.id.mitv_collect);
        // All three of collect, share and check-more must be visible on the phone-sized screen.
        assertTrue(shown(collect) && shown(activity.findViewById(R.id.mitv_share)) && shown(activity.findViewById(R.id.tv_check_more)));
        collect.performClick();
        // The collect request may not be recorded at once after the click, so the test waits for
        // it before the final assertion.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/wechatAuth/collect/collect")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/wechatAuth/collect/collect")));
    }
}
