/*
 * Opens the investment information details screen for id "i1". The StubServer answers the detail
 * and then the exchange-card state, and each test checks the tv_business button's text and enabled
 * state for that state. Setup registers the detail answer for every test, and each test adds its
 * state answer before open(). The share test waits until both loads are done and no request is
 * running. It then taps share and checks that no loading dialog is left showing.
 */
package net.vellarex.club.investment;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import net.vellarex.club.BetweenTests;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.investment.activity.InvestmentInformationDetailsActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The investment information screen loads the detail, then the card exchange state, and shows the
 * exchange button for that state.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestmentInformationDetailsServerTest {
    /**
     * The trailing "i1" must match the id that open() puts in the intent.
     */
    private static final String Detail_Path = "api/government/wechat/invesInfo/get-invesInfo/i1";
    private static final String State_Path = "api/government/invesCollect/getExchangeCardState";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
        // A minimal detail that holds only the id.
        server.answer("GET", Detail_Path, "{\"id\":\"i1\"}");
    }

    @Test
    public void unsentStateOffersTheExchange() {
        // State "0" with a card id should leave the button offering the exchange and enabled.
        server.answer("GET", State_Path, "{\"exchangeCardState\":\"0\",\"cardId\":\"k1\"}");

        TextView business = open().findViewById(R.id.tv_business);

        String expected = business.getContext().getString(R.string.common_exchange_business_cards);
        // The text is set only after the state answer comes back, so the test polls for it.
        await(() -> expected.contentEquals(business.getText()));
        assertEquals(expected, business.getText().toString());
        assertTrue(business.isEnabled());
        // The state request must carry the detail's id as targetId and type=1 in its query string.
        assertEquals("targetId=i1&type=1", server.requests().stream().filter(r -> r.path.equals(State_Path)).findFirst().get().query);
    }

    @Test
    public void sentStateDisablesTheButton() {
        // State "1" should show the sent text and disable the button.
        server.answer("GET", State_Path, "{\"exchangeCardState\":\"1\"}");

        TextView business = open().findViewById(R.id.tv_business);

        String expected = business.getContext().getString(R.string.common_has_been_sent);
        await(() -> expected.contentEquals(business.getText()));
        assertEquals(expected, business.getText().toString());
        assertFalse(business.isEnabled());
    }

    @Test
    public void shareWithoutInvestmentInfoClosesItsLoading() {
        server.answer("GET", State_Path, "{\"exchangeCardState\":\"1\"}");
        Activity activity = open();
        TextView business = activity.findViewById(R.id.tv_business);
        String sent = activity.getString(R.string.common_has_been_sent);
        // Details and card state are in, and no request is on its way (a request's end closes loading too).
        await(() -> sent.contentEquals(business.getText()) && !BetweenTests.requestsRunning());

        activity.findViewById(R.id.niv_right_1).performClick();
        // One second of main-looper time is past the 300 ms dialog delay, so a dialog that was
        // asked for and never closed would be showing by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The loading dialog shows 300 ms after it is asked for, unless it was closed before.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static Activity open() {
        // The screen reads its id from Invite_Investment_Information_Id; "i1" matches the id in
        // Detail_Path.
        Intent intent = new Intent().putExtra(InvestmentIntent.Invite_Investment_Information_Id, "i1");
        return Robolectric.buildActivity(InvestmentInformationDetailsActivity.class, intent).setup().get();
    }
}
