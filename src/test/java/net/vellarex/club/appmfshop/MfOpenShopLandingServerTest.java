/*
 * Opens the open-shop landing page through MfShopRouteUtils with a cKey. The stub server answers
 * four endpoints: the encrypted openId, the agreement, the list of joined chambers and the join
 * check. With an empty chamber list and a false join check, the test waits for the confirm button
 * to read "Join a social organization", and it also checks that the openId request was sent. The
 * open and text helpers wrap building the screen and looking up a view by its resource name.
 */
package net.vellarex.club.appmfshop;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.appmfshop.activity.MfOpenShopLandingActivity;
import net.vellarex.club.commonmfshop.utils.MfShopRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The open-shop landing page, opened by its route, walks the server stand-in's answers: a user in no
 * organization is asked to join one.
 */
@RunWith(RobolectricTestRunner.class)
public class MfOpenShopLandingServerTest {
    private static final String Join_Check_Path = "api/ecwechat/mfOpenShop/toc/checkUserJoinChamber";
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
    public void userInNoOrganizationIsAskedToJoinOne() {
        server.answer("GET", "api/ecwechat/mfOpenShop/encrypt/kdOpenId", "\"enc-7\"");
        server.answer("GET", "api/ecwechat/mfOpenShop/get/openShopAgreement", "\"\"");
        // The empty array and the false answer on the next line describe a user who belongs to no
        // organization, which is the case this test expects to end at the join prompt.
        server.answer("GET", "api/ecwechat/chamber/auth/my-joined-chamber", "[]");
        server.answer("GET", Join_Check_Path, "false");

        Activity activity = open("ck-3");

        // The test waits for the join-check request first and then for the button text, which
        // leaves time for that answer to reach the view.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Join_Check_Path)));
        await(() -> "Join a social organization".equals(text(activity, "tv_confirm")));
        assertEquals("Join a social organization", text(activity, "tv_confirm"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/mfOpenShop/encrypt/kdOpenId")));
    }

    /**
     * Idles the main looper so the route's startActivity is recorded. It then passes the caller
     * and the target class to ScreenTests.started, whose result is the landing screen.
     */
    private static Activity open(String cKey) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MfShopRouteUtils.INSTANCE.goMfOpenShopLandingActivity(from, cKey);
        shadowOf(Looper.getMainLooper()).idle();
        return started(from, MfOpenShopLandingActivity.class);
    }

    /**
     * Resolves the view id by name at runtime through getIdentifier. It gives null when no
     * TextView has that id, so the equals inside await returns false instead of throwing.
     */
    private static String text(Activity activity, String name) {
        View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
