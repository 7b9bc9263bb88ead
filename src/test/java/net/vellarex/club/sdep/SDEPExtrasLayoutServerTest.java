/*
 * Checks the SDEP home's guests page layout on a fixed 360x640 dp screen. The stub answers the
 * guest pool request with one guest, and the test switches the pager to index 1. It waits for the
 * guest's name to show, then compares the on-screen top of the page with that of the page's first
 * child, the nav bar spacer.
 */
package net.vellarex.club.sdep;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.sdep.activity.SDEPActivity2;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDEP home's think-tank guests page: its nav bar spacer is at the top of the page (it sat
 * under the list) and the server's guests show right under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SDEPExtrasLayoutServerTest {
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
    public void guestsPageSpacerIsOnTopAboveTheServersGuests() {
        // One page with one guest, "Chen Hao", whose name the test later looks for on the page.
        server.answer("GET", "api/ecwechat/ecological-topic/guest-pool", "{\"totalPages\":1,\"list\":[{\"id\":\"g1\",\"name\":\"Chen Hao\",\"identities\":\"Economist\"}]}");
        Activity activity = open(SDEPActivity2.class, c -> SDEPRouteUtil.goSDEP(c));
        ViewPager pages = activity.findViewById(R.id.vp);
        // Passing false turns off the smooth scroll, so the pager moves to index 1 without
        // animating.
        pages.setCurrentItem(1, false);

        await(() -> activity.findViewById(R.id.gtv_guest) != null);
        // The page is taken as the parent of gtv_guest, so this relies on gtv_guest being a direct
        // child of the page's root.
        ViewGroup page = (ViewGroup) activity.findViewById(R.id.gtv_guest).getParent();
        await(() -> shown(findText(page, "Chen Hao")));
        assertTrue(shown(findText(page, "Chen Hao")));
        // Index 0 is the page's first child, and requiring its id to be nbv_bar puts the spacer
        // first.
        View spacer = page.getChildAt(0);
        assertEquals(R.id.nbv_bar, spacer.getId());
        int[] pageAt = new int[2];
        page.getLocationOnScreen(pageAt);
        int[] spacerAt = new int[2];
        spacer.getLocationOnScreen(spacerAt);
        // Index 1 of getLocationOnScreen's array is y, so equal values mean the spacer's top edge
        // sits on the page's top edge.
        assertEquals(pageAt[1], spacerAt[1]);
    }
}
