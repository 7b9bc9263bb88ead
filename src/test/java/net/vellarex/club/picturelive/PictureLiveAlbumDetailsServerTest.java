package net.vellarex.club.picturelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.picturelive.activity.PictureLiveAlbumDetailsActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The picture-live album screen asks the server stand-in for the album and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureLiveAlbumDetailsServerTest {
    private static final String Details_Path = "api/ecwechat/v1.0/ysh-album/get/a7/v1";
    private static final String Sub_Album_Path = "api/ecwechat/v1.0/ysh-sub-album/list/a7";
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
    public void albumIsShownAndItsSubAlbumsAreAskedFor() {
        server.answer("GET", Details_Path, "{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"status\":\"1\",\"albumType\":\"2\"}");
        server.answer("GET", Sub_Album_Path, "[]");

        Activity activity = open("a7");

        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Sub_Album_Path)));
        await(() -> findText(activity.getWindow().getDecorView(), "Spring Gala") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Spring Gala"));
        assertTrue(shown(activity, "cl_content"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals(Details_Path)));
    }

    @Test
    public void albumShowsItsPhotoTabsFromTheServer() {
        server.answer("GET", Details_Path, "{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"status\":\"1\",\"albumType\":\"2\"}");
        server.answer("GET", Sub_Album_Path, "[{\"id\":\"s1\",\"subAlbumName\":\"Red Carpet\"},{\"id\":\"s2\",\"subAlbumName\":\"Stage\"}]");

        Activity activity = open("a7");

        await(() -> findText(activity.getWindow().getDecorView(), "Red Carpet") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Red Carpet"));
        assertNotNull(findText(activity.getWindow().getDecorView(), "Stage"));
        assertTrue(shown(activity, "mi_selected"));
        assertTrue(shown(activity, "ll_switch"));
    }

    @Test
    public void albumThatNoLongerExistsShowsTheEmptyView() {
        server.answer("GET", Details_Path, "{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"status\":\"0\"}");
        server.answer("GET", Sub_Album_Path, "[]");

        Activity activity = open("a7");

        await(() -> shown(activity, "empty_content"));
        assertTrue(shown(activity, "empty_content"));
        assertTrue(!shown(activity, "cl_content"));
    }

    private static Activity open(String albumId) {
        Intent intent = new Intent().putExtra(PictureLiveIntent.Album_Id, albumId);
        return Robolectric.buildActivity(PictureLiveAlbumDetailsActivity.class, intent).setup().get();
    }

    private static boolean shown(Activity activity, String name) {
        View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        return view != null && view.isShown();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
