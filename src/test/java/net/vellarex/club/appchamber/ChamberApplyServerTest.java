/*
 * Drives four chamber forms under Robolectric on a 360x640 dp screen, each against canned JSON
 * that a StubServer returns for a given method and path. Each test registers its answers, then
 * opens the form through ScreenTests.open, which hands the lambda a context for the same
 * ChamberRouteUtils call the form's callers make. It then clicks views and uses await to wait for
 * replies to bind. The class setup gives AppGradles the URL of one started server. The per-test
 * setup starts a server again and keeps it in the static field that tests answer on and read
 * requests from. Outcomes are read from the shadow activity's result code and finishing flag, and
 * from the recorded request bodies.
 */
package net.vellarex.club.appchamber;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.appchamber.activity.ApplyForChamberActivity;
import net.vellarex.club.appchamber.activity.ApplySocialOrganizationActivity;
import net.vellarex.club.appchamber.activity.ChamberApplicationFormActivity;
import net.vellarex.club.appchamber.activity.MemberInfoEditActivity;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Chamber forms started for a result, as their callers start them: the server's posts and member
 * record show on a phone-sized screen, and a submit that the server accepts sets the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChamberApplyServerTest {
    /**
     * Member record for member m7 in chamber c9. The edit test derives an individual member from
     * it with String.replace on the exact text "\"type\":\"1\"", so that literal must stay in this
     * string byte for byte. If it doesn't, the replace changes nothing and the edit test gets the
     * organization record instead.
     */
    private static final String Member = "{\"chamberName\":\"Harbour Chamber\",\"memberPostName\":\"Vice President\",\"companyPositionName\":\"Director\","
            + "\"member\":{\"id\":\"m7\",\"ckey\":\"c9\",\"type\":\"1\",\"joinedTs\":\"2024-05-01\",\"memberPostId\":\"p2\",\"companyPositionId\":\"cp1\","
            + "\"companyName\":\"Acme Ltd\",\"contactName\":\"Lin Yue\",\"contactPhone\":\"13800000000\",\"auditStatus\":\"1\"}}";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        // Runs before every test so each form opens for a signed-in user.
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void personalApplicationPicksAServerPostAndReturnsOk() {
        // Answers the post lookup for chamber key c9, the key the route call below passes. There
        // are two posts, so picking the second one proves that the shown choice comes from the
        // dialog and not from a default.
        server.answer("GET", "api/ecwechat/chamber/member-post/c9", "[{\"id\":\"p1\",\"postName\":\"Member\"},{\"id\":\"p2\",\"postName\":\"Council Member\"}]");
        // A literal null body is the accepted-submit reply. The test only needs the call to
        // succeed so the form can finish.
        server.answer("POST", "api/ecwechat/member/auth/applyForMembership", "null");
        // Passing a request code starts the form for a result. That is what makes the result code
        // checked at the end meaningful.
        Activity activity = open(ApplyForChamberActivity.class, c -> ChamberRouteUtils.goToApplyForChamberActivity("c9", "Harbour Chamber", c, 2051));

        // Choosing the personal type hides the organization field and reveals the member-name
        // field. The name field is awaited because it only counts as shown after layout.
        activity.findViewById(R.id.cb_personage).performClick();
        assertFalse(activity.findViewById(R.id.ecv_organization).isShown());
        await(() -> shown(activity.findViewById(R.id.ecv_member_name)));
        assertTrue(shown(activity.findViewById(R.id.ecv_member_name)));
        activity.findViewById(R.id.mhv_post).performClick();
        // The dialog exists before its rows bind from the post reply, so the wait needs both a
        // latest dialog and the post's text shown inside it.
        await(() -> ShadowDialog.getLatestDialog() != null && shown(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Council Member")));
        Dialog posts = ShadowDialog.getLatestDialog();
        assertTrue(shown(findText(posts.getWindow().getDecorView(), "Council Member")));
        findText(posts.getWindow().getDecorView(), "Council Member").performClick();
        // Taps the dialog's confirm view; only after this does the chosen post name appear on the
        // form itself.
        posts.findViewById(R.id.tv_right).performClick();
        assertShown(activity, "Council Member");

        ((EditText) activity.findViewById(R.id.ecv_member_name).findViewById(R.id.et_value)).setText("Lin Yue");
        activity.findViewById(R.id.tv_submit).performClick();

        // The submit waits on the server reply before finishing, so waiting for isFinishing is
        // what orders the result-code check after the reply.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Checks the typed name reached the server as a JSON name field in the membership request
        // body.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/member/auth/applyForMembership") && r.body.contains("\"name\":\"Lin Yue\"")));
    }

    @Test
    public void savedImagesOfTheApplicationFormLoadAsOnePictureEach() {
        // The saved answer of the image field is a single value holding two URLs joined by a
        // comma.
        server.answer("GET", "api/ecwechat/ysh-member-form/member-type-form", "{\"dto\":{\"commonModelDTOS\":[{\"id\":\"q1\",\"title\":\"Photos\","
                + "\"componentKey\":\"Component_Upload_Image\",\"maxLength\":9,\"userAnswers\":[{\"value\":\"https://img.example/a.png,https://img.example/b.png\"}]}]}}");
        ChamberApplicationFormActivity activity = open(ChamberApplicationFormActivity.class,
                c -> ChamberRouteUtils.goToChamberApplicationActivity(c, "c9", 3, 1, "Harbour Chamber", "", "9", false));

        // The form's items stay empty until the form-definition reply is parsed.
        await(() -> !activity.getItems().isEmpty());
        // Expects the one comma-joined value split into one FormFileSelectInfo per URL, in order:
        // "a.png,b.png" gives [a.png, b.png], not one entry holding both.
        assertEquals(Arrays.asList("https://img.example/a.png", "https://img.example/b.png"),
                activity.getItems().get(0).uploadFile.stream().map(FormFileSelectInfo::getUrl).collect(Collectors.toList()));
    }

    @Test
    public void socialOrganizationFromIdentityListShowsTheServersMembership() {
        // The info path carries the member id m7 that the route call passes.
        server.answer("GET", "api/ecwechat/member/auth/m7/info", Member);
        Activity activity = open(ApplySocialOrganizationActivity.class, c -> ChamberRouteUtils.goToApplySocialOrganizationActivity(c, "c9", "m7", "i3", true, false, 0));

        assertShown(activity, "Harbour Chamber");
        assertShown(activity, "Acme Ltd");
        // On a 640 dp high screen the company-position row sits below the visible area. The test
        // scrolls the ScrollView two parents up to the row's top so that assertShown can find its
        // text on screen.
        View position = activity.findViewById(R.id.tcv_company_position);
        ((ScrollView) position.getParent().getParent()).scrollTo(0, position.getTop());
        assertShown(activity, "Vice President");
        // The started-for-result list still holds this form's own start; the submit's start follows it.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
        RouteManager.INSTANCE.setLastTime(0L);
        activity.findViewById(R.id.tv_submit).performClick();
        // The submit on this screen does not post; it starts another screen for a result. The test
        // drains the earlier started entries first so that this peek sees only the submit's start.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(MemberInfoEditActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void individualMemberEditShowsTheServersRecordAndReturnsOk() {
        // Derives an individual member (type 0) that carries its own name and phone from the
        // shared organization record.
        server.answer("GET", "api/ecwechat/member/auth/m7/info", Member.replace("\"type\":\"1\"", "\"type\":\"0\",\"name\":\"Zhao Lei\",\"phone\":\"13900000000\""));
        server.answer("PUT", "api/ecwechat/member/wechatAuth/member", "null");
        // Started with a request code so the form's result is recorded on the shadow activity.
        Activity activity = open(MemberInfoEditActivity.class, c -> ChamberRouteUtils.goMemberInfoEditActivity(c, "c9", "Harbour Chamber", "m7", 2063));

        assertShown(activity, "Zhao Lei");
        assertShown(activity, "Vice President");
        // For the individual type the corporate-name row is hidden.
        assertFalse(activity.findViewById(R.id.mhv_corporater_name).isShown());
        activity.findViewById(R.id.tv_submit).performClick();

        // This form sets its result after the PUT reply. The test waits on the result code itself,
        // not on finishing.
        await(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The PUT body must carry the name loaded from the server's record, showing the form sends
        // back what it displayed.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/member/wechatAuth/member") && r.body.contains("\"name\":\"Zhao Lei\"")));
    }
}
