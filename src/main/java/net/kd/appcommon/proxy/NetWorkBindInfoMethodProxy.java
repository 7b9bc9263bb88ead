/*
 * Routes the Presenter's success, failure and token-error callbacks into one bind step. That step
 * feeds list adapters, then the first-page placeholder holder, and finally the view's own onBind.
 * The bind info travels inside the Response ($bindInfo). Without a Response, no adapter or holder
 * is touched and the view receives a null bind info. Adapters and holders may be given as classes;
 * they are resolved through the view's data store.
 */
package net.kd.appcommon.proxy;

import java.util.Collection;

import net.kd.baseadapter.listener.IBaseAdapterItems;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.basedata.IBaseData;
import net.kd.basedata.IPageData;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.INetWorkBindInfoMethod;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseproxy.base.BaseProxy;

/**
 * 请求绑定的默认方法代理：把Presenter收到的请求结果交给视图的
 * {@link OnNetWorkBindListener#onBind(String, Object, NetWorkBindInfo, Object, Object, boolean)}
 * 或 {@link OnBindListener#onBind(String, Object, net.kd.basebinddata.bean.BindInfo, Object, Object, boolean)}
 * <p>
 * onBind(请求标记, 请求携带的数据(takeData), 请求绑定信息, 结果数据(成功时为解析后的实体，否则为null), 响应, 是否成功)
 */
public class NetWorkBindInfoMethodProxy extends BaseProxy<Object> implements INetWorkBindInfoMethod {

    /**
     * 保存在视图自身上：同一Activity中的Fragment、控件各自收到自己的结果
     */
    @Override
    public int getSaveRangeOfProxy() {
        return Save_Range_Self;
    }

    @Override
    public boolean onSuccess(String tag, Object params, Object data) {
        // On success the params argument is what is passed on as the parsed result.
        return bind(tag, params, data, true);
    }

    @Override
    public boolean onFailed(String tag, int code, String msg, Object data) {
        // Failure and token error both pass a null result, so the adapter step is skipped and the
        // holder gets result null with isSuccess false.
        return bind(tag, null, data, false);
    }

    @Override
    public boolean onTokenError(String tag, String msg, Object data) {
        return bind(tag, null, data, false);
    }

    /**
     * @param result 结果数据
     * @param data   响应，其中带有请求绑定信息
     */
    private boolean bind(String tag, Object result, Object data, boolean isSuccess) {
        // A view implementing neither listener gets no callback, and false reports the result as
        // not handled.
        if (!(getEntrust() instanceof OnNetWorkBindListener) && !(getEntrust() instanceof OnBindListener)) {
            return false;
        }
        NetWorkBindInfo<?> bindInfo = data instanceof Response ? ((Response<?>) data).$bindInfo : null;
        Object takeData = bindInfo == null ? null : bindInfo.getTakeData();
        // 成功时把结果(分页数据的列表)交给绑定的适配器：第一页替换，其后追加
        Object items = result instanceof IPageData ? ((IPageData<?>) result).getData() : result;
        if (isSuccess && bindInfo != null && bindInfo.getBinds() != null && items instanceof Collection) {
            for (Object bind : bindInfo.getBinds()) {
                Object adapter = onView(bind);
                // The first page replaces the items, and later pages append. For example, page 2
                // with 10 items grows a 10-item list to 20.
                if (adapter instanceof IBaseAdapterItems && bindInfo.isFirstPage()) ((IBaseAdapterItems) adapter).setItems((Collection) items);
                else if (adapter instanceof IBaseAdapterItems) ((IBaseAdapterItems) adapter).addItems((Collection) items);
            }
        }
        // 第一页请求结束时告诉绑定的缺省页(如CommonHolderView)，由它按结果显示内容、空页或错误页(加载更多不盖住已有列表)；视图的onBind在其后，可再改
        Object holder = bindInfo == null || !bindInfo.isFirstPage() ? null : onView(bindInfo.getHolder());
        if (holder instanceof OnNetWorkBindListener) ((OnNetWorkBindListener) holder).onBind(tag, takeData, bindInfo, result, data, isSuccess);
        // When the view implements both listeners, OnBindListener wins, so the view's onBind runs
        // exactly once.
        if (getEntrust() instanceof OnBindListener) {
            return ((OnBindListener) getEntrust()).onBind(tag, takeData, bindInfo, result, data, isSuccess);
        }
        return ((OnNetWorkBindListener) getEntrust()).onBind(tag, takeData, bindInfo, result, data, isSuccess);
    }

    /**
     * 绑定的对象：为类时取视图上的该类实例(如适配器、缺省页)，否则为其本身
     */
    private Object onView(Object bind) {
        // A Class is looked up with $ on the view's data store; any other value, including null,
        // is returned unchanged.
        return bind instanceof Class && getEntrust() instanceof IBaseData ? ((IBaseData) getEntrust()).$((Class<?>) bind) : bind;
    }
}
