/*
 * Provides an endlessly looping pager. The wrapper adapter reports Integer.MAX_VALUE pages and
 * maps each inner position onto a list of real views by modulo, while setCurrentItem turns real
 * indexes into positions near the middle of that range. An internal page-change listener converts
 * positions back to real indexes for the single outer listener, and re-centers the pager when it
 * comes to rest at either end. Auto-play posts a Handler message that advances one page; the
 * message is re-posted when scrolling goes idle and cleared when the user drags.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 应用的轮播图
 */
public class HomeActivityLoopViewPager extends ViewPager {
    /**
     * True while auto-play is on; the scroll-state callback checks it to decide whether to re-post
     * or clear the loop message.
     */
    private final AtomicBoolean isAutoLoop = new AtomicBoolean();
    private MyHandler mHandler;
    private static final int HANDLE_LOOP_MSG = 101;
    /**
     * Last real position forwarded to the outer listener. It starts at -1, so the first selection
     * is always forwarded.
     */
    private int mPreviousPosition = -1;
    /**
     * Offset from the previous onPageScrolled call. It starts at -1, so it counts as mid-scroll
     * until the first scroll report.
     */
    private float mPreviousOffset = -1;
    private int mShufflingSpeed = 3000;

    public void setShufflingSpeed(int shufflingSpeed) {
        mShufflingSpeed = shufflingSpeed;
    }

    public HomeActivityLoopViewPager(Context context) {
        super(context);
        init();
    }

    public HomeActivityLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mAdapter = new HomeApplyLoopPagerAdapterWrapper();
        super.setAdapter(mAdapter);

        isAutoLoop.set(false);
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The first call creates the wrapper and flags auto-play off. Later calls put the new view
     * list into the existing wrapper and call super.setAdapter again so the pager rebuilds its
     * pages; the auto-play flag stays as it was. Both paths then move to real page 0.
     */
    public void setData(List<View> viewList) {
        if (mAdapter == null) {
            mAdapter = new HomeApplyLoopPagerAdapterWrapper();
            mAdapter.setViewList(viewList);
            super.setAdapter(mAdapter);

            isAutoLoop.set(false);
            setCurrentItem(0, false);
        } else {
            mAdapter.setViewList(viewList);
            super.setAdapter(mAdapter);
            setCurrentItem(0, false);
        }
    }

    public int getRealItem() {
        return mAdapter != null ? mAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    private HomeApplyLoopPagerAdapterWrapper mAdapter;

    /**
     * Takes a real index, not an inner one. With 4 views the middle is 1073741823, which leaves 3
     * when divided by 4, so real index 1 maps to 1073741823 + 1 - 3 = 1073741821, and 1073741821 %
     * 4 gives back 1. An empty view list yields -1, and the call is ignored.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int position = mAdapter.toInnerPosition(item);
        if (position == -1) {
            return;
        }

        super.setCurrentItem(position, smoothScroll);
    }

    /**
     * Single outer listener. setOnPageChangeListener stores it here instead of on the ViewPager,
     * whose own listener slot holds the internal listener set in init.
     */
    ViewPager.OnPageChangeListener mOuterPageChangeListener;

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOuterPageChangeListener = listener;
    }

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        // Forwards only when the real index changes, so the jump made while re-centering, which
        // lands on the same real page, is not reported twice.
        @Override
        public void onPageSelected(int position) {
            int realPosition = mAdapter.toRealPosition(position);

            if (mPreviousPosition != realPosition) {
                mPreviousPosition = realPosition;
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageSelected(realPosition);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int realPosition = position;
            if (mAdapter != null) {
                if (mAdapter.toRealPosition(position) != -1) {
                    realPosition = mAdapter.toRealPosition(position);

                    // Two consecutive zero offsets at inner position 0 or Integer.MAX_VALUE - 1
                    // mean the pager has come to rest at an end. Jumping without animation to the
                    // inner position of the same real page moves it back to the middle.
                    if (positionOffset == 0
                            && mPreviousOffset == 0
                            && (position == 0 || position == mAdapter.getCount() - 1)) {
                        setCurrentItem(realPosition, false);
                    }
                }
            }

            mPreviousOffset = positionOffset;
            if (mOuterPageChangeListener != null) {
                // On the last real page the outer listener gets no fractional offset. Past halfway
                // it is told page 0, otherwise the last page, both with zero offset.
                if (realPosition != mAdapter.getRealCount() - 1) {
                    mOuterPageChangeListener.onPageScrolled(realPosition,
                            positionOffset,
                            positionOffsetPixels);
                } else {
                    if (positionOffset > .5) {
                        mOuterPageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        mOuterPageChangeListener.onPageScrolled(realPosition, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // When scrolling goes idle with auto-play on, the next advance is scheduled. A
                    // drag clears every pending message, so nothing advances the pager until it is
                    // idle again.
                    if (isAutoLoop.get()) {
                        mHandler.sendEmptyMessageDelayed(HANDLE_LOOP_MSG, mShufflingSpeed);
                    }
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    if (isAutoLoop.get()) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                default:
                    break;
            }

            if (mOuterPageChangeListener != null) {
                mOuterPageChangeListener.onPageScrollStateChanged(state);
            }
        }

    };

    private void init() {
        super.setOnPageChangeListener(onPageChangeListener);
        // replace the scroller so the scroll duration scales with the distance
        try {
            // Reaches ViewPager's private mScroller and sInterpolator fields by reflection. If
            // either lookup fails, the exception is printed and the default scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField(
                    "sInterpolator");
            interpolatorField.setAccessible(true);
            Scroller scroller = new Scroller(getContext(),
                    (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy,
                                        int duration) {
                    // The requested duration is replaced. A scroll across the full screen width
                    // takes 1300 ms, half the width takes 650 ms, and a zero distance takes 0 ms.
                    duration = (int) (Math.abs(dx) * 1300.0 / getWidth(getContext()));

                    super.startScroll(startX, startY, dx, dy, duration);
                }
            };

            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // adapter wrapper
    static class HomeApplyLoopPagerAdapterWrapper extends PagerAdapter {
        private List<View> mViewList = new ArrayList<>();

        void setViewList(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        public HomeApplyLoopPagerAdapterWrapper() {
        }

        public int toInnerPosition(int realPosition) {
            if (getRealCount() == 0) {
                return -1;
            }

            int startPosition = getCount() / 2;
            return startPosition + realPosition - startPosition % getRealCount();
        }

        int toRealPosition(int position) {
            if (getRealCount() == 0) {
                return -1;
            }

            return position % getRealCount();
        }

        public int getRealCount() {
            return mViewList.size();
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each real view is one View instance shared by every inner position that maps to it, so
         * it is detached from any current parent before it is added. An empty list returns null.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mViewList.size() == 0) return null;
            int realPosition = position % getRealCount();
            View view = mViewList.get(realPosition);
            ViewParent viewParent = view.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class MyHandler extends Handler {
        WeakReference<Context> mWeakReference;

        public MyHandler(Context context) {
            mWeakReference = new WeakReference<>(context);
        }

        //在handleMessage中要判断mWeakReference里的内容是否还在
        @Override
        public void handleMessage(Message msg) {
            Context mContext = mWeakReference.get();
            if (mContext == null) {
                return;
            }
            switch (msg.what) {
                case HANDLE_LOOP_MSG:
                    // Advances one page from the current inner position. When that scroll goes
                    // idle, the scroll-state callback posts the next message, which keeps the loop
                    // going.
                    int position = HomeActivityLoopViewPager.this.getCurrentItem();
                    HomeActivityLoopViewPager.this.setCurrentItem(position + 1);
                    break;
            }
        }
    }

    public void autoLoop(boolean autoScroll) {
        // When auto-play starts while the last reported offset is non-zero, the pager steps back
        // one page and forward one page. Because mPreviousOffset starts at -1, this also happens
        // on the first start.
        if (autoScroll && mPreviousOffset != 0) {
            setCurrentItem(getCurrentItem() - 1);
            setCurrentItem(getCurrentItem() + 1);
        }
        if (mHandler == null) {
            mHandler = new MyHandler(getContext());
        }
        // handle the ScrollMessage
        if (autoScroll) {
            mHandler.sendEmptyMessageDelayed(HANDLE_LOOP_MSG, mShufflingSpeed);
        } else {
            mHandler.removeCallbacksAndMessages(null);
        }

        isAutoLoop.set(autoScroll);
    }

    /**
     * Returns the display width in pixels from the window manager, not this view's width; the
     * scroller scales its durations by it.
     */
    public int getWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
