package net.kd.functionwidget.common.widget.viewpager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoopViewPagerTest {

    /** A swipe toward the next page from the middle of five pages stays with the pager. */
    @Test
    public void swipeToNextPageFromTheMiddleStaysWithThePager() {
        assertEquals(true, disallowAfterSwipeToNextPageFrom(2));
    }

    /** A swipe toward the next page from the first of five pages stays with the pager too. */
    @Test
    public void swipeToNextPageFromTheFirstStaysWithThePager() {
        assertEquals(true, disallowAfterSwipeToNextPageFrom(0));
    }

    /** A tap after a quick swipe to the next page leaves the pager on that page. */
    @Test
    public void aTapAfterASwipeStaysOnThePageTheSwipeReached() {
        LoopViewPager pager = pagerOnPage(2, new Boolean[1]);
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(3, pager.getCurrentItem());

        pager.dispatchTouchEvent(MotionEvent.obtain(now + 30, now + 30, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now + 30, now + 40, MotionEvent.ACTION_UP, 300, 100, 0));

        assertEquals(3, pager.getCurrentItem());
    }

    /** A long press on a page that does not move leaves the page unpressed once released. */
    @Test
    public void aLongPressWithoutMovingLeavesThePageUnpressed() throws InterruptedException {
        assertEquals(false, pressedAfterALongPressMovingTo(200));
    }

    /** So does one whose finger trembles a pixel sideways. */
    @Test
    public void aLongPressTremblingAPixelSidewaysLeavesThePageUnpressed() throws InterruptedException {
        assertEquals(false, pressedAfterALongPressMovingTo(201));
    }

    /** Whether a clickable page is still pressed after a long press at (200, 100) whose one move goes to (x, 100). */
    private static boolean pressedAfterALongPressMovingTo(int x) throws InterruptedException {
        LoopViewPager pager = pagerOnPage(2, new Boolean[1]);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).setClickable(true);
        }
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, 100, 0));
        // The pager times the press by the wall clock, the page its pressed state by the looper's.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, x, 100, 0));
        boolean pressed = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            pressed |= pager.getChildAt(i).isPressed();
        }
        return pressed;
    }

    /** What the pager last asked of its parent after a short swipe to the left on the given page. */
    private static Boolean disallowAfterSwipeToNextPageFrom(int page) {
        Boolean[] disallow = new Boolean[1];
        LoopViewPager pager = pagerOnPage(page, disallow);
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 190, 100, 0));
        return disallow[0];
    }

    /** A laid-out pager of five pages on the given page, whose parent records what it was last asked. */
    private static LoopViewPager pagerOnPage(int page, Boolean[] disallow) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                disallow[0] = disallowIntercept;
            }
        };
        LoopViewPager pager = new LoopViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setSmoothScroll(false).setCurrentItem(page);
        parent.addView(pager);
        activity.setContentView(parent);
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 200);
        return pager;
    }
}
