package net.kd.businessnvwalogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.businessnvwalogin.activity.LoginActivity;
import net.kd.businessnvwaoauth.NvwaOauthManager;
import net.kd.businessnvwaverify.NvwaVerifyManager;
import net.kd.modelnvwalogin.bean.LoginIdentityInfo;
import net.kd.modelnvwaoauth.bean.TokenInfo;
import net.kd.servicelogin.utils.LoginMMKV;
import net.kd.servicenvwalogin.data.LoginTypes;
import net.kd.servicenvwalogin.presenter.LoginPresenter;
import net.kd.servicenvwaoauth.presenter.OauthPresenter;
import net.kd.servicenvwaverify.data.GetVerifyCodeTypes;
import net.kd.servicenvwaverify.presenter.VerifyPresenter;
import net.kd.serviceoauth.utils.OauthMMKV;
import net.kd.servicethirdplatform.ThirdPlatformManager;
import net.kd.thirdmobsharelogin.MobShareLoginManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in against the server stand-in: the verify code, the sign-in request, then the unified
 * credential (authorize + token, or identity token for an account that was authenticated before).
 * Nothing is stored as signed in unless the server's answers say so.
 */
@RunWith(RobolectricTestRunner.class)
public class NvwaSignInServerTest {
    private static final String Phone = "13800000000";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        NvwaLoginManager.INSTANCE.init(LoginPresenter.class, VerifyPresenter.class, OauthPresenter.class, null);
        NvwaOauthManager.INSTANCE.init(OauthPresenter.class);
        NvwaVerifyManager.INSTANCE.init(LoginPresenter.class, VerifyPresenter.class, OauthPresenter.class);
        OauthMMKV.setClientId("club-android");
        OauthMMKV.setClientSecret("club-secret");
        OauthMMKV.setRedirectUri("https://club.test/callback");
        new LoginPresenter().toLoginOutStatus();
        LoginMMKV.setKdUserIdentity(null);
        OauthMMKV.setAuthentication(false);
    }

    // ---- verify code ----

    @Test
    public void verifyCodeRequestCarriesAreaCodeAccountAndType() {
        answer("POST", "res/kd/verify/code", "{}");
        Result result = new Result();

        NvwaVerifyManager.INSTANCE.getVerifyCode("+86", Phone, GetVerifyCodeTypes.Register_Or_Login, result);

        await(result::done);
        assertTrue(result.success);
        StubServer.Request request = only("res/kd/verify/code");
        assertEquals("POST", request.method);
        assertTrue(request.body, request.body.contains("\"areaCode\":\"+86\""));
        assertTrue(request.body, request.body.contains("\"account\":\"" + Phone + "\""));
        assertTrue(request.body, request.body.contains("\"type\":1"));
    }

    @Test
    public void verifyCodeCheckRejectedByServerReachesFailure() {
        server.answerBody("POST", "res/kd/verify/check", 200, "{\"code\":4001,\"msg\":\"code expired\"}");
        Result result = new Result();

        NvwaVerifyManager.INSTANCE.checkVerifyCode(Phone, "000000", GetVerifyCodeTypes.Register_Or_Login, result);

        await(result::done);
        assertFalse(result.success);
        assertEquals(4001, result.code);
        assertEquals("code expired", result.msg);
    }

    // ---- sign-in and credential ----

    @Test
    public void verifyCodeSignInKeepsIdentityButIsNotSignedInBeforeTheCredential() {
        answer("POST", "res/kd/user/login/verifyCode", "{\"userIdentity\":\"kd-user-7\",\"bindPhoneNumber\":true}");
        Result result = new Result();

        NvwaLoginManager.INSTANCE.verifyCodeLogin(Phone, "246810", false, result);

        await(result::done);
        assertTrue(result.success);
        assertEquals("kd-user-7", ((LoginIdentityInfo) result.data).userIdentity);
        assertEquals("kd-user-7", LoginMMKV.getKdUserIdentity());
        assertFalse(LoginMMKV.isLogin());
        StubServer.Request request = only("res/kd/user/login/verifyCode");
        assertTrue(request.body, request.body.contains("\"username\":\"" + Phone + "\""));
        assertTrue(request.body, request.body.contains("\"verifyCode\":\"246810\""));
        assertTrue(request.body, request.body.contains("\"clientId\":\"club-android\""));
    }

    @Test
    public void firstCredentialIsAuthorizeCodeThenToken() {
        LoginMMKV.setKdUserIdentity("kd-user-7");
        answer("POST", "res/kd/oauth/authorize", "{\"code\":\"auth-code-9\"}");
        answer("POST", "res/kd/oauth/token", "{\"accessToken\":\"at-1\",\"accessTokenType\":\"Bearer\","
                + "\"refreshToken\":\"rt-1\",\"idToken\":\"id-1\"}");
        Result result = new Result();

        NvwaOauthManager.INSTANCE.authorizeToken(LoginTypes.Verify_Code, result);

        await(result::done);
        assertTrue(result.success);
        assertEquals("at-1", ((TokenInfo) result.data).getAccessToken());
        assertEquals("at-1", OauthMMKV.getAccessToken());
        assertEquals("rt-1", OauthMMKV.getRefreshToken());
        assertTrue(LoginMMKV.isLogin());
        assertTrue(LoginMMKV.hadAuthentication());
        assertEquals(List.of("res/kd/oauth/authorize", "res/kd/oauth/token"), paths());
        String authorize = server.requests().get(0).query;
        assertTrue(authorize, authorize.contains("user_identity=kd-user-7"));
        assertTrue(authorize, authorize.contains("client_id=club-android"));
        assertTrue(authorize, authorize.contains("authentication=verifyCode"));
        String token = server.requests().get(1).query;
        assertTrue(token, token.contains("code=auth-code-9"));
        assertTrue(token, token.contains("grant_type=authorization_code"));
    }

    @Test
    public void authenticatedAccountGetsItsCredentialByIdentity() {
        LoginMMKV.setKdUserIdentity("kd-user-7");
        OauthMMKV.setAuthentication(true);
        answer("POST", "res/kd/oauth/identityToken", "{\"accessToken\":\"at-2\",\"refreshToken\":\"rt-2\"}");
        Result result = new Result();

        NvwaOauthManager.INSTANCE.authorizeToken(LoginTypes.Verify_Code, result);

        await(result::done);
        assertTrue(result.success);
        assertEquals(List.of("res/kd/oauth/identityToken"), paths());
        assertTrue(server.requests().get(0).query.contains("user_identity=kd-user-7"));
        assertEquals("at-2", OauthMMKV.getAccessToken());
        assertTrue(LoginMMKV.isLogin());
    }

    @Test
    public void refusedAuthorizeAsksForNoTokenAndLeavesSignedOut() {
        LoginMMKV.setKdUserIdentity("kd-user-7");
        server.answerBody("POST", "res/kd/oauth/authorize", 200, "{\"code\":403,\"msg\":\"not allowed\"}");
        Result result = new Result();

        NvwaOauthManager.INSTANCE.authorizeToken(LoginTypes.Verify_Code, result);

        await(result::done);
        assertFalse(result.success);
        assertEquals(403, result.code);
        assertEquals(List.of("res/kd/oauth/authorize"), paths());
        assertFalse(LoginMMKV.isLogin());
        assertFalse(OauthMMKV.hasAccessToken());
        assertFalse(LoginMMKV.hadAuthentication());
    }

    @Test
    public void rejectedSignInKeepsNoIdentity() {
        server.answerBody("POST", "res/kd/user/login/verifyCode", 200, "{\"code\":4002,\"msg\":\"wrong code\"}");
        Result result = new Result();

        NvwaLoginManager.INSTANCE.verifyCodeLogin(Phone, "111111", false, result);

        await(result::done);
        assertFalse(result.success);
        assertEquals("wrong code", result.msg);
        assertEquals("", LoginMMKV.getKdUserIdentity());
        assertFalse(LoginMMKV.isLogin());
    }

    @Test
    public void signInWithoutServerAnswerFails() {
        Result result = new Result();

        NvwaLoginManager.INSTANCE.passwordLogin(Phone, "secret", result);

        await(result::done);
        assertFalse(result.success);
        assertNotNull(only("res/kd/user/login/password"));
        assertFalse(LoginMMKV.isLogin());
    }

    @Test
    public void logoutClearsSignInAndCredential() {
        LoginMMKV.is(true);
        OauthMMKV.setTokenInfo(new TokenInfo().setAccessToken("at-1").setRefreshToken("rt-1"));
        answer("POST", "res/kd/user/logout", "{}");
        Result result = new Result();

        new LoginPresenter().logout(result);

        await(result::done);
        assertTrue(result.success);
        assertFalse(LoginMMKV.isLogin());
        assertFalse(OauthMMKV.hasAccessToken());
    }

    // ---- one-tap sign-in ----

    @Test
    public void oneTapSignInSendsTheCarrierTokensAndKeepsTheServersIdentity() {
        answer("POST", "res/kd/user/login/oneKey", "{\"userIdentity\":\"kd-user-8\",\"bindPhoneNumber\":true}");
        Result result = new Result();

        NvwaLoginManager.INSTANCE.oneKeyLogin("op-token-1", "carrier-token-1", 1, result);

        await(result::done);
        assertTrue(result.success);
        assertEquals("kd-user-8", LoginMMKV.getKdUserIdentity());
        StubServer.Request request = only("res/kd/user/login/oneKey");
        assertTrue(request.body, request.body.contains("\"opToken\":\"op-token-1\""));
        assertTrue(request.body, request.body.contains("\"token\":\"carrier-token-1\""));
        assertTrue(request.body, request.body.contains("\"operator\":\"CMCC\""));
    }

    @Test
    public void oneTapUnavailableAsksTheServerNothingAndOpensTheVerifyCodePage() {
        ThirdPlatformManager.INSTANCE.init(MobShareLoginManager.INSTANCE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        NvwaLoginManager.INSTANCE.goOneKeyLoginPage(activity);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertFalse(NvwaLoginManager.INSTANCE.isSupportOneKeyLogin());
        assertTrue(server.requests().toString(), server.requests().isEmpty());
        assertFalse(LoginMMKV.isLogin());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void answer(String method, String path, String data) {
        server.answerBody(method, path, 200, "{\"code\":200,\"msg\":\"success\",\"data\":" + data + "}");
    }

    private static List<String> paths() {
        return server.requests().stream().map(r -> r.path).collect(Collectors.toList());
    }

    private static StubServer.Request only(String path) {
        List<StubServer.Request> found = server.requests().stream().filter(r -> r.path.equals(path))
                .collect(Collectors.toList());
        assertEquals(server.requests().toString(), 1, found.size());
        return found.get(0);
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static class Result implements OnNetWorkCallback {
        volatile boolean done;
        boolean success;
        int code;
        String msg;
        Object data;

        boolean done() {
            return done;
        }

        @Override
        public void onSuccess(String api, Object data, Response<?> response) {
            this.success = true;
            this.data = data;
            this.done = true;
        }

        @Override
        public void onFailed(String api, int code, String msg, Response<?> response) {
            this.code = code;
            this.msg = msg;
            this.done = true;
        }

        @Override
        public void onTokenError(String api, String msg, Response<?> response) {
            this.msg = msg;
            this.done = true;
        }
    }
}
