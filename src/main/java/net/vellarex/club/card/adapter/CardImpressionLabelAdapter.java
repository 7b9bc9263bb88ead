/*
 * Maps each impression-label row view type to the child views whose clicks the shared adapter
 * forwards, so label, library, own, visitor and empty-state rows each get their own actions.
 */
package net.vellarex.club.card.adapter;

import androidx.annotation.NonNull;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;

/**
 * @desc:印象标签适配器
 */
public class CardImpressionLabelAdapter extends CommonAdapter<CardImpressionLabelListInfo> {

    @Override
    public Object[] getChildClickViewIds(@NonNull CommonHolder holder, int viewType, int position, @NonNull CardImpressionLabelListInfo bean) {
        if (viewType == CardImpressionLabelListInfo.Label_Type) {
            // Plain label rows need only their remove button.
            return new Object[]{R.id.iv_delete_labels};
        } else if (viewType == CardImpressionLabelListInfo.Label_Library_Type) {
            // Library entries can be both removed and added.
            return new Object[]{R.id.iv_delete, R.id.iv_add};
        } else if (viewType == CardImpressionLabelListInfo.Self_Label_Type) {
            return new Object[]{R.id.iv_delete};
        } else if (viewType == CardImpressionLabelListInfo.Visitor_Label_Type) {
            // Visitor labels add a like button beside delete.
            return new Object[]{R.id.iv_delete,R.id.iv_like};
        } else if (viewType == CardImpressionLabelListInfo.Self_Empty_Type) {
            // Both empty-state types list the same two views, the container and the add-label
            // entry, so a tap anywhere on the placeholder is reported.
            return new Object[]{R.id.cl,R.id.ll_add_impression_label};
        } else if (viewType == CardImpressionLabelListInfo.Visitor_Empty_Type) {
            return new Object[]{R.id.cl,R.id.ll_add_impression_label};
        }
        // Unlisted view types use the base adapter's default set.
        return super.getChildClickViewIds(holder, viewType, position, bean);
    }
}
