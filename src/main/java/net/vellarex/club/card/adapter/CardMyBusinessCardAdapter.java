/*
 * Registers the clickable child views of a business-card details row, so the shared adapter can
 * report taps on them.
 */
package net.vellarex.club.card.adapter;

import androidx.annotation.NonNull;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

/**
 * @desc:我的名片适配器
 */
public class CardMyBusinessCardAdapter extends CommonAdapter<CardDetailsInfo> {

    @Override
    public Object[] getChildClickViewIds(@NonNull CommonHolder holder, int viewType, int position, @NonNull CardDetailsInfo bean) {
        // Only view type 1 rows carry the share, QR code, visitor, avatar and copy address, phone
        // and email controls.
        if (viewType == 1) {
            return new Object[]{R.id.cl_share, R.id.iv_qr_code, R.id.tv_visitor, R.id.iv_avatar,
                    R.id.rl_visito, R.id.tv_address_copy,R.id.tv_phone_copy,R.id.tv_email_copy};
        }
        // Other types keep the base adapter's set.
        return super.getChildClickViewIds(holder, viewType, position, bean);
    }
}
