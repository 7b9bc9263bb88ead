/*
 * Opens the registration list through its route helper on a 360x640dp screen, with the stub
 * answering the list call with one applicant. It then checks that the applicant's name lies below
 * the title bar. The app gets its server address once for the class; before each test the class
 * signs in and takes a new stub start.
 */
package net.vellarex.club.appworkbench;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.top;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.appworkbench.activity.MfWorkbenchRegistrationListActivity;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The registration list, opened by its route: its title bar on top, the server's applicants under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WorkbenchNavBarServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        // The test registers its answer on the instance kept here; the class-level start only
        // supplied the address.
        server = StubServer.start();
        signInAs(null, null);
        LoginMMKV.setLogin(true);
    }

    @Test
    public void registrationListShowsTheServersApplicantsUnderTheBar() {
        server.answer("POST", "api/ecwechat/new-activity-audit/apply/list", "{\"totalRows\":1,\"records\":[{\"id\":\"r1\",\"participantName\":\"He Ping\",\"auditStatus\":\"0\"}]}");
        Activity activity = open(MfWorkbenchRegistrationListActivity.class, c -> WorkbenchRouteUtil.goMfWorkbenchRegistrationListActivity(c, "5", "0", "Harbour fair", "ck1"));

        TextView data = assertShown(activity, "He Ping");
        View bar = activity.findViewById(R.id.nbv_bar);
        // The bar must start within the first 100 pixels of the window; the failure message
        // carries the measured top.
        assertTrue("nav bar at " + top(bar), top(bar) < 100);
        // With the bar's top at 24 and a height of 56, the row must start at 80 or lower down.
        assertTrue("data at " + top(data) + " under the bar", top(data) >= top(bar) + bar.getHeight());
    }
}
