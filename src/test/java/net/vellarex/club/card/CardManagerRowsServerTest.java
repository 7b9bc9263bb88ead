/*
 * Checks that the card manager screen, opened through its route helper on a 360 by 640 dp screen,
 * lists both cards the server returns and that the second card's name ends inside the window. The
 * server's URL is handed to the app once for the class, and the test registers the card list
 * answer before the screen opens so the first load can get it.
 */
package net.vellarex.club.card;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import net.vellarex.club.card.activity.CardManagerActivity;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card manager lists the server's cards as compact rows: two of them fit on one screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CardManagerRowsServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void twoCardsShowAtOnce() throws Exception {
        StubServer server = StubServer.start();
        // The list answer holds two cards, and only their identity names are looked for on screen.
        server.answer("GET", "api/ecwechat/v1.0/card/getCardList", "["
                + "{\"cardId\":\"c1\",\"identityName\":\"Lin Wei\",\"cardName\":\"Work card\",\"cardPhone\":\"13800000009\"},"
                + "{\"cardId\":\"c2\",\"identityName\":\"Chen Yu\",\"cardName\":\"Home card\",\"cardPhone\":\"13800000010\"}]");

        Activity activity = open(CardManagerActivity.class, from -> CardRouteUtil.goCardManagerActivity(from, false));

        assertShown(activity, "Lin Wei");
        TextView second = assertShown(activity, "Chen Yu");
        // getLocationInWindow puts x in at[0] and y in at[1]. Adding the view's height means the
        // whole text, not just its top edge, must end above the decor view's bottom. With a decor
        // height of 1280 px, y 1200 and height 60 give 1260 and pass, while y 1250 would fail.
        int[] at = new int[2];
        second.getLocationInWindow(at);
        assertTrue("second card inside the screen",
                at[1] + second.getHeight() <= activity.getWindow().getDecorView().getHeight());
    }
}
