/*
 * Feeds common widgets the input a user or a screen gives them and checks what each widget shows
 * or reports. The inputs are a count too long for an int typed into a counter, an empty stored
 * area list opened by two picker dialogs, a fade started twice, a fade manager released before it
 * runs, and a year wheel dragged on a date view that has a limit. Each test builds a plain
 * Activity to host its widget and drives that widget directly. Only the main looper's clock is
 * advanced, and only in the fade manager test.
 */
package net.vellarex.club.commonwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonscommon.key.AreaCodeKey;
import net.vellarex.club.commonwidget.bean.CounterViewInfo;
import net.vellarex.club.commonwidget.dialog.PickerAreaDialog;
import net.vellarex.club.commonwidget.dialog.PickerCityDialog;
import net.vellarex.club.commonwidget.manager.FadeAnimatorManager;
import net.vellarex.club.commonwidget.pickerview.widget.LimitDateView;
import net.vellarex.club.commonwidget.pickerview.widget.PickerView;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Common widgets fed what a user or a screen plainly gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWidgetInputTest {

    /** Before the application is created, which reads the server address. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Only the URL is kept; this class holds no reference to the server it started.
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Test
    public void aCountTooLongForAnIntIsCappedAtTheMaximum() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Edit mode lets the count be typed; the maximum of 99 is the cap the typed value is held
        // to.
        CounterView counter = new CounterView(activity);
        CounterViewInfo info = new CounterViewInfo();
        info.isEditMode = true;
        info.count = 1;
        info.maxCount = 99;
        counter.setViewInfo(info);
        List<Integer> reported = new ArrayList<>();
        // Every value the counter reports is collected, and only the last one is checked, because
        // typing may report more than once.
        counter.setOnCounterViewValueChangeListener(reported::add);
        EditText field = counter.findViewById(R.id.et_count);

        // This value is larger than Integer.MAX_VALUE (2147483647), so a plain int parse of it
        // would throw instead of returning a number.
        field.setText("99999999999");

        assertEquals("99", field.getText().toString());
        // The last reported value must be the cap, not the overflowing text.
        assertEquals(Integer.valueOf(99), reported.get(reported.size() - 1));
    }

    @Test
    public void areaPickersOpenOnAnEmptyAreaList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty JSON array under the tree key makes both dialogs build their wheels from no
        // areas.
        MMKVManager.put(AreaCodeKey.Area_Code_Tree_2, "[]");
        try {
            PickerCityDialog city = new PickerCityDialog(activity);
            city.show();
            PickerAreaDialog area = new PickerAreaDialog(activity);
            area.show();

            // Both dialogs must still be open after show, so an empty list must not close or crash
            // either one.
            assertTrue(city.isShowing() && area.isShowing());
        } finally {
            // The stored tree outlives the test; later tests read the bundled one again.
            MMKVManager.removeKey(AreaCodeKey.Area_Code_Tree_2);
        }
    }

    @Test
    public void startingTheFadeAgainWhileItPlaysKeepsOneViewShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FadeAnimatorView fade = new FadeAnimatorView(activity);

        // The main looper is not advanced between these two calls, so the second start comes while
        // the first fade is still playing.
        fade.addDataViews(Arrays.asList(new View(activity))).start();
        fade.addDataViews(Arrays.asList(new View(activity))).start();

        // Each call adds one view, yet only one child may remain after the restart.
        assertEquals(1, fade.getChildCount());
    }

    @Test
    public void aReleasedFadeManagerNoLongerFadesItsView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FadeAnimatorManager fade = new FadeAnimatorManager(new FrameLayout(activity));
        List<Float> alphas = new ArrayList<>();
        // The anonymous subclass records every alpha the manager sets on the view.
        View view = new View(activity) {
            @Override
            public void setAlpha(float alpha) {
                alphas.add(alpha);
                super.setAlpha(alpha);
            }
        };
        fade.addView(view);

        // Releasing comes before any looper time passes, so none of the manager's scheduled steps
        // has run yet.
        fade.release();
        // Past the slide-in and the 5 s hold, and the fade-out that would follow them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // An empty list means setAlpha was never called on the view after release.
        assertEquals(List.of(), alphas);
    }

    @Test
    public void anotherYearReportsTheMonthAndDayTheWheelsShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LimitDateView dates = new LimitDateView(activity);
        List<String> reported = new ArrayList<>();
        dates.setOnSelectDateListener((year, month, day) -> reported.add(year + "-" + month + "-" + day));
        // The limit year 2020 is where the year wheel starts, as the drag comment below shows.
        dates.setLimdat("2020-05-10");
        PickerView years = dates.findViewById(R.id.pv_year);
        // A 200 px tall wheel with five visible items gives each item 40 px.
        years.layout(0, 0, 100, 200);

        // One item (a fifth of the height) upwards: from 2020 to 2021.
        long now = SystemClock.uptimeMillis();
        // The drag runs from y=100 to y=60, a 40 px move upwards, which is exactly one item on
        // this 200 px wheel.
        years.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 100, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 60, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 60, 0));

        // Moving to a year other than the limit year must report January 1st, the month and day
        // the wheels then show.
        assertEquals("2021-01-01", reported.get(reported.size() - 1));
        // The stored default time must agree with the value the listener reported.
        assertEquals("2021-01-01", dates.getDefaultTime());
    }
}
