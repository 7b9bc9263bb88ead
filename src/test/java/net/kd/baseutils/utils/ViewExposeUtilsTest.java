package net.kd.baseutils.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Whether a view on a shown screen counts as exposed, as the page lookups of the log and the
 * inspector ask it of each fragment's view.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewExposeUtilsTest {

    @Test
    public void aWhollyVisibleViewAwayFromTheLeftEdgeIsExposed() {
        ResUtils.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 200);
        params.leftMargin = 100;
        // The host leaves the activity's window at GONE and its context without a display; on a
        // device a shown screen's window is VISIBLE and its context has the display.
        View view = new View(activity.createDisplayContext(activity.getWindowManager().getDefaultDisplay())) {
            @Override
            public int getWindowVisibility() {
                return VISIBLE;
            }
        };
        activity.setContentView(view, params);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(ViewExposeUtils.checkExpose2(view));
    }
}
