package net.vellarex.club;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.PrintStream;
import java.nio.file.Path;
import java.time.Duration;

import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program under Robolectric and prints what the screen shows: `mvn -B test -Dtest=Launcher`.
 * It does the host's part: starts the server stand-in with the data of -Dstubserver.data (default
 * src/test/resources/stubserver/start.json), lets Robolectric create the application that the
 * manifest names, launches the launcher activity, starts each activity the app asks for and runs
 * the main looper. Where a screen waits for the user it taps the button a first-time user taps.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /** Buttons that a first-time user taps: agree to the start dialog, enter from the guide. */
    private static final String[] User_Taps = {"tv_agree", "tv_enter"};

    static StubServer server;
    private static ActivityController<? extends Activity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start().load(Path.of(System.getProperty("stubserver.data", "src/test/resources/stubserver/start.json")));
        AppGradles.setServerUrl(server.url());
    }

    @Test
    public void launch() {
        launch(System.out);
    }

    /** Runs the launch to the screen that waits for nothing more, and returns its activity. */
    static Activity launch(PrintStream out) {
        Application app = RuntimeEnvironment.getApplication();
        controller = null;
        out.println("Application: " + app.getClass().getName() + ", server stand-in: " + server.url());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(intent, out);
        // Ends once nothing has happened for two seconds: no activity started, no tap, no request.
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 60_000;
        int requests = 0;
        while (System.currentTimeMillis() - quietSince < 2_000 && System.currentTimeMillis() < deadline) {
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = start(next, out);
            } else if (!tap(current, out) && server.requests().size() == requests) {
                sleep();
                continue;
            }
            requests = server.requests().size();
            quietSince = System.currentTimeMillis();
        }
        out.println("Final screen:");
        print(current, out);
        out.println("Requests received by the server stand-in:");
        for (StubServer.Request request : server.requests()) {
            out.println("  " + request);
        }
        return current;
    }

    /** Starts the activity that the intent names; a finishing one before it goes away, as on a device. */
    private static Activity start(Intent intent, PrintStream out) {
        ActivityController<? extends Activity> last = controller;
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (last != null && last.get().isFinishing()) {
            last.pause().stop().destroy();
        }
        idle();
        print(controller.get(), out);
        return controller.get();
    }

    /** Taps a user button shown in the latest dialog or the activity; false if none is shown. */
    private static boolean tap(Activity activity, PrintStream out) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String name : User_Taps) {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : activity.findViewById(id);
            if (view != null && view.isShown()) {
                out.println("User taps " + name);
                view.performClick();
                idle();
                print(activity, out);
                return true;
            }
        }
        return false;
    }

    private static void print(Activity activity, PrintStream out) {
        out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ", out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.println("  Dialog: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "    ", out);
        }
    }

    private static void print(View view, String indent, PrintStream out) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? null : name(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            out.println(indent + view.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                    + (text == null || text.length() == 0 ? "" : " \"" + text + "\"")
                    + (view.isSelected() ? " [selected]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
