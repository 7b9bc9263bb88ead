/*
 * Request body for the geocoder POST, carrying one location string.
 */
package net.belretia.commonmap.request;

public class MapRequest {
    public String location;

    public MapRequest(String location) {
        this.location = location;
    }
}
