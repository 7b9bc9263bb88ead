/*
 * Static helpers for lists: one tags a fragment when it implements ITag; the other adds a custom
 * long-press detector to a RecyclerView. The detector only watches intercepted touches. Each press
 * posts a delayed task on the given Handler, and moving past the threshold or lifting the finger
 * removes that task. If the task runs, it hands a copy of the down event to the gesture listener's
 * onLongPress, gated by the drag callback.
 */
package net.kd.baseadapter.utils;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.baseadapter.widget.ItemTouchHelper;
import net.kd.basedata.ITag;

/**
 * 适配器工具
 */
public class AdapterUtils {

    /**
     * 给Fragment设置标记(实现ITag时)
     */
    public static <F extends Fragment> F setTag(F fragment, long tag) {
        if (fragment instanceof ITag) {
            ((ITag<?>) fragment).setTag(tag);
        }
        return fragment;
    }

    /**
     * 自定义长按：按下后在longTouchTime内移动不超过minTouchMovePx时，视为长按并交给手势监听
     *
     * @param recyclerView    列表
     * @param handler         计时的Handler
     * @param longTouchTime   长按时长(毫秒)
     * @param minTouchMovePx  视为移动的最小距离(像素)
     * @param gestureListener 长按后的手势监听
     * @param callback        拖动的回调
     */
    public static void setCustomLongTouch(RecyclerView recyclerView, final Handler handler, final long longTouchTime,
                                          final int minTouchMovePx, final GestureDetector.OnGestureListener gestureListener,
                                          final ItemTouchHelper.Callback callback) {
        // A missing list, handler or listener means nothing is registered. A null callback is
        // allowed and leaves long presses ungated.
        if (recyclerView == null || handler == null || gestureListener == null) {
            return;
        }
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float mDownX;
            private float mDownY;
            private Runnable mLongTouch;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = e.getX();
                        mDownY = e.getY();
                        // Any task left from an earlier press is removed first, so at most one
                        // long press is ever pending.
                        cancel();
                        // A copy is kept because the framework reuses the original event after
                        // dispatch; the task recycles the copy once onLongPress returns.
                        final MotionEvent down = MotionEvent.obtain(e);
                        mLongTouch = () -> {
                            mLongTouch = null;
                            if (callback == null || callback.isCustomLongPressDragEnabled()) {
                                gestureListener.onLongPress(down);
                            }
                            down.recycle();
                        };
                        handler.postDelayed(mLongTouch, longTouchTime);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Each axis is checked on its own. With minTouchMovePx 10, a 12-pixel
                        // drift in x cancels even when y has not changed.
                        if (Math.abs(e.getX() - mDownX) > minTouchMovePx || Math.abs(e.getY() - mDownY) > minTouchMovePx) {
                            cancel();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        cancel();
                        break;
                    default:
                }
                // Returning false never steals the gesture, so child views and other touch
                // listeners still get every event.
                return false;
            }

            private void cancel() {
                if (mLongTouch != null) {
                    handler.removeCallbacks(mLongTouch);
                    mLongTouch = null;
                }
            }
        });
    }
}
