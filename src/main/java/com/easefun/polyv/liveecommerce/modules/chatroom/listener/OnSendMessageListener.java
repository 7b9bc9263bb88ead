package com.easefun.polyv.liveecommerce.modules.chatroom.listener;

import android.util.Pair;

import com.plv.socket.event.chat.PLVChatEmotionEvent;
import com.plv.socket.event.chat.PLVChatQuoteVO;

/**
 * 聊天输入框的发送回调
 */
public interface OnSendMessageListener {
    /**
     * 发送文字消息，quote 为正在引用的消息，没有引用时为 null
     */
    void onSend(String message, PLVChatQuoteVO quote);

    /**
     * 发送图片表情，返回是否成功及失败原因
     */
    Pair<Boolean, String> onSendEmotionImage(PLVChatEmotionEvent emotionEvent);

    /**
     * 当前引用的消息，没有引用时为 null
     */
    PLVChatQuoteVO getChatQuoteContent();

    /**
     * 关闭引用
     */
    void onCloseChatQuote();
}
