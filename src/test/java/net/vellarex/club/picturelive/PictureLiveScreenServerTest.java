/*
 * Opens picture-live screens through their route helpers with one stub server shared by every test
 * in the class, then checks lists, dialogs and outgoing requests. Several tests force a 360 by 640
 * pixel layout while waiting, so RecyclerView rows exist before they are counted. Others compare
 * recorded requests before and after a tap, or inspect the body sent to the server. Each test
 * registers the answers it needs before opening its screen.
 */
package net.vellarex.club.picturelive;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.tap;
import static net.vellarex.club.ScreenTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.picturelive.activity.PictureLiveCreateActivity;
import net.vellarex.club.picturelive.activity.PictureLiveAssociatedPersonActivity;
import net.vellarex.club.picturelive.activity.PictureLiveChamberListActivity;
import net.vellarex.club.picturelive.activity.PictureLiveFaceImageSearchActivity;
import net.vellarex.club.picturelive.activity.PictureLiveListActivityV2;
import net.vellarex.club.picturelive.activity.PictureLiveManagerActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Picture-live screens opened through their route helpers, with their lists from the server stand-in
 * (and no loading page left over them once the answers are in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PictureLiveScreenServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once, and the same instance both supplies the app's URL and takes every test's
        // answers.
        server = StubServer.start();
        AppGradles.setServerUrl(server.url());
    }

    @Test
    public void faceSearchListsTheAlbumsFacesFromTheServer() {
        // Two face samples with counts 3 and 5; the screen text for the count 5 proves the second
        // sample was bound.
        server.answer("GET", "api/ecwechat/ysh-album/face-sample", "{\"page\":1,\"totalRows\":2,\"records\":["
                + "{\"faceResultId\":\"f1\",\"count\":\"3\"},{\"faceResultId\":\"f2\",\"count\":\"5\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        PictureLiveRouteUtil.goPictureLiveFaceImageSearchActivity(app, "a7", "Spring Gala");
        Activity activity = started(app, PictureLiveFaceImageSearchActivity.class);
        View decor = activity.getWindow().getDecorView();
        // The expected text is built from the same string resource the screen formats, with "5" as
        // its argument.
        String five = ResUtils.getString(R.string.common_face_information_display_count, "5");

        // Each poll lays the window out at 360 by 640 pixels, because rows are only created during
        // layout.
        await(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 640);
            return findText(decor, five) != null;
        });
        assertNotNull(findText(decor, five));
        RecyclerView faces = activity.findViewById(R.id.rv);
        assertEquals(2, faces.getAdapter().getItemCount());
        assertTrue(faces.getHeight() > 0);
    }

    @Test
    public void chamberAlbumsListShowsEveryAlbumRowOnAPhone() {
        // Two albums in one chamber. The child count check below needs both rows laid out, not
        // just present in the adapter.
        server.answer("GET", "api/ecwechat/v1.0/ysh-album/chamber-albums", "{\"page\":1,\"totalRows\":2,\"records\":["
                + "{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"chamberName\":\"Chamber A\",\"imgCount\":\"2\",\"createdTs\":\"1700000000000\"},"
                + "{\"id\":\"a8\",\"albumName\":\"Autumn Forum\",\"chamberName\":\"Chamber A\",\"imgCount\":\"3\",\"createdTs\":\"1700000000000\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        PictureLiveRouteUtil.goPictureLiveChamberListActivity(app, "ck1");
        Activity activity = started(app, PictureLiveChamberListActivity.class);
        View decor = activity.getWindow().getDecorView();

        await(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 640);
            return findText(decor, "Autumn Forum") != null;
        });
        assertNotNull(findText(decor, "Spring Gala"));
        assertNotNull(findText(decor, "Autumn Forum"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv)).getChildCount());
    }

    @Test
    public void featuredAlbumsShowAnAlbumThatHasNoPictureList() {
        // An image count of "0" gives the album no pictures, yet its name must still be listed.
        server.answer("GET", "api/ecwechat/app/album/v1.0/hot-list", "{\"page\":1,\"totalRows\":1,\"records\":["
                + "{\"id\":\"a7\",\"albumName\":\"Spring Gala\",\"imgCount\":\"0\",\"createdTs\":\"1700000000000\"}]}");
        Activity activity = open(PictureLiveListActivityV2.class, PictureLiveRouteUtil::goPictureLiveListActivity);

        assertShown(activity, "Spring Gala");
    }

    @Test
    public void associatedActivityAsksForAChamberBeforeOneIsChosen() {
        // The one joined chamber is what the chooser dialog lists; before a choice is made, the
        // screen must show the chamber label and the hint to choose one.
        server.answer("GET", "api/ecwechat/v1.0/ysh-album/my-joined-chamber", "[{\"chamberCkey\":\"k1\",\"chamberName\":\"Harbor Chamber\"}]");
        PictureLiveAssociatedPersonActivity activity = open(PictureLiveAssociatedPersonActivity.class,
                c -> PictureLiveRouteUtil.goPictureLiveAssociatedPersonActivity(c, 2047));

        assertShown(activity, ResUtils.getString(R.string.picture_live_associated_chamber));
        assertShown(activity, ResUtils.getString(R.string.picture_live_associated_choose_chamber_tip));
    }

    @Test
    public void associatedActivityLeavesNoLoadingPageBeforeOrAfterAChamberIsChosen() {
        server.answer("GET", "api/ecwechat/v1.0/ysh-album/my-joined-chamber", "[{\"chamberCkey\":\"k1\",\"chamberName\":\"Harbor Chamber\"}]");
        // Activities offered once a chamber is chosen; "Spring Fair" must appear after confirming.
        server.answer("GET", "api/ecwechat/v1.0/ysh-album/releasable-activity-page", "{\"records\":[{\"id\":\"a1\",\"activityName\":\"Spring Fair\"}]}");
        PictureLiveAssociatedPersonActivity activity = open(PictureLiveAssociatedPersonActivity.class,
                c -> PictureLiveRouteUtil.goPictureLiveAssociatedPersonActivity(c, 2047));
        // The holder's view at index 1 is the page these assertions treat as the loading page. It
        // must stay hidden both before and after the choice.
        View loading = ((CommonHolderView) activity.$(CommonHolderView.class)).getView(1);

        activity.findViewById(R.id.cubtv_chamber).performClick();
        // The chamber chooser opens as a dialog, which is taken as the most recently shown one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> findText(dialog.getWindow().getDecorView(), "Harbor Chamber") != null);
        assertFalse("loading page shown before a chamber is chosen", shown(loading));
        View row = findText(dialog.getWindow().getDecorView(), "Harbor Chamber");
        // Climbs from the text view to the view that is a direct child of the RecyclerView, so the
        // click goes to the list's item view rather than to the inner text.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        findText(dialog.getWindow().getDecorView(), ResUtils.getString(R.string.confirm)).performClick();

        assertShown(activity, "Spring Fair");
        assertFalse("loading page left over the activities", shown(loading));
    }

    @Test
    public void albumEditsAddCellHasASizeAndATapAsksForRoom() {
        // Album a9 carries a chamber key plus one sub-album whose image list is empty. This leaves
        // the add cell as the only one shown.
        server.answer("GET", "api/ecwechat/v1.0/ysh-album/get/a9/v1", "{\"id\":\"a9\",\"albumName\":\"Spring Gala\",\"status\":\"1\",\"albumType\":\"2\",\"ckey\":\"ck1\"}");
        server.answer("GET", "api/ecwechat/v1.0/ysh-sub-album/list/a9", "[{\"id\":\"s1\",\"subAlbumName\":\"Red Carpet\"}]");
        server.answer("GET", "api/ecwechat/v1.0/ysh-sub-album/imgList/a9/s1", "{\"totalRows\":0,\"list\":[]}");
        String capacity = "api/ecwechat/ysh-album-capacity-preview/capacity-by-ckey";
        Application app = RuntimeEnvironment.getApplication();
        PictureLiveRouteUtil.goPictureLiveManagerActivity(app, "a9");
        Activity activity = started(app, PictureLiveManagerActivity.class);

        TextView add = assertShown(activity, ResUtils.getString(R.string.common_upload_image));
        // The screen must ask for capacity on its own first; the count taken afterwards is the
        // baseline for the tap.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals(capacity)));
        long asked = server.requests().stream().filter(r -> r.path.equals(capacity)).count();
        tap(add);
        // Comparing against the baseline proves the tap itself sent a new capacity request,
        // whatever was recorded earlier.
        await(() -> server.requests().stream().filter(r -> r.path.equals(capacity)).count() > asked);
        assertTrue(server.requests().stream().filter(r -> r.path.equals(capacity)).count() > asked);
    }

    @Test
    public void unlinkingADraftsActivityCreatesTheAlbumWithoutIt() {
        signInAs("Lin Yue", "13800000000");
        // A saved draft that links activity act9; the create screen is opened with `true` so it
        // can read this draft.
        MMKVManager.put(PictureLiveKey.Draft_Info, "{\"title\":\"Spring Gala\",\"activity\":\"Spring Fair\",\"activityId\":\"act9\"}");
        PictureLiveCreateActivity activity = open(PictureLiveCreateActivity.class, c -> PictureLiveRouteUtil.goPictureLiveCreateActivity(c, true, "", null));

        // Unlinks the draft's activity, then creates; the save request body must no longer contain
        // act9.
        activity.findViewById(R.id.tv_status_activity).performClick();
        activity.findViewById(R.id.tv_create).performClick();
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("ysh-album/personal/save")));
        String body = server.requests().stream().filter(r -> r.path.endsWith("ysh-album/personal/save")).findFirst().get().body;
        assertFalse(body, body.contains("act9"));
    }

    @Test
    public void editBeforeTheAlbumDetailsArriveDoesNotCrash() {
        Application app = RuntimeEnvironment.getApplication();
        // No answer is registered for album a404 anywhere in this class, so the details never
        // arrive while the test runs.
        PictureLiveRouteUtil.goPictureLiveManagerActivity(app, "a404");
        Activity activity = started(app, PictureLiveManagerActivity.class);

        // Tapping edit at once must leave the activity running rather than finishing it.
        activity.findViewById(R.id.cb_edit).performClick();
        assertFalse(activity.isFinishing());
    }
}
