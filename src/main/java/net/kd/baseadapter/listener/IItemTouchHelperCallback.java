/*
 * Mirrors ItemTouchHelper.Callback using the holder type VH. It adds setters for the long-press
 * drag and swipe flags, which return A for chaining. It also adds hooks for press and release, and
 * the release hook reports whether the item moved.
 */
package net.kd.baseadapter.listener;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动和侧滑(ItemTouchHelper.Callback的方法)
 *
 * @param <A> 实现类
 */
public interface IItemTouchHelperCallback<A, VH extends RecyclerView.ViewHolder> {

    int getMovementFlags(RecyclerView recyclerView, VH viewHolder);

    /**
     * Return true once source has been moved to target's position, as with
     * ItemTouchHelper.Callback.onMove.
     */
    boolean onMove(RecyclerView recyclerView, VH source, VH target);

    void onSwiped(VH viewHolder, int direction);

    void onSelectedChanged(VH viewHolder, int actionState);

    void clearView(RecyclerView recyclerView, VH viewHolder);

    boolean isLongPressDragEnabled();

    A setLongPressDragEnabled(boolean longPressDragEnabled);

    boolean isItemViewSwipeEnabled();

    A setItemViewSwipeEnabled(boolean itemViewSwipeEnabled);

    /**
     * 按下
     */
    void onMoveDown(RecyclerView recyclerView, MotionEvent event, float x, float y);

    /**
     * 抬起
     *
     * @param isMoved 是否移动过
     */
    void onMoveUp(RecyclerView recyclerView, MotionEvent event, float x, float y, boolean isMoved);
}
