/*
 * Drives the official account's home and compilation screens against the stub server. Each test
 * registers canned JSON answers by request path, opens the screen through the route helper from a
 * bare launcher activity, and then waits for the asynchronous loads before checking views. The
 * class-level start fixes the app's server URL once, and each test's own start gives the field a
 * server whose answers and recorded requests that test alone reads. The private helpers look views
 * up by id name at run time and search a view tree for a text.
 */
package net.vellarex.club.officialaccount;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.officialaccount.page.home.page.HomeActivity;
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The official account's home screen, opened by its route, shows the account from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountHomeServerTest {
    /**
     * Paths are relative to the server URL and are compared as-is against each recorded request's
     * path.
     */
    private static final String Info_Path = "api/ecwechat/official-user/wechat/info";
    private static final String Tab_List_Path = "api/ecwechat/official-user/wechat/tab-list";
    private static final String Contact_Us_Path = "api/ecwechat/official-user/wechatAuth/contact-us";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The URL has to be set before any screen is opened, because every request these screens
        // make goes to it.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        // A new start per test keeps the recorded requests limited to this test, which matters
        // when the test asserts on the first request.
        server = StubServer.start();
    }

    @Test
    public void accountIsShownAndItsTabsAreAskedFor() {
        // fans 12 is what the fan count view must read, and follow false is why the add-follow
        // button is expected to be shown.
        server.answer("GET", Info_Path, "{\"id\":\"o9\",\"wxUserId\":\"w9\",\"name\":\"Harbour Chamber\","
                + "\"intro\":\"Port news\",\"logo\":\"\",\"fans\":12,\"likes\":34,\"friendFollow\":5,\"follow\":false}");
        // An empty tab list is what should leave v_empty visible once it is processed.
        server.answer("GET", Tab_List_Path, "[]");

        Activity activity = open("w9");

        // The tab list is asked for only after the screen has started loading, so waiting for it
        // ensures the info request is already recorded.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Tab_List_Path)));
        // The screen's first data request (the enter-page behaviour log goes beside it, in no set order).
        StubServer.Request first = server.requests().stream().filter(r -> !r.path.equals("api/sls/behavior-log")).findFirst().get();
        assertEquals(Info_Path, first.path);
        // The query carries exactly the id passed to open, and nothing else.
        assertEquals("wxUserId=w9", first.query);
        assertEquals("Harbour Chamber", text(activity, "tv_name"));
        assertEquals("12", text(activity, "tv_fan_count"));
        // The empty view is shown only after the tab answer comes back, so an immediate check
        // could run too early.
        await(() -> shown(activity, "v_empty"));
        assertTrue(shown(activity, "v_empty"));
        assertTrue(shown(activity, "tv_add_follow"));
    }

    @Test
    public void contactUsWithoutAFormShowsTheServersMessage() {
        server.answer("GET", Info_Path, "{\"id\":\"o9\",\"wxUserId\":\"w9\",\"name\":\"Harbour Chamber\",\"follow\":false}");
        server.answer("GET", Tab_List_Path, "[]");
        // Here the whole reply body is given, with state 1, a msg and null data, and the screen is
        // expected to surface msg as a toast.
        server.answerBody("GET", Contact_Us_Path, 200, "{\"state\":1,\"msg\":\"No contact form yet\",\"data\":null}");

        Activity activity = open("w9");
        // Waiting for the name means the account info has loaded before the contact-us view is
        // clicked.
        await(() -> "Harbour Chamber".equals(text(activity, "tv_name")));
        activity.findViewById(activity.getResources().getIdentifier("tv_contact_us", "id", activity.getPackageName())).performClick();
        await(() -> "No contact form yet".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("No contact form yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compilationShowsTheServersDynamic() {
        server.answer("GET", "api/ecwechat/official-user/wechat/compilation-content-list", "{\"list\":[{\"id\":\"ct2\","
                + "\"tarType\":\"2\",\"contentType\":\"2\",\"content\":\"Quay opens on Monday\",\"createdTs\":\"1700000000000\",\"likeNum\":\"2\"}],"
                + "\"page\":1,\"totalPages\":1,\"totalRows\":1}");
        // A plain Activity serves as the caller, and Robolectric records the intent that the route
        // starts instead of launching it, so the test builds CompilationActivity from that intent
        // itself.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OfficialAccountRoutesUtils.INSTANCE.goCompilationActivity(from, "cp1", "", "Spring Talks", "Harbour Chamber", "");
        // peekNextStartedActivity leaves the intent in place, and getNextStartedActivity then
        // takes it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity compilation = Robolectric.buildActivity(net.vellarex.club.officialaccount.page.compilation.page.CompilationActivity.class, next).setup().get();

        await(() -> findText(compilation.getWindow().getDecorView(), "Quay opens on Monday"));
        assertTrue(findText(compilation.getWindow().getDecorView(), "Quay opens on Monday"));
    }

    /**
     * Searches depth-first and stops at the first TextView whose text equals the given string;
     * contentEquals compares against the CharSequence, so styled text still matches.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Idling the main looper runs the start that the route may have posted, before
     * ScreenTests.started is asked for the HomeActivity.
     */
    private static Activity open(String wxUserId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OfficialAccountRoutesUtils.INSTANCE.goHomeActivity(from, wxUserId);
        shadowOf(Looper.getMainLooper()).idle();
        return started(from, HomeActivity.class);
    }

    /**
     * Returns null when the id resolves to no view, or to a view that is not a TextView.
     */
    private static String text(Activity activity, String name) {
        View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /**
     * Returns false for a missing view, and for INVISIBLE or GONE as well as hidden.
     */
    private static boolean shown(Activity activity, String name) {
        View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
