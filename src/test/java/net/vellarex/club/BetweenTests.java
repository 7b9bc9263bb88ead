package net.vellarex.club;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import android.view.View;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import net.kd.baseutils.manager.ISManager;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import okhttp3.OkHttpClient;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Runs before each test sets up its application (registered in META-INF/services), so that a
 * test starts as a fresh process would, whatever ran before it in the same JVM:
 * <ul>
 * <li>Requests that the last test left in flight end before Robolectric clears the main looper,
 * so their answers are dropped with it instead of binding that test's old views while the next
 * one has no application yet.</li>
 * <li>The windows of the last test close, as a process's do when it ends: Robolectric drops its
 * window manager with the windows still attached, so their listeners (a global-layout listener
 * that reads the display) fired when a later test ran the main looper.</li>
 * <li>Rx timers that its screens left running stop (they went on asking the server in later tests).</li>
 * <li>No screen of an earlier test is listed as open (an open sign-in page stops the sign-in gate).</li>
 * <li>The tap guards that keep a static last time (read from Robolectric's clock, which starts
 * over each test) forget it, and the route guard has its first interval again.</li>
 * </ul>
 */
public final class BetweenTests implements TestEnvironmentLifecyclePlugin {
    /** Rx tasks (network calls on the io threads) running now. */
    private static final AtomicInteger running = new AtomicInteger();
    /** The window manager that the last test's windows were added to. */
    private static WindowManagerGlobal windows;

    @Override
    public void onSetupApplicationState() {
        awaitRequests();
        closeWindows();
        // Timers that the last test's screens left running (a poll every few seconds) end with it.
        Schedulers.shutdown();
        Schedulers.start();
        RouteManager.INSTANCE.setClickInterval(1000);
        RouteManager.INSTANCE.setLastTime(0L);
        RouteManager.INSTANCE.setLastPath(null);
        forget(LoginUtils.class, "lastClickTime");
        forget(FastClickUtil.class, "sLastClickTime");
        intervals().clear();
        ActivityUtils.getTasks2().clear();
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    /** A request is on its way: an Rx task runs, or a call of the app's client. */
    public static boolean requestsRunning() {
        OkHttpClient client = NetWorkManager.getInstance().getOkHttpClient();
        return running.get() > 0 || (client != null && client.dispatcher().runningCallsCount() > 0);
    }

    private static void awaitRequests() {
        // Counted in sleeps: Robolectric's clock, which System's time reads here, stands still.
        for (int wait = 0; wait < 500 && requestsRunning(); wait++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static void closeWindows() {
        if (windows != null) {
            try {
                // A traversal that a window had scheduled went with the looper's reset.
                Field roots = WindowManagerGlobal.class.getDeclaredField("mRoots");
                Field scheduled = ViewRootImpl.class.getDeclaredField("mTraversalScheduled");
                roots.setAccessible(true);
                scheduled.setAccessible(true);
                for (Object root : (List<?>) roots.get(windows)) {
                    scheduled.setBoolean(root, false);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            for (View view : windows.getWindowViews()) {
                windows.removeView(view, true);
            }
        }
        windows = WindowManagerGlobal.getInstance();
    }

    /** ISManager's last times, by the hash of the tapped screen and target. */
    private static Map<?, ?> intervals() {
        try {
            Field field = ISManager.class.getDeclaredField("isInfoGroupMap");
            field.setAccessible(true);
            return (Map<?, ?>) field.get(ISManager.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
