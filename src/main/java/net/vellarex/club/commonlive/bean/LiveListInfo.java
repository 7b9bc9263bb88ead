/*
 * One page of LiveInfo items with a hasNext flag, both read through getters.
 */
package net.vellarex.club.commonlive.bean;

import java.util.List;

public class LiveListInfo {
    private List<LiveInfo> list;
    private boolean hasNext;

    public List<LiveInfo> getList() {
        return list;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
