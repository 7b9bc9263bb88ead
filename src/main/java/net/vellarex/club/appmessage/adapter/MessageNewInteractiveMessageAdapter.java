/*
 * Makes the avatar the click target of interactive message rows, choosing by item class so the
 * generic adapter can mix in other kinds of items.
 */
package net.vellarex.club.appmessage.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessageInteractiveMessageInfo;

/**
 * 功能：新的互动消息
 *
 */
public class MessageNewInteractiveMessageAdapter<T> extends CommonAdapter<T> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int type, int itemType, T t) {
        // Items that are not ListDTO, and null, get the superclass's IDs.
        if (t instanceof MessageInteractiveMessageInfo.ListDTO) {
            return new Object[]{R.id.iv_avatar};
        }
        return super.getChildClickViewIds(holder, type, itemType, t);
    }
}
