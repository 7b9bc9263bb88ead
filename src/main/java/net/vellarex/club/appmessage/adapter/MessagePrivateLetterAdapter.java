/*
 * Gives every row of the private-letter window list the same single click target, iv_image,
 * whatever the item holds.
 */
package net.vellarex.club.appmessage.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessagePrivateLetterWindowInfo;

/**
 * 功能：私信主页列表
 *
 */
public class MessagePrivateLetterAdapter extends CommonAdapter<MessagePrivateLetterWindowInfo> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int type, int itemType, MessagePrivateLetterWindowInfo messageListInfo) {
        // The holder, type and item are not consulted here.
        return new Object[]{R.id.iv_image};
    }
}
