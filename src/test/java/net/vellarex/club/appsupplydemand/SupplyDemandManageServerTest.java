/*
 * Opens the records manager through its route helper with tab index 2. It checks that the pager
 * starts on that tab and that the fragment at that position was given manage type 2. The server
 * url is set once for the class. Before each test a stub is started and the user is signed in.
 */
package net.vellarex.club.appsupplydemand;

import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.vellarex.club.appsupplydemand.activity.SupplyDemandManageActivity;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's supply and demand records, opened by their route with a tab index, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyDemandManageServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        // The returned stub is not kept, since this test scripts no answers.
        StubServer.start();
        signInAs(null, null);
    }

    @Test
    public void favoritesTabShowsTheCollectedRecords() {
        // The publish dialog's favorites button opens tab 2, titled as the favorites; collected records are type 2.
        SupplyDemandManageActivity activity = open(SupplyDemandManageActivity.class, from -> SupplyDemandRouteUtil.goSupplyDemandManageActivity(from, 2));
        ViewPager pager = activity.findViewById(R.id.vp);
        // The index passed to the route helper must become the pager's current item.
        assertEquals(2, pager.getCurrentItem());
        // The pager's getItem(2) fragment must hold manage type 2 in its argument bundle, the same
        // number as the tab index.
        assertEquals(2, ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getArguments().getInt(SupplyDemandIntent.Supply_Demand_Manage_Type));
    }
}
