/*
 * Wraps one page of results and exposes its records through IPageData.
 */
package net.vellarex.club.commonscommon.bean;

import java.util.Collection;
import java.util.List;

import net.kd.basedata.IPageData;

/**
 * 分页数据
 */
public class PageDataListInfo<T> implements IPageData<T> {
    private List<T> records;
    private int totalRows;
    private Integer page;
    private boolean hasNextPage;

    public List<T> getRecords() {
        return records;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public Integer getPage() {
        return page;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * Ignores every argument and returns the same list as getRecords, so it is null when no
     * records were set.
     */
    @Override
    public Collection<T> getData(Object... args) {
        return records;
    }
}
