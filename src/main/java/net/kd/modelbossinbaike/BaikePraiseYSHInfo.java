/*
 * Carries a praise-list request: target id, page starting at 1, page size limit, and the listener
 * that receives results.
 */
package net.kd.modelbossinbaike;

/**
 * 百科点赞信息
 */
public class BaikePraiseYSHInfo {
    /**
     * 目标id,可为百科词条id、百科对应的公司细判断点赞者是否在商协会
     */
    public String targetId;
    public int page = 1;
    public OnBaikePraiseListener listener;
    public int limit;

    public BaikePraiseYSHInfo(String targetId, int limit, OnBaikePraiseListener listener) {
        this.targetId = targetId;
        this.listener = listener;
        this.limit = limit;
    }
}
