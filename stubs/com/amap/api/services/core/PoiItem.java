// Stand-in for AMap place search (com.amap), a service that cannot be had here: a place.
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final String snippet;
    private String provinceName;
    private String cityName;
    private String adName;

    /**
     * This takes only a title and a snippet, while AMap's constructor also takes an id and a
     * LatLonPoint.
     */
    public PoiItem(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
