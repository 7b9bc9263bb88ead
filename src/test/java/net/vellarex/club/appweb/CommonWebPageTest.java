/*
 * Opens the web page screen through its route helper on one address, then moves the WebView to a
 * page on another host and checks that the page's token request loads nothing further into the
 * WebView. Robolectric's WebView runs no pages, so the test calls the WebViewClient's page-start
 * callback itself.
 */
package net.vellarex.club.appweb;

import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.servicelogin.utils.LoginMMKV;
import net.vellarex.club.R;
import net.vellarex.club.appweb.activity.CommonWebActivity;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The club's web page screen, opened by its route helper, and the page's calls into the app.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Gives the app the address of a started stub before the test runs; this class registers
        // no answers on it.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void anotherSitesPageGetsNoToken() {
        MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
        signInAs(null, null);
        LoginMMKV.setLogin(true);
        CommonWebActivity page = open(CommonWebActivity.class, c -> WebRouteUtil.goWebActivity(c, "News", "https://h5.app.example/news", false));
        WebView web = page.findViewById(R.id.web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Reports the route's first address as started, so the screen has seen a page start before
        // the other host's page.
        client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);

        // A link on the page leads to another site, whose page asks for the token.
        web.loadUrl("https://other.example/page.html");
        // Reports the other host's page as started, as a real WebView would after the loadUrl
        // above.
        client.onPageStarted(web, "https://other.example/page.html", null);
        page.getToken();
        // The last loaded URL is still the other host's page, which holds only if getToken made no
        // loadUrl call on this WebView.
        assertEquals("https://other.example/page.html", shadowOf(web).getLastLoadedUrl());
    }
}
