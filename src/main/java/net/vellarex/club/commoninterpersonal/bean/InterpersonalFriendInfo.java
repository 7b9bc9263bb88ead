/*
 * Carries the counts for the top of the friend screen: total, applications, visits, and new
 * applications and visits, all as Strings.
 */
package net.vellarex.club.commoninterpersonal.bean;

/**
 * Describe:好友顶部统计类
 */
public class InterpersonalFriendInfo {
    /**
     * Counts are kept as Strings, so each is null until set, and callers must parse one before
     * doing arithmetic on it.
     */
    private String totalNum;//总共
    private String applyNum;//申请数量
    private String visitNum;//访问数量
    /**
     * The new counts are separate fields, not derived from the totals above.
     */
    private String newApplyNum;//新申请数量
    private String newVisitNum;//新访问数量

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(String visitNum) {
        this.visitNum = visitNum;
    }

    public String getNewApplyNum() {
        return newApplyNum;
    }

    public void setNewApplyNum(String newApplyNum) {
        this.newApplyNum = newApplyNum;
    }

    public String getNewVisitNum() {
        return newVisitNum;
    }

    public void setNewVisitNum(String newVisitNum) {
        this.newVisitNum = newVisitNum;
    }
}
