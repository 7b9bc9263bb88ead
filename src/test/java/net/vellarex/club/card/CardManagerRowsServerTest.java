/*
 * Robolectric tests open the card manager screen against a stub server that answers the card-list
 * request with canned JSON, then inspect the laid-out views. One test checks that the second of
 * two cards ends inside a 360x640dp window. The other loads twelve cards, the first six with a
 * white nickname skin, scrolls to the end and checks that unskinned rows never show white text.
 */
package net.vellarex.club.card;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.open;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.vellarex.club.R;
import net.vellarex.club.card.activity.CardManagerActivity;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card manager lists the server's cards as compact rows: two of them fit on one screen, and each row shows its own card's look. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CardManagerRowsServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The server address is set once for the whole class, so each test only has to register
        // its answers.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void twoCardsShowAtOnce() throws Exception {
        StubServer server = StubServer.start();
        // The answer is registered before the activity opens so it is in place for any request
        // made while opening.
        server.answer("GET", "api/ecwechat/v1.0/card/getCardList", "["
                + "{\"cardId\":\"c1\",\"identityName\":\"Lin Wei\",\"cardName\":\"Work card\",\"cardPhone\":\"13800000009\"},"
                + "{\"cardId\":\"c2\",\"identityName\":\"Chen Yu\",\"cardName\":\"Home card\",\"cardPhone\":\"13800000010\"}]");

        Activity activity = open(CardManagerActivity.class, from -> CardRouteUtil.goCardManagerActivity(from, false));

        assertShown(activity, "Lin Wei");
        TextView second = assertShown(activity, "Chen Yu");
        int[] at = new int[2];
        second.getLocationInWindow(at);
        // The top edge in the window plus the view's height gives its bottom edge, which must not
        // pass the decor view's height.
        assertTrue("second card inside the screen",
                at[1] + second.getHeight() <= activity.getWindow().getDecorView().getHeight());
    }

    @Test
    public void aRowReusedForACardWithNoSkinDropsTheSkinnedCardsWhiteText() throws Exception {
        StubServer server = StubServer.start();
        StringBuilder cards = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            // The comma is skipped only for the first entry, keeping the array valid; for example,
            // i = 6 yields {"cardId":"c6","identityName":"Holder 6"} with no skin.
            cards.append(i == 0 ? "" : ",").append("{\"cardId\":\"c").append(i).append("\",\"identityName\":\"Holder ").append(i)
                    .append(i < 6 ? "\",\"cardSkinVO\":{\"skinConfig\":{\"nickNameColor\":\"#fff\"}}}" : "\"}");
        }
        server.answer("GET", "api/ecwechat/v1.0/card/getCardList", "[" + cards + "]");
        Activity activity = open(CardManagerActivity.class, from -> CardRouteUtil.goCardManagerActivity(from, false));
        assertShown(activity, "Holder 0");

        // The first six cards have a white skin and the last six none; scrolled to the end, the rows of the
        // last cards are rows the skinned cards had.
        RecyclerView rows = activity.findViewById(R.id.rv);
        while (rows.canScrollVertically(1)) {
            rows.scrollBy(0, 100);
            // Idling the main looper after each step lets pending layout and row binding run
            // before the next scroll check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertShown(activity, "Holder 11");
        for (int i = 6; i < 12; i++) {
            TextView name = findText(rows, "Holder " + i);
            // Only rows still attached can be found, so names that are off screen are skipped
            // rather than failed.
            if (name != null) {
                assertNotEquals("Holder " + i, activity.getColor(R.color.white_FFFFFF), name.getCurrentTextColor());
            }
        }
    }
}
