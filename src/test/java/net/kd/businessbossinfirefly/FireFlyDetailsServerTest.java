package net.kd.businessbossinfirefly;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.loadingPage;
import static net.vellarex.club.ScreenTests.open;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import net.kd.businessbossinfirefly.activity.FireFlyDetailsActivity;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A FireFly article, opened by its route, against the server stand-in (which answers in the FireFly
 * service's own code/msg/data form).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FireFlyDetailsServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void articleShowsItsTitleAndNoLoadingPage() throws Exception {
        StubServer server = StubServer.start();
        server.answerBody("GET", "kd-content/contents/queryone/f1", 200, "{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"title\":\"Harbour lights\",\"content\":\"<p>Text</p>\",\"author\":{\"nickname\":\"Bo Chen\"},\"createTime\":1700000000000}}");

        Activity activity = open(FireFlyDetailsActivity.class, from -> FireFlyRouteUtils.goToFFDetailsActivity(from, "f1"));

        assertShown(activity, "Harbour lights");
        assertNull(loadingPage(activity.getWindow().getDecorView()));
    }
}
