/*
 * Chooses clickable child view IDs by the runtime class of each item, so one adapter can hold a
 * mix of AI assistant chat entries and guided entries.
 */
package net.vellarex.club.appmessage.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessageAiAssistantInfo;
import net.vellarex.club.commonmessage.bean.MessageGuidedInfo;

/**
 * 功能：Ai助手适配器
 *
 */
public class MessageAiAssistantAdapter<T> extends CommonAdapter<T> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int type, int itemType, T t) {
        // Chat entries expose both iv_check and tv_operate, and guided entries only tv_operate.
        // Anything else, including null, falls through to the superclass.
        if (t instanceof MessageAiAssistantInfo.ChatListDTO) {
            return new Object[]{R.id.iv_check, R.id.tv_operate};
        }
        if (t instanceof MessageGuidedInfo) {
            return new Object[]{R.id.tv_operate};
        }
        return super.getChildClickViewIds(holder, type, itemType, t);
    }
}
