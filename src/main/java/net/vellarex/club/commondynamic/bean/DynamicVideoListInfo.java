/*
 * Page of video entries exposed through IPageData. getData ignores its arguments and returns list
 * itself, null until set.
 */
package net.vellarex.club.commondynamic.bean;

import java.util.Collection;
import java.util.List;

import net.kd.basedata.IPageData;

public class DynamicVideoListInfo implements IPageData {
    public int page;
    public int pageSize;
    public int totalRows;
    public int totalPages;
    public List<DynamicVideoInfo> list;

    @Override
    public Collection getData(Object... objects) {
        return list;
    }
}
