/*
 * Describes one network request bound to a view. A fluent builder collects either an Rx Flowable
 * or a Retrofit Call plus display options, and start hands whichever is set to NetWorkUtils
 * together with the callback. Before the request is issued, a progress indicator is looked up
 * through the presenter's view and shown; after it, a loading holder can be shown the same way.
 * The callback and request are kept only when retry is enabled and are otherwise cleared, so a
 * second start without a new api call returns null. A code-to-holder-type map and a cache config
 * travel alongside for other code to read.
 */
package net.kd.appcommon.bean;

import android.view.View;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.holder.IViewHolder;
import net.kd.baseadapter.holder.ViewHolder;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.basecache.listener.IBaseCacheConfigData;
import net.kd.basecache.listener.ICacheConfig;
import net.kd.basedata.IBaseData;
import net.kd.baseholder.listener.IHolder;
import net.kd.baseholder.listener.IHolderBindInterceptProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.INetWork;
import net.kd.basenetwork.listener.IResponse;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.basepresenter.IPresenter;
import net.kd.baseutils.utils.ClassUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarynetwork.utils.NetWorkUtils;

import retrofit2.Call;

public class CommonBindInfo extends NetWorkBindInfo<Object> implements IBaseCacheConfigData {
    private ICacheConfig mCacheConfig;
    private Call<Response<?>> call;
    private boolean isSync;
    /**
     * Maps response codes to holder types; holderTypeToCodes fills it and getHolderTypeByCode
     * reads it.
     */
    private HashMap<Integer, Integer> mCodeTypeMap = new HashMap<>();
    private Class<? extends IHolderBindInterceptProxy> mHolderInterceptProxyClass;
    private boolean needHolderAfterStart = false;
    /**
     * Type passed to IHolder.show when a holder is shown after start; stays 1 unless
     * needHolderAfterStart supplies another.
     */
    private int mHolderTypeAfterStart = 1;
    private boolean isAutoCloseProgress = true;

    public CommonBindInfo(String tag) {
        super(tag);
    }

    @Override public CommonBindInfo tag(String tag) {
        super.tag(tag);
        return this;
    }

    @Override public CommonBindInfo takeData(Object taken) {
        super.takeData(taken);
        return this;
    }

    @Override public CommonBindInfo bind(Object... binds) {
        super.bind(binds);
        return this;
    }

    @Override public CommonBindInfo refresh(Object refresh) {
        super.refresh(refresh);
        return this;
    }

    @Override public CommonBindInfo load(int load) {
        super.load(load);
        return this;
    }

    @Override public CommonBindInfo loadNext(boolean reload) {
        super.loadNext(reload);
        return this;
    }

    @Override public CommonBindInfo holder(Object holder) {
        super.holder(holder);
        return this;
    }

    @Override public CommonBindInfo progress(Object progress) {
        super.progress(progress);
        return this;
    }

    @Override public CommonBindInfo tip(Object tip) {
        super.tip(tip);
        return this;
    }

    /**
     * Delegates to setNeedRetry but returns this CommonBindInfo so calls keep chaining.
     */
    public CommonBindInfo setNeedRetry2(boolean needRetry) {
        super.setNeedRetry(needRetry);
        return this;
    }

    /**
     * Accepts either request type: a Flowable goes to flowable and a Call goes to call, while null
     * or any other type leaves both untouched. Setting one does not clear the other, and start
     * prefers flowable when both are set.
     */
    @Override public CommonBindInfo api(Object flowable) {
        if (flowable == null) return this;
        if (flowable instanceof Flowable) {
            this.flowable = flowable;
        } else if (flowable instanceof Call) {
            this.call = (Call) flowable;
        }
        return this;
    }

    public CommonBindInfo isSync(boolean sync) {
        isSync = sync;
        return this;
    }

    /**
     * Returns the Disposable from subscribing a Flowable. Returns null when no request is set,
     * when the callback is null, when isStartAfterQueueChild defers the start, or when a Call was
     * executed. The callback is cast to OnNetWorkCallback, so it must implement that interface.
     */
    @Override public Object start(Object callback) {
        if (flowable == null && call == null) return null;
        if (callback == null) return null;
        //check if wait other loading
        if (isStartAfterQueueChild()) return null;
        // Runs before the request is issued, so the indicator is already up when the callback
        // fires.
        disposeProgress(callback);
        //START FLOWABLE
        Disposable disposable = null;
        if (flowable != null) {
            disposable = NetWorkUtils.subscribe((Flowable) this.flowable, this.api, (OnNetWorkCallback) callback, isSync, this);
        } else { //START CALL
            // execute returns nothing here, so a Call-based start leaves disposable null and
            // nothing is registered with INetWork.
            NetWorkUtils.execute(this.call, this.api, (OnNetWorkCallback) callback, isSync, this);
        }

        //check if auto remove disposable
        if (callback instanceof INetWork && disposable != null) {
            ((INetWork) callback).subscribe(disposable);
        }
        //show holder binding
        if (needHolderAfterStart) disposeLoadingHolder(callback);
        //check if need retry
        if (getNeedRetry()) {
            // Keeping the callback lets retry call start again with the same request objects.
            setCallback(callback);
        } else {
            //remove current data
            setCallback(null);
            // With both request fields cleared, a later start or retry returns null until api is
            // called again.
            this.flowable = null;
            this.call = null;
        }
        return disposable;
    }
    /**
     * Acts only when progress is enabled and the callback is an IPresenter whose view is an
     * IBaseData. The progress value chooses the lookup: a String, or a string resource id, is a
     * tag under the progress class. A Class is looked up directly. A bare Integer with no class is
     * a view id in the view's IViewHolder, and that view is kept only if it is an OnBindListener.
     */
    private void disposeProgress(Object callback){
        if (!getNeedProgress()) return;
        if (!(callback instanceof IPresenter)) return;
        Object pView = ((IPresenter) callback).getView();
        Object pProgress = getProgress();
        Class pProgressClass = getProgressClass();
        if (pView instanceof IBaseData && pProgress != null) {
            Object proxy = null;
            if (pProgressClass != null && pProgress instanceof String) proxy = ((IBaseData) pView).$(pProgressClass, (String) pProgress);
            else if (pProgressClass != null && pProgress instanceof Integer) proxy = ((IBaseData) pView).$(pProgressClass, ResUtils.getString((int) pProgress));
            else if (pProgress instanceof Class) proxy = ((IBaseData) pView).$((Class) pProgress);
            else if (pProgress instanceof Integer && isIViewHolder(pView)){
                IViewHolder holder = getIViewHolder(pView);
                proxy = ((ViewHolder) holder.$((int) pProgress)).itemView;
                if (!(proxy instanceof OnBindListener)) proxy = null;
            }
            // A LoadingProxy subclass is shown with show(true); otherwise an OnBindListener is
            // told to bind and a plain View is made visible.
            if (ClassUtils.isExtend(pProgressClass, LoadingProxy.class)) {
                ((LoadingProxy) proxy).show(true);
            }
            else if (proxy instanceof OnBindListener) ((OnBindListener) proxy).onBind(getApi(), pProgress, this, null, null, false);
            else if (proxy instanceof View) ((View) proxy).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Uses the same lookup as disposeProgress but reads the holder value. It runs only when
     * needHolderAfterStart is set, and an IHolder it finds is shown with mHolderTypeAfterStart.
     */
    private void disposeLoadingHolder(Object callback) {
        if (!getNeedHolder()) return;
        Object pView = ((IPresenter) callback).getView();
        Object pHolder = getHolder();
        Class pHolderClass = getHolderClass();
        if (pView instanceof IBaseData && pHolder != null) {
            Object proxy = null;
            if (pHolderClass != null && pHolder instanceof String) proxy = ((IBaseData) pView).$(pHolderClass, (String) pHolder);
            else if (pHolderClass != null && pHolder instanceof Integer) proxy = ((IBaseData) pView).$(pHolderClass, ResUtils.getString((int) pHolder));
            else if (pHolder instanceof Class) proxy = ((IBaseData) pView).$((Class) pHolder);
            else if (pHolder instanceof Integer && isIViewHolder(pView)){
                IViewHolder holder = getIViewHolder(pView);
                proxy = ((ViewHolder) holder.$((int) pHolder)).itemView;
                if (!(proxy instanceof OnBindListener)) proxy = null;
            }
            if (proxy instanceof IHolder) ((IHolder) proxy).show(mHolderTypeAfterStart);
            else if (proxy instanceof OnBindListener) ((OnBindListener) proxy).onBind(getApi(), pHolder, this, null, null, false);
            else if (proxy instanceof View) ((View) proxy).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts with the callback that start saved; when retry is off nothing happens.
     */
    @Override public CommonBindInfo retry() {
        if (getNeedRetry()) start(getCallback());
        return this;
    }

    /**
     * The api key must be a String, or the cast throws ClassCastException.
     */
    @Override public IResponse<Object> setApi(Object api) {
        this.api = (String) api;
        return this;
    }

    public CommonBindInfo setHolderInterceptProxy(Class<? extends IHolderBindInterceptProxy> p) {
        this.mHolderInterceptProxyClass = p;
        return this;
    }
    public Class<? extends IHolderBindInterceptProxy> getHolderInterceptProxy() {
        return mHolderInterceptProxyClass;
    }
    /**
     * Drops the saved callback and the flowable, so a later start or retry finds no flowable to
     * subscribe.
     */
    public void removeCallBackAndObservable(){
        setCallback(null);
        this.flowable = null;
    }
    /**
     * Only the first extra argument is used, and with none the type falls back to 1. Example:
     * needHolderAfterStart(true, 3) shows holder type 3 after start.
     */
    public CommonBindInfo needHolderAfterStart(boolean needHolderAfterStart, int... holderType) {
        this.needHolderAfterStart = needHolderAfterStart;
        this.mHolderTypeAfterStart = holderType.length == 0 ? 1 : holderType[0];
        return this;
    }
    /**
     * A later call overwrites the type stored earlier for the same code. Example:
     * holderTypeToCodes(2, 404, 500) maps both codes to 2.
     */
    public CommonBindInfo holderTypeToCodes(int type, int... codes) {
        for (int code : codes) mCodeTypeMap.put(code, type);
        return this;
    }
    /**
     * Returns -1 for any code that was never mapped.
     */
    public int getHolderTypeByCode(int code) {
        if (mCodeTypeMap.containsKey(code)) return mCodeTypeMap.get(code);
        return -1;
    }
    /**
     * True when the view is itself an IViewHolder, or is an IView whose holder is one.
     */
    private boolean isIViewHolder(Object pView){
        if (pView instanceof IViewHolder) return true;
        if (!(pView instanceof IView)) return false;
        return ((IView) pView).getHolder() instanceof IViewHolder;
    }
    /**
     * Resolves the same cases as isIViewHolder and returns null wherever that returns false.
     */
    private IViewHolder<?> getIViewHolder(Object pView){
        if (pView instanceof IViewHolder) return (IViewHolder)pView;
        if (!(pView instanceof IView)) return null;
        if (((IView) pView).getHolder() instanceof IViewHolder) return (IViewHolder) ((IView) pView).getHolder();
        return null;
    }
    @Override public ICacheConfig getCacheConfig() {
        return mCacheConfig;
    }
    @Override public CommonBindInfo setCacheConfig(ICacheConfig c) {
        mCacheConfig = c;
        return this;
    }
    public CommonBindInfo setAutoCloseProgress(boolean autoCloseProgress) {
        isAutoCloseProgress = autoCloseProgress;
        return this;
    }
    public boolean isAutoCloseProgress() {
        return isAutoCloseProgress;
    }
}
