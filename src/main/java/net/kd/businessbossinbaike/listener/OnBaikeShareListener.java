/*
 * Callback with one no-argument method; the implementer carries out the share.
 */
package net.kd.businessbossinbaike.listener;

/**
 * 详情页底部的分享按钮被点击
 */
public interface OnBaikeShareListener {
    void share();
}
