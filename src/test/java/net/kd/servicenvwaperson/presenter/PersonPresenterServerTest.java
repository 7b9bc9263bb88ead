/*
 * Points the app's server address at StubServer, answers the third-party binding POST with a
 * success body, and calls PersonPresenter.bindingThirdPartyAccount with a callback. The callback
 * arrives asynchronously, so the test waits with await until onSuccess has recorded something. It
 * then checks that exactly one success came in, naming the binding API.
 */
package net.kd.servicenvwaperson.presenter;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.servicenvwaperson.data.PersonApis;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The person requests against the server stand-in, with what their callers get back.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonPresenterServerTest {

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void aSucceededThirdPartyBindingReachesTheCallersCallback() throws Exception {
        // The JSON body carries code 200 and an empty data object beside the HTTP 200 status.
        StubServer.start().answerBody("POST", "res/kd/user/bindingThirdPartyAccount", 200,
                "{\"code\":200,\"msg\":\"success\",\"data\":{}}");
        List<String> succeeded = new ArrayList<>();

        new PersonPresenter().bindingThirdPartyAccount("token-1", "open-1", "union-1", new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String api, Object data, Response<?> response) {
                succeeded.add(api);
            }
        });

        await(() -> !succeeded.isEmpty());
        // Exactly one onSuccess, named by PersonApis.Binding_ThirdParty_Account, is expected. A
        // second call, or a different api name, fails this comparison.
        assertEquals(List.of(PersonApis.Binding_ThirdParty_Account), succeeded);
    }
}
