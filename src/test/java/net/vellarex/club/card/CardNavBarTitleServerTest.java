/*
 * Opens the contact address screen for card 5 through its route helper, signed in with no name or
 * phone, and checks its layout against the one address the server returns. The title from the
 * layout must be shown, the nav bar must sit near the top, and the address must lie below the bar.
 * The back button must share a row with the title and sit to its left. All positions come from
 * getLocationOnScreen, where index 0 is the left edge and index 1 the top edge.
 */
package net.vellarex.club.card;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import net.vellarex.club.R;
import net.vellarex.club.card.activity.CardContactAddressActivity;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A screen whose code sets no title shows the one its layout gives the nav bar (NavBarView hides
 * its centre slot when the layout gives none), in one row with the back button, in the bar at the
 * top of the screen above the server's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CardNavBarTitleServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void contactAddressesShowTheirTitleAndTheServersAddress() throws Exception {
        StubServer server = StubServer.start();
        signInAs(null, null);
        server.answer("GET", "api/ecwechat/v1.0/cardAddress/list", "[{\"id\":\"21\",\"cardId\":\"5\",\"province\":\"Zhejiang\",\"city\":\"Hangzhou\",\"address\":\"8 Lake Road\",\"selected\":\"1\"}]");

        Activity activity = open(CardContactAddressActivity.class, from -> CardRouteUtil.goCardContactAddressActivity(from, "5", 2055));

        assertShown(activity, activity.getString(R.string.card_contact_address));
        View bar = activity.findViewById(R.id.nbv_bar);
        int[] barAt = new int[2];
        bar.getLocationOnScreen(barAt);
        // The bar must also be shown, so a bar at y 0 that is not shown does not pass the 100 px
        // bound.
        assertTrue("nav bar shown at the top", shown(bar) && barAt[1] < 100);
        int[] dataAt = new int[2];
        // The expected text is the province, city and street joined with nothing between them.
        assertShown(activity, "ZhejiangHangzhou8 Lake Road").getLocationOnScreen(dataAt);
        // The address's top must be at or below the bar's bottom edge. With the bar at y 24 and 56
        // high, the address may start no higher than 80.
        assertTrue("server data below the nav bar", dataAt[1] >= barAt[1] + bar.getHeight());
        View back = activity.findViewById(R.id.niv_left_1);
        View title = activity.findViewById(R.id.niv_center);
        int[] backAt = new int[2];
        int[] titleAt = new int[2];
        back.getLocationOnScreen(backAt);
        title.getLocationOnScreen(titleAt);
        // Two views share a row when each one's top is above the other's bottom. Back at y 30 and
        // 40 high, with the title at y 38 and 24 high, overlap because 30 < 62 and 38 < 70.
        assertTrue("back and title in one row", backAt[1] < titleAt[1] + title.getHeight() && titleAt[1] < backAt[1] + back.getHeight());
        // The back button's right edge may touch but not pass the title's left edge.
        assertTrue("back left of the title", backAt[0] + back.getWidth() <= titleAt[0]);
    }
}
