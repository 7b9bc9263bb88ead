/*
 * Wraps message-center rows two levels deep; callers reach them through getList().getList(), and
 * either level may be null.
 */
package net.vellarex.club.commonmessage.bean;

import java.util.List;

/**
 * 消息中心的会话分页列表
 */
public class MessageInfo {
    private ListDTO list;

    public ListDTO getList() {
        return list;
    }

    public static class ListDTO {
        private List<MessageListInfo> list;

        public List<MessageListInfo> getList() {
            return list;
        }
    }
}
