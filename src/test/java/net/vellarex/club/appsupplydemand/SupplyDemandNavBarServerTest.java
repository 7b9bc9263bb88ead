package net.vellarex.club.appsupplydemand;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.vellarex.club.appsupplydemand.activity.SupplyDemandReleaseActivity;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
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
 * The publish form, opened on a draft by its route: its title bar on top, the draft under it, and the list row that offers the first block with a height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SupplyDemandNavBarServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs(null, null);
        LoginMMKV.is(true);
    }

    @Test
    public void releaseDraftShowsUnderTheBarWithItsBlockRow() {
        server.answer("GET", "api/ecwechat/api/wechatAuth/demand-draft", "{\"yshContentEditVO\":{\"title\":\"Cold rolled steel\",\"tarType\":1,\"validType\":1}}");
        Activity activity = open(SupplyDemandReleaseActivity.class, c -> SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(c, "21", true, 2089));

        TextView data = assertShown(activity, "Cold rolled steel");
        View bar = activity.findViewById(R.id.nbv_bar);
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
        RecyclerView rows = activity.findViewById(R.id.rv);
        assertTrue(rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0);
    }
}
