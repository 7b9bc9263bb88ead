/*
 * Opens the workbench search screens for sign-ins, activities and albums through their
 * WorkbenchRouteUtil helpers, with StubServer answering each list request. It types a query with
 * search and checks the returned row lies below the search box. Two more tests cover paging: a
 * full first page of 20 albums lets a pull-up ask for page 2 with the query kept. The activity
 * search is asked for page one twice and must still end with one row, not two. The server address
 * is set once before the application starts; each test then signs in and sets its answers.
 */
package net.vellarex.club.appworkbench;

import static net.vellarex.club.ScreenTests.assertBelow;
import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.search;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.vellarex.club.BetweenTests;
import net.vellarex.club.appworkbench.activity.MfWorkBenchActivitySearchActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchPicSearchActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchSignSearchActivity;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Workbench search screens (sign-ins, activities, albums) opened by their route helpers: a typed query lists the server's rows below the search box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WorkbenchSearchServerTest {
    /**
     * Taken from StubServer.start() before each test. The tests set answers on it and read back
     * the requests it recorded.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        // Each test starts signed in, because the search screens are opened by a signed-in user.
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void signSearchListsTheServersSignInsBelowTheSearchBox() {
        server.answer("GET", "api/ecwechat/new-activity-sign/sign/list", "{\"page\":1,\"totalRows\":1,\"records\":[{\"name\":\"Wu Lan\",\"phone\":\"13800000001\",\"wxUserId\":\"w1\",\"signStatus\":\"1\"}]}");
        // open starts the screen through the route helper, whose last argument is the id the
        // search is made under.
        Activity activity = open(MfWorkbenchSignSearchActivity.class, c -> WorkbenchRouteUtil.goMfWorkbenchSignSearchActivity(c, "a7"));
        // search types "ab" and returns the search box. assertBelow then compares that box with
        // the row view assertShown found.
        EditText box = search(activity, "ab");
        assertBelow(box, assertShown(activity, "Wu Lan"));
    }

    @Test
    public void activitySearchListsTheServersActivitiesBelowTheSearchBox() {
        server.answer("GET", "api/ecwechat/api/AppWorKActivity/list", "{\"page\":1,\"totalRows\":1,\"records\":[{\"id\":\"a1\",\"activityName\":\"Spring Expo\",\"chamberName\":\"Chamber A\",\"status\":\"1\"}]}");
        Activity activity = open(MfWorkBenchActivitySearchActivity.class, c -> WorkbenchRouteUtil.goMfWorkBenchActivitySearchActivity(c, "k7"));
        EditText box = search(activity, "ab");
        assertBelow(box, assertShown(activity, "Spring Expo"));
    }

    @Test
    public void albumSearchListsTheServersAlbumsBelowTheSearchBox() {
        server.answer("GET", "api/ecwechat/app/album/work/list", "{\"list\":[{\"id\":\"p1\",\"albumName\":\"Gala Photos\",\"status\":\"1\"}]}");
        Activity activity = open(MfWorkbenchPicSearchActivity.class, c -> WorkbenchRouteUtil.goMfWorkbenchPicSearchActivity(c, "k7"));
        EditText box = search(activity, "ab");
        assertBelow(box, assertShown(activity, "Gala Photos"));
    }

    @Test
    public void albumSearchPulledUpAfterAFullPageAsksForTheNextPage() {
        StringBuilder albums = new StringBuilder();
        // Builds 20 album objects separated by commas, with a comma written only before the second
        // and later ones. Twenty rows is what this test treats as a full page.
        for (int i = 1; i <= 20; i++) {
            albums.append(i > 1 ? "," : "").append("{\"id\":\"p").append(i).append("\",\"albumName\":\"Album ").append(i).append("\",\"status\":\"1\"}");
        }
        server.answer("GET", "api/ecwechat/app/album/work/list", "{\"list\":[" + albums + "]}");
        Activity activity = open(MfWorkbenchPicSearchActivity.class, c -> WorkbenchRouteUtil.goMfWorkbenchPicSearchActivity(c, "k7"));
        search(activity, "ab");
        assertShown(activity, "Album 1");

        ((SmartRefreshLayout) activity.findViewById(R.id.arl_root)).autoLoadMore();
        // Waits for a request whose query holds "page=2&". The trailing ampersand means page is
        // not the last parameter, and it keeps "page=20&" from matching.
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("album/work/list") && r.query.contains("page=2&")));
        // The query must carry name=ab right before page=2, so the typed text is kept for the next
        // page. All recorded requests are the failure message.
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.path.endsWith("album/work/list") && r.query.contains("name=ab&page=2&")));
    }

    @Test
    public void activitySearchListsEachActivityOnceWhenTypingAndSearchBothAsk() {
        server.answer("GET", "api/ecwechat/api/AppWorKActivity/list", "{\"page\":1,\"totalRows\":1,\"records\":[{\"id\":\"a1\",\"activityName\":\"Spring Expo\",\"chamberName\":\"Chamber A\",\"status\":\"1\"}]}");
        Activity activity = open(MfWorkBenchActivitySearchActivity.class, c -> WorkbenchRouteUtil.goMfWorkBenchActivitySearchActivity(c, "k7"));
        // Typing asks for page one, and the search key asks for it again.
        search(activity, "ab");
        assertShown(activity, "Spring Expo");
        // Waits until both page-one requests have been sent and none is still running. It then
        // idles the looper so their results are bound before the rows are counted.
        await(() -> server.requests().stream().filter(r -> r.path.endsWith("AppWorKActivity/list")).count() == 2 && !BetweenTests.requestsRunning());
        shadowOf(Looper.getMainLooper()).idle();
        // Two answers of one record each must leave one row, so the second page-one result
        // replaces the first rather than adding to it.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
