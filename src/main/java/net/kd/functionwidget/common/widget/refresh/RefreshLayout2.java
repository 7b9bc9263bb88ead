/*
 * Extends AppRefreshLayout so that finishing a refresh or load-more also resizes a registered
 * child RecyclerView. After a 250 ms delay, the RecyclerView is stretched to fill the space above
 * the footer when its content is shorter, or else restored to its original height. setChildView
 * must be called first; finish then triggers fixedChildHeight. The class also exposes typed header
 * and footer getters, footer locking and the refresh kernel.
 */
package net.kd.functionwidget.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefreshLayout2 extends AppRefreshLayout {
    protected View childView;
    /**
     * -666 marks that the RecyclerView's original params height has not been captured yet; the
     * first resize pass stores it.
     */
    protected int oriRVHeight = -666;
    public RefreshLayout2(Context context) {
        super(context);
    }

    public RefreshLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshFooter2 getRefreshFooter2() {
        if (!(getRefreshFooter() instanceof RefreshFooter2)) {
            return null;
        }
        return (RefreshFooter2) getRefreshFooter();
    }

    public RefreshLayout2 setChildView(View childView) {
        this.childView = childView;
        return this;
    }

    /**
     * function:完成刷新，并修正childView的高度
     */
    @Override
    public RefreshLayout finish(boolean isRefresh, boolean success, boolean noMoreData) {
        // The resize is only scheduled here and runs 250 ms later, after the finish has been
        // handed to the parent.
        fixedChildHeight();
        return super.finish(isRefresh, success, noMoreData);
    }

    /**
     * function:修改childView的高度
     */
    protected void fixedChildHeight() {
        if (childView == null) {
            return;
        }
        // Only RecyclerView children are resized; other views are left alone.
        if (childView instanceof RecyclerView) {
            fixedRecyclerViewHeight();
            return;
        }

    }

    /**
     * function:设置RecyclerView的高度
     * 需要childView、Footer都已经存在之后才能执行；
     * 内容高度不足可见高度时，将RecyclerView撑满到Footer之上，否则恢复原高度；
     */
    private void fixedRecyclerViewHeight() {
        postDelayed(() -> {
            if (childView == null || getAppRefreshFooter() == null) {
                return;
            }
            RecyclerView recyclerView = (RecyclerView) childView;
            // Captured once and reused, so later passes restore the first value even after this
            // method has changed the height.
            if (oriRVHeight == -666) {
                oriRVHeight = recyclerView.getLayoutParams().height;
            }
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; such a view already sizes to its content,
            // so it is left alone.
            if (oriRVHeight == -2) {
                return;
            }
            int contentHeight = 0;
            int layoutHeight = getHeight();
            int footerHeight = getAppRefreshFooter().getView().getHeight();
            int visibleHeight = layoutHeight - footerHeight;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Sums the decorated heights of the children currently attached to the layout manager.
            // Example: a 1000 px layout and a 100 px footer give 900 visible; three 200 px rows
            // sum to 600, which is less than 900, so the height becomes 900.
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                contentHeight += layoutManager.getDecoratedMeasuredHeight(layoutManager.getChildAt(i));
            }
            if (contentHeight < visibleHeight) {
                recyclerView.getLayoutParams().height = visibleHeight;
            } else {
                recyclerView.getLayoutParams().height = oriRVHeight;
            }
        }, 250);
    }

    public RefreshHeader2 getRefreshHeader2() {
        if (!(getRefreshHeader() instanceof RefreshHeader2)) {
            return null;
        }
        return (RefreshHeader2) getRefreshHeader();
    }

    public RefreshLayout2 setFooterLocked(boolean locked) {
        mFooterLocked = locked;
        return this;
    }

    public RefreshKernel getRefreshKernel() {
        return mKernel;
    }
}
