/*
 * Opens the investment information details screen through its route helper, with a stub server
 * answering the details and card-state requests, then checks the layout by on-screen position: the
 * title bar's top edge must sit above y 100, and the returned title text must start no higher than
 * the bar's bottom edge.
 */
package net.vellarex.club.investment;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.R;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.investment.activity.InvestmentInformationDetailsActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The investment information screen, opened by its route helper, shows its title bar at the top
 * and the server's details below it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InvestmentNavBarServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Done once for the class so the app's network layer points at a stub server's URL before
        // any screen is built.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void informationDetailsShowBelowTheTitleBar() throws Exception {
        StubServer server = StubServer.start();
        // The id at the end of the path is the same "i2" handed to the route helper below, so the
        // screen's details request for that id gets this answer.
        server.answer("GET", "api/government/wechat/invesInfo/get-invesInfo/i2", "{\"id\":\"i2\",\"title\":\"Harbour logistics park\"}");
        server.answer("GET", "api/government/invesCollect/getExchangeCardState", "{\"exchangeCardState\":\"0\"}");
        Activity activity = open(InvestmentInformationDetailsActivity.class, from -> InvestmentRouteUtil.goInvestmentInformationDetailsActivity(from, "i2"));
        View bar = activity.findViewById(R.id.nbv_bar);
        int[] barAt = new int[2];
        // getLocationOnScreen fills index 0 with x and index 1 with y; only the y values are
        // compared in this test.
        bar.getLocationOnScreen(barAt);
        assertTrue("nav bar shown at the top", shown(bar) && barAt[1] < 100);
        TextView data = assertShown(activity, "Harbour logistics park");
        int[] dataAt = new int[2];
        data.getLocationOnScreen(dataAt);
        // For example, a bar at y 0 that is 56 tall requires the title text to start at y 56 or
        // further down the screen.
        assertTrue("server data below the nav bar", dataAt[1] >= barAt[1] + bar.getHeight());
    }
}
