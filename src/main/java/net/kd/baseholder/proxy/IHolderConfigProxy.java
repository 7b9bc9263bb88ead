/*
 * Hook where an app fills in a status view's per-type configuration.
 */
package net.kd.baseholder.proxy;

import android.content.Context;

import net.kd.baseholder.listener.IHolderConfig;

/**
 * 配置状态视图(如各状态的布局)
 */
public interface IHolderConfigProxy {

    void config(Context context, IHolderConfig holderConfig);
}
