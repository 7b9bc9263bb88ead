/*
 * Extends the map library's cluster manager so one extra listener can observe camera moves. Both
 * callbacks first run the base clustering logic, then pass the same position to the listener set
 * with setOnCameraChangeListener, if there is one.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager;

import net.vellarex.commonchamber.bean.ChamberOrganizationMapInfo;

public class ChamberClusterManager extends ClusterManager<ChamberOrganizationMapInfo> {
    /**
     * Optional; when null, only the clustering reacts to camera changes.
     */
    private TencentMap.OnCameraChangeListener mOnCameraChangeListener;

    public ChamberClusterManager(Context context, TencentMap map) {
        super(context, map);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        super.onCameraChangeFinished(cameraPosition);
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener.onCameraChangeFinished(cameraPosition);
        }
    }

    public void setOnCameraChangeListener(TencentMap.OnCameraChangeListener onCameraChangeListener) {
        mOnCameraChangeListener = onCameraChangeListener;
    }
}
