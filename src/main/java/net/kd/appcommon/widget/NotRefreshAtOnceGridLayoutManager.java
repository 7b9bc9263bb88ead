/*
 * Grid layout manager that turns off predictive item animations. It catches any
 * IndexOutOfBoundsException thrown while laying out children and logs it under the "app-common"
 * tag instead of letting it propagate. The failed layout pass is simply dropped.
 */
package net.kd.appcommon.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.baselog.LogUtils;

/**
 * 数据变化后不立即做预测动画的布局管理器：关闭预测动画，布局时数据与视图不一致的异常不致崩溃
 */
public class NotRefreshAtOnceGridLayoutManager extends GridLayoutManager {

    public NotRefreshAtOnceGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the pre-layout pass used for predictive
        // animations.
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e("app-common", e);
        }
    }
}
