/*
 * Robolectric tests of the wallet screens reached through WalletRouteUtil. They cover the balance
 * and mall card, the withdraw entry and card sheet, adding a bank card, withdrawal records and
 * their statement, the empty card list, total income, reward details and my income. Each test
 * registers StubServer answers by path before opening a screen, then uses await until a request or
 * a text shows. request(path) reads back what the app sent. The class-wide URL is set once, and a
 * fresh start() before each test gives the server that the test answers on.
 */
package net.vellarex.club.appwallet;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.tap;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.shownDialog;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.R;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.appwallet.activity.WalletAddBankCardActivity;
import net.vellarex.club.appwallet.activity.WalletBankCardListActivity;
import net.vellarex.club.appwallet.activity.WalletMyIncomeActivity;
import net.vellarex.club.appwallet.activity.WalletMyWalletActivity;
import net.vellarex.club.appwallet.activity.WalletRewardDetailsActivity;
import net.vellarex.club.appwallet.activity.WalletTotalIncomeActivity;
import net.vellarex.club.appwallet.activity.WalletWithdrawCashActivity;
import net.vellarex.club.appwallet.activity.WalletWithdrawalRecordActivity;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;
import pl.droidsonroids.gif.GifDrawable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * My wallet against the server stand-in: the balance, the mall status asked for partners only, the
 * withdraw and records entries, and the empty view of a bank card list with no cards.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletServerTest {
    /**
     * Request paths as the server records them, with no leading slash; request() matches them by
     * exact equality.
     */
    private static final String Wallet = "api/ecwechat/ec/user/wallet/get/byLoginUser";
    private static final String Mall_Status = "api/ecwechat/mfOpenShop/queryUserIsOpenShop";
    private static final String Bank_Cards = "api/ecwechat/ysh-bank-card/list";
    private static final String Withdrawal_Records = "api/ecwechat/withdrawal-record/list";
    private static final String Wallet_Info = "api/ecwechat/withdrawal-record/wallet";
    /**
     * Replaced before each test by clearServer, so requests() only holds what has been recorded
     * since then.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so every screen opened later reads this URL.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        // Each test's answers and request checks go to this instance.
        server = StubServer.start();
    }

    @Test
    public void walletOpenedByRouteShowsTheServersBalance() {
        // The balance is sent as a string, and the test expects that same text unchanged on
        // tv_price.
        server.answer("GET", Wallet, "{\"balance\":\"128.50\"}");

        Activity activity = openWallet();
        TextView price = activity.findViewById(R.id.tv_price);
        // The price is set only after the response is handled, so the test waits for both the
        // request and the text.
        await(() -> request(Wallet) != null && "128.50".contentEquals(price.getText()));

        assertEquals("128.50", price.getText().toString());
        // With no yshJointVentureInfoVO in the answer, the mall card is expected to stay INVISIBLE
        // and no mall status request is expected at all.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cv_mall).getVisibility());
        assertNull(request(Mall_Status));
    }

    @Test
    public void partnerWalletAsksForTheMallStatus() {
        // isJoinVenture and isAuth are both true: the case where the test expects the mall status
        // request and a visible mall card.
        server.answer("GET", Wallet, "{\"balance\":\"5\",\"yshJointVentureInfoVO\":{\"isJoinVenture\":true,\"isAuth\":true}}");

        Activity activity = openWallet();
        await(() -> request(Mall_Status) != null);

        assertNotNull(request(Mall_Status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_mall).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void walletEntriesLeadToWithdrawAndToTheRecords() {
        server.answer("GET", Wallet, "{\"balance\":\"128.50\"}");
        // Two cards are answered, so the withdraw screen has a list to show.
        server.answer("GET", Bank_Cards, "[{\"id\":\"c1\",\"bankName\":\"Harbour Bank\",\"cardCode\":\"6222000011112222\"},"
                + "{\"id\":\"c2\",\"bankName\":\"River Bank\",\"cardCode\":\"6222000033334444\"}]");

        Activity wallet = openWallet();
        View withdraw = wallet.findViewById(R.id.ll_request_withdrawal);
        // assertShown returns the label view, and its parent must be the clickable row itself, so
        // the label sits inside the withdraw entry.
        assertSame(withdraw, assertShown(wallet, wallet.getString(R.string.wallet_request_withdrawal)).getParent());
        withdraw.performClick();
        // The bank card request shows that the withdraw click has reached the cash screen.
        await(() -> request(Bank_Cards) != null);
        Activity cash = started(wallet, WalletWithdrawCashActivity.class);
        assertShown(cash, cash.getString(R.string.wallet_full_withdrawal));
        assertShown(cash, cash.getString(R.string.confirm));

        View records = wallet.findViewById(R.id.ll_withdrawal_records);
        assertSame(records, assertShown(wallet, wallet.getString(R.string.wallet_withdrawal_records)).getParent());
        // The last route time is reset to 0, so the gap since the earlier route is large when this
        // click is routed.
        RouteManager.INSTANCE.setLastTime(0L);
        records.performClick();
        started(wallet, WalletWithdrawalRecordActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCardSheetOffersAnAddCardRowThatOpensAddBankCard() {
        server.answer("GET", Wallet, "{\"balance\":\"128.50\"}");
        // A single card marked beDefault "1" fills the card info row on the cash screen.
        server.answer("GET", Bank_Cards, "[{\"id\":\"c1\",\"bankName\":\"Harbour Bank\",\"cardCode\":\"6222000011112222\",\"beDefault\":\"1\"}]");

        Activity wallet = openWallet();
        assertShown(wallet, wallet.getString(R.string.wallet_request_withdrawal));
        wallet.findViewById(R.id.ll_request_withdrawal).performClick();
        Activity cash = started(wallet, WalletWithdrawCashActivity.class);
        // A view with no height cannot be tapped, so the test waits until the card row has been
        // laid out.
        await(() -> cash.findViewById(R.id.cl_card_info).getHeight() > 0);
        tap(cash.findViewById(R.id.cl_card_info));

        String addCard = cash.getString(R.string.wallet_add_bank_card);
        // The sheet is a dialog, so the test waits until the latest dialog shows the add-card text
        // on screen.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ScreenTests.shown(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), addCard)));
        TextView row = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), addCard);
        assertTrue(addCard + " row on the sheet", ScreenTests.shown(row));
        RouteManager.INSTANCE.setLastTime(0L);
        tap(row);
        started(cash, WalletAddBankCardActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void addBankCardSavesTheBankAndRegionPickedByFinger() {
        // The add request is answered with a null body, so the save gets a response.
        server.answer("POST", "api/ecwechat/ysh-bank-card/add", "null");
        // The 2086 argument goes to the route helper as it stands.
        Activity add = ScreenTests.open(WalletAddBankCardActivity.class, from -> WalletRouteUtil.goWalletAddBankCardActivity(from, 2086));

        tap(add.findViewById(R.id.ecv_opening_bank));
        // A finger drags the bank wheel up by one row (a fifth of its height): the second bank.
        View wheel = shownDialog().findViewById(R.id.pv_level_1);
        Rect seen = new Rect();
        wheel.getGlobalVisibleRect(seen);
        long now = SystemClock.uptimeMillis();
        // Worked numbers: if the wheel is 500 px tall and centred at y 800, up is 800 - 100 = 700.
        float x = seen.exactCenterX(), y = seen.exactCenterY(), up = y - wheel.getHeight() / 5f;
        // Dispatching through the root view hit-tests at x,y as a real touch would. DOWN, MOVE at
        // 50 ms and UP at 100 ms share the downTime now, so they form one drag gesture.
        wheel.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, up, 0));
        wheel.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, up, 0));
        // Confirms the bank wheel's new position before the region picker is opened.
        tap(shownDialog().findViewById(R.id.tv_right));
        tap(add.findViewById(R.id.ecv_region));
        // Tapping each level wheel in turn picks the region before confirming.
        tap(shownDialog().findViewById(R.id.pv_level_1));
        tap(shownDialog().findViewById(R.id.pv_level_2));
        tap(shownDialog().findViewById(R.id.tv_right));
        ((TextView) add.findViewById(R.id.ecv_cardholder).findViewById(R.id.et_value)).setText("LiMing");
        ((TextView) add.findViewById(R.id.ecv_bank_card_number).findViewById(R.id.et_value)).setText("6222000055556666");
        // The cardholder and number are set directly on the text fields before saving.
        tap(add.findViewById(R.id.cb_save));

        await(() -> request("api/ecwechat/ysh-bank-card/add") != null);
        String body = request("api/ecwechat/ysh-bank-card/add").body;
        // Each expected value must appear in the request body, and the region is expected as its
        // three levels joined with no separator.
        for (String value : new String[]{"交通银行", "GuangdongGuangzhouLiwan", "LiMing", "6222000055556666"}) {
            // The body is the failure message, so a miss shows what was actually sent.
            assertTrue(body, body.contains(value));
        }
    }

    @Test
    public void withdrawalStatementShowsItsWordsAndIKnowClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Fired from the application, and started() picks up the records screen that this route
        // launched.
        WalletRouteUtil.goWalletWithdrawalRecordActivity(app);
        Activity records = started(app, WalletWithdrawalRecordActivity.class);
        tap(assertShown(records, records.getString(R.string.wallet_withdrawal_instructions)));

        Dialog statement = shownDialog();
        View words = statement.getWindow().getDecorView();
        // The statement text may be set after the dialog shows, so the test waits until it is on
        // screen.
        await(() -> ScreenTests.shown(findText(words, records.getString(R.string.wallet_withdrawal_introduction_content))));
        assertTrue(ScreenTests.shown(findText(words, records.getString(R.string.wallet_withdrawal_introduction_content))));
        TextView iKnow = findText(words, records.getString(R.string.wallet_i_know));
        assertTrue(ScreenTests.shown(iKnow));
        tap(iKnow);
        // Dismissal may be posted, so the test waits for it before asserting.
        await(() -> !statement.isShowing());
        assertTrue(!statement.isShowing());
    }

    @Test
    public void noBankCardsShowsTheEmptyView() {
        // An empty array means the list has no cards.
        server.answer("GET", Bank_Cards, "[]");

        Application app = RuntimeEnvironment.getApplication();
        WalletRouteUtil.goWalletBankCardListActivity(app);
        Activity activity = started(app, WalletBankCardListActivity.class);
        assertShown(activity, activity.getString(R.string.common_no_data));
        // Proves that the empty view followed an answered request, not a screen that never asked.
        assertNotNull(request(Bank_Cards));
    }

    @Test
    public void withdrawalRecordsOpenedByRouteShowTheServersRows() {
        // Status "1" with a timestamp in milliseconds as a string; the amount text is what the
        // test looks for.
        server.answer("GET", Withdrawal_Records, "{\"totalRows\":1,\"list\":[{\"status\":\"1\",\"cardCode\":\"6222000011112222\",\"bankName\":\"Harbour Bank\",\"withdrawalAmount\":\"300.00\",\"createdTs\":\"1700000000000\"}]}");

        Application app = RuntimeEnvironment.getApplication();
        WalletRouteUtil.goWalletWithdrawalRecordActivity(app);
        Activity activity = started(app, WalletWithdrawalRecordActivity.class);
        // Rows are bound after the response, so the test waits for the amount to show.
        await(() -> findText(activity.getWindow().getDecorView(), "300.00") != null);

        assertNotNull(findText(activity.getWindow().getDecorView(), "300.00"));
        // The refresh header's view tree is searched for a GIF. A positive width and a current
        // frame show that the GIF was decoded.
        View header = ((SmartRefreshLayout) activity.findViewById(R.id.arl_root)).getRefreshHeader().getView();
        GifDrawable art = gif(header);
        assertNotNull("refresh header's GIF", art);
        assertTrue(art.getIntrinsicWidth() > 0 && art.getCurrentFrame() != null);
    }

    @Test
    public void tappingARejectedStatusShowsTheReason() {
        // Status "3" carries a reject reason, and the test expects the no-pass label for that row.
        server.answer("GET", Withdrawal_Records, "{\"totalRows\":1,\"list\":[{\"status\":\"3\",\"cardCode\":\"6222000011112222\",\"bankName\":\"Harbour Bank\",\"withdrawalAmount\":\"300.00\",\"operationRejectReason\":\"Card frozen\"}]}");

        Activity records = ScreenTests.open(WalletWithdrawalRecordActivity.class, WalletRouteUtil::goWalletWithdrawalRecordActivity);
        tap(assertShown(records, records.getString(R.string.common_no_pass)));

        // The expected dialog text is the format string filled with the reason.
        String reason = records.getString(R.string.wallet_apply_failed_reason, "Card frozen");
        assertNotNull(reason, findText(shownDialog().getWindow().getDecorView(), reason));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void applyBeforeWalletAndPartnerInfoOpensWithdrawalThatChecksTheFetchedBalance() {
        // The card list and default card answers let the cash screen show a card once it opens.
        server.answer("GET", Bank_Cards, "[{\"id\":\"c1\",\"bankName\":\"Harbour Bank\",\"cardCode\":\"6222000011112222\"}]");
        server.answer("GET", "api/ecwechat/ysh-bank-card/default", "{\"id\":\"c1\",\"bankName\":\"Harbour Bank\",\"cardCode\":\"6222000011112222\"}");
        server.answer("POST", "api/ecwechat/withdrawal-record/apply", "null");
        Activity income = ScreenTests.open(WalletTotalIncomeActivity.class, WalletRouteUtil::goWalletTotalIncomeActivity);
        // The wallet and partner info requests of the income screen fail; the wallet answers later.
        await(() -> request(Wallet_Info) != null && request("api/ecwechat/ysh-joint-venture/info") != null);
        // Registered only after both income requests have been seen, so the income screen's own
        // fetch gets no wallet answer and the cash screen's later request finds 500.
        server.answer("GET", Wallet_Info, "{\"balance\":\"500\"}");

        income.findViewById(R.id.tv_go_apply).performClick();
        Activity cash = started(income, WalletWithdrawCashActivity.class);
        TextView left = cash.findViewById(R.id.tv_remaining_sum);
        TextView card = cash.findViewById(R.id.tv_card_info);
        // Both the balance and the card arrive asynchronously, so confirming waits until both
        // show.
        await(() -> left.getText().toString().contains("500") && card.getText().toString().contains("Harbour Bank"));
        ((TextView) cash.findViewById(R.id.et_money)).setText("100");
        // 100 is below the fetched balance of 500, so the apply request is expected to go out.
        cash.findViewById(R.id.tv_confirm).performClick();

        await(() -> request("api/ecwechat/withdrawal-record/apply") != null);
        assertNotNull(request("api/ecwechat/withdrawal-record/apply"));
        // The amount typed on screen must reach the apply request body.
        assertTrue(request("api/ecwechat/withdrawal-record/apply").body.contains("100"));
    }

    /** The GIF that an image view under root shows, or null. */
    private static GifDrawable gif(View root) {
        // Checks this view first, then its children depth-first, and returns the first GIF found.
        if (root instanceof ImageView && ((ImageView) root).getDrawable() instanceof GifDrawable) {
            return (GifDrawable) ((ImageView) root).getDrawable();
        }
        // The type check is in the loop condition, so a view that is not a ViewGroup ends the
        // search at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            GifDrawable found = gif(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void rewardDetailsShowTheServersFlowRowOnScreen() {
        server.answer("GET", "api/ecwechat/ec/user/wallet/flowingWater", "{\"totalRows\":1,\"list\":[{\"operateName\":\"Invite reward\","
                + "\"amount\":\"50\",\"symbol\":1,\"createdTs\":1700000000}]}");

        // The route is fired first, and open() then picks up the activity it started.
        WalletRouteUtil.goWalletRewardDetailsActivity(RuntimeEnvironment.getApplication(), "1700000000000");

        assertRowOnScreen(open(WalletRewardDetailsActivity.class), "Invite reward");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void totalIncomeShowsTheServersRewardRowOnScreen() {
        server.answer("GET", "api/ecwechat/reward-record/list", "{\"totalRows\":1,\"list\":[{\"businessType\":1,"
                + "\"chamberName\":\"Harbour Chamber\",\"completionTime\":\"1700000000000\",\"rewardAmount\":\"50\",\"ruleInfo\":{\"ruleName\":\"Invite rule\"}}]}");

        WalletRouteUtil.goWalletTotalIncomeActivity(RuntimeEnvironment.getApplication());

        Activity activity = open(WalletTotalIncomeActivity.class);
        // The expected row text is the organisation label followed directly by the chamber name.
        assertRowOnScreen(activity, activity.getString(R.string.wallet_organization_name) + "Harbour Chamber");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void myIncomeShowsTheServersBillRowOnScreen() {
        server.answer("GET", "api/ecwechat/mfOpenShop/listEarningsBill", "{\"totalPages\":1,\"list\":[{\"type\":\"1\","
                + "\"subOrderSn\":\"SO1\",\"goodsName\":\"Tea gift box\",\"expenditureIncome\":5.5}]}");

        // The route is called with a null argument, as it stands.
        WalletRouteUtil.goMyIncome(RuntimeEnvironment.getApplication(), null);

        assertRowOnScreen(open(WalletMyIncomeActivity.class), "Tea gift box");
    }

    /**
     * Picks up the activity that a route call has just started from the application, so the route
     * must be fired before this call.
     */
    private static Activity open(Class<? extends Activity> type) {
        return started(RuntimeEnvironment.getApplication(), type);
    }

    /** The row text lies inside the visible part of its list. */
    private static void assertRowOnScreen(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Rows are bound after the response, so the test waits for the text before measuring.
        await(() -> findText(root, text) != null);
        TextView row = findText(root, text);
        assertNotNull(text, row);
        View list = row;
        // Walks up the parents to the nearest RecyclerView, so the row must lie inside one.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        int[] at = new int[2];
        int[] listAt = new int[2];
        row.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        // Worked numbers: list top 100 and height 500 give a bottom of 600. A row at 560 with
        // height 50 reaches 610 and fails.
        assertTrue(text, row.getHeight() > 0 && at[1] + row.getHeight() <= listAt[1] + list.getHeight());
    }

    private static Activity openWallet() {
        Application app = RuntimeEnvironment.getApplication();
        // Fired from the application, and started() then returns the wallet screen this route
        // launched.
        WalletRouteUtil.goWalletMyWalletActivity(app);
        return started(app, WalletMyWalletActivity.class);
    }

    private static StubServer.Request request(String path) {
        // Returns the first recorded request with this exact path, in the order requests() lists
        // them, or null if there is none.
        return server.requests().stream().filter(r -> r.path.equals(path)).findFirst().orElse(null);
    }
}
