package net.vellarex.club.appmessage;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.appmessage.activity.MessageLittleAssistantActivity;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The little assistant's notices against the server stand-in: the supply-demand tab asks for its own
 * category.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageLittleAssistantServerTest {
    private static final String Notices = "api/ecwechat/wechatAuth/notices";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
        LoginMMKV.setLogin(true);
    }

    @Test
    public void supplyDemandTabAsksForTheSupplyDemandNotices() {
        server.answer("GET", Notices, "{\"list\":[]}");
        open(MessageLittleAssistantActivity.class, c -> MessageRouteUtil.goMessageLittleAssistantActivity(c));
        // The system tab asks for type 5; the supply-demand tab beside it loads as well, with type 3
        // as its refresh and load-more do.
        await(() -> noticesOfType(3) || noticesOfType(2));
        assertTrue(noticesOfType(3));
        assertFalse(noticesOfType(2));
    }

    private static boolean noticesOfType(int type) {
        return server.requests().stream().anyMatch(r -> r.path.equals(Notices) && r.query != null && r.query.contains("type=" + type + "&"));
    }
}
