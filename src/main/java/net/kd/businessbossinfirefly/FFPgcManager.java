/*
 * Holds, in one singleton, the proxy and presenter classes that other code in this module looks
 * up. It also copies the entry parameters and the release switch into the static FireFlyConfigs.
 * The setters return the same instance, so calls chain, e.g.
 * getInstance().setProxy(a).setPresenter(b). Nothing is checked on the way in, so getProxy and
 * getPresenter return null until their setter has run. FireFlyDetailsActivity.onStop hands
 * getProxy() straight to $(...), so setProxy must run before any details page stops.
 */
package net.kd.businessbossinfirefly;

import android.content.Context;

import net.kd.businessbossinfirefly.widget.FireFlyRecommendCardView;
import net.kd.businessbossinfirefly.widget.FireFlyRecommendTitleView;
import net.kd.servicebossinfirefly.data.FireFlyConfigs;
import net.kd.servicebossinfirefly.presenter.FireFlyYSHPresenter;
import net.kd.servicebossinfirefly.proxy.IFireFlyProxy;

public class FFPgcManager {
    private Class<? extends IFireFlyProxy> mFFProxy;
    private Class<? extends FireFlyYSHPresenter> mFFPresenter;

    /**
     * Built when the class loads, so getInstance needs no locking and returns this same object on
     * every call.
     */
    private static final FFPgcManager mFFPgcManager = new FFPgcManager();

    private FFPgcManager() {
    }

    public static FFPgcManager getInstance() {
        return mFFPgcManager;
    }

    public FFPgcManager setProxy(Class<? extends IFireFlyProxy> cls) {
        mFFProxy = cls;
        return mFFPgcManager;
    }

    public Class<? extends IFireFlyProxy> getProxy() {
        return mFFProxy;
    }

    public FFPgcManager setPresenter(Class<? extends FireFlyYSHPresenter> cls) {
        mFFPresenter = cls;
        return mFFPgcManager;
    }

    public Class<? extends FireFlyYSHPresenter> getPresenter() {
        return mFFPresenter;
    }

    /**
     * 设置推荐刷新
     */
    public static void setRecommendRefresh(Context context, boolean forceRefresh) {
        if (forceRefresh) {
            FireFlyRecommendCardView view = new FireFlyRecommendCardView(context);
        }
    }

    /**
     * 设置基础参数
     */
    public static void setParams(int enterId, int source) {
        // FireFlyHomeActivity.initData reads these two static fields when it requests channels, so
        // setParams must run before that page loads its data.
        FireFlyConfigs.Enter_Id = enterId;
        FireFlyConfigs.Source = source;
    }

    /**
     * 设置推荐标题
     */
    public static void setRecommendTitle(Context context, String title) {
        FireFlyRecommendTitleView fireFlyRecommendCardView = new FireFlyRecommendTitleView(context);

    }

    /**
     * 正式版环境服务
     */
    public static void setIsRelease(boolean isRealease){
        FireFlyConfigs.setIsRelease(isRealease);
    }
}
