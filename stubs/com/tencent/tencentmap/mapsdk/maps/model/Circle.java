// Stand-in for Tencent Maps (com.tencent.tencentmap): a circle on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Circle {

    private LatLng center;
    private double radius;
    private boolean removed;

    public Circle(LatLng center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * Only sets a flag; Tencent's real Circle leaves the map.
     */
    public void remove() {
        removed = true;
    }
}
