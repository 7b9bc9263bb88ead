/*
 * Stores objects per owner in the owner's getData() map, keyed by class name plus arguments, and
 * creates missing ones by reflection. $ returns a stored instance or calls create, then stores the
 * new value (only for IBaseData owners) and lets attach wire it to the owner. create and attach
 * both depend on getContext to resolve the owner's Activity or Context. contain and save build the
 * same key, so they see exactly what $ stores.
 */
package net.kd.appbase.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.util.Map;

import net.kd.baseadapter.adapter.BaseAdapter;
import net.kd.baseadapter.listener.IBaseAdapterListenerData;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebind.IBind;
import net.kd.basedata.IBaseActivityData;
import net.kd.basedata.IBaseData;
import net.kd.baselog.LogUtils;
import net.kd.basesource.listener.IBaseSourceData;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.manager.ApplicationManager;
import net.kd.baseview.IView;

/**
 * 数据仓库：按 类名 + 参数(标记) 保存在持有者({@link IBaseData})的 getData() 中，
 * 获取时没有则创建：优先使用 (Context) 构造(传入持有者所在的Activity或Context)，其次无参构造
 */
public class Data {
    private static final String Tag = "app-base";

    /**
     * 仓库中的key：类名，有参数时拼接各参数
     */
    public static String key(Class<?> clazz, Object... args) {
        // Example: key(Foo.class, "a", 1) gives "<Foo's full name>_a_1"; a null argument is
        // appended as "null", and ("a_b") and ("a", "b") yield the same key.
        StringBuilder key = new StringBuilder(clazz.getName());
        if (args != null) {
            for (Object arg : args) {
                key.append('_').append(arg);
            }
        }
        return key.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Map<String, Object> getData(Object owner) {
        // A non-IBaseData owner has no store, so contain and save return false and $ builds a new
        // instance on every call.
        if (!(owner instanceof IBaseData)) {
            return null;
        }
        return (Map) ((IBaseData) owner).getData();
    }

    public static <P> boolean contain(Object owner, Class<P> clazz, Object... args) {
        Map<String, Object> data = getData(owner);
        return data != null && clazz != null && data.containsKey(key(clazz, args));
    }

    public static <P> boolean save(Object owner, Class<P> clazz, Object value, Object... args) {
        Map<String, Object> data = getData(owner);
        if (data == null || clazz == null) {
            return false;
        }
        data.put(key(clazz, args), value);
        return true;
    }

    /**
     * 获取仓库中的数据，没有时创建并保存
     */
    @SuppressWarnings("unchecked")
    public static <P> P $(Object owner, Class<P> clazz, Object... args) {
        if (clazz == null) {
            return null;
        }
        Map<String, Object> data = getData(owner);
        String key = key(clazz, args);
        // A stored entry is reused only if it is non-null and of the requested class; otherwise a
        // new instance replaces it under the same key.
        if (data != null && data.get(key) != null && clazz.isInstance(data.get(key))) {
            return (P) data.get(key);
        }
        P value = create(owner, clazz);
        if (data != null && value != null) {
            data.put(key, value);
        }
        // Runs even when nothing was stored; a null value matches none of the instanceof checks,
        // so it is a no-op.
        attach(owner, value);
        return value;
    }

    /**
     * 新建的适配器：持有者为它的事件源，持有者实现了 {@link OnAdapterListener} 时接收它条目的点击，
     * 没有上下文时使用持有者所在的Activity或Context；
     * 新建的绑定({@link IBind}，如状态holder)绑定到持有的视图，弹窗创建时已自行绑定
     */
    @SuppressWarnings("unchecked")
    private static void attach(Object owner, Object value) {
        if (value instanceof IBaseSourceData) {
            ((IBaseSourceData) value).setSource(owner);
        }
        if (value instanceof IBaseAdapterListenerData && owner instanceof OnAdapterListener) {
            ((IBaseAdapterListenerData) value).setOnAdapterListener((OnAdapterListener) owner);
        }
        // An adapter that already has a context keeps it.
        if (value instanceof BaseAdapter && ((BaseAdapter<?, ?>) value).getContext() == null) {
            ((BaseAdapter<?, ?>) value).setContext(getContext(owner));
        }
        // Dialogs are skipped because they bind themselves on creation; only IView owners bind.
        if (value instanceof IBind && !(value instanceof Dialog) && owner instanceof IView) {
            ((IBind<Object>) value).onAttach(owner);
        }
    }

    /**
     * 创建实例：传入持有者(Activity、Fragment)的单参构造，其次(Context)构造，最后无参构造
     */
    public static <P> P create(Object owner, Class<P> clazz) {
        Context context = getContext(owner);
        // For an Activity owner both candidates are the same object; for a Fragment the fragment
        // itself is tried before its Activity.
        Object[] candidates = owner instanceof Activity || owner instanceof Fragment
                ? new Object[]{owner, context} : new Object[]{context};
        for (Object candidate : candidates) {
            if (candidate == null) continue;
            // Java returns declared constructors in no fixed order, so when several one-argument
            // constructors accept the candidate, any of them may be chosen.
            for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 1 && types[0].isInstance(candidate)) {
                    try {
                        constructor.setAccessible(true);
                        // If the matching constructor throws, null is returned without trying
                        // other candidates or the no-argument constructor.
                        return clazz.cast(constructor.newInstance(candidate));
                    } catch (Exception e) {
                        LogUtils.e(Tag, e);
                        return null;
                    }
                }
            }
        }
        try {
            // Without a no-argument constructor this throws NoSuchMethodException, which is logged
            // and yields null.
            Constructor<P> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            LogUtils.e(Tag, e);
        }
        return null;
    }

    /**
     * 持有者所在的Activity或Context
     */
    public static Context getContext(Object owner) {
        if (owner instanceof Activity) {
            return (Activity) owner;
        }
        // A Fragment without an Activity falls through to the later checks and normally ends at
        // the current Activity or the application.
        if (owner instanceof Fragment && ((Fragment) owner).getActivity() != null) {
            return ((Fragment) owner).getActivity();
        }
        if (owner instanceof IBaseActivityData && ((IBaseActivityData) owner).getActivityData() instanceof Context) {
            return (Context) ((IBaseActivityData) owner).getActivityData();
        }
        if (owner instanceof View) {
            return ((View) owner).getContext();
        }
        if (owner instanceof Application) {
            // An Application owner prefers the current foreground Activity, so Activity-only APIs
            // keep working.
            Context current = ActivityUtils.getCurrentActivity();
            return current != null ? current : (Context) owner;
        }
        if (owner instanceof Context) {
            return (Context) owner;
        }
        // Any other owner, such as a plain object, gets the current Activity, or the application
        // when none is current.
        Context current = ActivityUtils.getCurrentActivity();
        return current != null ? current : ApplicationManager.getApplication();
    }
}
