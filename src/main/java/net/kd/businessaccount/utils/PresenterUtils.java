/*
 * Resolves a presenter and result callbacks from a single argument that may be a screen or a
 * network callback. A screen that implements IBaseData supplies its own presenter through $. Any
 * other argument gets a new instance made by reflection. callbacks() wraps the argument only when
 * it is an OnNetWorkCallback, and encrypt() builds on get() and returns the plain text when no
 * presenter is available.
 */
package net.kd.businessaccount.utils;

import net.kd.basedata.IBaseData;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.serviceencryption.listener.IEncryptionPresenter;

/**
 * 账号模块的请求入口接收“界面或网络回调”（contextOrOnNetWorkCallBack）：
 * 界面（IBaseData）从自身取 Presenter，结果回到界面；否则新建 Presenter，结果交给传入的回调
 */
public class PresenterUtils {

    private PresenterUtils() {
    }

    public static <P> P get(Object contextOrOnNetWorkCallBack, Class<P> clazz) {
        // A null class is logged and null is returned.
        if (clazz == null) {
            LogUtils.e("business-account", "The presenter class is Null !");
            return null;
        }
        if (contextOrOnNetWorkCallBack instanceof IBaseData) {
            return ((IBaseData) contextOrOnNetWorkCallBack).$(clazz);
        }
        try {
            // Needs an accessible no-arg constructor; any failure, such as an abstract class, is
            // logged and gives null.
            return clazz.newInstance();
        } catch (Exception e) {
            LogUtils.e("business-account", e);
            return null;
        }
    }

    public static OnNetWorkCallback[] callbacks(Object contextOrOnNetWorkCallBack) {
        // Never returns null: a non-callback argument gives an empty array.
        return contextOrOnNetWorkCallBack instanceof OnNetWorkCallback
                ? new OnNetWorkCallback[]{(OnNetWorkCallback) contextOrOnNetWorkCallBack}
                : new OnNetWorkCallback[0];
    }

    /**
     * 设置了加密请求者时，敏感数据加密后再提交；未设置时原样返回
     */
    public static String encrypt(Object contextOrOnNetWorkCallBack, Class<? extends IEncryptionPresenter> clazz, String content) {
        // Without an encryption class the content is returned unchanged.
        if (clazz == null) {
            return content;
        }
        IEncryptionPresenter encryption = get(contextOrOnNetWorkCallBack, clazz);
        // If get() yields null, the content is returned unchanged rather than encrypted.
        return encryption == null ? content : encryption.encrypt(content);
    }
}
