/*
 * Drives the card phone number screen against answers the server is given in each test and checks
 * what the user sees. Two tests open the screen directly with Robolectric and wait for a listed
 * number. The other two open it through the route helper and tap the delete text in a number's
 * row: once for the user's own numbers, once for a card's numbers on a different list path. They
 * then inspect the dialog that comes up. The server URL is set once for the class, and the test
 * handle is taken from StubServer.start() before every test.
 */
package net.vellarex.club.card;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import net.vellarex.club.ScreenTests;
import net.vellarex.club.card.activity.CardPhoneNumberActivity;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The card phone number screen asks the server stand-in for the user's numbers and lists them;
 * a number the user may not edit is marked as the registered one.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPhoneNumberServerTest {
    /**
     * Path of the user's own number list; the last test, which opens a card's numbers, answers the
     * cardPhone path instead.
     */
    private static final String Phone_List_Path = "api/ecwechat/v1.0/userPhone/list";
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
    public void userNumbersAreListed() {
        server.answer("GET", Phone_List_Path, "[{\"id\":\"p1\",\"phone\":\"13800000001\",\"edit\":\"1\"}]");

        Activity activity = Robolectric.buildActivity(CardPhoneNumberActivity.class).setup().get();

        // The list arrives from the server after setup, so the test polls for the number; the
        // assertNotNull after it fails the test if the text is still missing.
        await(() -> findText(activity.getWindow().getDecorView(), "13800000001") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "13800000001"));
        // Exactly one request on the list path is allowed, so loading the list a second time would
        // make the count 2 and fail.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals(Phone_List_Path)).count());
    }

    @Test
    public void numberThatCannotBeEditedIsMarkedRegistered() {
        // edit set to 0 marks a number the user may not change.
        server.answer("GET", Phone_List_Path, "[{\"id\":\"p2\",\"phone\":\"13800000002\",\"edit\":\"0\"}]");

        Activity activity = Robolectric.buildActivity(CardPhoneNumberActivity.class).setup().get();

        // The registered label is part of the same text as the number, so the expected string is
        // the number followed by the card_register_phone text.
        String shown = "13800000002" + activity.getString(R.string.card_register_phone);
        await(() -> findText(activity.getWindow().getDecorView(), shown) != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), shown));
    }

    /** Delete asks under its title; once the server confirms the delete, the number leaves the list and the other stays. */
    @Test
    public void deletingANumberAsksUnderItsTitleAndAConfirmedDeleteTakesItOffTheList() {
        server.answer("GET", Phone_List_Path, "[{\"id\":\"p1\",\"phone\":\"13800000001\",\"edit\":\"1\"},"
                + "{\"id\":\"p2\",\"phone\":\"13800000002\",\"edit\":\"1\"}]");
        // The delete path ends in p1's id, the number whose delete is tapped below.
        server.answer("DELETE", "api/ecwechat/v1.0/userPhone/delete/p1", "null");
        // Here the flag is false and the card id empty, while the last test passes true and c1 and
        // answers the cardPhone path instead.
        Activity activity = ScreenTests.open(CardPhoneNumberActivity.class, from -> CardRouteUtil.goCardPhoneNumberActivity(from, false, "", 2048));

        // The delete text is searched for only inside the number's parent view, so the tap hits
        // that row's delete and not the other row's.
        ScreenTests.tap(findText((View) ScreenTests.assertShown(activity, "13800000001").getParent(), activity.getString(R.string.common_delete)));
        View dialog = ScreenTests.shownDialog().getWindow().getDecorView();
        // top gives each view's top edge, and the tip title must sit above both buttons.
        int title = top(findText(dialog, activity.getString(R.string.common_delete_phone_tip)));
        assertTrue(title < top(findText(dialog, activity.getString(R.string.cancel))));
        assertTrue(title < top(findText(dialog, activity.getString(R.string.confirm))));
        ScreenTests.tap(findText(dialog, activity.getString(R.string.confirm)));

        View root = activity.getWindow().getDecorView();
        // The row leaves only after the server answers the delete, so the test waits for the
        // number to vanish and then checks that the other number is still shown.
        await(() -> findText(root, "13800000001") == null);
        assertNull(findText(root, "13800000001"));
        ScreenTests.assertShown(activity, "13800000002");
    }

    @Test
    public void theCardsLastShownNumberTipOffersCancelAndConfirm() {
        // The card's list holds one number with show set to 1. Tapping its delete must bring up a
        // dialog carrying the common_delete_phone_tip1 text, with both buttons visible.
        server.answer("GET", "api/ecwechat/v1.0/cardPhone/list", "[{\"id\":\"p1\",\"phone\":\"13800000001\",\"show\":\"1\"}]");
        Activity activity = ScreenTests.open(CardPhoneNumberActivity.class, from -> CardRouteUtil.goCardPhoneNumberActivity(from, true, "c1", 2048));

        ScreenTests.tap(findText((View) ScreenTests.assertShown(activity, "13800000001").getParent(), activity.getString(R.string.common_delete)));
        View dialog = ScreenTests.shownDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, activity.getString(R.string.common_delete_phone_tip1)));
        assertTrue(ScreenTests.shown(findText(dialog, activity.getString(R.string.cancel))));
        assertTrue(ScreenTests.shown(findText(dialog, activity.getString(R.string.confirm))));
    }
}
