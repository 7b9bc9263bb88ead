package net.vellarex.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.time.Instant;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.kd.baseholder.listener.IHolder;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonuser.bean.UserInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the screen tests share: open a screen as its callers do (through its route helper, with
 * the extras they put), let the main looper run until the server's answer has come, and find a
 * text that shows on the screen.
 */
public final class ScreenTests {
    private ScreenTests() {
    }

    /** Signs in user 1001 with the given name and phone (either may be null), as the sign-in saves a user. */
    public static void signInAs(String uname, String phone) {
        UserInfo user = new UserInfo();
        user.id = "1001";
        user.uname = uname;
        user.phone = phone;
        UserInfoManager.saveUserInfo(user);
    }

    /** Runs the route helper from a plain activity and opens the screen that it starts, with its intent. */
    public static <T extends Activity> T open(Class<T> screen, Consumer<Activity> route) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteManager.INSTANCE.setLastTime(0L);
        route.accept(from);
        return started(from, screen);
    }

    /** Opens the screen that the given context was asked to start (routed starts land after the interceptors). */
    public static <T extends Activity> T started(ContextWrapper from, Class<T> screen) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds. The looper's clock, which System's time reads
     * here and which the network stack's time-outs read too, moves on 50 ms a step and ten seconds
     * at most, and stands still while a request is on its way (so no request times out on it); the
     * wait itself ends after thirty seconds of real time, however busy the machine.
     */
    public static void await(BooleanSupplier done) {
        long end = realMillis() + 30_000;
        long moved = 0;
        while (!done.getAsBoolean() && realMillis() < end) {
            if (moved < 10_000 && !BetweenTests.requestsRunning()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                moved += 50;
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Real time in milliseconds (System's time reads Robolectric's clock here). */
    private static long realMillis() {
        return Instant.now().toEpochMilli();
    }

    /** The first view of the given type under root that is shown, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first TextView under root whose text is the given one and that is shown, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view is shown, has a height, and some part of it is inside the screen. */
    public static boolean shown(View view) {
        Rect rect = new Rect();
        return view != null && view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(rect) && rect.height() > 0;
    }

    /** A holder's loading page (holder type 1) that shows under root, or null. */
    public static View loadingPage(View root) {
        if (root instanceof IHolder && shown(((IHolder) root).getView(1))) {
            return ((IHolder) root).getView(1);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = loadingPage(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text shows on the activity's screen, and fails if it does not. */
    public static TextView assertShown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        await(() -> shown(findText(root, text)));
        TextView view = findText(root, text);
        assertNotNull(text, view);
        assertTrue(text + " on screen", shown(view));
        return view;
    }

    /** Waits for the latest dialog to show, and gives it. */
    public static Dialog shownDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A finger's tap at the centre of the view's visible part, sent to its window (performClick skips covers). */
    public static void tap(View view) {
        assertTrue(view + " shown", shown(view));
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view a finger at the window's point (x, y) lands on under root: the deepest shown view there, the last drawn
     * child first, passing over views that draw nothing and take no touch (such as a holder's placeholder).
     */
    public static View under(View root, float x, float y) {
        Rect seen = new Rect();
        if (!root.isShown() || !root.getGlobalVisibleRect(seen) || !seen.contains((int) x, (int) y)) {
            return null;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = under(((ViewGroup) root).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
            return root;
        }
        return root.willNotDraw() && !root.isClickable() ? null : root;
    }

    /** The view's top on the screen (its y). */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** Types the query into the screen's search box (R.id.et_content) and presses the keyboard's search key. */
    public static EditText search(Activity activity, String query) {
        EditText box = activity.findViewById(R.id.et_content);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return box;
    }

    /** The result shows below the search box, not under or above it. */
    public static void assertBelow(View box, TextView result) {
        int[] boxAt = new int[2];
        int[] resultAt = new int[2];
        box.getLocationInWindow(boxAt);
        result.getLocationInWindow(resultAt);
        assertTrue(result.getText() + " below the search box", resultAt[1] >= boxAt[1] + box.getHeight());
    }
}
