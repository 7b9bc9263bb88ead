/*
 * Checks two supply and demand screens on a phone-sized screen against scripted stub answers. The
 * first opens the main page on the supply and demand tab. It waits for the first demand row, then
 * compares screen positions: the status spacer must sit at y 0 and the list must start below the
 * spacer's height. The second opens the card's demand picker and expects its select-all and save
 * words. The server url is set once for the class and a new stub is taken before each test.
 */
package net.vellarex.club.appsupplydemand;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import net.vellarex.club.appsupplydemand.activity.SupplyDemandSelectActivity;
import net.vellarex.club.commonstart.intent.StartIntent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.commonmain.data.Mains;
import net.vellarex.commonmain.utils.MainRouteUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The supply and demand tab of the main page: its status spacer is at the top (it sat under the
 * list, which started under the status bar) and the list of the server's demands shows its first row below it.
 * The card's supply and demand picker shows its select-all and save words once the server's demands are listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SupplyDemandExtrasLayoutServerTest {
    /**
     * This holds the stub for the current test, so the tests can script answers on it.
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
    public void supplyDemandTabStatusSpacerIsOnTopAboveTheDemands() {
        // Answers on the label and trade list paths; the trade list answer is empty.
        server.answer("GET", "api/ecwechat/api/wechat/label/wechatLabelList", "[{\"id\":\"3\",\"name\":\"Steel\"}]");
        server.answer("GET", "api/ecwechat/wechat/chamber-member-tradeList", "{\"tradeRespsLst\":[]}");
        // One demand with totalPages 1 and totalRows 1, so the list has a single data row to lay
        // out.
        server.answer("POST", "api/ecwechat/v1.0/demand/iddex/_search", "{\"list\":[{\"id\":\"11\",\"tarType\":1,\"title\":\"Cold rolled steel\","
                + "\"userInfoVO\":{\"username\":\"Wang Fang\",\"authStatus\":1}}],\"totalPages\":1,\"totalRows\":1}");
        HashMap<String, Object> params = new HashMap<>();
        // The Position extra picks the supply and demand tab of the main page.
        params.put(StartIntent.Position, Mains.IndexType.Supply_Demand);
        Activity activity = open(MainActivity.class, c -> MainRouteUtils.goMainActivity(c, params));

        RecyclerView list = activity.findViewById(R.id.rv);
        // Positions are read only after the list has a visible first row, so layout has run.
        await(() -> list.getChildCount() > 0 && shown(list.getChildAt(0)));
        assertTrue(shown(list.getChildAt(0)));
        View status = activity.findViewById(R.id.view_status);
        int[] at = new int[2];
        status.getLocationOnScreen(at);
        // A y of 0 means the spacer's top is at the very top of the screen.
        assertEquals(0, at[1]);
        activity.findViewById(R.id.rv).getLocationOnScreen(at);
        // The list must start at or below the spacer's height. For example, a 24 px spacer means
        // the list's top must be at y 24 or more.
        assertTrue(at[1] >= status.getHeight());
    }

    @Test
    public void supplyDemandSelectShowsSelectAllAndSaveOnceItsListHasDemands() {
        // One card demand on one page, for the picker's list.
        server.answer("GET", "api/ecwechat/wechat/demand/cardDemandList", "{\"list\":[{\"id\":\"11\",\"tarType\":1,\"title\":\"Cold rolled steel\"}],\"totalPages\":1,\"totalRows\":1}");
        // The picker opens with an empty list and 2070 as the helper's last argument.
        Activity activity = open(SupplyDemandSelectActivity.class, c -> SupplyDemandRouteUtil.goSupplyDemandSelectActivity(c, new ArrayList<>(), 2070));

        // Both words are read from string resources, so the check follows whatever text the app's
        // resources hold.
        assertShown(activity, activity.getString(R.string.common_select_all));
        assertShown(activity, activity.getString(R.string.common_save));
    }
}
