// Stand-in for Tencent Maps' clustering utilities (com.tencent.tencentmap): keeps the items, re-clusters them when the
// zoom changes, and turns marker events into cluster and item events.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering;

import android.content.Context;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo.Algorithm;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.ClusterRenderer;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.DefaultClusterRenderer;

public class ClusterManager<T extends ClusterItem> implements TencentMap.OnCameraChangeListener,
        TencentMap.OnMarkerClickListener, TencentMap.OnInfoWindowClickListener, TencentMap.InfoWindowAdapter {

    private final TencentMap map;
    private Algorithm<T> algorithm;
    private ClusterRenderer<T> renderer;
    private float lastZoom = -1;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private OnClusterInfoWindowClickListener<T> onClusterInfoWindowClickListener;
    private OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener;
    private ClusterItemInfoWindowAdapter<T> clusterItemInfoWindowAdapter;
    private ClusterInfoWindowAdapter<T> clusterInfoWindowAdapter;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterInfoWindowClickListener<T extends ClusterItem> {
        void onClusterInfoWindowClick(Cluster<T> cluster);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    public interface ClusterItemInfoWindowAdapter<T extends ClusterItem> {
        View getInfoWindow(T item);

        View getInfoContents(T item);

        View getInfoWindowPressState(T item);
    }

    public interface ClusterInfoWindowAdapter<T extends ClusterItem> {
        View getInfoWindow(Cluster<T> cluster);

        View getInfoContents(Cluster<T> cluster);

        View getInfoWindowPressState(Cluster<T> cluster);
    }

    public ClusterManager(Context context, TencentMap map) {
        this.map = map;
        this.algorithm = new NonHierarchicalDistanceBasedAlgorithm<>(context);
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setAlgorithm(Algorithm<T> algorithm) {
        for (T item : this.algorithm.getItems()) {
            algorithm.addItem(item);
        }
        this.algorithm = algorithm;
        cluster();
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
        cluster();
    }

    public void addItem(T item) {
        algorithm.addItem(item);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    /**
     * Clusters and redraws at once on the calling thread; the SDK's clustering utilities do this
     * work in a background task.
     */
    public void cluster() {
        CameraPosition camera = map.getCameraPosition();
        lastZoom = camera.zoom;
        renderer.onClustersChanged(algorithm.getClusters(camera.zoom));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        if (cameraPosition.zoom != lastZoom) {
            cluster();
        }
    }

    private DefaultClusterRenderer<T> defaultRenderer() {
        return renderer instanceof DefaultClusterRenderer ? (DefaultClusterRenderer<T>) renderer : null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        DefaultClusterRenderer<T> r = defaultRenderer();
        if (r == null) {
            return false;
        }
        Cluster<T> cluster = r.getCluster(marker);
        if (cluster != null) {
            return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        }
        T item = r.getClusterItem(marker);
        return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        DefaultClusterRenderer<T> r = defaultRenderer();
        if (r == null) {
            return;
        }
        Cluster<T> cluster = r.getCluster(marker);
        if (cluster != null) {
            if (onClusterInfoWindowClickListener != null) {
                onClusterInfoWindowClickListener.onClusterInfoWindowClick(cluster);
            }
            return;
        }
        T item = r.getClusterItem(marker);
        if (item != null && onClusterItemInfoWindowClickListener != null) {
            onClusterItemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    @Override
    public void onInfoWindowClickLocation(int width, int height, int x, int y) {
    }

    @Override
    public View getInfoWindow(Marker marker) {
        DefaultClusterRenderer<T> r = defaultRenderer();
        if (r == null) {
            return null;
        }
        Cluster<T> cluster = r.getCluster(marker);
        if (cluster != null) {
            return clusterInfoWindowAdapter != null ? clusterInfoWindowAdapter.getInfoWindow(cluster) : null;
        }
        T item = r.getClusterItem(marker);
        return item != null && clusterItemInfoWindowAdapter != null ? clusterItemInfoWindowAdapter.getInfoWindow(item) : null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        DefaultClusterRenderer<T> r = defaultRenderer();
        if (r == null) {
            return null;
        }
        Cluster<T> cluster = r.getCluster(marker);
        if (cluster != null) {
            return clusterInfoWindowAdapter != null ? clusterInfoWindowAdapter.getInfoContents(cluster) : null;
        }
        T item = r.getClusterItem(marker);
        return item != null && clusterItemInfoWindowAdapter != null ? clusterItemInfoWindowAdapter.getInfoContents(item) : null;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public void setOnClusterInfoWindowClickListener(OnClusterInfoWindowClickListener<T> listener) {
        onClusterInfoWindowClickListener = listener;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        onClusterItemInfoWindowClickListener = listener;
    }

    public void setClusterItemInfoWindowAdapter(ClusterItemInfoWindowAdapter<T> adapter) {
        clusterItemInfoWindowAdapter = adapter;
    }

    public void setClusterInfoWindowAdapter(ClusterInfoWindowAdapter<T> adapter) {
        clusterInfoWindowAdapter = adapter;
    }
}
