/*
 * Robolectric tests open the activity ticket and seating screens through their route helpers on a
 * 360 by 640 dp screen, with a signed-in user. Each test registers the ticket, sign-in status, or
 * seat answers on a StubServer, then checks the text on screen. Some tests also check the query
 * strings the screen sent. imageCell walks the view tree to find an uploaded-image row.
 */
package net.vellarex.club.activity;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

import net.vellarex.club.activity.activity.ActivityElectronicTicketsActivity;
import net.vellarex.club.activity.activity.ActivityElectronicTicketsActivityV2;
import net.vellarex.club.activity.activity.ActivitySeatingPlanActivity;
import net.vellarex.club.activity.widget.ActivityParticipantFileItemView;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The activity's ticket screens, opened by their route helpers with the extras their callers put,
 * show the server's ticket and seats on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ActivityTicketServerTest {
    /**
     * One start time string, reused by every ticket answer here.
     */
    private static final String Start = "1767225600000";
    /**
     * Reassigned before each test from StubServer.start().
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        // Signs in with a name and a phone number.
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void electronicTicketAsksForTheCallersApplyIdAndShowsTheTicket() {
        server.answer("GET", "api/ecwechat/new-activity/activity/ticket", "{\"activityName\":\"Spring Forum\",\"activityStartTime\":\"" + Start
                + "\",\"ticketNum\":\"TK-0001\",\"formInfo\":{\"commonModelDTOS\":[{\"title\":\"Company name\","
                + "\"componentKey\":\"Component_Single_Text\",\"userAnswers\":[{\"value\":\"Acme Ltd\"}]}]}}");
        // The sign-in status answer, with signStatus "0"; its request is checked below.
        server.answer("GET", "api/ecwechat/new-activity-sign/sign/in/status", "{\"signStatus\":\"0\"}");
        // As the activity details page opens it, with the activity's and the sign-up's ids.
        Activity activity = open(ActivityElectronicTicketsActivity.class, c -> ActivityRouteUtil.goActivityElectronicTicketsActivity(c, "a1", "p1"));
        assertShown(activity, "TK-0001");
        assertShown(activity, "Acme Ltd");
        // The route's two arguments come back as the ticket query, activityId=a1&applyId=p1. On
        // failure the message prints the request log.
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.path.equals("api/ecwechat/new-activity/activity/ticket") && "activityId=a1&applyId=p1".equals(r.query)));
        // The second route argument is also the only parameter of the sign-in status query.
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.path.equals("api/ecwechat/new-activity-sign/sign/in/status") && "activityApplyId=p1".equals(r.query)));
    }

    @Test
    public void electronicTicketV2ShowsTheActivityAndTheParticipantsForm() {
        server.answer("GET", "api/ecwechat/yshSpecial/user-ticket-by-phone", "{\"phone\":\"13800000000\",\"status\":1,\"price\":\"12\","
                + "\"ticketCode\":\"TK-0002\",\"activityName\":\"Spring Forum\",\"activityStartTime\":\"" + Start + "\",\"province\":\"Zhejiang\","
                + "\"addressInfo\":\"1 Lake Rd\",\"participantName\":\"Lin Yue\",\"participantIdNumber\":\"110101199001011234\","
                + "\"formList\":[{\"questionName\":\"Company name\",\"answerValue\":\"Acme Ltd\",\"key\":\"Component_Single_Text\"}]}");
        // The route gets the activity id and a list of two phone numbers.
        Activity activity = open(ActivityElectronicTicketsActivityV2.class, c -> ActivityRouteUtil.goActivityElectronicTicketsActivityV2(c, "a1",
                new ArrayList<>(Arrays.asList("13800000000", "13900000000"))));
        assertShown(activity, "Spring Forum");
        // The province and the address are shown joined with no separator.
        assertShown(activity, "Zhejiang1 Lake Rd");
        assertShown(activity, "Acme Ltd");
    }

    @Test
    public void seatingPlanShowsTheSeatAndTheSeatingChart() {
        server.answer("GET", "api/ecwechat/new-activity/activity/seat/v2", "{\"seatType\":\"1\",\"sign\":true,"
                + "\"seatNumberList\":[{\"seatNumber\":\"Row 3 Seat 12\",\"name\":\"Lin Yue\"}],\"seatingUrlList\":[\"https://cdn.example/seats.png\"]}");
        server.answer("GET", "api/ecwechat/new-activity/v1/a1", "{\"activityInfo\":{\"activityName\":\"Spring Forum\"}}");
        server.answer("GET", "api/ecwechat/new-activity-apply/by-activity-id", "{\"activityInfo\":{\"activityName\":\"Spring Forum\"},\"applyInfo\":{\"name\":\"Lin Yue\"}}");
        // As the sign-up form opens it after a temporary sign-up, with the action name as the sign-in extra.
        Activity activity = open(ActivitySeatingPlanActivity.class, c -> ActivityRouteUtil.goActivitySeatingPlanActivity(c, "a1", "Submit_Activity_Temp_Batch_Apply"));
        // The seat row shows the participant's name and the seat number joined by a full-width
        // colon.
        assertShown(activity, "Lin Yue：Row 3 Seat 12");
        // The banner holds the seatingUrlList image. The test waits for it to show because it
        // appears after the screen opens.
        await(() -> shown(activity.findViewById(R.id.banner)));
        assertTrue("seating chart banner on screen", shown(activity.findViewById(R.id.banner)));
    }

    @Test
    public void electronicTicketShowsAMultipleChoiceAnswerRow() {
        // A multiple-choice field whose answer has a label but no value.
        server.answer("GET", "api/ecwechat/new-activity/activity/ticket", "{\"activityName\":\"Spring Forum\",\"activityStartTime\":\"" + Start
                + "\",\"ticketNum\":\"TK-0003\",\"formInfo\":{\"commonModelDTOS\":[{\"title\":\"Industries\","
                + "\"componentKey\":\"Component_Multiple_Select\",\"userAnswers\":[{\"label\":\"Shipping\"}]}]}}");
        Activity activity = open(ActivityElectronicTicketsActivity.class, c -> ActivityRouteUtil.goActivityElectronicTicketsActivity(c, "a1", "p1"));
        assertShown(activity, "Industries");
    }

    @Test
    public void electronicTicketShowsTheUploadedImageOfAnImageRow() {
        // An image field whose answer has only an attachmentUrl.
        server.answer("GET", "api/ecwechat/new-activity/activity/ticket", "{\"activityName\":\"Spring Forum\",\"activityStartTime\":\"" + Start
                + "\",\"ticketNum\":\"TK-0004\",\"formInfo\":{\"commonModelDTOS\":[{\"title\":\"Business licence\","
                + "\"componentKey\":\"Component_Upload_Image\",\"userAnswers\":[{\"attachmentUrl\":\"https://cdn.example/licence.png\"}]}]}}");
        Activity activity = open(ActivityElectronicTicketsActivity.class, c -> ActivityRouteUtil.goActivityElectronicTicketsActivity(c, "a1", "p1"));
        assertShown(activity, "Business licence");
        View root = activity.getWindow().getDecorView();
        // The test waits until the image row is shown, because it appears after the title row.
        await(() -> shown(imageCell(root)));
        assertTrue("uploaded image cell on screen", shown(imageCell(root)));
    }

    /**
     * Depth-first and in pre-order, it returns the first ActivityParticipantFileItemView in the
     * tree, or null when there is none.
     */
    private static View imageCell(View root) {
        if (root instanceof ActivityParticipantFileItemView) {
            return root;
        }
        // The instanceof test in the loop condition means leaf views end the loop at once, so no
        // cast is made on them.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = imageCell(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
