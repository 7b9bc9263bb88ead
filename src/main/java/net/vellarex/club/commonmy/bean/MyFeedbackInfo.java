/*
 * One feedback record: content, creation time string, and int type and auditStatus, which read 0
 * when absent; all read-only.
 */
package net.vellarex.club.commonmy.bean;

/**
 * 我的反馈；auditStatus 为处理状态
 */
public class MyFeedbackInfo {
    private String content;
    private String createdTs;
    private int type;
    private int auditStatus;

    public String getContent() {
        return content;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public int getType() {
        return type;
    }

    public int getAuditStatus() {
        return auditStatus;
    }
}
