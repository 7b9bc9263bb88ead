/*
 * Drag-to-reorder callback for ItemTouchHelper. getMovementFlags allows vertical drags, adds
 * horizontal drags in grids, and allows no swipes. onMove shifts the dragged element inside the
 * adapter's backing list and then notifies the adapter. setAdapter must get a BaseAdapter whose
 * getItems returns a List, or every move is refused.
 */
package net.kd.appcommon.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.kd.baseadapter.adapter.BaseAdapter;

/**
 * 拖拽排序：拖动条目时交换适配器中的数据，不支持滑动删除
 */
public class CustomItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private RecyclerView.Adapter<?> mAdapter;

    public CustomItemTouchHelperCallback setAdapter(RecyclerView.Adapter<?> adapter) {
        this.mAdapter = adapter;
        return this;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Subclasses of GridLayoutManager also pass this check, so items in those layouts can move
        // sideways too.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // The swipe flags are 0, so swiping is disabled and onSwiped has nothing to handle.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (!(mAdapter instanceof BaseAdapter)) {
            return false;
        }
        Collection<?> items = ((BaseAdapter<?, ?>) mAdapter).getItems();
        if (!(items instanceof List)) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // An adapter position of -1 (NO_POSITION) refuses the move, and so does an index past the
        // list's end.
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return false;
        }
        // Repeated adjacent swaps shift the element instead of exchanging two items. Moving from 1
        // to 3 in [A,B,C,D] swaps 1-2 and then 2-3, giving [A,C,D,B], which matches
        // notifyItemMoved.
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap((List<?>) items, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap((List<?>) items, i, i - 1);
        }
        // The list has already changed at this point, so the move the adapter reports matches the
        // data.
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
