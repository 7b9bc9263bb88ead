/*
 * Wraps one page of feedback items so paging code can read them through IPageData.
 */
package net.vellarex.club.commonmy.bean;

import java.util.Collection;
import java.util.List;

import net.kd.basedata.IPageData;

/**
 * <pre>
 *     desc   : 我的反馈列表
 * </pre>
 */
public class MyFeedbackListInfo implements IPageData {
    public List<MyFeedbackInfo> list;
    public int page;
    public int pageSize;
    public int totalPages;
    public int totalRows;

    /**
     * Ignores params and returns list itself, which may be null.
     */
    @Override
    public Collection getData(Object... params) {
        return list;
    }
}
