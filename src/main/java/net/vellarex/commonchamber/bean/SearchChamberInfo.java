/*
 * One page of chamber search results with paging counters, which default to 0.
 */
package net.vellarex.commonchamber.bean;

import java.util.ArrayList;

public class SearchChamberInfo {
    public ArrayList<ChamberInfo> list;
    public int page;
    public int pageSize;
    public int totalPages;
    public int totalRows;
}
