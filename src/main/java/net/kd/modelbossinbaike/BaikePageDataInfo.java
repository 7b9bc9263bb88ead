/*
 * Generic page of results; total is a separate field with no getter and is read directly.
 */
package net.kd.modelbossinbaike;

import java.util.List;

/**
 * 百科分页数据：本页记录与总条数
 */
public class BaikePageDataInfo<T> {
    public List<T> records;
    public long total;

    public List<T> getRecords() {
        return records;
    }
}
