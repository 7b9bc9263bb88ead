/*
 * Builds a new company identity through setters only, with no getters or constructor arguments.
 * String fields stay null until set, trades keeps the caller's list reference, and latitude and
 * longitude are text that is not checked.
 */
package net.vellarex.club.commonuser.request;

import java.util.List;

/**
 * 新增企业身份
 */
public class UserCorporateIdentityRequest {
    private String source;
    private String type;
    private String unit;
    private String address;
    private List<String> trades;
    private String post;
    /**
     * entrance and beFrom are ints, so a caller that never sets them leaves both at 0 rather than
     * null.
     */
    private int entrance;
    private int beFrom;
    private String latitude;
    private String longitude;
    /** "1" 为默认身份 */
    private String selected;

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTrades(List<String> trades) {
        this.trades = trades;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    public void setBeFrom(int beFrom) {
        this.beFrom = beFrom;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
