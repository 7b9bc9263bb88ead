package net.kd.baseholder.listener;

import android.view.View;

/**
 * 状态视图的监听
 */
public interface OnHolderListener {

    /**
     * 点击状态视图(如重试)
     */
    void onHolderClick(int type, View view, IHolder holder);

    /**
     * 状态视图显示或隐藏
     *
     * @return 是否已处理
     */
    boolean onHolderShowHide(int type, View view, IHolder holder, boolean isShow);
}
