package net.kd.baseadapter.proxy;

import android.view.View;

import net.kd.baseadapter.holder.ViewHolder;

/**
 * holder设置监听的方法代理
 */
public interface IListenerMethodProxy {

    /**
     * @return 是否已处理
     */
    boolean onListener(ViewHolder<?, ?> holder, View view, Object listener);
}
