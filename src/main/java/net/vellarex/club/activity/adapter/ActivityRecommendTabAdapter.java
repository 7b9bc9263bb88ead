/*
 * Adapter for a mixed recommendation feed laid out in a staggered grid. getChildClickViewIds
 * chooses clickable views by item class and falls back to the base class for unknown types.
 * onViewAttachedToWindow sets each row's span from the item at its layout position minus one. When
 * that item is a title or load-more entry the row spans all columns; otherwise it takes one
 * column.
 */
package net.vellarex.club.activity.adapter;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityApplyCoverListInfo;
import net.vellarex.club.commonactivity.bean.ActivityRecommendListLoadMoreInfo;
import net.vellarex.club.commonactivity.bean.ActivityRecommendTabCoverInfo;
import net.vellarex.club.commonactivity.bean.ActivityRecommendTitleInfo;

public class ActivityRecommendTabAdapter extends CommonQuickAdapter {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, Object itemData) {
        if (itemData instanceof ActivityRecommendListLoadMoreInfo) {
            return new Object[]{R.id.tv_more};
        } else if (itemData instanceof ActivityRecommendTabCoverInfo.ChannelQueryListVOInfo) {
            return new Object[]{R.id.iv_cover};
        } else if (itemData instanceof ActivityApplyCoverListInfo) {
            // Apply-cover rows report clicks from both the cover and the status label, so handlers
            // must tell them apart by view id.
            return new Object[]{R.id.iv_cover,R.id.tv_activity_status};
        } else {
            return super.getChildClickViewIds(holder, viewType, position, itemData);
        }
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The layout position is read after the super call, and the span decision looks at the
        // item one index below it.
        int viewHolderPosition = holder.getLayoutPosition();

        // With no data, or at layout position 0 where index minus one would be negative, the row's
        // layout params are left as they were.
        if (getItems().size() == 0) {
            return;
        }
        if (viewHolderPosition - 1 < 0) {
            return;
        }
        if (getItem(viewHolderPosition - 1) instanceof ActivityRecommendTitleInfo) {
            // The cast is guarded, so under a layout manager other than StaggeredGridLayoutManager
            // no span is changed.
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
        } else if (getItem(viewHolderPosition - 1) instanceof ActivityRecommendListLoadMoreInfo) {
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
        } else {
            // Other items reset full span to false, so a recycled holder that was full width
            // returns to a single column.
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(false);
            }
        }
    }
}
