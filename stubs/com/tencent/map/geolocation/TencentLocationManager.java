// Stand-in for Tencent location (com.tencent.map.geolocation), a service that cannot be had here: every request is
// answered, on the given looper, with "unknown error" and, as the SDK does, a location that carries the error and no position.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class TencentLocationManager {

    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static TencentLocationManager instance;
    private static boolean userAgreePrivacy;

    private final Set<TencentLocationListener> listeners = new HashSet<>();
    private int coordinateType = COORDINATE_TYPE_GCJ02;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public void setCoordinateType(int type) {
        coordinateType = type;
    }

    private int answer(final TencentLocationListener listener, Looper looper) {
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                listener.onLocationChanged(new FailedLocation(TencentLocation.ERROR_UNKNOWN), TencentLocation.ERROR_UNKNOWN, "location is not available here");
            }
        });
        return 0;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        listeners.add(listener);
        return answer(listener, looper);
    }

    /**
     * Unlike the SDK, which keeps sending fixes at the request's interval, this answers once. The
     * request argument and the coordinate type are not used.
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        listeners.add(listener);
        return answer(listener, looper);
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    /** A failed request's location: its error code, no position, no names. */
    static final class FailedLocation implements TencentLocation {
        final int error;

        FailedLocation(int error) {
            this.error = error;
        }

        public double getLatitude() {
            return 0;
        }

        public double getLongitude() {
            return 0;
        }

        public float getAccuracy() {
            return 0;
        }

        public String getProvider() {
            return "";
        }

        public String getName() {
            return "";
        }

        public String getCity() {
            return "";
        }

        @Override
        public String toString() {
            return "TencentLocation{error=" + error + "}";
        }
    }
}
