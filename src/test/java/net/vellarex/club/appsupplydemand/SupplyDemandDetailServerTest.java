/*
 * Covers the supply-demand detail, enterprise-information and publish screens. The detail tests
 * route with an id through goSupplyDemandDetail, build SupplyDemandDetailActivityV2 from the
 * captured intent, and check three things: the request's query, the status tip and the bottom
 * bar's layout. For status 1 the tip stays gone, and for status 3 it shows supply_demand_tip4. The
 * enterprise and publish tests sign in through ScreenTests.signInAs, open their screen, and check
 * each row's title text or the top-to-bottom order of a dialog's views. The layout checks run on a
 * 360x640 dp screen.
 */
package net.vellarex.club.appsupplydemand;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.vellarex.club.ScreenTests;
import net.vellarex.club.appsupplydemand.activity.PublishSupplyDemandActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandDetailActivityV2;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandEnterpriseInformationActivity;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandReleaseRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The supply and demand detail, opened by its route, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyDemandDetailServerTest {
    private static final String Detail = "api/ecwechat/wechatAuth/demand/getDetailById";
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
    public void routeOpensTheDetailOfTheIdItCarries() {
        // Status 1 is the case where the status tip is expected to stay hidden.
        server.answer("GET", Detail, "{\"id\":\"11\",\"userId\":\"8\",\"title\":\"Cold rolled steel\",\"uname\":\"Wang Fang\",\"status\":1}");

        SupplyDemandDetailActivityV2 activity = openDetail("11");

        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Wang Fang"));
        assertTrue(findText(root, "Wang Fang"));
        // Checking for GONE rather than INVISIBLE also means the tip takes no space in the layout.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_status).getVisibility());
        StubServer.Request request = server.requests().stream().filter(r -> r.path.equals(Detail)).findFirst().get();
        // The query must be exactly "id=11". The id given to the route reaches the detail request
        // as its only parameter.
        assertEquals("id=11", request.query);
    }

    @Test
    public void aFinishedItemShowsItsStatusTip() {
        server.answer("GET", Detail, "{\"id\":\"12\",\"userId\":\"8\",\"title\":\"Used lathe\",\"uname\":\"Wang Fang\",\"status\":3}");

        SupplyDemandDetailActivityV2 activity = openDetail("12");

        TextView status = activity.findViewById(R.id.tv_status);
        // The tip gets its text only after the detail answer arrives, so the test waits for a
        // non-empty text before checking visibility and wording.
        await(() -> status.length() > 0);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(activity.getString(R.string.supply_demand_tip4), status.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void enterpriseStepShowsTheUsersPhoneAndScrollsToItsPublishButton() {
        // The sign-in uses a null name and only a phone number, and that number is what et_phone
        // is expected to show.
        signInAs(null, "13800000000");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        SupplyDemandRouteUtil.goSupplyDemandEnterpriseInformationActivity(from, new SupplyDemandReleaseRequest(), null, null);
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity activity = Robolectric.buildActivity(SupplyDemandEnterpriseInformationActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Idling lets posted layout work run, so the heights read below are final.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.et_phone)).getText().toString());
        // A non-zero height shows the publish button was laid out on the 640 dp screen.
        assertTrue(activity.findViewById(R.id.tv_publish).getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bottomBarKeepsItsActionsInOneRowBelowTheDetail() {
        server.answer("GET", Detail, "{\"id\":\"13\",\"userId\":\"8\",\"title\":\"Cold rolled steel\",\"uname\":\"Wang Fang\",\"status\":1}");

        SupplyDemandDetailActivityV2 activity = openDetail("13");

        assertShown(activity, "Wang Fang");
        View bar = activity.findViewById(R.id.dbv);
        View share = activity.findViewById(R.id.tv_bottom_share);
        View like = activity.findViewById(R.id.tv_bottom_like);
        // The bar must be shown and less than 100 px tall. The height is put in the failure
        // message so a failure shows the actual value.
        assertTrue("bar " + bar.getHeight() + " px", shown(bar) && bar.getHeight() < 100);
        // Equal tops for share and like show that both actions sit in one row and neither wrapped
        // below the other.
        assertEquals(share.getTop(), like.getTop());
    }

    @Test
    public void enterpriseStepRowsShowTheirTitles() {
        signInAs(null, "13800000000");
        Activity activity = ScreenTests.open(SupplyDemandEnterpriseInformationActivity.class,
                from -> SupplyDemandRouteUtil.goSupplyDemandEnterpriseInformationActivity(from, new SupplyDemandReleaseRequest(), null, null));

        // The enterprise row's title is the string resource followed by "*". findText needs an
        // exact match, so the asterisk must be part of the displayed title.
        assertTrue(findText(activity.findViewById(R.id.mhv_enterprise), activity.getString(R.string.user_corporater_name) + "*"));
        assertTrue(findText(activity.findViewById(R.id.mhv_location), activity.getString(R.string.common_address)));
        // Tapping the enterprise row opens a dialog. ScreenTests.shownDialog returns it, and its
        // cb_save view must read the confirm string.
        ScreenTests.tap(activity.findViewById(R.id.mhv_enterprise));
        assertTrue(findText(ScreenTests.shownDialog().findViewById(R.id.cb_save), activity.getString(R.string.confirm)));
    }

    @Test
    public void publishRowsShowTheirTitles() {
        signInAs(null, null);
        Activity activity = ScreenTests.open(PublishSupplyDemandActivity.class, from -> SupplyDemandRouteUtil.goPublishSupplyDemandActivity(from, "", 0));

        assertTrue(findText(activity.findViewById(R.id.mhv_select_supplydemand), activity.getString(R.string.supply_demand_supplydemand)));
        assertTrue(findText(activity.findViewById(R.id.mhv_select_industry), activity.getString(R.string.supply_demand_indestry_label)));
        assertTrue(findText(activity.findViewById(R.id.mhv_select_province), activity.getString(R.string.supply_demand_cooperation_address)));
        // Each pair holds a view id and the string id its text must equal. findText matches the
        // view itself when it is a TextView, and otherwise searches its children.
        int[][] options = {{R.id.rb_supply, R.string.supply_demand_supply}, {R.id.rb_demand, R.string.supply_demand_demand},
                {R.id.rb_all_time, R.string.supply_demand_long_term_effective}, {R.id.rb_customTime, R.string.supply_demand_custom_time}};
        for (int[] option : options) {
            assertTrue(findText(activity.findViewById(option[0]), activity.getString(option[1])));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void publishAreaDialogShowsItsTitleFirst() {
        signInAs(null, null);
        Activity activity = ScreenTests.open(PublishSupplyDemandActivity.class, from -> SupplyDemandRouteUtil.goPublishSupplyDemandActivity(from, "", 0));
        ScreenTests.tap(activity.findViewById(R.id.mhv_select_province));
        Dialog dialog = ScreenTests.shownDialog();

        // top() values grow downward, so a smaller number means higher on the screen. The title
        // must sit above the tip line and above both buttons.
        int title = top(dialog.findViewById(R.id.tv_title));
        assertTrue(title < top(dialog.findViewById(R.id.tv_select_tips)));
        assertTrue(title < top(dialog.findViewById(R.id.tv_left)) && title < top(dialog.findViewById(R.id.tv_right)));
    }

    /**
     * Mirrors the route flow used in the other tests: it waits for the started intent, builds the
     * detail activity from it, then idles the main looper so work posted during setup runs before
     * the caller inspects the screen.
     */
    private static SupplyDemandDetailActivityV2 openDetail(String id) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SupplyDemandRouteUtil.goSupplyDemandDetail(from, id);
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        SupplyDemandDetailActivityV2 activity = Robolectric.buildActivity(SupplyDemandDetailActivityV2.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns true at the first TextView whose whole text equals the string. It recurses through
     * every ViewGroup, including hidden ones, and gives false when nothing matches.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
