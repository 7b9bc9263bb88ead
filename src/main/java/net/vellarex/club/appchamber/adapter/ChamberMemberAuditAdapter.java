/*
 * Marks the chamber logo and the re-apply button as clickable child views in each audit-record
 * row.
 */
package net.vellarex.club.appchamber.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.AuditRecordItemInfo;

public class ChamberMemberAuditAdapter extends CommonAdapter<AuditRecordItemInfo> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder helper, int pos, int subPos, AuditRecordItemInfo item) {
        // The instanceof check passes for every non-null item, so only a null item reaches the
        // base class.
        if (item instanceof AuditRecordItemInfo) {
            return new Object[]{R.id.ifv_chamber_logo, R.id.tv_re_apply_btn};
        }
        return super.getChildClickViewIds(helper, pos, subPos, item);
    }
}
