/*
 * Opens another user's picture-live albums through the route helper on a 360 by 640 dp screen and
 * checks layout order. The title bar must sit near the top of the screen, and an album name from
 * the stub server must start at or below the bar's bottom edge.
 */
package net.vellarex.club.picturelive;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.vellarex.club.R;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.picturelive.activity.PictureLiveMyActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Another user's picture live albums, opened by their route helper, show the title bar at the top
 * and the server's albums below it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PictureLiveNavBarServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Only the URL of this class-level server is given to the app. The test below answers on
        // the instance its own `start()` call returns.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void othersAlbumsShowBelowTheTitleBar() throws Exception {
        StubServer server = StubServer.start();
        // One record in a single-page answer; its album name is the text located on screen.
        server.answer("GET", "api/ecwechat/v1.0/ysh-album/other-album-list", "{\"page\":1,\"totalRows\":1,\"records\":["
                + "{\"id\":\"a9\",\"albumName\":\"Summer Expo\",\"imgCount\":\"4\",\"auditStatus\":\"1\",\"createdTs\":\"1700000000000\"}]}");
        // The route helper's `false` and the user id `u9` select another user's albums rather than
        // the signed-in user's.
        Activity activity = open(PictureLiveMyActivity.class, from -> PictureLiveRouteUtil.goPictureLiveMyActivity(from, false, "u9"));
        View bar = activity.findViewById(R.id.nbv_bar);
        int[] barAt = new int[2];
        // Index 1 of the location array is the top edge in screen pixels.
        bar.getLocationOnScreen(barAt);
        // The bar must be visible with its top within 100 px of the screen's top.
        assertTrue("nav bar shown at the top", shown(bar) && barAt[1] < 100);
        TextView data = assertShown(activity, "Summer Expo");
        int[] dataAt = new int[2];
        data.getLocationOnScreen(dataAt);
        // Bar top plus bar height is the bar's bottom edge; the album text may touch it but not
        // start above it.
        assertTrue("server data below the nav bar", dataAt[1] >= barAt[1] + bar.getHeight());
    }
}
