/*
 * Tells whether a RecyclerView is scrolled fully to its last item, using only the layout manager's
 * currently attached children.
 */
package com.easefun.polyv.livecommon.ui.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PLVRecyclerViewUtil {
    /**
     * RecyclerView是否滚动到列表底部
     */
    public static boolean isScrollBottom(RecyclerView recyclerView) {
        // 通过最后一项的位置与recyclerView的底部来判断是否滑到底部
        View lastChild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
        if (lastChild == null) {
            return false;
        }
        int lastChildBottom = lastChild.getBottom();
        int recyclerBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        int lastPosition = recyclerView.getLayoutManager().getPosition(lastChild);

        // Both must hold: the last attached child ends exactly at the padded bottom, and it is the
        // adapter's final item.
        return lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1;
    }
}
