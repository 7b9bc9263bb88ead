/*
 * Tests the account pages, reached either through the IAccountsProvider at the Provider route or
 * through NvwaAccountManager. The manager page must load the address NvwaAccountManager gives, and
 * its web view must inject the same bridge script again after a reload. A cancel through
 * AccountManager must sign out and finish the cancel page only when the server's envelope code is
 * 200. Each test starts from a plain activity, lets the route start the page, and opens it with
 * the local open helper. Result records which network callback ran.
 */
package net.kd.businessnvwaaccount;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;

import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.businessnvwaaccount.activity.AccountManagerActivity;
import net.kd.businessnvwaaccount.activity.CancelAccountActivity;
import net.kd.libraryarouter.RouteManager;
import net.kd.serviceaccount.AccountManager;
import net.kd.serviceaccount.provider.IAccountsProvider;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The account pages are the account service's web pages: the provider found by its route opens
 * them with the addresses of the environment that the start set up; cancelling the account
 * through the server signs out and closes the cancel page.
 */
@RunWith(RobolectricTestRunner.class)
public class NvwaAccountPagesTest {
    private static final String Provider = "/kd_servicenvwaaccount/provider/PersonProvider";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Set to 0 so the interval RouteManager keeps between clicks does not hold back the route
        // calls each test makes.
        RouteManager.INSTANCE.setClickInterval(0);
    }

    @Test
    public void accountManagerPageLoadsTheAccountServicesPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        RouteManager.navigation(Provider, IAccountsProvider.class).goAccountManagerPage(from);
        Activity page = open(from, AccountManagerActivity.class);

        String url = NvwaAccountManager.INSTANCE.getAccountManagerWapUrl();
        // A non-empty address keeps the comparison below from matching on an empty value.
        assertFalse(TextUtils.isEmpty(url));
        assertEquals(url, shadowOf(((AccountManagerActivity) page).getWebView()).getLastLoadedUrl());
    }

    @Test
    public void accountPageGetsTheBridgeInitAgainWhenItReloads() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        RouteManager.navigation(Provider, IAccountsProvider.class).goAccountManagerPage(from);
        WebView web = ((AccountManagerActivity) open(from, AccountManagerActivity.class)).getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        String url = shadowOf(web).getLastLoadedUrl();
        // The test calls the client's callbacks by hand, because Robolectric's WebView loads no
        // pages and fires none of them.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        String init = shadowOf(web).getLastEvaluatedJavascript();
        // The first finished load must inject a script that starts with window.nativeToH5(.
        assertTrue(init, init.startsWith("window.nativeToH5("));

        // The page reloads, as it does after a sign-in; an empty script marks what came before.
        web.evaluateJavascript("", null);
        // The shadow WebView's reload loads nothing either, so the started and finished callbacks
        // are again called by hand.
        web.reload();
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        // The empty script was the last one evaluated before the reload, so seeing init again
        // proves the reloaded page got its own injection.
        assertEquals(init, shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void cancellingTheAccountSignsOutAndClosesTheCancelPage() {
        // Starts signed in, so the sign-out the cancel should cause can be observed.
        LoginMMKV.setLogin(true);
        server.answerBody("POST", "res/kd/account/cancel", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        RouteManager.navigation(Provider, IAccountsProvider.class).goCancelAccountPage(from);
        Activity page = open(from, CancelAccountActivity.class);
        WebView web = ((CancelAccountActivity) page).getWebView();
        assertEquals(NvwaAccountManager.INSTANCE.getCancelAccountWapUrl(), shadowOf(web).getLastLoadedUrl());
        Result result = new Result();
        // The code string is passed through as is; the success answer should reach both the
        // callback and the open cancel page.
        AccountManager.INSTANCE.cancelAccount("246810", result);

        // The page's finish comes after the network answer is handled, so the test waits for it
        // rather than checking at once.
        await(page::isFinishing);
        assertTrue(result.success);
        assertTrue(page.isFinishing());
        assertFalse(LoginMMKV.isLogin());
        // The request log is put in the failure message, so a wrong path shows which paths were
        // actually called.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.path.equals("res/kd/account/cancel")));
    }

    @Test
    public void refusedCancelKeepsTheAccountAndThePage() {
        LoginMMKV.setLogin(true);
        // HTTP status 200 with envelope code 4003: the test expects this to be handled as a
        // failure.
        server.answerBody("POST", "res/kd/account/cancel", 200, "{\"code\":4003,\"msg\":\"not allowed\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // Opens the cancel page through NvwaAccountManager directly rather than the route
        // provider, covering the second way in.
        NvwaAccountManager.INSTANCE.goCancelAccountPage(from);
        Activity page = open(from, CancelAccountActivity.class);
        Result result = new Result();
        AccountManager.INSTANCE.cancelAccount("246810", result);

        // Waits on done rather than on the page, since a refused cancel leaves the page open.
        await(() -> result.done);
        assertFalse(result.success);
        assertFalse(page.isFinishing());
        assertTrue(LoginMMKV.isLogin());
    }

    private static Activity open(Activity from, Class<? extends Activity> expected) {
        Activity activity = started(from, expected);
        // Runs main-looper work due within 100 ms of Robolectric's clock, so the new page's posted
        // work, such as its first load, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /**
     * done is volatile because await polls it while a callback sets it. success is written before
     * done, so a reader that sees done true also sees success.
     */
    private static class Result implements OnNetWorkCallback {
        volatile boolean done;
        boolean success;

        @Override
        public void onSuccess(String api, Object data, Response<?> response) {
            success = true;
            done = true;
        }

        @Override
        public void onFailed(String api, int code, String msg, Response<?> response) {
            done = true;
        }

        @Override
        public void onTokenError(String api, String msg, Response<?> response) {
            done = true;
        }
    }
}
