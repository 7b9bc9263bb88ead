/*
 * Supplies a single clickable child view id, the cancel text, for every QR code card item,
 * whatever its position or content.
 */
package net.vellarex.club.interpersonal.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserQrCodeInfo;
import net.vellarex.club.interpersonal.R;

/**
 * <p>
 * 注释: Interpersonal Qr Code Adapter
 */

public class InterpersonalQrCodeAdapter extends CommonAdapter<InterpersonalUserQrCodeInfo> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int viewType, InterpersonalUserQrCodeInfo interpersonalUserQrCodeInfo) {
        return new Object[]{
                R.id.tv_cancel
        };
    }
}
