/*
 * Robolectric tests cover the activity sign-up screens and the helper that builds a V3 submission.
 * Most tests register server answers for the activity and its form template, open a screen through
 * ActivityRouteUtil, and wait for rows whose titles come from that template. The V2 screens are
 * started from a plain host activity whose started intent is captured and then built. Each check
 * that a view is hidden or shown goes through shown(), which looks up a view id by its resource
 * name.
 */
package net.vellarex.club.activity;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.vellarex.club.activity.activity.ActivityPromotionRegisterActivityV2;
import net.vellarex.club.activity.activity.ActivityPromotionRegisterActivityV3;
import net.vellarex.club.activity.activity.ActivityPromotionRegisterDetailActivityV3;
import net.vellarex.club.activity.utils.ActivityPromotionRegisterUtils;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The activity sign-up form, opened through its route helper, lists the rows built from the
 * server's form template, with the success views hidden until a sign-up is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRegisterLayoutServerTest {
    /**
     * Reassigned before each test from StubServer.start(); answers and the request log go through
     * it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Sets the address before the application is created, which is when it is read.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void registerFormRowsShowAndTheSuccessViewStartsHidden() {
        // The activity's details: sign-up enabled through applyEnable "1", with a name and a start
        // time.
        server.answer("GET", "api/ecwechat/new-activity/v1/a1",
                "{\"activityInfo\":{\"applyEnable\":\"1\",\"activityName\":\"Spring Forum\","
                        + "\"activityStartTime\":\"1767225600000\"}}");
        // The form template for the same activity, holding a single-text field; the register
        // screen builds its rows from it.
        server.answer("GET", "api/ecwechat/new-activity/activity-form/a1",
                "{\"activityInfo\":{\"ckey\":\"k1\",\"activityName\":\"Spring Forum\"},\"formInfo\":{\"commonModelDTOS\":"
                        + "[{\"id\":\"f1\",\"title\":\"Company name\",\"componentKey\":\"Component_Single_Text\",\"yshFormTemplateId\":\"99\"}]}}");

        Application app = RuntimeEnvironment.getApplication();
        // The route is called with the application as context, and started() then picks up the
        // activity it launched.
        ActivityRouteUtil.goToActivityPromotionRegisterActivityV3(app, false, false, false, null, "a1", false, -1);
        Activity activity = started(app, ActivityPromotionRegisterActivityV3.class);
        View root = activity.getWindow().getDecorView();

        String title = activity.getString(R.string.investment_register_info);
        // The test waits because the rows arrive asynchronously from the server answers.
        await(() -> findText(root, title) != null);
        TextView row = findText(root, title);
        assertNotNull(row);
        // A positive height shows the row was actually laid out, not just added.
        assertTrue(row.getHeight() > 0);
        // The list is visible, while both success views, orv and orv_v2, must still be hidden
        // because nothing has been submitted.
        assertTrue(shown(activity, "rv"));
        assertFalse(shown(activity, "orv"));
        assertFalse(shown(activity, "orv_v2"));
    }

    @Test
    public void registerV2FormShowsTheTemplateFieldsAndNoResultViewBeforeSubmitting() {
        // The V2 details answer has signType "1" and one sign key, company, of type 0; its title
        // is the text the form is expected to show.
        server.answer("GET", "api/ecwechat/api/wechat/activities/a2", "{\"id\":\"a2\",\"activityName\":\"Autumn Fair\",\"activityStartTime\":\"1797500000000\","
                + "\"signType\":\"1\",\"signKeyVOS\":[{\"key\":\"company\",\"title\":\"Company name\",\"type\":0}]}");

        // As the details page's sign-up button starts it, for a result.
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument is a request code, so the route starts the form from the host activity
        // for a result.
        ActivityRouteUtil.goToActivityPromotionRegisterActivityV2(details, false, true, false, null, "a2", false, 2045);
        // The started intent is captured from the host's shadow and then built, so the form gets
        // the exact extras the route put.
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Activity activity = Robolectric.buildActivity(ActivityPromotionRegisterActivityV2.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();

        await(() -> findText(root, "Company name") != null);
        assertTrue(findText(root, "Company name").getHeight() > 0);
        // Zero height means the result view takes no room before a sign-up is sent.
        assertEquals(0, activity.findViewById(R.id.orv).getHeight());
    }

    @Test
    public void registerV2OutsideActivityModeSendsTheFormOnSubmit() {
        // Compared with the previous test, this one has signType "0" and passes false as the
        // route's third argument.
        server.answer("GET", "api/ecwechat/api/wechat/activities/a4", "{\"id\":\"a4\",\"activityName\":\"Autumn Fair\",\"activityStartTime\":\"1797500000000\","
                + "\"signType\":\"0\",\"signKeyVOS\":[{\"key\":\"company\",\"title\":\"Company name\",\"type\":0}]}");
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouteUtil.goToActivityPromotionRegisterActivityV2(details, false, false, false, null, "a4", false, 2045);
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Activity activity = Robolectric.buildActivity(ActivityPromotionRegisterActivityV2.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // The test waits for the template field so that submit is tapped only after the form has
        // been built.
        await(() -> findText(activity.getWindow().getDecorView(), "Company name") != null);

        tap(activity.findViewById(R.id.tv_submit));

        // Submitting has to reach the applies path for activity a4; the path alone is checked, not
        // the method or the body.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/api/wechatAuth/activities/a4/applies")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/api/wechatAuth/activities/a4/applies")));
    }

    /**
     * Calls the submission helper directly, with no screen involved.
     */
    @Test
    public void v3SubmitMapKeepsTheValueOfEveryField() {
        FormRegisterDTOInfo name = new FormRegisterDTOInfo();
        name.id = "f1";
        name.value = "Lin Yue";
        FormRegisterDTOInfo company = new FormRegisterDTOInfo();
        company.id = "f2";
        company.value = "Spring Trading";
        HashMap<String, Object> params = new HashMap<>();

        // The helper writes into params; the third argument is an empty map, and Gson is passed
        // in.
        ActivityPromotionRegisterUtils.getSubmitInfoMapV3(new ArrayList<>(Arrays.asList(name, company)), params, new HashMap<>(), new Gson());

        // formDTOS is stored as a String, and both field values must appear somewhere inside it.
        String form = (String) params.get("formDTOS");
        assertTrue(form, form.contains("Lin Yue") && form.contains("Spring Trading"));
    }

    @Test
    public void registerDetailsShowAnUnansweredOptionalField() {
        // The apply list has one sign-up with id 7, which the detail screen uses to fetch that
        // sign-up.
        server.answer("GET", "api/ecwechat/new-activity-apply/a3/list", "{\"activityInfo\":{\"activityName\":\"Spring Forum\","
                + "\"activityStartTime\":\"1767225600000\"},\"applyUserList\":[{\"id\":7,\"name\":\"Lin Yue\",\"auditStatus\":1}]}");
        // The single field has an empty userAnswers list, so the question has no answer.
        server.answer("GET", "api/ecwechat/new-activity-apply/7", "{\"activityInfo\":{\"ckey\":\"k1\",\"activityName\":\"Spring Forum\"},"
                + "\"applyInfo\":{\"id\":7,\"auditStatus\":1},\"formInfo\":{\"commonModelDTOS\":[{\"title\":\"Company name\","
                + "\"componentKey\":\"Component_Single_Text\",\"yshFormTemplateId\":\"99\",\"userAnswers\":[]}]}}");

        Activity activity = open(ActivityPromotionRegisterDetailActivityV3.class, c -> ActivityRouteUtil
                .goToActivityPromotionRegisterDetailActivityV3(c, true, false, false, null, "a3", null, false, null, -1));

        // The title of the unanswered field must still appear as a row.
        assertShown(activity, "Company name");
    }

    /**
     * Looks views up by id name, resolved at runtime through getIdentifier. It returns false when
     * no view is found, and isShown also needs the view and each of its ancestors to be visible
     * and attached.
     */
    private static boolean shown(Activity activity, String name) {
        View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        return view != null && view.isShown();
    }
}
