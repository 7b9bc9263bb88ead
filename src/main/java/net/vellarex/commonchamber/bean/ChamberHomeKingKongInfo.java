/*
 * Data for the grid shortcut area on the chamber home page: the chamber key, id, name, logo, join
 * status and a list of grid items. All fields are private behind getters and setters. The key's
 * accessors are named getcKey and setcKey, so code looking for getCKey will not find them.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

import net.kd.functionwidget.grid.bean.GridImageTextInfo;

/**
 * @Description:云商会首页金刚区
 */
public class ChamberHomeKingKongInfo {

    private String cKey;
    private String chamberId;
    private String chamberName;
    private String chamberLogo;
    /**
     * Boxed Integer, so it can be null; unboxing it to int while it is null throws
     * NullPointerException.
     */
    private Integer joinStatus;

    /**
     * Items for the grid widget; null until setList is called.
     */
    private List<GridImageTextInfo> list;

    public String getcKey() {
        return cKey;
    }

    public void setcKey(String cKey) {
        this.cKey = cKey;
    }

    public String getChamberId() {
        return chamberId;
    }

    public void setChamberId(String chamberId) {
        this.chamberId = chamberId;
    }

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public String getChamberLogo() {
        return chamberLogo;
    }

    public void setChamberLogo(String chamberLogo) {
        this.chamberLogo = chamberLogo;
    }

    public Integer getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(Integer joinStatus) {
        this.joinStatus = joinStatus;
    }

    public List<GridImageTextInfo> getList() {
        return list;
    }

    public void setList(List<GridImageTextInfo> list) {
        this.list = list;
    }
}
