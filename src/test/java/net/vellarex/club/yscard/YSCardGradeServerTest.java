/*
 * Robolectric tests of the card grade screens, the buy records screens and the level benefits
 * screen, run against the stub server. Before each test the server's answers are loaded from a
 * JSON file, and each test adds its own with answer(). Several tests reach the grade page as the
 * app does: MainActivity opens at the My tab, the route helper starts the grade activity, and the
 * started intent is used to build it. Checks wait on the screen or on the recorded requests
 * through the local helpers asked, assertShown, findText and shownPictures. answerMenu swaps the
 * benefit-menu answer between steps.
 */
package net.vellarex.club.yscard;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.file.Path;

import net.vellarex.club.ScreenTests;
import net.vellarex.club.commonstart.intent.StartIntent;
import net.vellarex.club.commonyscard.intent.YSCardIntent;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.club.yscard.activity.YSCardGradeActivity;
import net.vellarex.club.yscard.activity.YSCardGradeActivityV2;
import net.vellarex.club.yscard.activity.YSCardLevelBenefitsActivity;
import net.vellarex.club.yscard.activity.YsCardBuyRecordActivity;
import net.vellarex.club.yscard.activity.YsCardBuyRecordActivityV2;
import net.vellarex.club.yscard.widget.YSCardToastTipView;
import net.vellarex.commonmain.data.Mains;
import net.vellarex.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The card grade page, opened from the My tab the way its banner opens it, its level background,
 * and its buy dialog against the billing stand-in with the styled toast of the refused payment.
 */
@RunWith(RobolectricTestRunner.class)
public class YSCardGradeServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        // Each test starts signed in, with null for both arguments, after the resource file's
        // answers are loaded.
        server = StubServer.start().load(Path.of("src/test/resources/stubserver/yscard-grade.json"));
        signInAs(null, null);
    }

    @Test
    public void gradePageOpensAndItsBuyReachesTheBillingRefusal() {
        YSCardGradeActivityV2 activity = openGradePage();

        View buy = activity.findViewById(R.id.tv_buy_at_once);
        // Waits until the buy button is laid out and visible before it is used.
        await(buy::isShown);
        assertTrue(buy.isShown());
        // The level's background gradient (three colours once the card is shown) draws; it is as
        // tall as the privilege menu reaches, none here, so the bitmap has at least one row.
        View background = activity.findViewById(R.id.cv_first_bg);
        background.draw(new Canvas(Bitmap.createBitmap(background.getWidth(), Math.max(1, background.getHeight()), Bitmap.Config.ARGB_8888)));
        // The agreement box is tapped before buy, and the latest dialog is read right after the
        // buy tap, with no wait.
        activity.findViewById(R.id.iv_agreement_check).performClick();
        buy.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        View window = dialog.getWindow().getDecorView();
        // The dialog's own buy text is found in its window and tapped once it shows.
        await(() -> ScreenTests.shown(findText(window, activity.getString(R.string.yscard_buy))));
        ScreenTests.tap(findText(window, activity.getString(R.string.yscard_buy)));

        // Waits for the clear-order request. add-order is then looked up without a wait, and the
        // first clear-order request must carry exactly the query orderId=o-77; get() relies on the
        // awaited request being there.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/ysh-card/wechatAuth/clear-order")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/ysh-card/wechatAuth/add-order")
                && r.body.contains("\"cardId\":12")));
        assertEquals("orderId=o-77", server.requests().stream()
                .filter(r -> r.path.equals("api/ecwechat/ysh-card/wechatAuth/clear-order")).findFirst().get().query);
        // The buy dialog is still open after the refusal, and the latest toast uses the
        // YSCardToastTipView layout, whose message view holds the cancel-payment text.
        assertTrue(dialog.isShowing());
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        assertTrue(toast.getView() instanceof YSCardToastTipView);
        assertEquals(activity.getString(R.string.common_cancel_pay),
                ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aMenuEntryWithPicturesShowsItsPictureRowsAboveTheLevelBackground() {
        // The entry's content is itself a quoted JSON string, with sizeType "2" and two image URLs
        // that point at the stub server.
        String menu = "[{\"type\":3,\"menuVOList\":[{\"menuName\":\"Travel\",\"content\":"
                + JSONObject.quote("{\"sizeType\":\"2\",\"dtos\":[{\"img\":\"" + server.url() + "pic/a.png\"},"
                + "{\"img\":\"" + server.url() + "pic/b.png\"}]}") + "}]}]";
        // The whole menu array is quoted again as the detail's content, so it is encoded twice.
        server.answer("GET", "api/ecwechat/card/benefitVersion/detail", "{\"cardId\":12,\"id\":\"d-12\",\"content\":"
                + JSONObject.quote(menu) + "}");

        YSCardGradeActivityV2 activity = openGradePage();

        View root = activity.getWindow().getDecorView();
        // Waits until both pictures show with a height; the background must then have a positive
        // height.
        await(() -> shownPictures(root) == 2);
        assertEquals(2, shownPictures(root));
        assertTrue(activity.findViewById(R.id.cv_first_bg).getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void buyRecordsShowTheOrdersCardNumberInTheirRow() {
        server.answer("GET", "api/ecwechat/card/benefitVersion/records", "{\"list\":[{\"id\":\"o1\",\"cardLevel\":2,"
                + "\"cardName\":\"Gold card\",\"cardCode\":\"YS0001\",\"payWay\":1,\"price\":99.0}]}");

        YSCardRouteUtils.goYsCardBuyRecordActivityV2(RuntimeEnvironment.getApplication());
        Activity activity = open(YsCardBuyRecordActivityV2.class);

        assertShown(activity, "YS0001");
        // The records reach the page's bottom: no blank strip of the page's own image and tip under them.
        View records = activity.findViewById(R.id.rl_buy_record);
        View page = activity.findViewById(android.R.id.content);
        // The page's bottom must equal the records' bottom. For example, with a page top of 0 and
        // a height of 640, the records must also end at 640. ScreenTests.top gives each view's
        // top.
        assertEquals(ScreenTests.top(page) + page.getHeight(), ScreenTests.top(records) + records.getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void buyRecordsOfTheGradePageShowTheOrderRow() {
        // The row is found by its card rule name; the other fields only fill the row.
        server.answer("GET", "api/ecwechat/wechat/card/getUserCloudCardOrderRecordList", "{\"list\":[{\"platformOrderId\":\"p1\","
                + "\"rankName\":\"2\",\"cardRuleName\":\"Gold card\",\"payType\":0,\"effectiveStartTime\":\"1700000000000\","
                + "\"actualPaymentAmount\":\"99\"}]}");

        YSCardRouteUtils.goYsCardBuyRecordActivity(RuntimeEnvironment.getApplication());
        Activity activity = open(YsCardBuyRecordActivity.class);

        assertShown(activity, "Gold card");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void levelBenefitsShowTheCardsBenefitRows() {
        server.answer("GET", "api/ecwechat/wechat/card-benefit/benefit-list",
                "[{\"id\":\"b1\",\"content\":\"Airport lounge\",\"type\":1,\"cardId\":\"k1\"}]");
        server.answer("GET", "api/ecwechat/card/benefitVersion/hot", "{\"list\":[{\"id\":\"h1\",\"title\":\"Hot benefit\"}]}");

        // Both the benefit list for card k1 and the hot list must show on the opened screen.
        YSCardRouteUtils.goLevelBenefits(RuntimeEnvironment.getApplication(), "k1");
        Activity activity = open(YSCardLevelBenefitsActivity.class);

        assertShown(activity, "Airport lounge");
        assertShown(activity, "Hot benefit");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFingerDragOnTheCardsSwitchesToTheNextGradeAndShowsItsMenu() {
        // There are two cards: 12 is held and 13 is not. The menu answer is Travel while the first
        // card loads.
        server.answer("GET", "api/ecwechat/ysh-card/wechatAuth/user-card-list", "[{\"id\":12,\"level\":2,\"name\":\"Junior card\","
                + "\"hadCard\":true},{\"id\":13,\"level\":3,\"name\":\"Senior card\",\"hadCard\":false}]");
        answerMenu("Travel");
        YSCardGradeActivityV2 activity = openGradePage();
        assertShown(activity, "Travel");
        // The next detail answer is switched to Dining before the drag, so only a request made
        // after the switch can show it.
        answerMenu("Dining");
        // A finger drags from the card's centre to the banner's left edge, across the hidden benefit
        // banner at the card's top, the looper running between moves.
        Rect seen = new Rect();
        activity.findViewById(R.id.yscbv_yscard_banner).getGlobalVisibleRect(seen);
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // Eleven events are sent: i = 0 is the down, 1 to 9 are moves and 10 is the up, 30 ms
        // apart. x falls by a tenth of half the width at each step, so for a banner 300 px wide
        // centred at 180 it runs 180, 165, … 30, the left edge, at a constant y.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = seen.exactCenterX() - seen.width() / 2f * i / 10f;
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30, action, x, seen.exactCenterY(), 0));
            // Running the looper after each event lets the view's handlers and scrolling catch up
            // before the next event.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A detail request with cardId=13 shows that the page switched to the second card; Dining
        // must then be shown.
        await(() -> asked("benefitVersion/detail", "cardId=13"));
        assertTrue(asked("benefitVersion/detail", "cardId=13"));
        assertShown(activity, "Dining");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFingerTapOnBuyRecordsOpensTheRecordsWithTheirRows() {
        server.answer("GET", "api/ecwechat/card/benefitVersion/records", "{\"list\":[{\"id\":\"o1\",\"cardLevel\":2,"
                + "\"cardName\":\"Gold card\",\"cardCode\":\"YS0001\",\"payWay\":1,\"price\":99.0}]}");
        answerMenu("Travel");
        YSCardGradeActivityV2 activity = openGradePage();
        View records = activity.findViewById(R.id.tv_buy_records);
        assertShown(activity, "Travel");
        // Waits for the records link to show after the menu has loaded, then taps it; the started
        // records screen must show the order's card code.
        await(() -> ScreenTests.shown(records));

        ScreenTests.tap(records);

        assertShown(started(activity, YsCardBuyRecordActivityV2.class), "YS0001");
    }

    @Test
    public void aSecretaryEntryWithoutLevelOrBenefitsLoadsTheHeldCardsCoupons() {
        // No benefit list (the request fails) and no level extra.
        server.answer("GET", "api/ecwechat/wechat/card/list", "{\"level\":1,\"gradeName\":\"Silver\",\"cardList\":[{\"level\":1,\"cardCode\":\"c1\",\"gradeName\":\"Silver\"}]}");
        // The intent sets only grade type 2 and no level. The page must still ask for the coupons
        // of held card c1 with page 1 and page size 3, matched as an exact query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YSCardGradeActivity.class)
                .putExtra(YSCardIntent.Into_Grade_Type, 2);
        Robolectric.buildActivity(YSCardGradeActivity.class, intent).setup();

        await(() -> asked("wechat/card/userCloudCardCouponList", "cardCode=c1&page=1&pageSize=3"));
        assertTrue(asked("wechat/card/userCloudCardCouponList", "cardCode=c1&page=1&pageSize=3"));
    }

    @Test
    public void aCouponWithNeitherValidDaysNorEndTimeShowsInTheGradePage() {
        // The coupon has an empty end time and no validDays, and the grade page opened without
        // extras must still list it by name.
        server.answer("GET", "api/ecwechat/wechat/card/benefitlemList", "[]");
        server.answer("GET", "api/ecwechat/wechat/card/list", "{\"level\":1,\"cardList\":[{\"level\":1,\"cardCode\":\"c1\"}]}");
        server.answer("GET", "api/ecwechat/wechat/card/userCloudCardCouponList", "[{\"name\":\"Ten off\",\"type\":1,\"price\":1000,\"userValidEndTime\":\"\"}]");
        View root = Robolectric.buildActivity(YSCardGradeActivity.class).setup().get().getWindow().getDecorView();

        await(() -> findText(root, "Ten off") != null);
        assertNotNull(findText(root, "Ten off"));
    }

    /** The card detail that the server gives has a benefit menu of the given name. */
    private static void answerMenu(String name) {
        // Builds a menu group of type 3 with the named entry followed by seven "More" entries,
        // eight in all; the array is quoted into the detail's content string.
        server.answer("GET", "api/ecwechat/card/benefitVersion/detail", "{\"cardId\":12,\"id\":\"d-12\",\"content\":"
                + JSONObject.quote("[{\"type\":3,\"menuVOList\":[{\"menuName\":\"" + name + "\"}" + ",{\"menuName\":\"More\"}".repeat(7) + "]}]") + "}");
    }

    /** The server was asked for the path with the query. */
    private static boolean asked(String path, String query) {
        // Matches on the end of the path, so the api/ecwechat/ prefix can be left off, and on the
        // exact query; a request with no query never matches.
        return server.requests().stream().anyMatch(r -> r.path.endsWith(path) && query.equals(r.query));
    }

    /** Opens the grade page as the My tab's banner does. */
    private static YSCardGradeActivityV2 openGradePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StartIntent.Position, Mains.IndexType.My);
        // MainActivity starts at the My tab, and the route helper starts the grade page from it.
        MainActivity from = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        YSCardRouteUtils.goYSCardGradeDetail(from);
        // The started intent is read from the application's shadow and consumed. It must name the
        // V2 grade activity, and the page is built from it so it gets the route's extras.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YSCardGradeActivityV2.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(YSCardGradeActivityV2.class, next).setup().get();
    }

    /** How many benefit pictures under the view show with a height. */
    private static int shownPictures(View view) {
        // A picture view counts once if it is shown and is not searched further; any other view
        // adds up its children, depth first.
        if (view.getId() == R.id.rsiv_privilege_pic) {
            return ScreenTests.shown(view) ? 1 : 0;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += shownPictures(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    /**
     * Returns the activity of the given type that was started from the application, as
     * ScreenTests.started finds it.
     */
    private static Activity open(Class<? extends Activity> type) {
        return started(RuntimeEnvironment.getApplication(), type);
    }

    /** A text holding the given one shows inside the screen, with a height. */
    private static void assertShown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, text) != null);
        TextView view = findText(root, text);
        assertNotNull(text, view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The text must have a height and end inside the window: with a root 640 px tall, a view
        // at y 600 with a height of 50 ends at 650 and fails.
        assertTrue(text, view.getHeight() > 0 && at[1] + view.getHeight() <= root.getHeight());
    }

    private static TextView findText(View view, String text) {
        // Searches depth first, in child order. Only a shown TextView whose text contains the
        // given string matches, and the first match is returned.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
