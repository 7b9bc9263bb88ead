/*
 * Maps each private-letter chat row's numeric type to the child views that take clicks, with
 * iv_header_bg clickable in every type listed here.
 */
package net.vellarex.club.appmessage.adapter;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;

/**
 * 功能：进阶的私信聊天适配器
 *
 */
public class MessageChatAdapter extends CommonQuickAdapter<PrivateLetterMessageInfo.PrivateLetterMessageListInfo> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int type, int itemType, PrivateLetterMessageInfo.PrivateLetterMessageListInfo data) {
        // Types 0, 1, 11 and 12 expose the header only. Types 3 and 4 add ll_card, 8 and 9 add
        // rl_voice, and 5 and 6 add rl_recommend_friend. Any other type uses the superclass's IDs.
        if (1 == type
                || type == 0
                || 11 == type
                || 12 == type) {
            return new Object[]{R.id.iv_header_bg};
        } else if (4 == type || 3 == type) {
            return new Object[]{R.id.ll_card, R.id.iv_header_bg};
        } else if (8 == type || 9 == type) {
            return new Object[]{R.id.rl_voice, R.id.iv_header_bg};
        } else if (6 == type || 5 == type) {
            return new Object[]{R.id.rl_recommend_friend, R.id.iv_header_bg};
        } else {
            return super.getChildClickViewIds(holder, type, itemType, data);
        }
    }
}
