package net.kd.businessbossinbaike;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import net.kd.businessbossinbaike.activity.BaikeChamberEntryDetailsActivity;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A chamber entry opened by its id: the title bar with back and feedback is at the top (the bottom
 * bar sat there and the entry's head was pushed down by a full-screen banner) and the server's
 * entry name shows in the head.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BaikeExtrasLayoutServerTest {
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
    public void entryTitleBarIsOnTopAndTheServersNameShows() {
        server.answerBody("GET", "content-svc/v1/contents/encyclopedia/encyclopediaInfoById/5", 200,
                "{\"code\":200,\"msg\":\"success\",\"data\":{\"id\":5,\"name\":\"Club Chamber\",\"template\":2,\"uniqueCode\":\"cc-5\"}}");
        server.answerBody("GET", "content-svc/v1/contents/encyclopedia/bossinCodeInfoById/5", 200,
                "{\"code\":200,\"msg\":\"success\",\"data\":{\"chamberId\":0,\"companyInfoList\":[]}}");
        Activity activity = open(BaikeChamberEntryDetailsActivity.class, c -> BaiKeRouteUtils.goToBaikeDetailsActivity(c, 5L));

        assertShown(activity, "Club Chamber");
        assertShown(activity, "Feedback");
        int[] at = new int[2];
        activity.findViewById(R.id.ll_title).getLocationOnScreen(at);
        assertEquals(0, at[1]);
    }
}
