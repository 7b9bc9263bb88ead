package net.kd.businessaccount.listener;

import android.view.View;

/**
 * 其他方式登录被点击的监听
 */
public interface OnOtherWayLoginListener {
    /**
     * @return true 已消费本次点击
     */
    boolean onOtherWayLoginClick(View v);
}
