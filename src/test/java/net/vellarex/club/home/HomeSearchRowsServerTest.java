/*
 * Opens home search, waits for the hot list, then submits "ab" through the keyboard's search
 * action and checks that both an activity row and a chamber row are shown. Four answers are
 * registered up front: hot activities, chambers, cards and activities. The card answer adds one
 * more section to the results.
 */
package net.vellarex.club.home;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.signInAs;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import net.vellarex.club.R;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.home.activity.HomeSearchActivityV2;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Home search's All tab on a phone screen: its result rows are as tall as what they show, so the
 * server's chamber and the first of its activities, a few sections further down, show at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeSearchRowsServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void allTabShowsTheChamberAndTheActivityRowsOnOneScreen() {
        server.answer("GET", "api/ecwechat/api/wechat/activityHot/listHotActivity", "{\"totalPages\":1,\"list\":[{\"id\":\"h1\",\"activityName\":\"Harbour Fair\"}]}");
        server.answer("GET", "api/ecwechat/social-organization/search", "{\"totalPages\":1,\"list\":[{\"chamberName\":\"Abacus Chamber\",\"chamberId\":\"c2\",\"settledStatus\":1,\"customAvatar\":0}]}");
        server.answer("GET", "api/ecwechat/v1.0/card/socialCardList", "{\"totalPages\":1,\"list\":[{\"id\":\"k1\",\"name\":\"Abel Card\"}]}");
        server.answer("GET", "api/ecwechat/v1.0/activity/_search", "{\"totalPages\":1,\"list\":[{\"id\":\"a1\",\"activityName\":\"Abacus Expo\",\"activityButtonType\":2}]}");
        // Opening the screen fetches the hot list, so that answer must already be in place.
        Activity activity = open(HomeSearchActivityV2.class, c -> HomeRouteUtils.goHomeSearchActivityV2(c));
        // The hot text showing means the screen has loaded before the query is entered.
        assertShown(activity, "Harbour Fair");
        EditText box = activity.findViewById(R.id.et_content);
        box.setText("ab");
        // Fires the search action on the box directly, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checks the activity row first, then the chamber row, on the screen as it lies after the
        // search.
        assertShown(activity, "Abacus Expo");
        assertShown(activity, "Abacus Chamber");
    }
}
