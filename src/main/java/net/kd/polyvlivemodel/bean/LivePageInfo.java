/*
 * Generic page of results: contents holds the items of type T, next to offset/limit and
 * page-number fields that describe the position and the totals.
 */
package net.kd.polyvlivemodel.bean;

import java.util.List;

public class LivePageInfo<T> {

    /**
     * 分页偏移量，与 limit（每页条数）配合使用
     */
    public int offset;
    public int limit;


    public int pageNumber;
    public int pageSize;
    public int firstPage;
    public int prePageNumber;
    public int nextPageNumber;
    public int totalPages;
    public int lastPage;
    public int totalItems;
    public int startRow;
    public int endRow;


    /**
     * contents is null when absent, and nothing here ties its size to pageSize or limit.
     */
    public List<T> contents;
}
