/*
 * Opens the live slice, search-slice and live search screens through LiveRouteUtils, or with a
 * direct intent, and checks what the stub server was asked and what text appears. openByRoute()
 * and the search-result test build a plain host activity, call a route helper, idle the main
 * looper and pick up the started screen. The live search test waits for the start and builds the
 * screen from that intent itself. The tests check the detail query, that a slice screen without
 * the single-video flag finishes without a detail request, that a search result shows its name,
 * and that results sit below the search box.
 */
package net.vellarex.club.live;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.started;
import static net.vellarex.club.ScreenTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.Collections;

import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.intent.LiveIntents;
import net.vellarex.club.commonlive.utils.LiveRouteUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.R;
import net.vellarex.club.live.activity.LiveSearchActivity;
import net.vellarex.club.live.activity.LiveSearchSliceActivity;
import net.vellarex.club.live.activity.LiveSliceActivity;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live slice screen, opened by its route for one video, asks the server stand-in for the video and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSliceServerTest {
    private static final String Detail_Path = "api/ecwechat/live-slice/detail";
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
    public void singleVideoIsAskedForAndShown() {
        // The name is what the test looks for on screen; the detail query must equal exactly
        // "liveSliceId=s9", the id passed to the route.
        server.answer("GET", Detail_Path, "{\"id\":\"s9\",\"name\":\"Harbour Forum Replay\",\"like\":\"0\",\"channelIntroduce\":\"<p>Opening talks</p>\"}");

        Activity activity = openByRoute("s9", true);

        await(() -> findText(activity.getWindow().getDecorView(), "Harbour Forum Replay") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Harbour Forum Replay"));
        assertEquals("liveSliceId=s9", server.requests().stream().filter(r -> r.path.equals(Detail_Path)).findFirst().get().query);
    }

    @Test
    public void idWithoutTheSingleVideoFlagClosesTheScreen() {
        // Builds LiveSliceActivity straight from an intent with Is_Single_Video false; after setup
        // the activity is expected to be finishing with no detail request recorded.
        Intent intent = new Intent().putExtra(LiveIntents.Live_Slice_Id, "s9").putExtra(LiveIntents.Is_Single_Video, false);
        Activity activity = Robolectric.buildActivity(LiveSliceActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals(Detail_Path)));
    }

    @Test
    public void searchResultOpensItsSliceScreenByRoute() {
        // No server answer is registered in this test, so the name checked below can only come
        // from the item passed to the route, which is also the list's only entry.
        LiveInfo found = new Gson().fromJson("{\"id\":\"s7\",\"name\":\"Riverside Expo Replay\",\"like\":\"0\",\"chamber\":{\"name\":\"Lakeside Chamber\"}}", LiveInfo.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        LiveRouteUtils.goLiveSearchSliceActivity(from, found, Collections.singletonList(found), "expo", 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = started(from, LiveSearchSliceActivity.class);

        await(() -> findText(activity.getWindow().getDecorView(), "Riverside Expo Replay") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Riverside Expo Replay"));
    }

    @Test
    public void searchScreenListsTheServersSlicesUnderItsSearchBox() {
        server.answer("GET", "api/ecwechat/live-slice/search", "{\"hasNext\":false,\"list\":[{\"id\":\"s1\",\"name\":\"Forum highlights\"}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRouteUtils.goLiveSearchActivity(from, 1, 0);
        // peekNextStartedActivity only looks at the started intent; getNextStartedActivity below
        // takes it to build the search screen.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity activity = Robolectric.buildActivity(LiveSearchActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        EditText field = activity.findViewById(R.id.et_content);
        field.setText("forum");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> findText(activity.getWindow().getDecorView(), "Forum highlights") != null);
        // The recorded requests form the failure message, showing what the screen asked for if the
        // slice name never appears.
        assertNotNull(server.requests().toString(), findText(activity.getWindow().getDecorView(), "Forum highlights"));
        // The search box's bottom edge must be at or above the result frame's top, so the two do
        // not overlap, and the frame must have a height above zero.
        assertTrue(activity.findViewById(R.id.sv_search).getBottom() <= activity.findViewById(R.id.fl_search_result).getTop());
        assertTrue(activity.findViewById(R.id.fl_search_result).getHeight() > 0);
    }

    /**
     * Used by the detail test; it idles the main looper so the route's start has run before
     * started() picks up the screen.
     */
    private static Activity openByRoute(String liveSliceId, boolean isSingleVideo) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRouteUtils.goLiveSliceActivity(from, liveSliceId, isSingleVideo, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return started(from, LiveSliceActivity.class);
    }
}
