/*
 * Drives investment screens through InvestmentRouteUtil: each test builds a plain host activity,
 * calls a route helper on it, idles the main looper and takes the started screen, then checks the
 * requests the stub server recorded or what the screen shows. The static server field is
 * reassigned before each test, and request() reads recorded requests from it while findEdit()
 * walks the view tree for a visible text field. The tests cover the share screen's QR code query,
 * the sign-up form's post and success view, the invitation details header and pager, a tap on an
 * underway activity's button, and the empty information list.
 */
package net.vellarex.club.investment;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.investment.activity.InvestmentPromotionActivity;
import net.vellarex.club.investment.activity.InvestmentPromotionRegisterActivity;
import net.vellarex.club.investment.activity.InvestmentShareActivitiesActivity;
import net.vellarex.club.investment.activity.InviteInvestmentDetailsActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Investment activity screens opened through their route helpers: sharing asks for the activity's
 * QR code, and signing up posts the form and then shows only the success view.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestmentRouteServerTest {
    private static final String Qr_Code = "api/government/api/wechat/activityShare/activityShareQrcode";
    /**
     * Template and Applies both embed the activity id "a5", the same id passed to the route
     * helpers, so the paths only match while those agree.
     */
    private static final String Template = "api/government/api/wechatAuth/activities/a5/applies/verifies";
    private static final String Applies = "api/government/api/wechatAuth/activities/a5/applies";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        // Runs before each test; the handle kept here is the one that server.answer() and
        // request() use for that test.
        server = StubServer.start();
    }

    @Test
    public void shareScreenAsksForTheActivitysQrCode() {
        server.answer("GET", Qr_Code, "{}");
        // The item carries only its id, and the share screen's query must equal exactly
        // "activityId=a5", so any extra parameter fails the assertEquals below.
        ChamberInvestmentPromotionActivitiesInfo.ListDTO item = new Gson().fromJson("{\"id\":\"a5\"}", ChamberInvestmentPromotionActivitiesInfo.ListDTO.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        InvestmentRouteUtil.goChamberShareInvestmentPromotionActivitiesActivity(from, item);
        open(from, InvestmentShareActivitiesActivity.class);
        await(() -> request(Qr_Code) != null);

        assertEquals("activityId=a5", request(Qr_Code).query);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void signUpPostsItsFormAndShowsTheSuccessViewAlone() {
        // The template holds one checked sign-up key of type 0 titled Company; with that single
        // key the form is expected to reach two adapter items.
        server.answer("GET", Template, "{\"activityName\":\"Harbour Investment Fair\",\"arriveType\":\"0\",\"signType\":\"0\",\"signNeedCard\":\"0\","
                + "\"signKeyVOS\":[{\"type\":0,\"key\":\"column_9\",\"title\":\"Company\",\"msgAlert\":\"Enter company\",\"checked\":true}]}");
        server.answer("POST", Applies, "{}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        InvestmentRouteUtil.goChamberInvestmentPromotionRegisterActivity(from, false, null, "a5", 2045);
        Activity activity = open(from, InvestmentPromotionRegisterActivity.class);
        RecyclerView form = activity.findViewById(R.id.rv);
        await(() -> form.getAdapter().getItemCount() == 2);
        // Scrolling to position 1 lays that row out so findEdit can reach it, since findEdit skips
        // text fields that are not shown.
        form.scrollToPosition(1);
        await(() -> findEdit(form) != null);
        findEdit(form).setText("Lakeside Trading");
        // Idling the main looper runs whatever the text change posted before the submit button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_submit).performClick();
        // Waits for both conditions, since the post can be recorded before the content container
        // is hidden.
        await(() -> request(Applies) != null && !activity.findViewById(R.id.ll_content).isShown());

        // The typed company name must appear in the posted body, and afterwards the form and
        // submit button are hidden while only the orv view is shown.
        assertTrue(request(Applies).body.contains("Lakeside Trading"));
        assertFalse(form.isShown());
        assertFalse(activity.findViewById(R.id.tv_submit).isShown());
        assertTrue(activity.findViewById(R.id.orv).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void inviteDetailsShowTheActivityAndItsDetailsPage() {
        // The times are epoch-millisecond strings that rise in the order apply start, apply end,
        // activity start, activity end.
        server.answer("GET", "api/government/api/wechat/activities/a5", "{\"id\":\"a5\",\"activityName\":\"Harbour Investment Fair\",\"status\":\"2\",\"applyStatus\":\"0\","
                + "\"extraSeat\":\"0\",\"activityStartTime\":\"1797757200000\",\"activityEndTime\":\"1797786000000\","
                + "\"applyStartTime\":\"1796115600000\",\"applyEndTime\":\"1797699600000\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        InvestmentRouteUtil.goInviteInvestmentDetailsActivity(from, "a5");
        Activity activity = open(from, InviteInvestmentDetailsActivity.class);
        ViewPager pages = activity.findViewById(R.id.vp);
        // The pager's adapter is awaited first; idling afterwards lets the pager lay out, so the
        // height check below sees a value above zero.
        await(() -> pages.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Harbour Investment Fair", ((TextView) activity.findViewById(R.id.ipv).findViewById(R.id.tv_title)).getText().toString());
        // Exactly one page is expected in the details pager for this answer.
        assertEquals(1, pages.getAdapter().getCount());
        assertTrue(pages.getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void underwayActivityWithoutApplyStatusTakesABottomButtonTap() {
        // Same activity as above but without applyStatus or any times; the bottom button is
        // awaited until it reads the underway text.
        server.answer("GET", "api/government/api/wechat/activities/a5", "{\"id\":\"a5\",\"activityName\":\"Harbour Investment Fair\",\"status\":\"2\",\"extraSeat\":\"0\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        InvestmentRouteUtil.goInviteInvestmentDetailsActivity(from, "a5");
        Activity activity = open(from, InviteInvestmentDetailsActivity.class);
        TextView button = activity.findViewById(R.id.tv_btn);
        String underway = activity.getString(R.string.investment_activity_under_way);
        await(() -> underway.contentEquals(button.getText()));
        assertTrue(button.isEnabled());

        // Not signed up: the tap only shows a tip, so no screen (such as the live room) starts.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Null means the tap started no activity from this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void emptyInformationListShowsTheReduceFilterHint() {
        // The list answer has no entries and totalPages 0, and the address request is answered
        // with two regions so that request also gets a reply.
        server.answer("GET", "api/government/wechat/invesInfo/invesInfo-list", "{\"page\":1,\"totalPages\":0,\"list\":[]}");
        server.answer("GET", "api/government/wechat/invesInfo/getAddress", "[{\"value\":\"33\",\"label\":\"Zhejiang\"},{\"value\":\"32\",\"label\":\"Jiangsu\"}]");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        InvestmentRouteUtil.goChamberInvestmentPromotionActivity(from);
        Activity activity = open(from, InvestmentPromotionActivity.class);

        // The empty page (no search results) is on screen and carries the hint to use fewer filters.
        assertShown(activity, activity.getString(R.string.common_no_search_results));
        assertShown(activity, activity.getString(R.string.common_reduce_filter_content));
    }

    /**
     * Idles the main looper before calling started(), so a start the route helper queued on the
     * main looper has run by then.
     */
    private static Activity open(Activity from, Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return started(from, screen);
    }

    /**
     * Depth-first, a view before its children and children in index order; returns the first
     * EditText that is shown, or null when there is none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches the path exactly and returns the earliest recorded request, or null; later requests
     * to the same path are ignored.
     */
    private static StubServer.Request request(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).findFirst().orElse(null);
    }
}
