/*
 * Drag helper whose drags start from an externally timed long press. Its Callback switches off the
 * built-in long-press drag. attachToRecyclerView records the list. The exposed gesture listener's
 * onLongPress finds the item under the touch point and starts a drag when the callback allows one.
 */
package net.kd.baseadapter.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可自定义长按时机的ItemTouchHelper：长按由外部(AdapterUtils.setCustomLongTouch)判断后交给手势监听开始拖动
 */
public class ItemTouchHelper extends androidx.recyclerview.widget.ItemTouchHelper {
    private final Callback mCallback;
    /**
     * Set only by attachToRecyclerView; until then startDragAt returns without effect.
     */
    private RecyclerView mRecyclerView;
    // 长按开始拖动的手势监听
    private final GestureDetector.SimpleOnGestureListener mItemTouchHelperGestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    startDragAt(e);
                }
            };

    public ItemTouchHelper(Callback callback) {
        super(callback);
        this.mCallback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    /**
     * 长按开始拖动的手势监听
     */
    public GestureDetector.OnGestureListener getmItemTouchHelperGestureListener() {
        return mItemTouchHelperGestureListener;
    }

    /**
     * 拖动触摸点下的条目
     */
    private void startDragAt(MotionEvent e) {
        if (mRecyclerView == null || e == null) {
            return;
        }
        View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
        // The callback is checked again here, so a press delivered without the ungated path still
        // cannot start a refused drag.
        if (holder == null || !mCallback.isCustomLongPressDragEnabled()) {
            return;
        }
        int flags = mCallback.getMovementFlags(mRecyclerView, holder);
        // Drag directions sit in bits 16 to 23 of the movement flags, as packed by
        // makeMovementFlags. A callback that allows only swipes never starts a drag here.
        if ((flags & 0xFF0000) != 0) {
            startDrag(holder);
        }
    }

    /**
     * 拖动、侧滑的回调：长按拖动由自定义长按触发，不使用系统的长按
     */
    public abstract static class Callback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {

        /**
         * 自定义长按后是否开始拖动
         */
        public boolean isCustomLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Returning false keeps the platform's own long-press detection from starting a second
            // drag.
            return false;
        }
    }
}
