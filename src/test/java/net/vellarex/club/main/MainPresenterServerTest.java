/*
 * Builds MainActivity under Robolectric against a stub server and checks two presenter paths. The
 * client-config answer must end with both AIGC switches stored in MMKV as true. putUserIsOnline,
 * with no answer registered for its PUT path, must reach the failure side of the callback. Result
 * records which callback fired and with what values.
 */
package net.vellarex.club.main;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.commonmain.data.MainApis;
import net.vellarex.commonmain.presenter.MainPresenter;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MainPresenter's requests through the program's network layer to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterServerTest {
    private static StubServer server;

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void clientConfigBeanReachesOnBind() {
        // One answer sets both switches, so the test waits on the assistant switch and then only
        // asserts the dynamic one.
        server.answer("GET", "api/ecwechat/nvwa/client-config", "{\"aigcSwitch\":true,\"assistantAigcSwitch\":true}");

        Robolectric.buildActivity(MainActivity.class).setup();

        await(() -> MMKVManager.get(MessageKey.Assistant_Aigc_Switch, false));
        assertTrue(MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch, false));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/nvwa/client-config")));
    }

    @Test
    public void pathWithoutDataReachesFailure() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // api stays null until any callback fires, which is the condition the await below watches.
        Result result = new Result();

        ((MainPresenter) activity.$(MainPresenter.class)).putUserIsOnline(result);

        await(() -> result.api != null);
        assertEquals(MainApis.Put_User_Is_Online, result.api);
        assertFalse(result.success);
        assertNull(result.data);
        // The recorded request must be a PUT to the user-online path; the filter checks both the
        // method and the path.
        assertNotNull(server.requests().stream().filter(r -> r.method.equals("PUT")
                && r.path.equals("api/ecwechat/user-guide-login-records/userIsOnline")).findFirst().orElse(null));
    }

    /**
     * Every callback stores the api name, but only onSuccess sets success and data, so after a
     * failure or a token error they stay false and null.
     */
    private static class Result implements OnNetWorkCallback {
        String api;
        boolean success;
        Object data;

        @Override
        public void onSuccess(String api, Object data, Response<?> response) {
            this.api = api;
            this.success = true;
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
