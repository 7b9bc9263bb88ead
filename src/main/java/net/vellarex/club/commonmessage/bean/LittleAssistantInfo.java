/*
 * Wraps only the item list, with no page count or next-page field.
 */
package net.vellarex.club.commonmessage.bean;

import java.util.List;

/**
 * 小助手消息分页列表
 */
public class LittleAssistantInfo {
    private List<LittleAssistantListInfo> list;

    public List<LittleAssistantListInfo> getList() {
        return list;
    }
}
