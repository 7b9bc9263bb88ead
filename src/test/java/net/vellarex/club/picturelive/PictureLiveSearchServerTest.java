/*
 * Opens album search from the album list's route helper with history on, types a query and checks
 * the results and the history. The result from the stub server must appear below the search box.
 * After the box is cleared, the typed query must appear as a history entry. Sign-in happens before
 * each test, after the server is started.
 */
package net.vellarex.club.picturelive;

import static net.vellarex.club.ScreenTests.assertBelow;
import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.search;
import static net.vellarex.club.ScreenTests.signInAs;

import android.app.Activity;
import android.widget.EditText;

import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.picturelive.activity.PictureLiveSearchActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Album search as the album list opens it (history on): results below the search box, and the query in the history once the box is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PictureLiveSearchServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The app's URL is set once per class; answers go to the instance from the per-test
        // `start()` call.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void albumSearchListsTheServersAlbumsAndKeepsTheQueryInHistory() {
        // One matching album on one page, with a numeric image count and a string timestamp.
        server.answer("GET", "api/ecwechat/app/album/v1.0/album-search-list", "{\"page\":1,\"totalRows\":1,\"records\":[{\"id\":\"a1\",\"albumId\":\"a1\",\"albumName\":\"Spring Gala\",\"chamberName\":\"Chamber A\",\"imgCount\":2,\"createdTs\":\"1700000000000\"}]}");
        // The `true` argument turns history on; `0` and the empty string are passed to the route
        // helper as given.
        Activity activity = open(PictureLiveSearchActivity.class, c -> PictureLiveRouteUtil.goPictureLiveSearchActivity(c, true, 0, ""));
        EditText box = search(activity, "gala");
        assertBelow(box, assertShown(activity, "Spring Gala"));
        // Clearing the box brings back the history view, where the earlier query "gala" must now
        // be listed.
        box.setText("");
        assertShown(activity, "gala");
    }
}
