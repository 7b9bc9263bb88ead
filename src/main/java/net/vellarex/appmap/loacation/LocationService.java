/*
 * Wraps one shared Tencent location manager for the app. initService lazily creates the single
 * instance; init then builds the manager and a repeating request, and the start methods register
 * one listener on the main looper. Each callback logs the error code and reason, then passes
 * error, reason and location to the OnLocationStateListener if one is set. init must run before
 * any start or stop call, because those calls use mLocationManager; calling init again replaces
 * both the manager and the request.
 */
package net.vellarex.appmap.loacation;

import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.manager.ApplicationManager;
import net.belretia.commonmap.listener.OnLocationStateListener;
import net.vellarex.appmap.listener.OnGetNearbyInfoListener;

/**
 * Describe:腾讯地图定位管理服务类：初始化使用、开启/停止定位
 */
public class LocationService {
    private static final String TAG = "LocationService";

    /**
     * Marked volatile so the double-checked locking in initService never hands another thread a
     * partly built instance.
     */
    private static volatile LocationService instance = null;
    private TencentLocationManager mLocationManager;
    private TencentLocationRequest request;

    private OnLocationStateListener mOnLocationStateListener;
    private OnGetNearbyInfoListener onGetNearbyInfoListener;//周边检索监听器


    public static LocationService initService() {
        if (instance == null) {
            synchronized (LocationService.class) {
                // Checked a second time inside the lock, because another thread may have created
                // the instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new LocationService();
                }
            }
        }
        return instance;
    }


    /**
     * 定位初始化：定位管理类+定位请求对象
     */
    public LocationService init() {
        //创建位置客户端
        mLocationManager = TencentLocationManager.getInstance(ApplicationManager.getApplication());

        //创建定位请求
        request = TencentLocationRequest.create();
        // Time between updates in continuous mode, in milliseconds (10 s); only startLocation uses
        // this request.
        request.setInterval(10000);
        request.setRequestLevel(3);
        request.setIndoorLocationMode(true);
        request.setLocMode(10);
        request.setGpsFirst(true);
        // Paired with setGpsFirst: allows 5000 ms for a GPS fix to arrive first.
        request.setGpsFirstTimeOut(5000);

        return this;
    }

    /**
     * 开启单次定位
     */
    public LocationService startSingleLocation() {
        LogUtils.i(TAG, "startLocation: ");
        // Passes a null request, so a single fix ignores the settings built in init; only
        // mLocationManager must exist.
        mLocationManager.requestSingleFreshLocation(null, mLocationListener, Looper.getMainLooper());
        return this;
    }

    /**
     * 开启定位
     */
    public LocationService startLocation() {
        LogUtils.i(TAG, "startLocation: ");
        mLocationManager.requestLocationUpdates(request, mLocationListener, Looper.getMainLooper());
        return this;
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        LogUtils.i(TAG, "stopLocation: ");
        // Removes the same listener instance that both start methods register, so one call ends
        // either kind of request.
        mLocationManager.removeUpdates(mLocationListener);
    }


    public void setmOnLocationStateListener(OnLocationStateListener mOnLocationStateListener) {
        this.mOnLocationStateListener = mOnLocationStateListener;
    }

    public void setOnGetNearbyInfoListener(OnGetNearbyInfoListener onGetNearbyInfoListener) {
        this.onGetNearbyInfoListener = onGetNearbyInfoListener;
    }

    /**
     * 腾讯地图定位监听
     */
    private final TencentLocationListener mLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            LogUtils.d(TAG, error + "--->" + reason);

            // A location that arrives before any listener is set is only logged.
            if (mOnLocationStateListener != null) {
                mOnLocationStateListener.locationState(error, reason, location);
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };

}
