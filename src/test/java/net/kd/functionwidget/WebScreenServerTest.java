/*
 * Checks WebViewActivity as opened by WebRouteUtils.goWebViewActivity. Its WebView must load the
 * URL it was given. The JavaScript object registered as "app" must start a screen by class name
 * only while the WebView is still on the site it was opened with. Before any test runs, the stub
 * server URL is set once as the app's server address.
 */
package net.kd.functionwidget;

import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import net.kd.functionwidget.web.activity.WebViewActivity;
import net.kd.serviceweb.utils.WebRouteUtils;
import net.vellarex.club.R;
import net.vellarex.club.main.activity.MainActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page screen, opened by its route helper.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreenServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void routeOpensTheWebPageWithItsAddress() {
        String url = "https://h.startapp.example/userAgreement.html";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        WebRouteUtils.goWebViewActivity(from, "User agreement", url);

        WebViewActivity activity = started(from, WebViewActivity.class);
        // The shadow WebView records the last URL loaded, so this confirms the activity loads the
        // URL exactly as it was passed.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void pageBridgeOpensScreensOnlyForTheOpenedSitesPages() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebRouteUtils.goWebViewActivity(from, "User agreement", "https://h.startapp.example/userAgreement.html");
        WebViewActivity activity = started(from, WebViewActivity.class);
        WebView web = activity.findViewById(R.id.wv_content);
        // The bridge is fetched by its registered name and called directly, in the same way the
        // page's script would call it.
        WebViewActivity.JavaScriptInterface bridge = (WebViewActivity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("app");

        bridge.goToPage(MainActivity.class.getName());
        // While the WebView is still on the opened page, the bridge starts the named activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A link on the page leads to another site, whose page asks for the same screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page.html");
        // getNextStartedActivity removes the intent it returns, so the earlier start is gone and
        // null here means this call started nothing.
        bridge.goToPage(MainActivity.class.getName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
