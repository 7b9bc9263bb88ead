/*
 * Presenter that keeps one bind-info object per string tag in a map. The objects are created on
 * first use and reused on later calls with the same tag. getCallback chooses who receives a
 * result: the first non-null callback given, else the presenter itself. onClear releases every
 * bind info's callback and request, then empties the map so later get calls start fresh.
 */
package net.kd.appcommon.presenter;

import java.util.ArrayList;
import java.util.HashMap;

import net.kd.appbase.presenter.BasePresenter;
import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.ClassUtils;

/**
 * 通用的Presenter：每个请求按标记(tag)对应一个请求绑定信息，get(tag).api(请求).start(回调)发起请求；
 * 回调为Presenter自身时，结果经生命周期代理分发到视图的onBind(tag, ...)
 *
 * @param <B> 请求绑定信息的类型，未指定时为 {@link CommonBindInfo}
 */
public class CommonPresenter<B extends CommonBindInfo> extends BasePresenter<Object> {
    //标记 -> 请求绑定信息
    private final HashMap<String, B> mBindInfos = new HashMap<>();

    /**
     * 按标记获取请求绑定信息，没有时创建；同一标记始终是同一个，可在发起请求之前设置绑定、分页等
     */
    @SuppressWarnings("unchecked")
    public B get(String tag) {
        B info = mBindInfos.get(tag);
        if (info == null) {
            // ClassUtils is asked for an instance of this presenter's generic bind-info type,
            // built with the tag as its single String argument.
            info = (B) ClassUtils.createGenericInstance(this, NetWorkBindInfo.class, new Class[]{String.class}, tag);
            if (info == null) {
                // Used when no generic instance could be made, for example when the type argument
                // was not given.
                info = (B) new CommonBindInfo(tag);
            }
            // Stored so the next get with the same tag returns this same object, along with any
            // setup done on it.
            mBindInfos.put(tag, info);
        }
        return info;
    }

    /**
     * 请求的回调：传入了回调时为第一个回调，否则为Presenter自身(结果交给视图的onBind)
     */
    public OnNetWorkCallback getCallback(OnNetWorkCallback... callbacks) {
        // A null array, or one whose entries are all null, falls through to the presenter itself;
        // getCallback(null, cb) returns cb.
        if (callbacks != null) {
            for (OnNetWorkCallback callback : callbacks) {
                if (callback != null) {
                    return callback;
                }
            }
        }
        return this;
    }

    /**
     * 回调既不为空也不是Presenter自身：此时请求的结果除交给视图外，还需另外交给该回调
     */
    public boolean isNoSelfOrNullCallback(OnNetWorkCallback callback) {
        // The presenter itself counts as false here because its results already reach the view.
        return callback != null && callback != this;
    }

    /**
     * 依次发起请求时使用的Presenter，默认是自身；子类返回自身的具体类型以便链式调用
     */
    public CommonPresenter<B> queue() {
        // Subclasses narrow the return type so chained calls keep their own methods.
        return this;
    }

    @Override
    public void onClear() {
        // isClear returns a Boolean, so comparing with Boolean.TRUE treats null as not cleared,
        // and repeated calls return early.
        if (Boolean.TRUE.equals(isClear())) {
            return;
        }
        super.onClear();
        //释放请求绑定信息持有的回调与请求
        for (B info : new ArrayList<>(mBindInfos.values())) {
            if (info instanceof CommonBindInfo) {
                ((CommonBindInfo) info).removeCallBackAndObservable();
            } else {
                info.setCallback(null);
            }
        }
        // Emptied so a later get(tag) creates new bind info instead of reusing a released one.
        mBindInfos.clear();
    }
}
