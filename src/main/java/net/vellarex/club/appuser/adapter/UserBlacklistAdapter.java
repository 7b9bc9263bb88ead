/*
 * Supplies the row adapter for blacklisted friend entries, reporting the remove view as the only
 * child click target for every row, whatever its position or data.
 */
package net.vellarex.club.appuser.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;

public class UserBlacklistAdapter extends CommonAdapter<InterpersonalMyFriendInfo> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int childPosition, InterpersonalMyFriendInfo data) {
        return new Object[]{R.id.tv_remove};
    }
}
