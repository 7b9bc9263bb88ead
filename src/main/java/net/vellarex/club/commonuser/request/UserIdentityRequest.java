/*
 * One request shape covers both identity lookups and identity changes. page, pageSize, auditStatus
 * and identityType fit a paged query, while id, unit, post, trades, address, coordinates, selected
 * and type describe a single identity. Every field is written only through setters, so a caller
 * fills the group it needs and the rest stay null, or 0 for the two ints.
 */
package net.vellarex.club.commonuser.request;

import java.util.List;

/**
 * 查询或修改身份
 */
public class UserIdentityRequest {
    private int page;
    private int pageSize;
    private String auditStatus;
    private String identityType;
    private String post;
    private String unit;
    private List<String> trades;
    private String address;
    /**
     * ids and trades keep the caller's list references, so changing a list after setting it
     * changes what this request holds.
     */
    private List<String> ids;
    private String selected;
    private String id;
    private String type;
    private String latitude;
    private String longitude;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setTrades(List<String> trades) {
        this.trades = trades;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
