package net.vellarex.club.card;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.R;
import net.vellarex.club.card.activity.CardContactAddressActivity;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.bean.UserInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The contact address screen, opened by its route helper, shows its title bar at the top and the
 * server's addresses below it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CardNavBarServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void contactAddressesShowBelowTheTitleBar() throws Exception {
        StubServer server = StubServer.start();
        UserInfo user = new UserInfo();
        user.id = "1001";
        UserInfoManager.saveUserInfo(user);
        server.answer("GET", "api/ecwechat/v1.0/cardAddress/list", "[{\"id\":\"31\",\"cardId\":\"6\",\"province\":\"Jiangsu\",\"city\":\"Suzhou\",\"address\":\"3 Canal Street\",\"selected\":\"1\"}]");
        Activity activity = open(CardContactAddressActivity.class, from -> CardRouteUtil.goCardContactAddressActivity(from, "6", 2055));
        View bar = activity.findViewById(R.id.nbv_bar);
        int[] barAt = new int[2];
        bar.getLocationOnScreen(barAt);
        assertTrue("nav bar shown at the top", shown(bar) && barAt[1] < 100);
        TextView data = assertShown(activity, "JiangsuSuzhou3 Canal Street");
        int[] dataAt = new int[2];
        data.getLocationOnScreen(dataAt);
        assertTrue("server data below the nav bar", dataAt[1] >= barAt[1] + bar.getHeight());
    }
}
