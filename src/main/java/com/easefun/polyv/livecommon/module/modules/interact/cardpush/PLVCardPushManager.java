/*
 * Holds one listener for clicks on the card-push entry; setting a new listener replaces the old
 * one, and null clears it.
 */
package com.easefun.polyv.livecommon.module.modules.interact.cardpush;

import com.plv.socket.event.interact.PLVShowPushCardEvent;

/**
 * 卡片推送：讲师推送卡片后显示入口，点击入口打开卡片
 */
public class PLVCardPushManager {
    private OnCardEnterClickListener onCardEnterClickListener;

    public void setOnCardEnterClickListener(OnCardEnterClickListener onCardEnterClickListener) {
        this.onCardEnterClickListener = onCardEnterClickListener;
    }

    public interface OnCardEnterClickListener {
        void onClick(PLVShowPushCardEvent cardEvent);
    }
}
