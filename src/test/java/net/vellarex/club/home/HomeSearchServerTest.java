/*
 * Opens home search through its route and runs two checks against the stub server. In the first,
 * the hot activities show before any query, and a typed query lists a chamber below the box. In
 * the second, a query typed before the previous one finished leaves the list with one chambers
 * heading. That test counts the adapter items equal to the chamber section's title string.
 */
package net.vellarex.club.home;

import static net.vellarex.club.ScreenTests.assertBelow;
import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.search;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import net.vellarex.club.BetweenTests;
import net.vellarex.club.ScreenTests;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.home.activity.HomeSearchActivityV2;
import net.vellarex.club.home.adapter.HomeSearchAdapter;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Home search as the Home tab opens it: the hot activities show before typing, and a typed query lists the server's chambers in the All tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeSearchServerTest {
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
    public void searchShowsHotActivitiesThenTheServersChambers() {
        // The hot list is fetched when the screen opens; the chamber answer serves the later
        // search.
        server.answer("GET", "api/ecwechat/api/wechat/activityHot/listHotActivity", "{\"totalPages\":1,\"list\":[{\"id\":\"h1\",\"activityName\":\"Harbour Fair\"}]}");
        server.answer("GET", "api/ecwechat/social-organization/search", "{\"totalPages\":1,\"list\":[{\"chamberName\":\"Abacus Chamber\",\"chamberId\":\"c2\",\"settledStatus\":1,\"customAvatar\":0}]}");
        Activity activity = open(HomeSearchActivityV2.class, c -> HomeRouteUtils.goHomeSearchActivityV2(c));
        assertShown(activity, "Harbour Fair");
        EditText box = search(activity, "ab");
        // The chamber must be shown and lie below the search box.
        assertBelow(box, assertShown(activity, "Abacus Chamber"));
    }

    @Test
    public void aQueryTypedWhileTheLastOneStillLoadsListsEachSectionOnce() throws Exception {
        // Both queries get the same answers, so a section listed twice would show as two chamber
        // headings.
        server.answer("GET", "api/ecwechat/social-organization/search", "{\"totalPages\":1,\"list\":[{\"chamberName\":\"Abacus Chamber\",\"chamberId\":\"c2\",\"settledStatus\":1,\"customAvatar\":0}]}");
        server.answer("GET", "api/ecwechat/v1.0/card/socialCardList", "{\"totalPages\":1,\"list\":[{\"id\":\"k1\",\"name\":\"Abel Card\"}]}");
        Activity activity = open(HomeSearchActivityV2.class, c -> HomeRouteUtils.goHomeSearchActivityV2(c));
        // The main looper waits while both are typed, so "cd" comes after the search for "ab" has
        // gone out and before its answers are in.
        search(activity, "ab");
        // A real-time pause lets the requests for "ab" go out before "cd" is typed.
        Thread.sleep(1500);
        search(activity, "cd");
        Thread.sleep(1500);
        // Waits until the suggest request for "cd" has gone out and nothing is running; r.query
        // holds the query string, kept apart from r.path.
        ScreenTests.await(() -> server.requests().stream().anyMatch(r -> r.path.equals("api/ecwechat/index/hot-suggest/_search") && r.query.contains("key=cd"))
                && !BetweenTests.requestsRunning());
        // Forty rounds of 50 ms looper time, with a 20 ms real pause each, give 2 s of looper time
        // for the answers of both queries to be applied.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        RecyclerView list = activity.findViewById(R.id.rv_search);
        String chambers = activity.getString(R.string.common_chamber);
        // Counts the items equal to the chambers title; exactly 1 means the section was listed
        // once, not once for each query.
        assertEquals(1, ((HomeSearchAdapter<?>) list.getAdapter()).getItems().stream().filter(chambers::equals).count());
    }
}
