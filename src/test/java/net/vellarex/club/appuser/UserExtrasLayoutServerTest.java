/*
 * Opens the edit-info screen through its route helper with an EditInfo and checks its layout on a
 * phone-sized screen. The title bar must show the caller's title at y 0, and the input must start
 * below the bar's height and show the text being edited. The server url is set once for the class.
 * Before each test a stub is started and the user is signed in with a name.
 */
package net.vellarex.club.appuser;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import net.vellarex.club.appuser.activity.EditInfoActivity;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The edit-info screen opened with its callers' EditInfo: the nav bar with the caller's title is at
 * the top (it sat below the input) and the input shows the text to edit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserExtrasLayoutServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        // Signs in with a name; the second value is null.
        signInAs("Lin Yue", null);
    }

    @Test
    public void editInfoNavBarIsOnTopAboveTheInput() {
        // The EditInfo gives a title, a hint, an input length of 10 and the current text. The
        // assertions look for the title and the text.
        EditInfo info = new EditInfo().setHintText("Your name").setInputLength(10).setContentText("Lin Yue").setTitle("Nickname");
        Activity activity = open(EditInfoActivity.class, c -> UserRouteUtils.goEditInfoActivity(c, info, 5));

        assertShown(activity, "Nickname");
        assertShown(activity, "Lin Yue");
        int[] nav = new int[2];
        activity.findViewById(R.id.nbv_bar).getLocationOnScreen(nav);
        int[] input = new int[2];
        activity.findViewById(R.id.let_info).getLocationOnScreen(input);
        // The bar's top must be at y 0.
        assertEquals(0, nav[1]);
        // For example, a bar 48 px high means the input must start at y 48 or more.
        assertTrue(input[1] >= activity.findViewById(R.id.nbv_bar).getHeight());
    }
}
