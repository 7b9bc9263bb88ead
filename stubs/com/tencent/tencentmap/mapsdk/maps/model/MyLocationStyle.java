// Stand-in for Tencent Maps (com.tencent.tencentmap): how the user's own location is shown.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Values are only stored; the SDK draws the location marker from them.
 */
public class MyLocationStyle {

    private BitmapDescriptor icon;
    private int myLocationType;
    private int fillColor;
    private int strokeColor;
    private int strokeWidth;

    public MyLocationStyle icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(int width) {
        this.strokeWidth = width;
        return this;
    }
}
