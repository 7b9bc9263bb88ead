/*
 * Picks the clickable child view IDs for each MessageListInfo row of the message list, branching
 * on the row's type.
 */
package net.vellarex.club.appmessage.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessageListInfo;

/**
 * 功能： 信息的适配器
 *
 */
public class MessageAdapter extends CommonAdapter<MessageListInfo> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int type, int itemType, MessageListInfo messageListInfo) {
        // Only rows of Message_Type get the iv_left click target; rows of any other type keep the
        // superclass's IDs.
        if (MessageListInfo.Message_Type == messageListInfo.getType()) {
            return new Object[]{R.id.iv_left};
        } else {
            return super.getChildClickViewIds(holder, type, itemType, messageListInfo);
        }
    }
}
