// Stand-in for Tencent Maps' clustering utilities (com.tencent.tencentmap): one marker per cluster (a numbered badge)
// and one per item of a cluster no larger than the minimum size. Subclasses shape the markers.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseArray;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager;
import com.tencent.tencentmap.mapsdk.vector.utils.ui.IconGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    private static final int[] DEFAULT_BUCKETS = {10, 20, 50, 100, 200, 500, 1000};

    private final TencentMap map;
    /** Generates the cluster badges. */
    protected final IconGenerator e;
    /** The badge background, coloured per bucket. */
    protected final ShapeDrawable i;
    /** Badge pictures by bucket. */
    protected final SparseArray<BitmapDescriptor> k = new SparseArray<>();
    private int[] buckets = DEFAULT_BUCKETS;
    private int minClusterSize = 4;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Cluster<T>, Marker> clusterMarkers = new HashMap<>();

    public DefaultClusterRenderer(Context context, TencentMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        this.e = new IconGenerator(context);
        this.i = new ShapeDrawable(new OvalShape());
        this.e.setBackground(i);
    }

    public void setMinClusterSize(int minClusterSize) {
        this.minClusterSize = minClusterSize;
    }

    public void setBuckets(int[] buckets) {
        this.buckets = buckets;
    }

    public int getColor(int clusterSize) {
        float hue = Math.max(0, 220 - Math.min(clusterSize, 300) * 220f / 300);
        return Color.HSVToColor(new float[]{hue, 1f, .6f});
    }

    /** The bucket a cluster's size falls into: its size, or the largest bucket not above it. */
    protected int getBucket(Cluster<T> cluster) {
        int size = cluster.getSize();
        if (buckets == null || buckets.length == 0 || size <= buckets[0]) {
            return size;
        }
        for (int b = 0; b < buckets.length - 1; b++) {
            if (size < buckets[b + 1]) {
                return buckets[b];
            }
        }
        return buckets[buckets.length - 1];
    }

    protected String getClusterText(int bucket) {
        if (buckets == null || buckets.length == 0 || bucket < buckets[0]) {
            return String.valueOf(bucket);
        }
        return bucket + "+";
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        int bucket = getBucket(cluster);
        BitmapDescriptor descriptor = k.get(bucket);
        if (descriptor == null) {
            i.getPaint().setColor(getColor(bucket));
            descriptor = BitmapDescriptorFactory.fromBitmap(e.makeIcon(getClusterText(bucket)));
            k.put(bucket, descriptor);
        }
        markerOptions.icon(descriptor);
    }

    /**
     * Every old marker is removed and new ones are added without reuse or animation; the library
     * keeps markers of unchanged clusters and animates the changes.
     */
    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : itemMarkers.values()) {
            marker.remove();
        }
        for (Marker marker : clusterMarkers.values()) {
            marker.remove();
        }
        itemMarkers.clear();
        clusterMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() <= minClusterSize) {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    itemMarkers.put(item, map.addMarker(options));
                }
            } else {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                clusterMarkers.put(cluster, map.addMarker(options));
            }
        }
    }

    public Marker getMarker(T item) {
        return itemMarkers.get(item);
    }

    public Marker getMarker(Cluster<T> cluster) {
        return clusterMarkers.get(cluster);
    }

    public T getClusterItem(Marker marker) {
        for (Map.Entry<T, Marker> entry : itemMarkers.entrySet()) {
            if (entry.getValue() == marker) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Cluster<T> getCluster(Marker marker) {
        for (Map.Entry<Cluster<T>, Marker> entry : clusterMarkers.entrySet()) {
            if (entry.getValue() == marker) {
                return entry.getKey();
            }
        }
        return null;
    }
}
