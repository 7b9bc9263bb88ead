/*
 * Exercises sign-in against the stub server. It covers the verify-code requests of
 * NvwaVerifyManager, the sign-in calls of NvwaLoginManager, the credential step of
 * NvwaOauthManager, logout through LoginPresenter, and the login, verify and bind-phone screens
 * opened by their routes. Answers are registered per test with answer (a code 200 envelope) or
 * answerBody; calls, paths and only read back the requests made, in order. setUp resets the OAuth
 * client settings and the stored identity, authentication and login before each test, so no
 * earlier test's state carries over. Result records the outcome of each network callback.
 */
package net.kd.businessnvwalogin;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.businessnvwalogin.activity.BindPhoneNumberLoginActivity;
import net.kd.businessnvwalogin.activity.LoginActivity;
import net.kd.businessnvwaoauth.NvwaOauthManager;
import net.kd.businessnvwaverify.NvwaVerifyManager;
import net.kd.businessnvwaverify.activity.VerifyActivity;
import net.kd.functionwidget.web.activity.WebViewActivity;
import net.kd.libraryarouter.RouteManager;
import net.kd.modelnvwalogin.bean.LoginIdentityInfo;
import net.kd.modelnvwaoauth.bean.TokenInfo;
import net.kd.modeloauth.listener.ITokenInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicelogin.provider.ILoginProvider;
import net.kd.servicelogin.utils.LoginMMKV;
import net.kd.servicenvwalogin.data.LoginTypes;
import net.kd.servicenvwalogin.presenter.LoginPresenter;
import net.kd.servicenvwalogin.route.LoginRoute;
import net.kd.servicenvwaverify.data.GetVerifyCodeTypes;
import net.kd.servicenvwaverify.intent.VerifyIntent;
import net.kd.servicenvwaverify.route.VerifyRoute;
import net.kd.serviceoauth.provider.IOauthProvider;
import net.kd.serviceoauth.utils.OauthMMKV;
import net.kd.serviceverify.provider.IVerifyProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sign-in against the server stand-in: the verify code, the sign-in request, then the unified
 * credential (authorize + token, or identity token for an account that was authenticated before).
 * Nothing is stored as signed in unless the server's answers say so. The managers are set up by the
 * application's start; the screens are opened by their routes.
 */
@RunWith(RobolectricTestRunner.class)
public class NvwaSignInServerTest {
    /**
     * Typed and sent throughout; request bodies are checked to carry it as account or username.
     */
    private static final String Phone = "13800000000";
    /** The club's token request (its own token presenter, handed to the sign-in by the start). */
    private static final String Token = "api/ecwechat/nvwa/token";
    /**
     * The currentUserInfo placed in token answers; its userId and nickName should end up in
     * UserInfoManager.
     */
    private static final String User = "{\"userId\":\"1001\",\"nickName\":\"Lin Yue\"}";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any request, so the sign-in, OAuth and token requests all resolve
        // against the stub server.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // A zero interval keeps RouteManager from holding back route calls that follow each other
        // within a test.
        RouteManager.INSTANCE.setClickInterval(0);
        // These client settings are what the sign-in body and the authorize query are checked
        // against, for example client_id=club-android.
        OauthMMKV.setClientId("club-android");
        OauthMMKV.setClientSecret("club-secret");
        OauthMMKV.setRedirectUri("https://club.test/callback");
        // Signs out through the presenter's own path first; the identity and the authentication
        // flag are then cleared separately.
        new LoginPresenter().toLoginOutStatus();
        LoginMMKV.setKdUserIdentity(null);
        OauthMMKV.setAuthentication(false);
    }

    // ---- verify code ----

    @Test
    public void verifyCodeRequestCarriesAreaCodeAccountAndType() {
        // answer wraps the data in a code 200 envelope; for the verify code that data is an empty
        // object.
        answer("POST", "res/kd/verify/code", "{}");
        Result result = new Result();

        NvwaVerifyManager.INSTANCE.getVerifyCode("+86", Phone, GetVerifyCodeTypes.Register_Or_Login, result);

        // await polls Result.done() until one of the callbacks sets the flag.
        await(result::done);
        assertTrue(result.success);
        // only fails unless exactly one filtered request had this path, so a repeated request also
        // fails.
        StubServer.Request request = only("res/kd/verify/code");
        assertEquals("POST", request.method);
        assertTrue(request.body, request.body.contains("\"areaCode\":\"+86\""));
        assertTrue(request.body, request.body.contains("\"account\":\"" + Phone + "\""));
        // GetVerifyCodeTypes.Register_Or_Login is expected on the wire as type 1.
        assertTrue(request.body, request.body.contains("\"type\":1"));
    }

    @Test
    public void verifyCodeCheckRejectedByServerReachesFailure() {
        // HTTP 200 with envelope code 4001: the failure callback must receive the body's code and
        // message.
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
        // Signing in only stores the identity; the login flag is set by the credential step, so it
        // is still false here.
        assertFalse(LoginMMKV.isLogin());
        StubServer.Request request = only("res/kd/user/login/verifyCode");
        assertTrue(request.body, request.body.contains("\"username\":\"" + Phone + "\""));
        assertTrue(request.body, request.body.contains("\"verifyCode\":\"246810\""));
        // The clientId in the body comes from the OauthMMKV value set in setUp.
        assertTrue(request.body, request.body.contains("\"clientId\":\"club-android\""));
    }

    @Test
    public void firstCredentialIsAuthorizeCodeThenToken() {
        // With an identity stored and authentication false from setUp, authorizeToken takes the
        // two-step path: authorize for a code, then the token request.
        LoginMMKV.setKdUserIdentity("kd-user-7");
        answer("POST", "res/kd/oauth/authorize", "{\"code\":\"auth-code-9\"}");
        server.answer("POST", Token, "{\"token\":\"at-1\",\"currentUserInfo\":" + User + "}");
        Result result = new Result();

        NvwaOauthManager.INSTANCE.authorizeToken(LoginTypes.Verify_Code, result);

        await(result::done);
        assertTrue(result.success);
        assertEquals("at-1", ((ITokenInfo) result.data).getAccessToken());
        assertEquals("at-1", OauthMMKV.getAccessToken());
        assertTrue(LoginMMKV.isLogin());
        assertTrue(LoginMMKV.hadAuthentication());
        // paths keeps the order the server received the requests in, so this also checks that
        // authorize came before the token request.
        assertEquals(List.of("res/kd/oauth/authorize", Token), paths());
        String authorize = calls().get(0).query;
        assertTrue(authorize, authorize.contains("user_identity=kd-user-7"));
        assertTrue(authorize, authorize.contains("client_id=club-android"));
        // LoginTypes.Verify_Code appears as authentication=verifyCode in the authorize query and
        // as loginType 2 in the token body.
        assertTrue(authorize, authorize.contains("authentication=verifyCode"));
        String token = calls().get(1).body;
        // The code from the authorize answer must be passed on unchanged in the token request.
        assertTrue(token, token.contains("\"code\":\"auth-code-9\""));
        assertTrue(token, token.contains("\"loginType\":2"));
        // The user info in the token answer is saved through UserInfoManager.
        assertEquals("1001", UserInfoManager.getId());
        assertEquals("Lin Yue", UserInfoManager.getNickName());
    }

    @Test
    public void authenticatedAccountGetsItsCredentialByIdentity() {
        LoginMMKV.setKdUserIdentity("kd-user-7");
        // An account already authenticated skips authorize: only the token request is made, and it
        // carries the user identity.
        OauthMMKV.setAuthentication(true);
        server.answer("POST", Token, "{\"token\":\"at-2\",\"currentUserInfo\":" + User + "}");
        Result result = new Result();

        NvwaOauthManager.INSTANCE.authorizeToken(LoginTypes.Verify_Code, result);

        await(result::done);
        assertTrue(result.success);
        assertEquals(List.of(Token), paths());
        assertTrue(calls().get(0).body, calls().get(0).body.contains("\"userIdentity\":\"kd-user-7\""));
        assertEquals("at-2", OauthMMKV.getAccessToken());
        assertTrue(LoginMMKV.isLogin());
    }

    @Test
    public void credentialTellsTheLoginPagesCallerItIsSignedIn() {
        LoginMMKV.setKdUserIdentity("kd-user-7");
        answer("POST", "res/kd/oauth/authorize", "{\"code\":\"auth-code-9\"}");
        server.answer("POST", Token, "{\"token\":\"at-1\",\"currentUserInfo\":" + User + "}");
        // A one-element array lets the lambda store what the login listener was told.
        Boolean[] told = new Boolean[1];
        // goLoginPage registers the listener; the credential step alone is expected to call it
        // with true.
        AccountManager.INSTANCE.goLoginPage(Robolectric.buildActivity(Activity.class).setup().get(), isLogin -> told[0] = isLogin);
        Result result = new Result();

        NvwaOauthManager.INSTANCE.authorizeToken(LoginTypes.Verify_Code, result);

        await(result::done);
        assertTrue(result.success);
        assertEquals(Boolean.TRUE, told[0]);
    }

    @Test
    public void refusedAuthorizeAsksForNoTokenAndLeavesSignedOut() {
        LoginMMKV.setKdUserIdentity("kd-user-7");
        // Envelope code 403 refuses the authorize step; no token request follows, and no login,
        // token or authentication flag is stored.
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
        // setUp stored null, and after a rejected sign-in the stored identity is still the empty
        // string.
        assertEquals("", LoginMMKV.getKdUserIdentity());
        assertFalse(LoginMMKV.isLogin());
    }

    @Test
    public void signInWithoutServerAnswerFails() {
        // No answer is registered for the password path, so the request reaches the server but the
        // call must end in failure.
        Result result = new Result();

        NvwaLoginManager.INSTANCE.passwordLogin(Phone, "secret", result);

        await(result::done);
        assertFalse(result.success);
        assertNotNull(only("res/kd/user/login/password"));
        assertFalse(LoginMMKV.isLogin());
    }

    @Test
    public void logoutClearsSignInAndCredential() {
        LoginMMKV.setLogin(true);
        // Stores a token pair directly, so logout has a credential to clear.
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

        // The last argument 1 is expected to be sent as operator CMCC.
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // One-key login is unsupported in this test environment, so the manager must fall back to
        // LoginActivity without contacting the server.
        NvwaLoginManager.INSTANCE.goOneKeyLoginPage(activity);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertFalse(NvwaLoginManager.INSTANCE.isSupportOneKeyLogin());
        // The unfiltered request list must be empty, not just the sign-in calls.
        assertTrue(server.requests().toString(), server.requests().isEmpty());
        assertFalse(LoginMMKV.isLogin());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- sign-in screens, opened by their routes ----

    @Test
    public void loginPageAsksTheCodeForTheTypedPhoneOnceAgreedThenOpensTheVerifyPage() {
        answer("POST", "res/kd/verify/code", "{}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        RouteManager.navigation(LoginRoute.LoginProvider, ILoginProvider.class).goLoginPage(from);
        Activity login = open(from, LoginActivity.class);
        View verifyCodeLogin = login.findViewById(R.id.lvcv_verify_code);
        assertTrue(verifyCodeLogin.isShown());
        ((EditText) verifyCodeLogin.findViewById(R.id.et_username)).setText(Phone);
        verifyCodeLogin.findViewById(R.id.btn_submit).performClick();
        // Idling gives any request from the first tap time to reach the server; none may, since
        // the agreement is not yet ticked.
        idle();
        assertTrue("not agreed yet: " + calls(), calls().isEmpty());
        // Ticks the agreement box, so the second submit is allowed to ask for the code.
        login.findViewById(R.id.iv_agreement).performClick();
        verifyCodeLogin.findViewById(R.id.btn_submit).performClick();

        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        StubServer.Request request = only("res/kd/verify/code");
        assertTrue(request.body, request.body.contains("\"account\":\"" + Phone + "\""));
        Intent verify = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), verify.getComponent().getClassName());
        // The verify page receives the area code +86 and the typed phone as extras.
        assertEquals("+86", verify.getStringExtra(VerifyIntent.Area_Code));
        assertEquals(Phone, verify.getStringExtra(VerifyIntent.Account));
    }

    /** On a phone's screen the line shows below the boxes; real text measuring puts the tap on the name. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loginPageAgreementLineNamesBothAgreementsAndATapOpensOne() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        NvwaLoginManager.INSTANCE.goLoginPage(from);
        Activity login = open(from, LoginActivity.class);
        TextView line = login.findViewById(R.id.tv_agreement);
        String userAgree = login.getString(R.string.main_start_user_agree);
        String privacyPolicy = login.getString(R.string.main_start_privacy_policy);
        assertTrue(line.getText().toString(), line.getText().toString().contains(userAgree));
        assertTrue(line.getText().toString(), line.getText().toString().contains(privacyPolicy));
        // A lowercase letter directly followed by an uppercase one would mean two names were
        // joined with no space or mark between them.
        assertFalse("a name runs into the next: " + line.getText(), line.getText().toString().matches("(?s).*\\p{Ll}\\p{Lu}.*"));
        // tapText sends a real touch at the policy name's position, so it opens the policy only if
        // the link under that spot is the right one.
        tapText(line, privacyPolicy);

        WebViewActivity web = started(login, WebViewActivity.class);
        // The privacy policy page must load this address in wv_content.
        assertEquals("https://h.startapp.example/privacyPolicy.html", shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void loginPageGetCodeAsksTheCodeForTheTypedPhone() {
        answer("POST", "res/kd/verify/code", "{}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        NvwaLoginManager.INSTANCE.goLoginPage(from);
        Activity login = open(from, LoginActivity.class);
        View verifyCodeLogin = login.findViewById(R.id.lvcv_verify_code);
        ((EditText) verifyCodeLogin.findViewById(R.id.et_username)).setText(Phone);
        tap(verifyCodeLogin.findViewById(R.id.gvcv_get_verify_code));

        // The code request is sent after the tap returns, so the test waits for it to arrive.
        await(() -> !calls().isEmpty());
        StubServer.Request request = only("res/kd/verify/code");
        assertTrue(request.body, request.body.contains("\"account\":\"" + Phone + "\""));
    }

    @Test
    public void verifyPageSignsInWithTheTypedCodeGetsTheCredentialAndCloses() {
        answer("POST", "res/kd/user/login/verifyCode", "{\"userIdentity\":\"kd-user-7\",\"bindPhoneNumber\":true}");
        answer("POST", "res/kd/oauth/authorize", "{\"code\":\"auth-code-9\"}");
        server.answer("POST", Token, "{\"token\":\"at-1\",\"currentUserInfo\":" + User + "}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        RouteManager.navigation(VerifyRoute.VerifyProvider, IVerifyProvider.class).goVerifyPage(from, "+86", Phone);
        Activity verify = open(from, VerifyActivity.class);
        // The subtitle must name the phone the code was sent to.
        String subtitle = ((TextView) verify.findViewById(R.id.vtsv_title_subtitle).findViewById(R.id.tv_subtitle)).getText().toString();
        assertTrue(subtitle, subtitle.contains(Phone));
        // Keys 2, 4 and 6 are pressed; with three digits typed, no sign-in request may be sent
        // yet.
        for (int key : new int[]{R.id.tv_code_2, R.id.tv_code_4, R.id.tv_code_6}) {
            verify.findViewById(key).performClick();
        }
        idle();
        assertTrue("three digits: " + calls(), calls().isEmpty());
        // The fourth digit completes the code 2468. That starts sign-in, authorize and token in
        // that order, and the page then closes.
        verify.findViewById(R.id.tv_code_8).performClick();

        await(verify::isFinishing);
        assertTrue(verify.isFinishing());
        assertEquals(List.of("res/kd/user/login/verifyCode", "res/kd/oauth/authorize", Token), paths());
        assertTrue(calls().get(0).body, calls().get(0).body.contains("\"verifyCode\":\"2468\""));
        assertTrue(calls().get(1).query, calls().get(1).query.contains("authentication=verifyCode"));
        assertTrue(calls().get(2).body, calls().get(2).body.contains("\"loginType\":2"));
        assertTrue(LoginMMKV.isLogin());
        assertEquals("at-1", OauthMMKV.getAccessToken());
        assertEquals("1001", UserInfoManager.getId());
        assertEquals("Lin Yue", UserInfoManager.getNickName());
    }

    @Test
    public void verifyPageStaysOpenAndSignedOutWhenTheServerRejectsTheCode() {
        server.answerBody("POST", "res/kd/user/login/verifyCode", 200, "{\"code\":4002,\"msg\":\"wrong code\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        NvwaVerifyManager.INSTANCE.goVerifyPage(from, "+86", Phone);
        Activity verify = open(from, VerifyActivity.class);
        // Four presses of key 1 enter the code 1111; the rejection must keep the page open and the
        // user signed out.
        for (int key : new int[]{R.id.tv_code_1, R.id.tv_code_1, R.id.tv_code_1, R.id.tv_code_1}) {
            verify.findViewById(key).performClick();
        }

        await(() -> !calls().isEmpty());
        // An extra idle after the request lets any follow-up request or finish happen before the
        // checks.
        idle();
        assertEquals(List.of("res/kd/user/login/verifyCode"), paths());
        assertFalse(verify.isFinishing());
        assertFalse(LoginMMKV.isLogin());
    }

    @Test
    public void bindPhonePageBindsTheTypedPhoneThenGetsTheCredentialAndCloses() {
        LoginMMKV.setKdUserIdentity("kd-user-9");
        answer("POST", "res/kd/account/thirdParty/bindPhone", "{}");
        answer("POST", "res/kd/oauth/authorize", "{\"code\":\"auth-code-9\"}");
        server.answer("POST", Token, "{\"token\":\"at-4\",\"currentUserInfo\":" + User + "}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // RouteManager.start opens the bind-phone activity by its route, with identity kd-user-9
        // already stored for the credential step.
        RouteManager.start(LoginRoute.BindPhoneNumberLoginActivity, from);
        Activity bind = open(from, BindPhoneNumberLoginActivity.class);
        // Submitting with both boxes empty must send nothing.
        bind.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue("nothing typed: " + calls(), calls().isEmpty());
        ((EditText) bind.findViewById(R.id.et_username)).setText(Phone);
        ((EditText) bind.findViewById(R.id.et_verify_code)).setText("135790");
        bind.findViewById(R.id.btn_submit).performClick();

        await(bind::isFinishing);
        assertTrue(bind.isFinishing());
        // The bind request is followed by the same authorize and token steps as a code sign-in.
        assertEquals(List.of("res/kd/account/thirdParty/bindPhone", "res/kd/oauth/authorize", Token), paths());
        String body = calls().get(0).body;
        assertTrue(body, body.contains("\"account\":\"" + Phone + "\"") && body.contains("\"verifyCode\":\"135790\""));
        assertTrue(LoginMMKV.isLogin());
    }

    @Test
    public void bindPhonePageGetCodeButtonShowsTheSecondsLeft() {
        answer("POST", "res/kd/verify/code", "{}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        RouteManager.start(LoginRoute.BindPhoneNumberLoginActivity, from);
        Activity bind = open(from, BindPhoneNumberLoginActivity.class);
        ((EditText) bind.findViewById(R.id.et_username)).setText(Phone);
        TextView getCode = bind.findViewById(R.id.gvcv_get_verify_code);
        tap(getCode);

        // Waits until the button text holds a number, which shows the countdown has begun.
        await(() -> getCode.getText().toString().matches("\\D*\\d+\\D*"));
        assertNotNull(only("res/kd/verify/code"));
        // Just after the tap the count must be 50 to 60; for example "59s" matches and "45s" does
        // not.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("\\D*(5\\d|60)\\D*"));
    }

    @Test
    public void bindPhonePageBoxesShowTheSignInHints() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        RouteManager.start(LoginRoute.BindPhoneNumberLoginActivity, from);
        Activity bind = open(from, BindPhoneNumberLoginActivity.class);

        assertEquals(bind.getString(R.string.business_account_phone_hint), String.valueOf(((EditText) bind.findViewById(R.id.et_username)).getHint()));
        assertEquals(bind.getString(R.string.business_account_verify_code_hint), String.valueOf(((EditText) bind.findViewById(R.id.et_verify_code)).getHint()));
    }

    @Test
    public void oauthProviderByRouteGetsTheCredential() {
        LoginMMKV.setKdUserIdentity("kd-user-7");
        answer("POST", "res/kd/oauth/authorize", "{\"code\":\"auth-code-9\"}");
        server.answer("POST", Token, "{\"token\":\"at-3\",\"currentUserInfo\":" + User + "}");
        Result result = new Result();

        // The OAuth provider reached by its route path must make the same two requests as
        // NvwaOauthManager.
        RouteManager.navigation("/kd_servicenvwaoauth/provider/OauthProvider", IOauthProvider.class)
                .authorizeToken(LoginTypes.Verify_Code, result);

        await(result::done);
        assertTrue(result.success);
        assertEquals(List.of("res/kd/oauth/authorize", Token), paths());
        assertEquals("at-3", OauthMMKV.getAccessToken());
    }

    private static void answer(String method, String path, String data) {
        // Wraps data in an envelope with code 200 and msg success; tests that need another code
        // call server.answerBody directly.
        server.answerBody(method, path, 200, "{\"code\":200,\"msg\":\"success\",\"data\":" + data + "}");
    }

    /**
     * The requests to the sign-in service and the club's token request, without the behaviour log that each opened screen sends
     * or the requests of screens that earlier tests left open and that answer the sign-in's events.
     */
    private static List<StubServer.Request> calls() {
        // Keeps the order of server.requests(), which paths and the index-based checks in the
        // tests rely on.
        return server.requests().stream().filter(r -> r.path.startsWith("res/kd/") || r.path.equals(Token))
                .collect(Collectors.toList());
    }

    private static List<String> paths() {
        return calls().stream().map(r -> r.path).collect(Collectors.toList());
    }

    private static StubServer.Request only(String path) {
        List<StubServer.Request> found = calls().stream().filter(r -> r.path.equals(path))
                .collect(Collectors.toList());
        // The failure message lists every request, filtered or not, to help find a wrong path.
        assertEquals(server.requests().toString(), 1, found.size());
        return found.get(0);
    }

    /** Starts the activity that the last route asked for, as the system would. */
    private static Activity open(Activity from, Class<? extends Activity> expected) {
        // started takes the activity that the route's intent names as the expected class; idling
        // then lets it finish its posted setup.
        Activity activity = started(from, expected);
        idle();
        return activity;
    }

    /** A finger's tap on the middle of the given words of the text view, sent to its window. */
    private static void tapText(TextView view, String words) {
        assertTrue(view + " shown", shown(view));
        // Index of the middle character of the words; for example, words starting at 20 with
        // length 14 give 20 + 7 = 27.
        int middle = view.getText().toString().indexOf(words) + words.length() / 2;
        Layout layout = view.getLayout();
        // The line holding that character gives the vertical middle, so a name on a wrapped second
        // line is still hit.
        int line = layout.getLineForOffset(middle);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window x of the view, plus its left padding, plus the character's horizontal offset
        // within the text layout.
        float x = at[0] + view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle);
        float y = at[1] + view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down, then an up 50 ms later at the same point, sent to the root view so the window's
        // normal touch dispatch and the link's click handling run.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        // Runs main-looper work due within the next 100 ms of Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Records the outcome of each callback. done is volatile because await polls it, and every
     * other field is written before done, so they are visible once done reads true.
     */
    private static class Result implements OnNetWorkCallback {
        volatile boolean done;
        boolean success;
        int code;
        String msg;
        Object data;

        /**
         * Lets tests pass result::done to await.
         */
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
