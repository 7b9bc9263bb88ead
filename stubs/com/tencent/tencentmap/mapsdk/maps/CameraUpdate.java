// Stand-in for Tencent Maps (com.tencent.tencentmap), a map service that cannot be had here: a camera change.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public abstract class CameraUpdate {

    /** The camera after this change, from the camera before it. */
    abstract CameraPosition apply(CameraPosition current, float minZoom, float maxZoom);
}
