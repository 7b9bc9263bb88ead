/*
 * Chooses clickable child views by item class. Honored-guest rows register none, and participant
 * rows register the ID-card send view and the go-home view.
 */
package net.vellarex.club.activity.adapter;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetInfo;
import net.vellarex.club.commonactivity.bean.ActivityParticipantsInfo;

public class ActivityPersonalInformationAdapter extends CommonQuickAdapter {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, Object itemData) {
        if (itemData instanceof ActivityHonoredGusetInfo) {
            return new Object[]{};
        } else if (itemData instanceof ActivityParticipantsInfo) {
            return new Object[]{
                    R.id.ll_send_id_card,
                    R.id.tv_go_home
            };
        }
        // Any other item class gets null here rather than the empty array used for honored guests.
        return null;
    }
}
