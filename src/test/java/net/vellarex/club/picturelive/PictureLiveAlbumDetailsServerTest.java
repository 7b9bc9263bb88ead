/*
 * Opens the picture-live album details screen for album a7 against a stub server and checks what
 * it shows for the details, sub-album and photo answers. `open` builds the activity with the album
 * id extra, while one test starts it through the route helper instead. `laidOut` forces a full
 * measure and layout pass, and `shownList` then searches the view tree for the visible, non-empty
 * `rv_album` list. Tests wait on server requests or on screen state before asserting. The static
 * helpers all read the server assigned before each test.
 */
package net.vellarex.club.picturelive;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import net.kd.baseutils.utils.ResUtils;

import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.widget.CommonAlbumManagerView;
import net.vellarex.club.picturelive.activity.PictureLiveAlbumDetailsActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The picture-live album screen asks the server stand-in for the album and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureLiveAlbumDetailsServerTest {
    /**
     * Paths are compared exactly, with no leading slash, against recorded requests.
     */
    private static final String Details_Path = "api/ecwechat/v1.0/ysh-album/get/a7/v1";
    private static final String Sub_Album_Path = "api/ecwechat/v1.0/ysh-sub-album/list/a7";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The app's server URL is set once, before any test in the class runs.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void clearServer() throws Exception {
        // Runs before every test, and answers and recorded requests are read from the instance it
        // returns.
        server = StubServer.start();
    }

    @Test
    public void albumIsShownAndItsSubAlbumsAreAskedFor() {
        // Status "1" with album type "2" is the details answer under which the content view is
        // expected; status "0" below leads to the empty view instead.
        server.answer("GET", Details_Path, "{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"status\":\"1\",\"albumType\":\"2\"}");
        server.answer("GET", Sub_Album_Path, "[]");

        Activity activity = open("a7");

        // The sub-album request is awaited first, so the details answer has been acted on before
        // the title is looked for.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(Sub_Album_Path)));
        await(() -> findText(activity.getWindow().getDecorView(), "Spring Gala") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Spring Gala"));
        assertTrue(shown(activity, "cl_content"));
        // The details path itself must also have been requested.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals(Details_Path)));
    }

    @Test
    public void albumShowsItsPhotoTabsFromTheServer() {
        server.answer("GET", Details_Path, "{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"status\":\"1\",\"albumType\":\"2\"}");
        // Two sub-albums; each name is expected as a tab label on screen.
        server.answer("GET", Sub_Album_Path, "[{\"id\":\"s1\",\"subAlbumName\":\"Red Carpet\"},{\"id\":\"s2\",\"subAlbumName\":\"Stage\"}]");

        Activity activity = open("a7");

        await(() -> findText(activity.getWindow().getDecorView(), "Red Carpet") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Red Carpet"));
        assertNotNull(findText(activity.getWindow().getDecorView(), "Stage"));
        assertTrue(shown(activity, "mi_selected"));
        assertTrue(shown(activity, "ll_switch"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void albumOpenedFromItsRouteShowsTheSubAlbumsPhotosOnAPhone() {
        server.answer("GET", Details_Path, "{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"status\":\"1\",\"albumType\":\"2\"}");
        server.answer("GET", Sub_Album_Path, "[{\"id\":\"s1\",\"subAlbumName\":\"Red Carpet\"}]");
        // The photo list path carries both the album id and the first sub-album id; its answer
        // holds two photos.
        server.answer("GET", "api/ecwechat/v1.0/ysh-sub-album/activity/imgOldList/a7/s1", "{\"totalRows\":2,\"list\":["
                + "{\"id\":\"p1\",\"smallImg\":\"p1.png\",\"middleImg\":\"p1.png\"},{\"id\":\"p2\",\"smallImg\":\"p2.png\",\"middleImg\":\"p2.png\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        // The route helper starts the activity from the application context, and `started` picks
        // up the activity that this start produced.
        PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(app, "a7");
        Activity activity = started(app, PictureLiveAlbumDetailsActivity.class);
        View decor = activity.getWindow().getDecorView();

        // Each poll forces a 360 by 640 pixel layout, because a RecyclerView creates its row views
        // only during layout; without it the child count would stay 0.
        await(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 640);
            RecyclerView photos = shownList(decor);
            return photos != null && photos.getChildCount() == 2;
        });
        RecyclerView photos = shownList(decor);
        assertNotNull(photos);
        // Adapter count, non-zero height and child count together show that both photos were
        // loaded and actually laid out on a phone-sized screen.
        assertEquals(2, photos.getAdapter().getItemCount());
        assertTrue(photos.getHeight() > 0);
        assertEquals(2, photos.getChildCount());
    }

    @Test
    public void albumThatNoLongerExistsShowsTheEmptyView() {
        // Status "0" and no album type: the album is treated as gone, so the empty view must show
        // and the content view must not.
        server.answer("GET", Details_Path, "{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"status\":\"0\"}");
        server.answer("GET", Sub_Album_Path, "[]");

        Activity activity = open("a7");

        await(() -> shown(activity, "empty_content"));
        assertTrue(shown(activity, "empty_content"));
        assertTrue(!shown(activity, "cl_content"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void photoInTheListLayoutKeepsItsShape() {
        View decor = listLayoutShown();
        // Expected image height is half of half the width left after 44 dp. For example, at 360 dp
        // and xxhdpi (density 3) the width is 1080 px and 44 dp is 132 px, giving (1080 - 132) / 2
        // = 474, and 474 / 2 = 237. This 2:1 ratio matches the 1000 by 500 size of the photo in
        // the answer.
        int half = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(44)) / 2f) / 2;

        // The whole tree is laid out again on every poll, because the image height only settles
        // after layout passes that follow the switch.
        await(() -> laidOut(decor).getChildAt(0).findViewById(R.id.iv_image).getHeight() == half);
        assertEquals(half, laidOut(decor).getChildAt(0).findViewById(R.id.iv_image).getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reloadedSubAlbumsKeepTheListLayout() {
        View decor = listLayoutShown();
        // The list instance before the reload is kept, so the wait can detect when a new list
        // replaces it.
        RecyclerView before = laidOut(decor);

        ((CommonAlbumManagerView) decor.findViewById(R.id.camv)).setAlbumId("a7");
        // Setting the album id again on the manager view reloads the sub-albums. The wait ends
        // once a different visible list exists.
        await(() -> laidOut(decor) != null && laidOut(decor) != before);
        // After the reload, the staggered grid must still have 2 spans, the span count this test
        // expects for the list layout.
        assertEquals(2, ((StaggeredGridLayoutManager) laidOut(decor).getLayoutManager()).getSpanCount());
    }

    /** An album whose one sub-album has a wide photo, switched from the grid to the list layout. */
    private static View listLayoutShown() {
        server.answer("GET", Details_Path, "{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"status\":\"1\",\"albumType\":\"2\"}");
        server.answer("GET", Sub_Album_Path, "[{\"id\":\"s1\",\"subAlbumName\":\"Red Carpet\"}]");
        // One photo with an explicit 1000 by 500 size, so its laid-out height can be checked
        // against its width.
        server.answer("GET", "api/ecwechat/v1.0/ysh-sub-album/activity/imgOldList/a7/s1", "{\"totalRows\":1,\"list\":["
                + "{\"id\":\"p1\",\"smallImg\":\"p1.png\",\"middleImg\":\"p1.png\",\"width\":\"1000\",\"height\":\"500\"}]}");
        View decor = open("a7").getWindow().getDecorView();
        // The single photo row must be laid out before the switch is tapped; otherwise the tap
        // could land before the list exists.
        await(() -> laidOut(decor) != null && laidOut(decor).getChildCount() == 1);
        decor.findViewById(R.id.ll_switch).performClick();
        return decor;
    }

    /**
     * Measures and lays out the window at the display's full pixel size, then returns the visible
     * album list. It returns null when no such list is shown yet.
     */
    private static RecyclerView laidOut(View decor) {
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        return shownList(decor);
    }

    private static Activity open(String albumId) {
        // The album id goes in under the key the activity reads; `setup()` drives the activity
        // through create, start and resume.
        Intent intent = new Intent().putExtra(PictureLiveIntent.Album_Id, albumId);
        return Robolectric.buildActivity(PictureLiveAlbumDetailsActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search in child order. It returns the first `rv_album` list that is shown and
     * has at least one adapter item, or null. Lists that are hidden or empty are skipped, so
     * callers see only the list currently on screen.
     */
    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.rv_album && view.isShown()
                && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shown(Activity activity, String name) {
        // Looks the id up by name in the activity's package. The result is false when no view is
        // found, or when it or any ancestor is not visible.
        View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        return view != null && view.isShown();
    }
}
