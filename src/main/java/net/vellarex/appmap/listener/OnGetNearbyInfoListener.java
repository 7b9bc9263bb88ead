package net.vellarex.appmap.listener;

/**
 * Describe:监听地图附近信息
 */
public interface OnGetNearbyInfoListener {

}
