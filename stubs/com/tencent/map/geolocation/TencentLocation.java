// Stand-in for Tencent location (com.tencent.map.geolocation), a service that cannot be had here: a location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getProvider();

    String getName();

    String getCity();
}
