/*
 * Wraps the user's own chamber entries in one list, exposed only through getList.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 我的商会列表
 */
public class ChamberOwnInfo {
    private List<ChamberOwnListInfo> list;

    public List<ChamberOwnListInfo> getList() {
        return list;
    }
}
