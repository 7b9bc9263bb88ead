/*
 * Wraps one page of membership application records as a list, read only through getList.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 入会申请记录分页列表
 */
public class UserMemberAuditInfo {
    private List<AuditRecordItemInfo> list;

    public List<AuditRecordItemInfo> getList() {
        return list;
    }
}
