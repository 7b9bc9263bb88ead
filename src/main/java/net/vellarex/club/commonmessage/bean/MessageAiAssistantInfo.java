/*
 * Models one page of AI assistant chat history: chatList holds the entries and hasMore tells
 * whether older ones remain. Each ChatListDTO entry is one message, with role marking who sent it
 * and boolean flags controlling how it shows. The outer class exposes getters only, while entries
 * have setters, so code can build or adjust an entry before showing it.
 */
package net.vellarex.club.commonmessage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * AI助手的会话记录；列表条目类型见下列常量
 */
public class MessageAiAssistantInfo {
    /**
     * Entry-type codes; an unset int field reads 0, which matches none of these three.
     */
    public static final int Receive_Message_Type = 3;
    public static final int Send_Message_Type = 2;
    public static final int Default_Message_Type = 1;

    private List<ChatListDTO> chatList;
    /**
     * Reads false when absent, which means no further page.
     */
    private boolean hasMore;

    public List<ChatListDTO> getChatList() {
        return chatList;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * role 为 "2" 时是用户自己发的消息
     */
    public static class ChatListDTO implements Serializable {
        private String role;
        private String msg;
        private boolean disabled;
        private boolean notShowContent;
        private String content;
        private boolean isGuide;
        private int selectType;
        private String createdTs;
        private String userId;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public boolean isNotShowContent() {
            return notShowContent;
        }

        public void setNotShowContent(boolean notShowContent) {
            this.notShowContent = notShowContent;
        }

        public String getContent() {
            return content;
        }

        public boolean isIsGuide() {
            return isGuide;
        }

        public int getSelectType() {
            return selectType;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(String createdTs) {
            this.createdTs = createdTs;
        }

        /**
         * userId can be written but not read back through this class.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
