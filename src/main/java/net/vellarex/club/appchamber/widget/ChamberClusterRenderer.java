/*
 * Sets how organisation points and clusters are drawn on the map. A single item gets a fixed
 * marker icon and an info-window anchor that moves with the length of its name. A cluster gets an
 * icon in one fixed colour, scaled to a square of mDp pixels and reused per bucket.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.DefaultClusterRenderer;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberOrganizationMapInfo;

public class ChamberClusterRenderer extends DefaultClusterRenderer<ChamberOrganizationMapInfo> {
    /**
     * Edge of the cluster icon in pixels, computed once per renderer.
     */
    private final int mDp = (int) ResUtils.dpToPx(36);

    public ChamberClusterRenderer(Context context, TencentMap map, ClusterManager<ChamberOrganizationMapInfo> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    public int getColor(int clusterSize) {
        // Every cluster size gets the same colour.
        return ResUtils.getColor(R.color.blue_1993FE);
    }

    @Override
    public void onBeforeClusterItemRendered(ChamberOrganizationMapInfo item, MarkerOptions markerOptions) {
        //修改默认点点图标
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ic_marker3));
        //按名称长度调整信息窗锚点
        int length = item.getChamberName().length();
        // Longer names move the anchor further down the marker: 15 characters give (0.5, 0.5) plus
        // an offset of (0, -10), 35 give (0.5, 0.7), and more than 40 give (0.5, 0.8).
        if (length <= 10) {
            markerOptions.infoWindowAnchor(0.5f, 0.4f);
        } else if (length <= 20) {
            markerOptions.infoWindowAnchor(0.5f, 0.5f);
            markerOptions.infoWindowOffset(0, -10);
        } else if (length <= 30) {
            markerOptions.infoWindowAnchor(0.5f, 0.6f);
        } else if (length <= 40) {
            markerOptions.infoWindowAnchor(0.5f, 0.7f);
        } else {
            markerOptions.infoWindowAnchor(0.5f, 0.8f);
        }
    }

    @Override
    public void onBeforeClusterRendered(Cluster<ChamberOrganizationMapInfo> cluster, MarkerOptions markerOptions) {
        int bucket = getBucket(cluster);
        BitmapDescriptor descriptor = k.get(bucket);
        // A bucket that already has a descriptor in k reuses it; otherwise its icon is built from
        // the cluster text, scaled to mDp square and stored in k under that bucket.
        if (descriptor == null) {
            i.getPaint().setColor(getColor(bucket));
            Bitmap icon = e.makeIcon(getClusterText(bucket));
            descriptor = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(icon, mDp, mDp, true));
            k.put(bucket, descriptor);
        }
        markerOptions.icon(descriptor);
    }

}
