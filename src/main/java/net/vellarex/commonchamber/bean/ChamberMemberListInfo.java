/*
 * One page of chamber members that reuses ChamberMemberInfo.MemberInfo for each entry, with the
 * total row count.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 商会会员分页列表
 */
public class ChamberMemberListInfo {
    private List<ChamberMemberInfo.MemberInfo> list;
    private int totalRows;

    public List<ChamberMemberInfo.MemberInfo> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
