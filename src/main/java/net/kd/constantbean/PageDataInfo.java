/*
 * A serializable page result that exposes its records list as IPageData data; getData ignores its
 * arguments and returns that list, which stays null until setRecords is called.
 */
package net.kd.constantbean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import net.kd.basedata.IPageData;

/**
 * 分页数据：当前页的记录和总数
 */
public class PageDataInfo<T> implements IPageData<T>, Serializable {
    // 当前页的记录
    private List<T> records;
    // 总数
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public Collection<T> getData(Object... args) {
        return records;
    }
}
