// Stand-in for Tencent Maps' clustering utilities (com.tencent.tencentmap): groups each item with the not yet grouped
// items within a distance (in dp on screen at the zoom) of it.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {

    private final float density;
    private final List<T> items = new ArrayList<>();
    private int maxDistanceAtZoom = 100;

    public NonHierarchicalDistanceBasedAlgorithm(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setMaxDistanceAtZoom(int dp) {
        maxDistanceAtZoom = dp;
    }

    @Override
    public synchronized void addItem(T item) {
        items.add(item);
    }

    @Override
    public synchronized void clearItems() {
        items.clear();
    }

    @Override
    public synchronized Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    /** The point in world pixels at the zoom (Web Mercator, 256 px tiles). */
    private static double[] toPoint(LatLng latLng, double zoom) {
        double size = 256 * Math.pow(2, zoom);
        double x = (latLng.longitude / 360 + 0.5) * size;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    @Override
    public synchronized Set<? extends Cluster<T>> getClusters(double zoom) {
        double maxDistance = maxDistanceAtZoom * density;
        Set<T> visited = new HashSet<>();
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        for (T item : items) {
            if (visited.contains(item) || item.getPosition() == null) {
                continue;
            }
            double[] p = toPoint(item.getPosition(), zoom);
            StaticCluster<T> cluster = new StaticCluster<>(item.getPosition());
            for (T other : items) {
                if (visited.contains(other) || other.getPosition() == null) {
                    continue;
                }
                double[] q = toPoint(other.getPosition(), zoom);
                // An item joins the first cluster in insertion order whose square reaches it; the
                // library moves an item to a nearer cluster when it finds one.
                if (Math.abs(p[0] - q[0]) <= maxDistance && Math.abs(p[1] - q[1]) <= maxDistance) {
                    cluster.add(other);
                    visited.add(other);
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }
}
