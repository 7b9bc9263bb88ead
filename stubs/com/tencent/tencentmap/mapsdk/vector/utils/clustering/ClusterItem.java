// Stand-in for Tencent Maps' clustering utilities (com.tencent.tencentmap): an item that can be clustered.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();
}
