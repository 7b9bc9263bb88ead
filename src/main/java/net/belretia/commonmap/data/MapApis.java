/*
 * Holds one shared string key, Map_Geocoder_Info, whose value equals its own name.
 */
package net.belretia.commonmap.data;

public interface MapApis {
    public static final String Map_Geocoder_Info = "Map_Geocoder_Info";
}
