package net.kd.baseadapter.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 提供分割线：条目的间距
 */
public interface IDividerItemDecoration {

    /**
     * @param outRect    条目的间距
     * @param position   条目位置
     * @param itemCount  条目数量
     * @param spanCount  列数
     * @param spanIndex  所在列
     * @param isVertical 是否纵向
     * @param spacing    间距
     * @param params     条目的布局参数
     */
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int position,
                        int itemCount, int spanCount, int spanIndex, boolean isVertical, int spacing,
                        ViewGroup.MarginLayoutParams params);
}
