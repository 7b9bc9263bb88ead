/*
 * Opens user screens through their route helpers on a phone-sized screen, with scripted stub
 * answers, and checks that their texts are actually on screen. Several tests also check what
 * follows a tap. Follow on a home page that never loaded must leave the page open. Real-name
 * submission must post both ID card pictures. Saving a first identity must lead, through two
 * dialogs, to personal details. The server url is set once for the class. Before each test a fresh
 * stub is taken and the user is signed in with a name and a phone. Tests whose taps start a route
 * set the router's last time to 0 first.
 */
package net.vellarex.club.appuser;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import net.kd.libraryarouter.RouteManager;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.appuser.activity.PersonalDetailsActivity;
import net.vellarex.club.appuser.activity.PersonalHomePageActivity;
import net.vellarex.club.appuser.activity.TextDetailsActivity;
import net.vellarex.club.appuser.activity.UserAddIdentityActivity;
import net.vellarex.club.appuser.activity.UserIdentityActivity;
import net.vellarex.club.appuser.activity.UserIdentityAuthenticationActivity;
import net.vellarex.club.appuser.activity.UserIdentityLabelActivity;
import net.vellarex.club.appuser.activity.UserIdentityListActivityV2;
import net.vellarex.club.appuser.activity.UserRealNameAuthenticationActivity;
import net.vellarex.club.commonuser.bean.IdCardInfo;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.utils.UserRouteUtil;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * User screens opened by their route helpers on a phone-sized screen, with the server stand-in's
 * data: the rows' and forms' texts must be on screen, not pushed off by views the code never shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserScreenServerTest {
    /**
     * This identity list answer is used by the list test. Its id, type and auditStatus are
     * strings.
     */
    private static final String Identities = "{\"list\":[{\"id\":\"7\",\"unit\":\"Acme Ltd\",\"post\":\"Director\",\"type\":\"1\",\"auditStatus\":\"2\"}]}";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        // Signs in with both a name and a phone.
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void identityListRowsShowTheServersIdentities() {
        // The identity list is scripted for POST on this path.
        server.answer("POST", "api/ecwechat/v3.0/user-identity/edit/list", Identities);
        Activity activity = open(UserIdentityListActivityV2.class, c -> UserRouteUtils.goUserIdentityListActivity(c));
        // The list row must show both the unit and the post from the answer.
        assertShown(activity, "Acme Ltd");
        assertShown(activity, "Director");
    }

    @Test
    public void identityLabelOptionsShowTheServersLabels() {
        // One label option, whose labelVal is the text expected on screen.
        server.answer("GET", "api/ecwechat/user-guide-label/getUserLabelOptions", "[{\"id\":\"1\",\"labelVal\":\"Retail\"}]");
        Activity activity = open(UserIdentityLabelActivity.class, c -> UserRouteUtils.goUserIdentityLabelActivity(c));
        assertShown(activity, "Retail");
    }

    @Test
    public void personalHomePageShowsItsSectionTitles() {
        // These four answers cover the home page's user, chambers, identities and demands. The
        // identities and demands answers are empty.
        server.answer("GET", "api/ecwechat/user/user-home-page", "{\"userBaseInfoVO\":{\"uname\":\"Zhao Lei\",\"id\":\"1002\"}}");
        server.answer("GET", "api/ecwechat/api/wechat/getMyJoinChamberListV1", "{\"list\":[{\"chamberId\":\"9\",\"chamberName\":\"Harbour Chamber\"}]}");
        server.answer("GET", "api/ecwechat/identity/identities", "[]");
        server.answer("GET", "api/ecwechat/wechat/demand/getMyDemandList", "{\"list\":[]}");
        Activity activity = open(PersonalHomePageActivity.class, c -> UserRouteUtil.goPersonalHomePageActivity(c, "1002"));
        // The in-chamber section title is matched against its string resource.
        assertShown(activity, activity.getString(R.string.common_in_chamber));
    }

    @Test
    public void visitorTappingFollowBeforeTheHomePageCameStaysOnThePage() {
        // The login flag is set so the follow tap runs as a signed-in user.
        LoginMMKV.setLogin(true);
        // No home page answer: the request fails and the page has no follow status.
        Activity activity = open(PersonalHomePageActivity.class, c -> UserRouteUtil.goPersonalHomePageActivity(c, "1002"));
        // The test waits only until the home page request was made, so follow is tapped while the
        // page has no data.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/user/user-home-page")));

        activity.findViewById(R.id.btn_state).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap and a drained looper, the page must still be open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void identityAuthenticationListsItsMethods() {
        // Opened with "7", 1 and false, with no answers scripted.
        Activity activity = open(UserIdentityAuthenticationActivity.class, c -> UserRouteUtils.goUserIdentityAuthenticationActivity(c, "7", 1, false));
        TextView title = activity.findViewById(R.id.tv_title);
        // The title must be non-empty, so that the assertShown check below checks real text.
        assertTrue(title.getText().length() > 0);
        // The title's own text must also be on screen, whatever the resource holds.
        assertShown(activity, title.getText().toString());
    }

    @Test
    public void addIdentityFormScrollsToItsSaveButton() {
        // The identity answer for id 7 fills the form.
        server.answer("GET", "api/ecwechat/identity/7/identities", "{\"id\":\"7\",\"unit\":\"Acme Ltd\",\"post\":\"Director\"}");
        Activity activity = open(UserAddIdentityActivity.class, c -> UserRouteUtils.goUserAddIdentityActivity(c, "7", 1));
        View save = activity.findViewById(R.id.tv_save);
        ((ScrollView) activity.findViewById(R.id.ecv_company).getParent().getParent()).scrollTo(0, save.getBottom());
        // The company input's grandparent scroll view has just been scrolled to the save button's
        // bottom. Idling lets the layout settle before the button is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // The save button must have a height and at least part of it must be visible on screen.
        assertTrue(save.getHeight() > 0 && save.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void realNameSubmitsBothSidesOfTheUploadedIdCard() {
        // The submit answer is JSON null; only the request body is checked.
        server.answer("POST", "api/ecwechat/api/wechat/ocrRealName", "null");
        Activity activity = open(UserRealNameAuthenticationActivity.class, c -> UserRouteUtils.goUserRealNameAuthenticationActivity(c, 2060));
        // The router's last time is set to 0 before the tap that starts the upload screen.
        RouteManager.INSTANCE.setLastTime(0L);
        activity.findViewById(R.id.iv_real_name).performClick();
        // The picture tap starts an activity for a result. The test waits for it and takes its
        // intent.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent upload = shadowOf(activity).getNextStartedActivityForResult().intent;
        // This returns OK with an empty IdCardInfo and the two picture paths, as an upload
        // screen's result, to the request just taken.
        shadowOf(activity).receiveResult(upload, Activity.RESULT_OK, new Intent().putExtra(UserIntents.Id_Card_Info, new IdCardInfo())
                .putExtra(UserIntents.Id_Card_Head, "head.jpg").putExtra(UserIntents.Id_Card_National_Emblem, "emblem.jpg"));
        // The commit tap must send the pictures received in the result.
        activity.findViewById(R.id.tv_commit_authentication).performClick();

        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/api/wechat/ocrRealName")));
        String body = server.requests().stream().filter(r -> r.path.equals("api/ecwechat/api/wechat/ocrRealName")).findFirst().get().body;
        // Both sides must appear in the posted JSON, under headImage and emblemImage.
        assertTrue(body, body.contains("\"headImage\":\"head.jpg\"") && body.contains("\"emblemImage\":\"emblem.jpg\""));
    }

    @Test
    public void textDetailsNavBarShowsTheCallersTitle() {
        // The helper gets a text and a title; only the title is checked, as shown in the bar.
        Activity activity = open(TextDetailsActivity.class, c -> UserRouteUtils.goTextDetailsActivity(c, "Ten years in retail", "Profile"));
        assertShown(activity, "Profile");
    }

    @Test
    public void firstIdentitySavedOffersPersonalDetailsInItsDialog() {
        // Saving the identity posts to this path, answered with JSON null.
        server.answer("POST", "api/ecwechat/identity", "null");
        Activity activity = open(UserIdentityActivity.class, c -> UserRouteUtils.goUserIdentityActivity(c, 1));
        ((LimitEditText) activity.findViewById(R.id.let_company)).getEditText().setText("Acme Ltd");
        ((LimitEditText) activity.findViewById(R.id.let_post)).getEditText().setText("Director");
        // Save opens a confirm dialog once the looper is drained.
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's right button accepts. The test then waits until a newer dialog
        // replaces it as the latest one.
        confirm.findViewById(R.id.tv_right).performClick();
        await(() -> ShadowDialog.getLatestDialog() != confirm);

        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Each of the four words of the saved dialog is looked up from its resource and must be
        // visible in the dialog.
        for (int word : new int[]{R.string.user_identity_saved_title, R.string.user_identity_saved_content,
                R.string.user_identity_saved_later, R.string.user_identity_saved_fill_in}) {
            assertTrue(activity.getString(word), shown(findText(root, activity.getString(word))));
        }
        // The router's last time is set to 0 before the tap starts personal details.
        RouteManager.INSTANCE.setLastTime(0L);
        findText(root, activity.getString(R.string.user_identity_saved_fill_in)).performClick();
        started(activity, PersonalDetailsActivity.class);
        // The fill-in tap must start personal details and also finish the identity screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addIdentityShowsTheDefaultTipWithoutAPlaceholder() {
        // An empty id, false and 1 open the form to add an identity.
        Activity activity = open(UserIdentityActivity.class, c -> UserRouteUtils.goUserIdentityActivity(c, "", false, 1));
        TextView tip = activity.findViewById(R.id.tv_default_identity);
        // The default tip shows only after the form sets it up, so the test waits for it.
        await(() -> shown(tip));

        assertTrue(shown(tip));
        // No "%" may remain in the shown tip. The text is also the message, so a failure shows it.
        assertFalse(tip.getText().toString(), tip.getText().toString().contains("%"));
    }
}
