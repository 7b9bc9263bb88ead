/*
 * Holds one page of chamber posts for the IPageData paging contract: setData stores the list and
 * getData returns it as is.
 */
package net.vellarex.commonchamber.bean;

import java.util.ArrayList;
import java.util.Collection;

import net.kd.basedata.IPageData;

public class PostListInfo implements IPageData<ChamberPostInfo> {
    private ArrayList<ChamberPostInfo> data;

    public void setData(ArrayList<ChamberPostInfo> data) {
        this.data = data;
    }

    @Override
    public Collection<ChamberPostInfo> getData(Object... o) {
        // Ignores its arguments and stays null until setData runs.
        return data;
    }

    @Override
    public String toString() {
        return "PostListInfo{" +
                "data=" + data +
                '}';
    }
}
