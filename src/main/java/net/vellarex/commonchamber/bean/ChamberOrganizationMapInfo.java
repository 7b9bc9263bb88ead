/*
 * Describes one social-organization point for map clustering. Coordinates arrive as latitude and
 * longitude strings, but getPosition, which the clustering library calls, returns latLng. A caller
 * must therefore set latLng before the item is clustered, or the position is null. latLng is
 * transient, so after Java serialization it comes back null and must be set again, while the
 * string coordinates survive. Besides latLng, only big, search and searchKey can be changed after
 * creation.
 */
package net.vellarex.commonchamber.bean;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;

import java.io.Serializable;

/**
 * 社会组织地图上的一个点
 */
public class ChamberOrganizationMapInfo implements ClusterItem, Serializable {
    private boolean big;
    private String ckey;
    private String latitude;
    private String longitude;
    private String chamberId;
    private String chamberName;
    /** 由latitude、longitude算出，地图用 */
    private transient LatLng latLng;
    private boolean search;
    private String searchKey;
    private String address;

    /**
     * 聚合用的位置，即latLng
     */
    @Override
    public LatLng getPosition() {
        return latLng;
    }

    public boolean isBig() {
        return big;
    }

    public void setBig(boolean big) {
        this.big = big;
    }

    public String getCkey() {
        return ckey;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getChamberId() {
        return chamberId;
    }

    public String getChamberName() {
        return chamberName;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Nothing in this class parses the coordinate strings into latLng, so this setter is its only
     * source.
     */
    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getAddress() {
        return address;
    }
}
