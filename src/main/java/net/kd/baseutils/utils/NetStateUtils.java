/*
 * Reads connectivity from the system ConnectivityManager, fetched on every call from the
 * application held by ApplicationManager, and reports it as booleans or integer codes. The boolean
 * probes hasNetWork, isWifi, isMobileNetwork and isVPN each catch failures and return false.
 * getNetState combines those probes into one code, while getNetworkState reads NetworkInfo
 * directly and splits cellular links by generation. The registration pair forwards a caller-owned
 * NetworkCallback to the service, and the same instance must be passed to unregisterCallBack to
 * remove it. No state is kept between calls.
 */
package net.kd.baseutils.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.TelephonyManager;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.manager.ApplicationManager;

/**
 * 判断网络状态
 */
public class NetStateUtils {

    /**
     * 注册网络监听
     * @param networkCallback
     * @return
     */
    public static boolean registerCallBack(ConnectivityManager.NetworkCallback networkCallback) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationManager.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        // From API 24 the callback follows the system default network, whichever one apps are
        // using. On API 21 to 23 it is registered with a request built with no added criteria
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final NetworkRequest requestBuilder = new NetworkRequest.Builder().build();
            connectivityManager.registerNetworkCallback(requestBuilder, networkCallback);
        }
        // Below API 21 nothing is registered, yet true is still returned, so the result only says
        // whether the connectivity service was found.
        return true;
    }

    /**
     * 取消注册网络监听
     * @param networkCallback
     * @return
     */
    public static boolean unregisterCallBack(ConnectivityManager.NetworkCallback networkCallback) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationManager.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        // Unregistering is limited to API 21 and above, matching where registration can happen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        return true;
    }

    /**
     * 是否存在可用网络
     *
     * @return
     */
    public static boolean hasNetWork() {
        // Returns false before touching the service when no application is available yet.
        Application application = ApplicationManager.getApplication();
        if (application == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) ApplicationManager.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm != null) {
            try {
                // Only the active (default) network is checked, and it must be fully connected,
                // not merely connecting.
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    isConnected = true;
                }
            } catch (Exception e) {
                // Failures are logged at debug level and leave the result false.
                LogUtils.d("base-utils", e);
            }
        }
        return isConnected;
    }

    /**
     * 是否存在连接WIFI网络
     *
     * @return
     */
    public static boolean isWifi() {
        Application application = ApplicationManager.getApplication();
        if (application == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) ApplicationManager.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifiConnected = false;
        if (cm != null) {
            try {
                // getNetworkInfo returns null when the device has no network of this type. The
                // resulting exception is caught below, so such devices report false. A link that
                // is still connecting already counts as Wi-Fi present.
                isWifiConnected = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
            } catch (Exception e) {
                LogUtils.e("base-utils", e);
            }
        }
        return isWifiConnected;
    }

    /**
     * 是否处于移动网络（2G/3G/4G）
     *
     * @return
     */
    public static boolean isMobileNetwork() {
        Application application = ApplicationManager.getApplication();
        if (application == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) ApplicationManager.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isMobileConnected = false;
        if (cm != null) {
            try {
                // Same pattern as isWifi with the mobile type: a missing interface or any
                // exception gives false, and a connecting link already counts.
                isMobileConnected = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
            } catch (Exception e) {
                LogUtils.e("base-utils", e);
            }
        }
        return isMobileConnected;
    }

    /**
     * 是否使用VPN网络
     *
     * @return
     */
    public static boolean isVPN() {
        Application application = ApplicationManager.getApplication();
        if (application == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) ApplicationManager.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isVPNConnected = false;
        if (cm != null) {
            try {
                // Same pattern as isWifi, applied to the VPN type.
                isVPNConnected = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
            } catch (Exception e) {
                LogUtils.e("base-utils", e);
            }
        }
        return isVPNConnected;
    }

    /**
     * 网络状态： -1 无网络  0 其他网络  1 Wifi  2 VPN网络  3 流量  4 流量搭wifi
     *
     * @return
     */
    public static int getNetState() {
        // The branch order decides overlaps. Wi-Fi and mobile are tested first, so a VPN running
        // over Wi-Fi gives 1, not 2. VPN is reported only when neither Wi-Fi nor mobile is up, and
        // -1 only when no active network is connected. Example: Wi-Fi connected and mobile
        // connecting gives 4, because both probes accept a connecting state.
        int netState = 0;
        /*本地网络状态*/
        if (isMobileNetwork() && !isWifi()) {
            /*蜂窝网络*/
            netState = 3;
        } else if (isWifi() && !isMobileNetwork()) {
            /*WIFI网络*/
            netState = 1;
        } else if (isWifi() && isMobileNetwork()) {
            /*流量网络和wifi网络同时连接*/
            netState = 4;
        } else if (isVPN()) {
            /*VPN网络*/
            netState = 2;
        } else if (!hasNetWork()) {
            netState = -1;
        } else {
            /*其他网络*/
            netState = 0;
        }
        return netState;
    }

    /**
     * 获取网络状态； -1 无网络， 1 WiFi网络， 3 其他手机网络，
     * 5 2G流量   6 3G流量   7 4G流量     8 5G流量
     * @return
     */
    public static int getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationManager.getApplication().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        // An active network that is absent or not available gives -1 before any per-type check.
        if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
            return -1;
        }

        // Wi-Fi wins when it is connected or connecting, even if mobile data is also up.
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetInfo != null) {
            NetworkInfo.State state = wifiNetInfo.getState();
            if (null != state) {
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    return 1;
                }
            }
        }

        NetworkInfo mMobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mMobileNetInfo != null) {
            NetworkInfo.State mobileState = mMobileNetInfo.getState();
            String subNetworkType = mMobileNetInfo.getSubtypeName();
            if (null != mobileState) {
                if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {

                    // The subtype is read from the active network, not from the mobile
                    // NetworkInfo. The switch maps it to a generation: for example,
                    // NETWORK_TYPE_LTE gives 7 and NETWORK_TYPE_EDGE gives 5.
                    final int subtype = activeNetInfo.getSubtype();
                    switch (subtype) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return 5;
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return 6;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return 7;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            return 8;
                        default:
                            //其余子类型按名称识别3G网络
                            if (subNetworkType.equalsIgnoreCase("TD-SCDMA")
                                    || subNetworkType.equalsIgnoreCase("WCDMA")
                                    || subNetworkType.equalsIgnoreCase("CDMA2000")) {
                                return 6;
                            } else {
                                // Any other subtype name gives 3, the code for an unclassified
                                // mobile network.
                                return 3;
                            }
                    }
                }
            }
        }
        // Reached when the active network is available but neither Wi-Fi nor mobile is connected
        // or connecting, for example an Ethernet link.
        return -1;
    }

    /**
     * 是否存在可用网络
     *
     * @return
     */
    public static boolean hasNetWork(int netState) {
        // Interprets a state code. 0, the "other network" code, counts as no network here. Every
        // value besides -1 and 0 counts as available, including 5 to 8 from getNetworkState.
        if (netState == -1 || netState == 0) {
            return false;
        } else {
            return true;
        }
    }
}
