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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A firefly article, opened by its route helper as the home lists open it, against the server
 * stand-in (the firefly service answers in its own envelope, with code 200).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FireFlyDetailsServerTest {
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
    public void articleWithChannelsShowsTheirLabelsAndNoLoadingPage() {
        server.answerBody("GET", "kd-content/contents/queryone/f7", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"id\":7,\"title\":\"Trade fair opens\",\"createTime\":1700000000000,"
                + "\"content\":\"<p>Text</p>\",\"author\":{\"nickname\":\"Ann Lee\"},\"channelList\":[{\"id\":1,\"name\":\"Exports\"},{\"id\":2,\"name\":\"Policy\"}]}}");

        Activity activity = open(FireFlyDetailsActivity.class, c -> FireFlyRouteUtils.goToFFDetailsActivity(c, "f7"));

        assertShown(activity, "Exports");
        assertShown(activity, "Policy");
        assertNull(loadingPage(activity.getWindow().getDecorView()));
    }
}
