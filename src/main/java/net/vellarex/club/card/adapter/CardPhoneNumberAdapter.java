/*
 * Declares the clickable child views of a phone-number row for the shared adapter.
 */
package net.vellarex.club.card.adapter;

import androidx.annotation.NonNull;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;

/**
 * @desc:我的名片的手机号码适配器
 */
public class CardPhoneNumberAdapter extends CommonAdapter<PhoneNumberInfo> {

    @Override
    public Object[] getChildClickViewIds(@NonNull CommonHolder holder, int viewType, int position, @NonNull PhoneNumberInfo bean) {
        // Every row, whatever its view type, exposes edit and both delete views, so the base
        // adapter's default set is never used.
        return new Object[]{R.id.iv_edit, R.id.tv_delete, R.id.iv_delete};
    }
}
