/*
 * Holds one batch of member posts for an activity, plus two ints, newCount and nextId, which stay
 * 0 when never set.
 */
package net.vellarex.club.commonysh.bean;

import java.util.List;

import net.vellarex.club.commonscommon.bean.DynamicInfo;

/**
 * desc   : 活动会员动态信息
 */
public class CommonMemberDynamicsInfo {

    /**
     * Entries reuse the DynamicInfo.ListDTO type, so this list holds the same item type as
     * DynamicInfo.
     */
    private List<DynamicInfo.ListDTO> articleLst;
    private int newCount;
    private int nextId;

    public List<DynamicInfo.ListDTO> getArticleLst() {
        return articleLst;
    }

    public void setArticleLst(List<DynamicInfo.ListDTO> articleLst) {
        this.articleLst = articleLst;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public int getNextId() {
        return nextId;
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }
}
