/*
 * Exercises the policy subsidies screens and presenter against a stub server. `openDetails` starts
 * the details screen through its route helper. `request` finds the first recorded call by method
 * and exact path, so tests can check its query or body. `Result` captures whichever callback the
 * presenter fires for a direct presenter call. Tests wait for the title text or for a recorded
 * request before asserting.
 */
package net.vellarex.club.policysubsidies;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesMyCollectionInfo;
import net.vellarex.club.commonpolicysubsidies.presenter.PolicySubsidiesPresenter;
import net.vellarex.club.commonpolicysubsidies.utils.PolicySubsidiesRountUtils;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.policysubsidies.activity.PolicySubsidiesActivity;
import net.vellarex.club.policysubsidies.activity.PolicySubsidiesDetailsActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Policy subsidies against the server stand-in: the details screen opened by its route, collecting
 * from it, and the collection list request.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicySubsidiesServerTest {
    /**
     * Exact path of the details request, matched against recorded paths without a leading slash.
     */
    private static final String Detail = "api/ecwechat/api/policy/detail";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        // Replaces the static server handle before each test; `request` reads from this instance.
        server = StubServer.start();
    }

    @Test
    public void detailsOpenedByRouteShowTheServersPolicy() {
        // A policy that is not collected (collect 0), with a department name and amount; the title
        // and department fields are checked on screen.
        server.answer("GET", Detail, "{\"id\":\"p7\",\"name\":\"Startup grant\",\"departmentName\":\"Science Bureau\","
                + "\"collect\":0,\"maximumDeclarableAmount\":\"50000\",\"acceptCondition\":\"Registered here\"}");

        Activity activity = openDetails("p7");
        TextView title = activity.findViewById(R.id.tv_title);
        // Waits until the title shows the server's name, since the details arrive after the
        // activity starts.
        await(() -> "Startup grant".contentEquals(title.getText()));

        assertEquals("Startup grant", title.getText().toString());
        assertEquals("Science Bureau", ((TextView) activity.findViewById(R.id.tv_department_name)).getText().toString());
        StubServer.Request request = request("GET", Detail);
        // The policy id travels in the query string of the details request.
        assertTrue(request.query, request.query.contains("id=p7"));
    }

    @Test
    public void collectedPolicyTappedSendsTheFreezeStatus() {
        // The policy starts as collected (collect 1), and the collect endpoint answers true.
        server.answer("GET", Detail, "{\"id\":\"p7\",\"name\":\"Startup grant\",\"collect\":1}");
        server.answer("POST", "api/ecwechat/api/policy/collect", "true");
        Activity activity = openDetails("p7");
        TextView title = activity.findViewById(R.id.tv_title);
        await(() -> "Startup grant".contentEquals(title.getText()));

        activity.findViewById(R.id.mitv_collect).performClick();
        await(() -> request("POST", "api/ecwechat/api/policy/collect") != null);

        String body = request("POST", "api/ecwechat/api/policy/collect").body;
        // Tapping collect on an already-collected policy must post status "0" together with a
        // one-element id array for this policy.
        assertTrue(body, body.contains("\"status\":\"0\""));
        assertTrue(body, body.contains("\"policyIds\":[\"p7\"]"));
    }

    @Test
    public void collectionListRequestReachesTheCallerAsItsBean() {
        server.answer("GET", "api/ecwechat/api/policy/collect-list",
                "{\"list\":[{\"policyId\":\"p7\",\"name\":\"Startup grant\"},{\"policyId\":\"p8\",\"name\":\"Export aid\"}]}");
        server.answer("GET", Detail, "{\"id\":\"p7\",\"name\":\"Startup grant\"}");
        // The details screen is opened only to reach its presenter, which runs the collection list
        // request.
        PolicySubsidiesDetailsActivity activity = (PolicySubsidiesDetailsActivity) openDetails("p7");
        // The presenter is called directly with page 2 and size 10, and its callback lands in
        // `result`.
        Result result = new Result();

        ((PolicySubsidiesPresenter) activity.$(PolicySubsidiesPresenter.class)).myCollectList(2, 10, result);

        // Any callback sets `api` and ends the wait. A failure or token error leaves `data` null,
        // so the cast and list checks below would fail.
        await(() -> result.api != null);
        assertEquals("Query_My_Collect_List", result.api);
        PolicySubsidiesMyCollectionInfo info = (PolicySubsidiesMyCollectionInfo) result.data;
        assertEquals(2, info.getList().size());
        // The second entry must keep its policy id, showing the list was mapped in order into the
        // bean.
        assertEquals("p8", info.getList().get(1).getPolicyId());
        String query = request("GET", "api/ecwechat/api/policy/collect-list").query;
        // The page arguments 2 and 10 must reach the server as the `pageNum` and `pageSize` query
        // parameters.
        assertTrue(query, query.contains("pageNum=2") && query.contains("pageSize=10"));
    }

    @Test
    public void policyWithoutDepartmentOrAcceptTimeShowsInTheListsAsToBeDetermined() {
        server.answer("GET", "api/ecwechat/api/policy/corporate-identity", "{\"province\":\"Zhejiang\",\"city\":\"Hangzhou\"}");
        // The one policy row has an empty district and no department or acceptance time fields,
        // which the screen must show as "To be determined".
        server.answer("GET", "api/ecwechat/api/policy/hall-list", "{\"totalRows\":1,\"list\":[{\"id\":\"p7\",\"name\":\"Startup grant\",\"district\":\"\"}]}");

        Activity activity = ScreenTests.open(PolicySubsidiesActivity.class, PolicySubsidiesRountUtils::goPolicySubsidiesActivity);

        await(() -> findText(activity.getWindow().getDecorView(), "Application period: To be determined") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Application period: To be determined"));
    }

    /**
     * Starts the details screen from the application context and returns the activity that start
     * produced.
     */
    private static Activity openDetails(String id) {
        Application app = RuntimeEnvironment.getApplication();
        PolicySubsidiesRountUtils.goPolicySubsidiesDetailsActivity(app, id);
        return started(app, PolicySubsidiesDetailsActivity.class);
    }

    private static StubServer.Request request(String method, String path) {
        // Returns the first request whose method and path both match exactly, or null when none
        // was recorded.
        return server.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path))
                .findFirst().orElse(null);
    }

    /**
     * Records the api name from every outcome, but data only on success.
     */
    private static class Result implements OnNetWorkCallback {
        String api;
        Object data;

        @Override
        public void onSuccess(String api, Object data, Response<?> response) {
            this.api = api;
            this.data = data;
        }

        @Override
        public void onFailed(String api, int code, String msg, Response<?> response) {
            this.api = api;
        }

        @Override
        public void onTokenError(String api, String msg, Response<?> response) {
            this.api = api;
        }
    }
}
