/*
 * Generic page wrapper for the IPageData contract; getRecords and getData return the same list
 * object, so changes made through one show through the other.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.Collection;
import java.util.List;

import net.kd.basedata.IPageData;

/**
 * @describe：分页对象
 */


public class ActivityPageDataInfo<T> implements IPageData {
    private Integer totalRows;
    private Integer totalPages;
    private Integer page;
    private Integer pageSize;
    private List<T> list;

    public List<T> getRecords() {
        return list;
    }

    public void setRecords(List<T> list) {
        this.list = list;
    }

    /**
     * The varargs are ignored.
     */
    @Override
    public Collection<T> getData(Object... objects) {
        return list;
    }
}
