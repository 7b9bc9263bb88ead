/*
 * Tells the shared list adapter which child views in a contact-address row report clicks, choosing
 * the set by the row's view type.
 */
package net.vellarex.club.card.adapter;

import androidx.annotation.NonNull;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;

/**
 * @desc:联系地址适配器
 */
public class CardContactAddressAdapter extends CommonAdapter<CardContactAddressInfo> {

    @Override
    public Object[] getChildClickViewIds(@NonNull CommonHolder holder, int viewType, int position, @NonNull CardContactAddressInfo bean) {
        // View type 0 rows expose edit, set-default and delete; both the icon and the text of a
        // control are listed, so tapping either part fires.
        if (viewType == 0) {
            return new Object[]{R.id.iv_edit, R.id.iv_default_address, R.id.tv_default_address, R.id.iv_delete, R.id.tv_delete};
        } else if (viewType == 1) {
            // Type 1 rows expose display, delete, edit and the two reorder arrows.
            return new Object[]{R.id.ll_display, R.id.ll_delete, R.id.ll_edit, R.id.iv_ascending, R.id.iv_descending};
        }
        // Any other view type falls back to the base adapter's set.
        return super.getChildClickViewIds(holder, viewType, position, bean);
    }
}
