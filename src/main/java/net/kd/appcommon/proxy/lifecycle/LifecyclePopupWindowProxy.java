/*
 * Ties a popup window's event registration to its lifecycle. onCreate resets the cleared flag and
 * registers the entrust for events. onDestroy releases it once through onClear, which unregisters
 * it, detaches it with ClearUtils and drops the entrust. Attached presenters receive the default
 * presenter proxies.
 */
package net.kd.appcommon.proxy.lifecycle;

import android.os.Bundle;
import android.os.Message;

import java.util.Objects;

import net.kd.appbase.presenter.BasePresenter;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.basedata.IClear;
import net.kd.basepresenter.IPresenter;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseproxy.lifecycle.ILifecycleWindowProxy;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseproxy.utils.ProxyData;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;

/**
 * des:PopupWindow生命周期代理：创建时注册事件，销毁时解绑并释放
 */
public class LifecyclePopupWindowProxy<T> extends BaseProxy<T> implements ILifecycleWindowProxy, IClear {

    private boolean isClear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is reset in onCreate here, since there is no attach callback, so a window
        // created again can be released again.
        setClear(false);
        //注册事件
        EventManager.register(getEntrust());
    }

    @Override
    public void onDestroy() {
        onClear();
    }

    @Override
    public void onAttachOther(Object other) {
        //选择BasePresenter的子类的代理然后装载
        if (other instanceof IPresenter) {
            // requireNonNull throws when no default entry is registered for BasePresenter.
            Proxy.$(other, ProxyData.find(other, Objects.requireNonNull(ProxyData.findDefault(BasePresenter.class))));
        }
    }

    @Override
    public void onBind(String tag, Object sender, Object bindInfo, Object data, Object extra, boolean success) {
    }

    @Override
    public void onEvent(Object event) {
    }

    @Override
    public void onHandler(Message msg) {
    }

    @Override
    public <P> P navigation(Object source, Class<P> clazz, Object... params) {
        // params[0] must be the route path
        return RouteManager.navigation((String) params[0], clazz);
    }

    @Override
    public Boolean isClear() {
        return isClear;
    }

    @Override
    public void setClear(Boolean clear) {
        isClear = clear == null ? true : clear;
    }

    @Override
    public void onClear() {
        // The flag is set before detaching, so the release steps run once even if onClear is
        // reached again.
        if (isClear) return;
        setClear(true);
        //解绑事件注册
        EventManager.unregister(getEntrust());
        //清除数据
        ClearUtils.detach(getEntrust());
        setEntrust(null);
    }
}
