/*
 * A list adapter for LittleAssistantListInfo rows that registers tv_left as a clickable child view
 * only in the first row. Every other position gets CommonAdapter's default click ids.
 */
package net.vellarex.club.appmessage.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.LittleAssistantListInfo;

public class LittleAssistantAdatper extends CommonAdapter<LittleAssistantListInfo> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int itemType, LittleAssistantListInfo item) {
        // For row 0, tv_left replaces the default ids rather than being added to them.
        if (0 == position){
            return new Object[] {R.id.tv_left};
        }
        return super.getChildClickViewIds(holder, position, itemType, item);
    }
}
