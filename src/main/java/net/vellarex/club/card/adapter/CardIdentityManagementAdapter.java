/*
 * Picks, for each row view type, which child views of an identity-display list row report clicks
 * to the shared adapter.
 */
package net.vellarex.club.card.adapter;

import androidx.annotation.NonNull;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;

/**
 * @desc:联系信息的抬头适配器
 */
public class CardIdentityManagementAdapter extends CommonAdapter<CardIdentityDisplayListInfo> {

    @Override
    public Object[] getChildClickViewIds(@NonNull CommonHolder holder, int viewType, int position, @NonNull CardIdentityDisplayListInfo bean) {
        // Shown entries can also be moved up or down, so the reorder arrows are clickable only for
        // this type.
        if (viewType == CardIdentityDisplayListInfo.Display_Type) {
            return new Object[]{R.id.tv_edit, R.id.tv_hide_display, R.id.iv_descending, R.id.iv_ascending};
        } else if (viewType == CardIdentityDisplayListInfo.No_Display_Type) {
            // Hidden entries offer just edit and the show/hide toggle.
            return new Object[]{R.id.tv_edit, R.id.tv_hide_display};
        }
        // Any other type defers to the base adapter.
        return super.getChildClickViewIds(holder, viewType, position, bean);
    }
}
