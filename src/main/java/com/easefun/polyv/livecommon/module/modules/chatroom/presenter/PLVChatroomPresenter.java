/*
 * Turns HTML-escaped chat text back into plain characters.
 */
package com.easefun.polyv.livecommon.module.modules.chatroom.presenter;

import android.text.Html;

/**
 * 聊天室的公共处理
 */
public class PLVChatroomPresenter {

    /**
     * 把消息中的 HTML 转义字符（如 &amp;lt;、&amp;amp;）还原成原字符
     */
    public static String convertSpecialString(String input) {
        if (input == null) {
            return null;
        }
        // Newlines become <br> first because Html.fromHtml would otherwise collapse them into
        // spaces.
        return Html.fromHtml(input.replace("\n", "<br>")).toString();
    }
}
