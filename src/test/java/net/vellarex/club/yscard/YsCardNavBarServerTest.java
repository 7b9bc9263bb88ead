package net.vellarex.club.yscard;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.yscard.activity.YsCardBuyRecordActivity;
import net.kd.servicelogin.utils.LoginMMKV;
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
 * The card buy records, opened by their route: the title bar on top, the server's order under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class YsCardNavBarServerTest {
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
    public void buyRecordsShowTheServersOrderUnderTheBar() {
        server.answer("GET", "api/ecwechat/wechat/card/getUserCloudCardOrderRecordList", "{\"list\":[{\"platformOrderId\":\"p1\","
                + "\"rankName\":\"2\",\"cardRuleName\":\"Gold card\",\"payType\":0,\"effectiveStartTime\":\"1700000000000\","
                + "\"actualPaymentAmount\":\"99\"}]}");
        Activity activity = open(YsCardBuyRecordActivity.class, c -> YSCardRouteUtils.goYsCardBuyRecordActivity(c));

        TextView data = assertShown(activity, "Lv2Gold card");
        View bar = activity.findViewById(R.id.nbv_bar);
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
    }
}
