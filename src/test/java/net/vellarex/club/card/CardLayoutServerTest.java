/*
 * Exercises the card screens end to end. Each test sets StubServer answers for the paths a screen
 * calls, starts the screen through a CardRouteUtil helper, and waits with await until the answered
 * text appears. It then checks where views lie, what dialogs show, which requests went out and
 * what a next screen is started with. RouteManager's last time is reset to 0 before later route
 * calls and taps, so they are not dropped as repeated taps. Many tests also wait for
 * BetweenTests.requestsRunning() to turn false and idle the main looper, so late answers can't
 * move the layout after the assertions.
 */
package net.vellarex.club.card;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.tap;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import net.kd.appcommon.dialog.LoadingDialog;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.R;
import net.vellarex.club.BetweenTests;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.card.activity.CardCaseActivity;
import net.vellarex.club.card.activity.CardChooseSubmitterActivity;
import net.vellarex.club.card.activity.CardContactAddressActivity;
import net.vellarex.club.card.activity.CardDetailsActivity;
import net.vellarex.club.card.activity.CardImpressionLabelDetailActivity;
import net.vellarex.club.card.activity.CardImpressionLabelActivity;
import net.vellarex.club.card.activity.CardListV2Activity;
import net.vellarex.club.card.activity.CardNewActivity2;
import net.vellarex.club.card.activity.CardVisitorActivity;
import net.vellarex.club.card.activity.CardVisitorDetailActivity;
import net.vellarex.club.card.dialog.CardVisitorAddImpressionLabelDialog;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.bean.UserInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Card screens opened through their route helpers bind the business card face from the card's
 * details and show the server's rows in their lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CardLayoutServerTest {
    /**
     * Path of the card detail request. Several tests answer it, and some filter the recorded
     * requests by it.
     */
    private static final String Card_Detail_Path = "api/ecwechat/v1.0/card/getCardShowInfo";
    private static final String Save_Path = "api/ecwechat/v1.0/card/saveCard";
    /**
     * A small card with only a holder name, a card name and a phone, for screens where just those
     * texts are checked.
     */
    private static final String Card_Json = "{\"cardId\":\"c1\",\"identityName\":\"Lin Wei\",\"cardName\":\"Work card\","
            + "\"cardPhone\":\"13800000009\",\"hideAvatar\":\"0\"}";
    /**
     * A fuller card face with one identity post, one phone and one address, each also repeated in
     * its list field. Tests make variants with String.replace on exact substrings of this text, so
     * editing it can make those replaces match nothing and quietly leave the face unchanged.
     */
    private static final String Face_Json = "{\"cardId\":\"c1\",\"identityName\":\"Lin Wei\",\"hideAvatar\":\"0\","
            + "\"cardIdentityPost\":\"Chief Buyer\",\"identitiys\":[{\"post\":\"Chief Buyer\",\"unit\":\"Acme\"}],"
            + "\"cardPhone\":\"13800000009\",\"cardPhones\":[\"13800000009\"],"
            + "\"cardInfoAddressVO\":{\"address\":\"West Lake Road 8\"},\"cardAddresss\":[{\"address\":\"West Lake Road 8\"}]}";
    /**
     * Path of the impression-label library list, answered and matched by the paging tests.
     */
    private static final String Label_Library_Path = "api/ecwechat/v1.0/cardLabel/getCardLabelLibraryList";
    /**
     * Taken from StubServer.start() before each test. Answers are set on it, and request() reads
     * its recorded requests.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, so the server address is set before the first test starts any
        // screen.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void visitorScreenBindsTheCardAndListsItsVisitors() {
        server.answer("GET", Card_Detail_Path, Card_Json);
        // The visitor list path ends in the card id c1, the same id the route helper is given
        // below.
        server.answer("GET", "api/ecwechat/v1.0/cardVisitor/query/visitorAnalysisV1/c1",
                "{\"totalRows\":1,\"list\":[{\"userId\":\"u1\",\"userName\":\"Zhao Min\",\"post\":\"Manager\"}]}");

        Application app = RuntimeEnvironment.getApplication();
        // The helper starts the screen from the application context, and started hands back the
        // activity it launched.
        CardRouteUtil.goCardVisitorActivity(app, "c1");
        Activity activity = started(app, CardVisitorActivity.class);
        View root = activity.getWindow().getDecorView();

        // The visitor row and the card's name come from two separate answers, so the wait covers
        // both before anything is read.
        await(() -> findText(root, "Zhao Min") != null && findText(root, "Lin Wei") != null);
        assertNotNull(findText(root, "Lin Wei"));
        assertNotNull(findText(root, "Work card"));
        TextView row = findText(root, "Zhao Min");
        assertNotNull(row);
        // A height above 0 shows the row was laid out, not only created.
        assertTrue(row.getHeight() > 0);
        // The row reads the visitor's name first, Access records after it.
        assertTrue(top(row) < top(findText((View) row.getParent(), activity.getString(R.string.card_access_records))));
    }

    @Test
    public void ownAndOtherUsersCardDetailsShowTheCardFace() {
        signInAs(null, null);
        server.answer("GET", Card_Detail_Path, Face_Json);
        Application app = RuntimeEnvironment.getApplication();

        // Opens the card details twice, once for user id 1001 and once for 2002, and the face must
        // show in full both times.
        for (String userId : new String[]{"1001", "2002"}) {
            // The second start is a second tap, not a double tap that the route guard drops.
            RouteManager.INSTANCE.setLastTime(0L);
            CardRouteUtil.goCardDetailsActivity(app, userId, "c1");
            Activity activity = started(app, CardDetailsActivity.class);
            View root = activity.getWindow().getDecorView();

            await(() -> findText(root, "Lin Wei") != null);
            assertFaceShows(root);
        }
        // Only the first recorded detail request is checked. Its query must be exactly cardId=c1,
        // with no other parameter.
        assertEquals("cardId=c1", server.requests().stream()
                .filter(r -> r.path.equals(Card_Detail_Path)).findFirst().get().query);
    }

    @Test
    public void cardDetailsAllContactsEntryListsEveryPhone() {
        signInAs(null, null);
        // Replaces the one-phone list in Face_Json with three phones.
        server.answer("GET", Card_Detail_Path, Face_Json.replace("\"cardPhones\":[\"13800000009\"]",
                "\"cardPhones\":[\"13800000009\",\"13900000001\",\"13700000002\"]"));
        Application app = RuntimeEnvironment.getApplication();
        RouteManager.INSTANCE.setLastTime(0L);
        CardRouteUtil.goCardDetailsActivity(app, "2002", "c1");
        Activity activity = started(app, CardDetailsActivity.class);
        View root = activity.getWindow().getDecorView();

        // Three phones: the section shows two and the All contact entry.
        await(() -> findText(root, "13900000001") != null);
        TextView all = findText(root, activity.getString(R.string.common_all_contact));
        assertNotNull(all);
        // Scrolls the All entry into view so shown() can be true. The click then goes to the
        // entry's parent.
        all.requestRectangleOnScreen(new Rect(0, 0, all.getWidth(), all.getHeight()), true);
        assertTrue(shown(all));
        ((View) all.getParent()).performClick();
        // The full phone list opens as a dialog, and the third phone, left out of the section,
        // must be shown there.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> shown(findText(dialog, "13700000002")));
        assertTrue(shown(findText(dialog, "13700000002")));
    }

    @Test
    public void cardDetailsAddressesShowTheirAreaInTheSectionAndTheAllAddressesList() {
        signInAs(null, null);
        // Three addresses: the first with province, city, area and street, the second with only a
        // street, the third with city, area and street.
        server.answer("GET", Card_Detail_Path, Face_Json.replace("\"cardAddresss\":[{\"address\":\"West Lake Road 8\"}]",
                "\"cardAddresss\":[{\"province\":\"Zhejiang\",\"city\":\"Hangzhou\",\"area\":\"Xihu\",\"address\":\"West Lake Road 8\"},"
                        + "{\"address\":\"Harbour Street 2\"},{\"city\":\"Suzhou\",\"area\":\"Gusu\",\"address\":\"Canal Road 5\"}]"));
        Application app = RuntimeEnvironment.getApplication();
        RouteManager.INSTANCE.setLastTime(0L);
        CardRouteUtil.goCardDetailsActivity(app, "2002", "c1");
        Activity activity = started(app, CardDetailsActivity.class);
        View root = activity.getWindow().getDecorView();

        // The section shows the first two addresses; the third is in the All address list.
        await(() -> findText(root, "Harbour Street 2") != null);
        // The section joins the address parts with no separator, so the first address reads as one
        // string of its four parts in order.
        assertNotNull(findText(root, "ZhejiangHangzhouXihuWest Lake Road 8"));
        TextView all = findText(root, activity.getString(R.string.common_all_address));
        all.requestRectangleOnScreen(new Rect(0, 0, all.getWidth(), all.getHeight()), true);
        tap((View) all.getParent());
        View dialog = ScreenTests.shownDialog().getWindow().getDecorView();
        // The third address has no province, so it reads as city, area and street joined together.
        // A missing part adds nothing.
        await(() -> shown(findText(dialog, "SuzhouGusuCanal Road 5")));
        assertTrue(shown(findText(dialog, "SuzhouGusuCanal Road 5")));
    }

    @Test
    public void cardListShowsTheCardFace() {
        // The card list answer is a JSON array holding one Face_Json.
        server.answer("GET", "api/ecwechat/v1.0/card/getCardList", "[" + Face_Json + "]");

        Application app = RuntimeEnvironment.getApplication();
        CardRouteUtil.goCardListV2Activity(app);
        Activity activity = started(app, CardListV2Activity.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Lin Wei") != null);
        assertFaceShows(root);
    }

    @Test
    public void editingACardShowsItsFieldsBelowThePreview() {
        signInAs("Lin Wei", "13800000009");
        // Answers the detail with the card name being edited. The edit screen must show that name
        // in a field that has been laid out.
        server.answer("GET", Card_Detail_Path, "{\"cardId\":\"c1\",\"identityName\":\"Lin Wei\",\"cardName\":\"Work card\","
                + "\"showCardStatus\":\"1\",\"selected\":\"0\"}");

        Application app = RuntimeEnvironment.getApplication();
        CardRouteUtil.goCardNewActivity(app, true, "c1");
        Activity activity = started(app, CardNewActivity2.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Work card") != null);
        assertTrue(findText(root, "Work card").getHeight() > 0);
    }

    @Test
    public void submitterChoiceListsTheServersFriends() {
        // The friends come under friendVOList, and the screen must list the one friend given.
        server.answer("GET", "api/ecwechat/wechatAuth/ait-friend/friend-member-list",
                "{\"friendVOList\":[{\"id\":\"f1\",\"wxUserId\":\"f1\",\"name\":\"Zhao Min\"}]}");

        Application app = RuntimeEnvironment.getApplication();
        CardRouteUtil.goCardChooseSubmitterActivity(app, "c1");
        Activity activity = started(app, CardChooseSubmitterActivity.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Zhao Min") != null);
        TextView row = findText(root, "Zhao Min");
        assertTrue(row.getHeight() > 0);
        // The friend list itself must have a height, not only the row inside it.
        assertTrue(activity.findViewById(R.id.rv_friend).getHeight() > 0);
    }

    @Test
    public void visitorDetailShowsTheVisitorAboveTheVisits() {
        server.answer("GET", "api/ecwechat/v1.0/cardVisitor/get/user/visitorBehaviorV1",
                "{\"list\":[{\"visitsId\":\"v1\",\"cardName\":\"Work card\",\"currVisitsNum\":\"2\"}]}");
        // The route helper takes the visitor bean, so one is built from JSON with Gson.
        CardVisitorAnalysisListInfo visitor = new Gson().fromJson("{\"userId\":\"u1\",\"userName\":\"Zhao Min\",\"unit\":\"Acme\"}",
                CardVisitorAnalysisListInfo.class);

        Application app = RuntimeEnvironment.getApplication();
        CardRouteUtil.goCardVisitorDetailActivity(app, visitor);
        Activity activity = started(app, CardVisitorDetailActivity.class);
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Zhao Min") != null);
        int[] name = new int[2];
        int[] list = new int[2];
        findText(root, "Zhao Min").getLocationInWindow(name);
        activity.findViewById(R.id.rv).getLocationInWindow(list);
        // Window coordinates: the visitor's name must sit above the top of the visit list.
        assertTrue(name[1] < list[1]);
        // The header reads the name first, the company under it.
        assertTrue(top(findText(root, "Zhao Min")) < top(findText(root, "Acme")));
    }

    @Test
    public void newCardTypedIsSavedWithItsNameAndSentToAFriend() {
        signInAs("Lin Wei", "13800000009");
        // Sets the signed-in user's avatar to an address on the same server and saves it, so the
        // new-card screen reads it back from UserInfoManager.
        UserInfo user = UserInfoManager.getUserInfo();
        user.uavatar = server.url() + "avatar.png";
        UserInfoManager.saveUserInfo(user);
        server.answer("GET", "api/ecwechat/v1.0/userPhone/list", "[{\"id\":\"p1\",\"phone\":\"13800000009\",\"edit\":\"1\"},"
                + "{\"id\":\"p2\",\"phone\":\"13900000001\",\"edit\":\"0\"}]");
        server.answer("GET", "api/ecwechat/v1.0/userAddress/list", "[{\"id\":\"a1\",\"address\":\"West Lake Road 8\"},"
                + "{\"id\":\"a2\",\"address\":\"Harbour Street 2\"}]");
        // Two identities, of which only the first is marked selected. The wait below looks for
        // that one as post and unit joined by " | ".
        server.answer("GET", "api/ecwechat/api/wechat/user-identity/list", "[{\"id\":\"i1\",\"post\":\"Chief Buyer\",\"unit\":\"Acme\",\"selected\":\"1\"},"
                + "{\"id\":\"i2\",\"post\":\"Adviser\",\"unit\":\"Harbour Chamber\",\"selected\":\"0\"}]");
        // The save answers with the new card id as a JSON string. The detail answer swaps every
        // "c1" for "c9", so the opened card matches the saved one.
        server.answer("POST", Save_Path, "\"c9\"");
        server.answer("GET", Card_Detail_Path, Face_Json.replace("\"c1\"", "\"c9\""));

        Application app = RuntimeEnvironment.getApplication();
        CardRouteUtil.goCardNewActivity(app, false, "");
        Activity activity = started(app, CardNewActivity2.class);
        View root = activity.getWindow().getDecorView();
        // Both the selected identity and the second phone must be shown before the name is typed,
        // so the screen's lists have loaded.
        await(() -> findText(root, "Chief Buyer | Acme") != null && findText(root, "13900000001") != null);
        // The card-name input is the et_center view inside the cstv_card_name row.
        EditText name = activity.findViewById(R.id.cstv_card_name).findViewById(R.id.et_center);
        assertTrue(name.isShown());
        name.setText("Trade fair card");
        // Resets the route guard so the Save tap is not taken for a repeat of the earlier start.
        RouteManager.INSTANCE.setLastTime(0L);
        assertShown(activity, activity.getString(R.string.common_save)).performClick();
        await(() -> request(Save_Path) != null);
        // The body is the failure message, so a mismatch shows what was sent. The JSON must carry
        // the typed card name.
        assertTrue(request(Save_Path).body, request(Save_Path).body.contains("\"cardName\":\"Trade fair card\""));

        // The saved card opens; its owner sends it to a friend.
        Activity details = started(activity, CardDetailsActivity.class);
        RouteManager.INSTANCE.setLastTime(0L);
        assertShown(details, details.getString(R.string.common_sent_business_card)).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String sendWord = details.getString(R.string.card_send_to_friend);
        await(() -> shown(findText(dialog, sendWord)));
        assertTrue(shown(findText(dialog, sendWord)));
        // The send dialog offers both the send-to-friend choice and a cancel.
        assertTrue(shown(findText(dialog, details.getString(R.string.cancel))));
        findText(dialog, sendWord).performClick();
        Intent chooser = started(details, CardChooseSubmitterActivity.class).getIntent();
        // The friend chooser must be started with the saved id c9, not the c1 found in Face_Json.
        assertEquals("c9", chooser.getStringExtra(CardIntent.Card_ID));
    }

    @Test
    public void aTouchOnAReceivedCardOpensItsDetails() {
        signInAs(null, null);
        // A received list of one card belonging to user 2002, with id c1.
        server.answer("GET", "api/ecwechat/v1.0/cardSend/receiveList", "{\"list\":[{\"cardId\":\"c1\",\"userId\":\"2002\","
                + "\"identityName\":\"Lin Wei\",\"cardPhone\":\"13800000009\",\"cardEmail\":\"lin@example.com\","
                + "\"cardInfoAddressVO\":{\"address\":\"West Lake Road 8\"}}]}");

        Application app = RuntimeEnvironment.getApplication();
        CardRouteUtil.goCardCaseActivity(app);
        Activity activity = started(app, CardCaseActivity.class);
        View root = activity.getWindow().getDecorView();
        await(() -> shown(findText(root, "Lin Wei")));
        // The tap goes to the cv view inside the row that holds the card's name.
        View card = ((View) findText(root, "Lin Wei").getParent()).findViewById(R.id.cv);
        RouteManager.INSTANCE.setLastTime(0L);
        tap(card);

        // peekNextStartedActivity leaves the started intent queued, and getNextStartedActivity
        // below takes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(CardDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen must be started for the tapped card's id.
        assertEquals("c1", details.getStringExtra(CardIntent.Card_ID));
    }

    @Test
    public void impressionLabelsManageAndCompleteShowTheirWords() {
        signInAs(null, null);
        // One label of type 1 that is shown. The manage view must open on it and offer the
        // complete action.
        server.answer("GET", "api/ecwechat/v1.0/card/getCardShowLabel",
                "[{\"type\":1,\"cardLabelId\":\"l1\",\"viewLabelName\":\"Reliable\",\"show\":\"1\"}]");

        Application app = RuntimeEnvironment.getApplication();
        CardRouteUtil.goCardImpressionLabelActivity(app, "c1");
        Activity activity = started(app, CardImpressionLabelActivity.class);

        assertShown(activity, activity.getString(R.string.card_manage_labels)).performClick();
        assertShown(activity, activity.getString(R.string.card_complete));
    }

    @Test
    public void threeImpressionLabelsShowOnTheFirstShowingOfBothScreens() {
        signInAs(null, null);
        server.answer("GET", Card_Detail_Path, Face_Json);
        // Three labels, of which only the first has an accept count of 2.
        server.answer("GET", "api/ecwechat/v1.0/card/getCardShowLabel", "[{\"cardLabelId\":\"l1\",\"viewLabelName\":\"Reliable\","
                + "\"acceptNum\":\"2\"},{\"cardLabelId\":\"l2\",\"viewLabelName\":\"Punctual\"},{\"cardLabelId\":\"l3\",\"viewLabelName\":\"Generous\"}]");
        Application app = RuntimeEnvironment.getApplication();
        CardRouteUtil.goCardDetailsActivity(app, "1001", "c1");
        Activity details = started(app, CardDetailsActivity.class);
        View section = details.findViewById(R.id.cdilv);
        await(() -> findText(section, "Reliable") != null);
        // Brings the label section on screen before another route call starts the label screen.
        section.requestRectangleOnScreen(new Rect(0, 0, section.getWidth(), section.getHeight()), true);
        // Resets the route guard so the second route call is not dropped.
        RouteManager.INSTANCE.setLastTime(0L);
        CardRouteUtil.goCardImpressionLabelActivity(app, "c1");
        Activity labels = started(app, CardImpressionLabelActivity.class);

        // Each label is a chip: the three share one line.
        for (Activity screen : new Activity[]{details, labels}) {
            int line = top(assertShown(screen, "Reliable"));
            assertEquals(line, top(assertShown(screen, "Punctual")));
            assertEquals(line, top(assertShown(screen, "Generous")));
        }
    }

    @Test
    public void addLabelDialogShowsItsWords() {
        signInAs(null, null);
        // An empty label list, so the screen starts without labels.
        server.answer("GET", "api/ecwechat/v1.0/card/getCardShowLabel", "[]");
        Application app = RuntimeEnvironment.getApplication();
        CardRouteUtil.goCardImpressionLabelActivity(app, "c1");
        Activity activity = started(app, CardImpressionLabelActivity.class);

        tap(assertShown(activity, activity.getString(R.string.card_customize)));
        // The customize action reveals the add-label action, and tapping it opens the dialog
        // checked below.
        tap(assertShown(activity, activity.getString(R.string.card_add_label)));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> shown(findText(dialog, activity.getString(R.string.confirm))));
        assertTrue(shown(findText(dialog, activity.getString(R.string.cancel))));
        assertTrue(shown(findText(dialog, activity.getString(R.string.confirm))));
        // The dialog's input shows the enter-label hint.
        assertEquals(activity.getString(R.string.card_enter_label), ((EditText) dialog.findViewById(R.id.et_content)).getHint().toString());
    }

    @Test
    public void aTapOnACardWithNoImpressionLabelsAddsOneForAVisitorAndOpensTheLabelsForTheOwner() {
        signInAs(null, null);
        server.answer("GET", Card_Detail_Path, Face_Json);
        server.answer("GET", "api/ecwechat/v1.0/card/getCardShowLabel", "[]");
        Application app = RuntimeEnvironment.getApplication();

        RouteManager.INSTANCE.setLastTime(0L);
        // Opens the card as user 2002; the second half opens it as 1001.
        CardRouteUtil.goCardDetailsActivity(app, "2002", "c1");
        View visitor = started(app, CardDetailsActivity.class).findViewById(R.id.cdilv);
        // Waits for the empty section's "about your impression" text; emptyLabels also checks that
        // no expand-all shows.
        TextView about = emptyLabels(visitor, app.getString(R.string.card_about_your_impression));
        // A visitor of a card with no labels is offered Add impression.
        assertTrue(shown(findText(visitor, app.getString(R.string.card_add_impression))));
        tap(about);
        // For this user, tapping the empty section opens the dialog for adding an impression
        // label.
        assertTrue(ScreenTests.shownDialog() instanceof CardVisitorAddImpressionLabelDialog);

        RouteManager.INSTANCE.setLastTime(0L);
        CardRouteUtil.goCardDetailsActivity(app, "1001", "c1");
        Activity owner = started(app, CardDetailsActivity.class);
        View section = owner.findViewById(R.id.cdilv);
        // As user 1001, the empty section shows the "tag yourself" text instead.
        TextView empty = emptyLabels(section, app.getString(R.string.card_tag_yourself));
        // The owner's section reads its title first and offers no visitor's Add impression.
        assertTrue(top(findText(section, app.getString(R.string.card_impression_me))) < top(empty));
        // The visitor's Add impression text must be absent from this section.
        assertNull(findText(section, app.getString(R.string.card_add_impression)));
        tap(empty);
        Activity labels = started(owner, CardImpressionLabelActivity.class);
        assertShown(labels, labels.getString(R.string.card_customize));
        // The label screen opened from the empty section shows customize and no expand-all.
        assertNull(findText(labels.getWindow().getDecorView(), labels.getString(R.string.expand_all)));
    }

    @Test
    public void aGuestSharingACardWithNoSkinIsNotLeftBehindTheLoading() {
        signInAs(null, null);
        // Face_Json carries no skin object, which is the card case this test covers.
        server.answer("GET", Card_Detail_Path, Face_Json);
        Application app = RuntimeEnvironment.getApplication();
        RouteManager.INSTANCE.setLastTime(0L);
        CardRouteUtil.goCardDetailsActivity(app, "2002", "c1");
        Activity activity = started(app, CardDetailsActivity.class);
        View root = activity.getWindow().getDecorView();
        // Waits until the card is shown and no request is running, so a late answer can't open or
        // close a dialog after the tap.
        await(() -> findText(root, "Lin Wei") != null && !BetweenTests.requestsRunning());

        tap(activity.findViewById(R.id.iv_share_card_details));
        // One second of looper time lets a loading dialog from the share tap open and close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passes when the latest dialog is not a LoadingDialog, or is one that is no longer
        // showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedDeleteKeepsTheAddressListed() {
        signInAs(null, null);
        // Two addresses, of which only the first is selected. The test deletes the second.
        server.answer("GET", "api/ecwechat/v1.0/userAddress/list", "[{\"id\":\"a1\",\"address\":\"West Lake Road 8\",\"selected\":\"1\"},"
                + "{\"id\":\"a2\",\"address\":\"Harbour Street 2\",\"selected\":\"0\"}]");
        Activity activity = open(CardContactAddressActivity.class, from -> CardRouteUtil.goCardContactAddressActivity(from, 2055));
        TextView row = assertShown(activity, "Harbour Street 2");

        // The delete icon is looked up in the row around the address text.
        tap(((View) row.getParent()).findViewById(R.id.iv_delete));
        View dialog = ScreenTests.shownDialog().getWindow().getDecorView();
        await(() -> shown(findText(dialog, activity.getString(R.string.common_delete))));
        tap(findText(dialog, activity.getString(R.string.common_delete)));
        // The server has no answer for the delete, so it fails and the address stays.
        await(() -> request("api/ecwechat/v1.0/userAddress/delete/a2") != null && !BetweenTests.requestsRunning());
        // Lets the failed answer's handling run on the looper before the address is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        // The address must still be listed after the failed delete.
        assertShown(activity, "Harbour Street 2");
    }

    @Test
    public void aFullSecondPageOfLabelUsersLetsTheThirdLoad() {
        String path = "api/ecwechat/v1.0/cardLabel/getAcceptLabelUserList";
        StringBuilder rows = new StringBuilder();
        // Twenty users form each page, the count this test treats as full. Each load-more is
        // therefore followed by another.
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"userId\":\"u").append(i).append("\",\"userName\":\"User ").append(i).append("\"}");
        }
        server.answer("GET", path, "{\"list\":[" + rows + "]}");
        Activity activity = open(CardImpressionLabelDetailActivity.class, from -> CardRouteUtil.goCardImpressionLabelDetailActivity(from, "l1", false));
        AppRefreshLayout layout = activity.findViewById(R.id.arl_root);
        // The first page is in once the first user's name shows.
        await(() -> findText(activity.getWindow().getDecorView(), "User 0") != null);

        // Every page comes back full, so a load more after page 2 asks for page 3.
        for (String page : new String[]{"pageNum=2", "pageNum=3"}) {
            // Each round starts only after the layout is idle and no request is running, so each
            // autoLoadMore begins from a finished load.
            await(() -> layout.getState() == RefreshState.None && !BetweenTests.requestsRunning());
            layout.autoLoadMore();
            // Page numbers travel as pageNum in the query; the loop expects 2 and then 3.
            await(() -> server.requests().stream().anyMatch(r -> r.path.equals(path) && r.query.contains(page)));
            assertTrue(page, server.requests().stream().anyMatch(r -> r.path.equals(path) && r.query.contains(page)));
        }
    }

    @Test
    public void aFullSecondPageOfLibraryLabelsLetsTheThirdLoad() {
        AppRefreshLayout layout = openLabelLibraryWithAFullFirstPage();

        // Every page of the platform tab comes back full, so a load more after page 2 asks for page 3.
        for (String page : new String[]{"pageNum=2", "pageNum=3"}) {
            // Each round waits until the previous load has finished before the next autoLoadMore.
            await(() -> layout.getState() == RefreshState.None && !BetweenTests.requestsRunning());
            layout.autoLoadMore();
            await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Label_Library_Path) && r.query.contains(page)));
            assertTrue(page, server.requests().stream().anyMatch(r -> r.path.equals(Label_Library_Path) && r.query.contains(page)));
        }
    }

    @Test
    public void anEmptySecondPageOfLibraryLabelsEndsTheLoadMore() {
        AppRefreshLayout layout = openLabelLibraryWithAFullFirstPage();
        // Lets the first page's load finish before the empty second page is set up.
        await(() -> layout.getState() == RefreshState.None && !BetweenTests.requestsRunning());

        // The second page comes back empty: the footer stops loading.
        server.answer("GET", Label_Library_Path, "{\"list\":[]}");
        // The library is now answered with an empty list, so the second page brings no labels.
        layout.autoLoadMore();
        // The wait needs both the page-2 request and the layout back at None, so the assertion
        // reads the state after the empty answer was handled.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Label_Library_Path) && r.query.contains("pageNum=2"))
                && layout.getState() == RefreshState.None);
        assertEquals(RefreshState.None, layout.getState());
    }

    @Test
    public void aLibraryLabelWithNoViewLabelTypeIsLeftOutAndTheOthersShow() {
        signInAs(null, null);
        server.answer("GET", "api/ecwechat/v1.0/card/getCardShowLabel", "[]");
        // The first label has no viewLabelType and the second has type 1. Only the typed one may
        // show.
        server.answer("GET", Label_Library_Path, "{\"list\":[{\"cardLabelId\":\"l0\",\"viewLabelName\":\"Untyped\",\"show\":\"0\"},"
                + "{\"cardLabelId\":\"l1\",\"viewLabelName\":\"Reliable\",\"show\":\"0\",\"viewLabelType\":\"1\"}]}");
        Activity activity = open(CardImpressionLabelActivity.class, from -> CardRouteUtil.goCardImpressionLabelActivity(from, "c1"));

        assertShown(activity, "Reliable");
        // The label without a type must not appear anywhere on the screen.
        assertNull(findText(activity.getWindow().getDecorView(), "Untyped"));
    }

    @Test
    public void listRowsReusedForCardsWithNoSkinDropTheSkinnedCardsWhiteText() {
        signInAs(null, null);
        StringBuilder cards = new StringBuilder();
        // Cards 0 to 5 carry a skin whose name colour is #fff, and cards 6 to 11 have none. The
        // same cards answer both the card list and the received list.
        for (int i = 0; i < 12; i++) {
            cards.append(i == 0 ? "" : ",").append("{\"cardId\":\"c").append(i).append("\",\"identityName\":\"Holder ").append(i)
                    .append(i < 6 ? "\",\"cardSkinVO\":{\"skinConfig\":{\"nickNameColor\":\"#fff\"}}}" : "\"}");
        }
        server.answer("GET", "api/ecwechat/v1.0/card/getCardList", "[" + cards + "]");
        server.answer("GET", "api/ecwechat/v1.0/cardSend/receiveList", "{\"list\":[" + cards + "]}");

        // The check runs on the card list screen and then on the received-cards screen, each
        // opened through its route helper.
        assertReusedRowsAreNotWhite(open(CardListV2Activity.class, CardRouteUtil::goCardListV2Activity));
        assertReusedRowsAreNotWhite(open(CardCaseActivity.class, CardRouteUtil::goCardCaseActivity));
    }

    /** The label library screen, signed in, once a full first page of 30 labels shows; returns its refresh layout. */
    private AppRefreshLayout openLabelLibraryWithAFullFirstPage() {
        signInAs(null, null);
        StringBuilder labels = new StringBuilder();
        // Thirty labels, all of type 1 and not shown, make up the full first page.
        for (int i = 0; i < 30; i++) {
            labels.append(i == 0 ? "" : ",").append("{\"cardLabelId\":\"l").append(i).append("\",\"viewLabelName\":\"Label ").append(i)
                    .append("\",\"show\":\"0\",\"viewLabelType\":\"1\"}");
        }
        server.answer("GET", "api/ecwechat/v1.0/card/getCardShowLabel", "[]");
        server.answer("GET", Label_Library_Path, "{\"list\":[" + labels + "]}");
        Activity activity = open(CardImpressionLabelActivity.class, from -> CardRouteUtil.goCardImpressionLabelActivity(from, "c1"));
        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Label 0") != null);
        View parent = findText(root, "Label 0");
        // Climbs from the first label's text up to the enclosing AppRefreshLayout, the layout the
        // paging tests drive.
        while (!(parent instanceof AppRefreshLayout)) {
            parent = (View) parent.getParent();
        }
        return (AppRefreshLayout) parent;
    }

    /**
     * The card's impression section once its empty item shows the text and the page's other answers are in (they change
     * the page's layout), brought on screen; no "Expand all" shows in it.
     */
    private static TextView emptyLabels(View section, String text) {
        // Waits for the text and for every request to finish, since later answers change the
        // page's layout.
        await(() -> findText(section, text) != null && !BetweenTests.requestsRunning());
        // Idles before scrolling so the layout has settled. The second idle lets the scroll itself
        // finish before the expand-all check.
        shadowOf(Looper.getMainLooper()).idle();
        section.requestRectangleOnScreen(new Rect(0, 0, section.getWidth(), section.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // The section shows no expand-all text in its empty state.
        assertNull(findText(section, section.getContext().getString(R.string.expand_all)));
        return findText(section, text);
    }

    /**
     * The first six cards have a white skin and the last six none; scrolled to the end, the rows of the last cards
     * are rows the skinned cards had, and their names are not white.
     */
    private static void assertReusedRowsAreNotWhite(Activity activity) {
        View rows = assertShown(activity, "Holder 0");
        // Climbs from the first card's name to the RecyclerView that holds the rows.
        while (!(rows instanceof RecyclerView)) {
            rows = (View) rows.getParent();
        }
        // Scrolls 100 pixels at a time, idling after each step so rows are recycled and rebound,
        // until the list can't scroll any further down.
        while (rows.canScrollVertically(1)) {
            rows.scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last card must be shown, which proves the list reached its end.
        assertShown(activity, "Holder 11");
        // Only names that have a row on screen are checked. An off-screen card returns null and is
        // skipped.
        for (int i = 6; i < 12; i++) {
            TextView name = findText(rows, "Holder " + i);
            if (name != null) {
                // A skinless card's name must not keep the white colour a skinned card left on a
                // recycled row.
                assertNotEquals("Holder " + i, activity.getColor(R.color.white_FFFFFF), name.getCurrentTextColor());
            }
        }
    }

    /** Name, job, phone and address lie inside the screen, with a height. */
    private static void assertFaceShows(View root) {
        // Each text must exist, have a height, and end no lower than the bottom of the root.
        for (String text : new String[]{"Lin Wei", "Chief Buyer", "13800000009", "West Lake Road 8"}) {
            TextView view = findText(root, text);
            assertNotNull(text, view);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The view's bottom, its window y plus its height, must not pass the root's height, so
            // the view lies within the screen.
            assertTrue(text, view.getHeight() > 0 && at[1] + view.getHeight() <= root.getHeight());
        }
    }

    /**
     * Returns the first recorded request on exactly this path, or null while none has arrived. The
     * await conditions in the tests rely on that null.
     */
    private static StubServer.Request request(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).findFirst().orElse(null);
    }
}
