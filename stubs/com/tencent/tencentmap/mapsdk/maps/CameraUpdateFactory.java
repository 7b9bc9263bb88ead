// Stand-in for Tencent Maps (com.tencent.tencentmap): camera changes.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    private static float clamp(float zoom, float min, float max) {
        return Math.max(min, Math.min(max, zoom));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, float min, float max) {
                return new CameraPosition(c.target, clamp(c.zoom + 1, min, max));
            }
        };
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, float min, float max) {
                return new CameraPosition(c.target, clamp(c.zoom - 1, min, max));
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, float min, float max) {
                return new CameraPosition(c.target, clamp(zoom, min, max));
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, float min, float max) {
                return new CameraPosition(latLng, c.zoom);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, float min, float max) {
                return new CameraPosition(latLng, clamp(zoom, min, max));
            }
        };
    }

    /** Centres on the given point at the zoom that fits the bounds (padding in px, on a 1000 px wide view). */
    public static CameraUpdate newLatLngBoundsWithMapCenter(final LatLngBounds bounds, final LatLng center,
                                                            final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, float min, float max) {
                double span = Math.max(Math.abs(bounds.northeast.longitude - center.longitude),
                        Math.abs(center.longitude - bounds.southwest.longitude)) * 2;
                span = Math.max(span, Math.max(Math.abs(bounds.northeast.latitude - center.latitude),
                        Math.abs(center.latitude - bounds.southwest.latitude)) * 2);
                // At zoom z a 256 px tile spans 360 / 2^z degrees.
                double usable = Math.max(1, 1000 - 2 * padding);
                // The SDK fits the zoom to the map view's real size, but this uses a fixed 1000 px
                // width. For example, a span of 1 degree with padding 0 gives log2(360 × 1000 /
                // 256 / 1) ≈ 10.46, which is then kept within the map's zoom limits.
                float zoom = span <= 0 ? max : (float) (Math.log(360 * usable / 256 / span) / Math.log(2));
                return new CameraPosition(center, clamp(zoom, min, max));
            }
        };
    }
}
