/*
 * Adapts a cursor-style page of channel items to IPageData by handing out the items list as it is.
 */
package net.kd.modelbossinfirefly;

import java.util.Collection;
import java.util.List;

import net.kd.basedata.IPageData;

public class FireFlyChannelDataInfo implements IPageData<FireFlyChannelDataItemsInfo> {
    public List<FireFlyChannelDataItemsInfo> items;

    public String nextCursor;
    public boolean hasMore;

    @Override
    public Collection<FireFlyChannelDataItemsInfo> getData(Object... objects) {
        // The arguments are ignored; if items was never filled, null comes back, not an empty
        // collection.
        return items;//返回数据
    }
}
