/*
 * Checks RouteManager navigation through ARouter under Robolectric. A path launches its activity
 * with a value-type extra, a map value is spread into separate extras, and an unknown or empty
 * path launches nothing. A start repeated within the click interval is found only once. A stub
 * server is started once before the class so AppGradles has a server URL. Each test then
 * initialises RouteManager and builds a fresh UnitTestMainActivity to start from. Starts that open
 * an activity are awaited until the activity's shadow records an intent.
 */
package net.kd.libraryarouter;

import static net.vellarex.club.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.kd.appcommon.activity.UnitTestMainActivity;
import net.kd.baseintent.data.Intents;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * ARouter finds no dex files under Robolectric: RouteManager hands it the route indexes on the class
 * path (here the test's ARouter$$Root$$unittestkd) so that a path opens its activity.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteManagerTest {
    /**
     * The route of the test activity itself, so each successful start opens the same class it was
     * started from.
     */
    private static final String Path = "/unittestkd/activity/UnitTestMainActivity";

    private UnitTestMainActivity from;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void setUp() {
        // Runs before every test, ahead of building the activity that starts the routes.
        RouteManager.init(true, 0);
        from = Robolectric.buildActivity(UnitTestMainActivity.class).setup().get();
    }

    @Test
    public void pathStartsItsActivity() {
        RouteManager.start(Path, from);
        // await polls until a start is recorded; peek leaves the intent in place for
        // getNextStartedActivity to take.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(UnitTestMainActivity.class.getName(), intent.getComponent().getClassName());
        // A start with no value carries Value_Type 0. The -1 is only the default for a missing
        // extra, so a missing key fails the check.
        assertEquals(0, intent.getIntExtra(Intents.Key.Value_Type, -1));
    }

    @Test
    public void mapValueTravelsAsSeparateExtras() {
        Map<String, Object> value = new HashMap<>();
        value.put("id", 9);
        value.put("name", "kd");
        // A map of id 9 and name kd arrives with Value_Type 1 and each entry as its own extra, the
        // int still readable as an int.
        RouteManager.start(Path, value, from);
        await(() -> shadowOf(from).peekNextStartedActivity() != null);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(1, intent.getIntExtra(Intents.Key.Value_Type, -1));
        assertEquals(9, intent.getIntExtra("id", 0));
        assertEquals("kd", intent.getStringExtra("name"));
    }

    @Test
    public void unknownPathOrEmptyPathStartsNothing() {
        RouteManager.start("/unittestkd/activity/Missing", from);
        RouteManager.start("", from);

        // Checked right away without waiting: neither start may leave an intent for the activity
        // to read.
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void quickRepeatAfterSwitchingPathOpensOnce() {
        // The interval is set to 1000 ms and the last time to 0. The start of the missing path
        // then records a new last time. Pulling that time back by 5000 ms makes it look old, so
        // the first start2 below falls outside the interval and the second one, made right after
        // it, falls inside.
        RouteManager.INSTANCE.setClickInterval(1000);
        RouteManager.INSTANCE.setLastTime(0L);
        RouteManager.start("/unittestkd/activity/Missing", from);
        // That route was opened five seconds ago.
        RouteManager.INSTANCE.setLastTime(RouteManager.INSTANCE.getLastTime() - 5000);
        AtomicInteger found = new AtomicInteger();
        NavigationCallback counter = new NavigationCallback() {
            @Override public void onFound(Postcard postcard) { found.incrementAndGet(); }
            @Override public void onLost(Postcard postcard) { }
            @Override public void onArrival(Postcard postcard) { }
            @Override public void onInterrupt(Postcard postcard) { }
        };

        // Two back-to-back starts of a path that exists: onFound should fire only once, because
        // the second start comes within the 1000 ms interval.
        RouteManager.start2(Path, from, counter);
        RouteManager.start2(Path, from, counter);

        assertEquals(1, found.get());
    }
}
