/*
 * Drives the publish form on a phone-sized screen through its route helpers, against scripted stub
 * answers. Each test gets a fresh stub, is signed in and has the login flag set. The server url is
 * set once for the class. The tests cover three things: a draft's layout under the title bar; the
 * operation guide, shown only when the guide path answers false and stepped through by taps; and
 * the custom time picker confirmed without turning a wheel. scrolledTo brings a view into the
 * form's scroll view before it is tapped, and guideSteps counts how many of the three guide steps
 * show.
 */
package net.vellarex.club.appsupplydemand;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.shownDialog;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.tap;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import net.vellarex.club.appsupplydemand.activity.SupplyDemandReleaseActivity;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.BetweenTests;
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
 * Its operation guide shows only when the server says it was not shown yet, one step at a time.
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
        // The login flag is set in addition to signInAs.
        LoginMMKV.setLogin(true);
    }

    @Test
    public void releaseDraftShowsUnderTheBarWithItsBlockRow() {
        // The draft answer gives the title that the layout checks look for.
        server.answer("GET", "api/ecwechat/api/wechatAuth/demand-draft", "{\"yshContentEditVO\":{\"title\":\"Cold rolled steel\",\"tarType\":1,\"validType\":1}}");
        // Opens the form on draft "21" with true and 2089 as the helper's other arguments.
        Activity activity = open(SupplyDemandReleaseActivity.class, c -> SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(c, "21", true, 2089));

        TextView data = assertShown(activity, "Cold rolled steel");
        View bar = activity.findViewById(R.id.nbv_bar);
        // A top under 100 px shows the bar sits at the top of the screen, not below the content.
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        // For example, a bar at top 0 with height 56 means the draft title must start at y 56 or
        // more.
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
        RecyclerView rows = activity.findViewById(R.id.rv);
        // At least one row must be laid out, and the first row must have a nonzero height.
        assertTrue(rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void operationGuideShowsOneStepAtATimeOnlyWhenTheServerHasNotShownIt() {
        String guide = "api/ecwechat/wechatAuth/isDemandToast";
        // With "true" on the guide path, the first form must show no guide step.
        server.answer("GET", guide, "true");
        Activity shownBefore = open(SupplyDemandReleaseActivity.class, SupplyDemandRouteUtil::goSupplyDemandReleaseActivity);
        // The test waits for the guide request and for no request still running, then drains the
        // main looper. This lets the answer reach the views before the steps are counted.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(guide)) && !BetweenTests.requestsRunning());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, guideSteps(shownBefore));
        // The next button belongs to the steps, so it must be hidden when no step shows.
        assertFalse("a step's next button shows only with its step", shown(shownBefore.findViewById(R.id.iv_next)));

        // The same path now answers "false", so a second form should show the guide.
        server.answer("GET", guide, "false");
        Activity activity = open(SupplyDemandReleaseActivity.class, SupplyDemandRouteUtil::goSupplyDemandReleaseActivity);
        View[] steps = {activity.findViewById(R.id.cl_guide1), activity.findViewById(R.id.rl_guide2), activity.findViewById(R.id.rl_guide3)};
        // The first step appears only after the guide answer arrives.
        await(() -> shown(steps[0]));
        // Each step must be the only one shown before its tap and hidden after it. The three taps
        // go from step 1 to 2 to 3 and then to none.
        for (View step : steps) {
            assertEquals(1, guideSteps(activity));
            tap(step);
            assertFalse(shown(step));
        }
        assertEquals(0, guideSteps(activity));
    }

    @Test
    public void customTimeConfirmedWithNoWheelTurnedShowsTheTimeTheWheelsShow() {
        // "true" keeps the guide hidden, so no step shows while the time is picked.
        server.answer("GET", "api/ecwechat/wechatAuth/isDemandToast", "true");
        Activity activity = open(SupplyDemandReleaseActivity.class, SupplyDemandRouteUtil::goSupplyDemandReleaseActivity);
        // The custom-time option is scrolled into view, then tapped.
        tap(scrolledTo(activity.findViewById(R.id.rb_custom_time)));
        TextView time = (TextView) scrolledTo(activity.findViewById(R.id.tv_time));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        // The minute is read before the picker opens. The result may equal it or the minute read
        // afterwards, so crossing a minute boundary during the test does not fail it.
        String before = format.format(new Date());
        tap(time);
        // The picker dialog's right button confirms with no wheel turned.
        tap(shownDialog().findViewById(R.id.tv_right));

        assertTrue(time.getText() + " since " + before, Arrays.asList(before, format.format(new Date())).contains(time.getText().toString()));
    }

    /** The view, its form scrolled to bring it into view. */
    private static View scrolledTo(View view) {
        // The view's own root holds the form's scroll view.
        NestedScrollView scroll = view.getRootView().findViewById(R.id.nsv_scroll);
        // This scrolls by the gap between the view's top and the scroll view's top. For example,
        // scrollY 0, view top 900 and scroll top 80 give scrollTo(0, 820).
        scroll.scrollTo(0, scroll.getScrollY() + top(view) - top(scroll));
        // Idling applies the scroll before the caller taps or reads positions.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** How many operation guide steps show. */
    private static int guideSteps(Activity activity) {
        int count = 0;
        // Each of the three step ids adds 1 when shown, so the count runs from 0 to 3.
        for (int id : new int[]{R.id.cl_guide1, R.id.rl_guide2, R.id.rl_guide3}) {
            count += shown(activity.findViewById(id)) ? 1 : 0;
        }
        return count;
    }
}
