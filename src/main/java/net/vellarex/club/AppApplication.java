/*
 * Configures the shared CommonApplication base for this app. It names the start screen, finds the
 * main screen by class name, and maps each base component type to the lifecycle proxy class used
 * for it.
 */
package net.vellarex.club;

import android.app.Application;

import java.util.Map;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.dialog.BaseDialog;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appbase.presenter.BasePresenter;
import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.CommonApplication;
import net.kd.appcommon.proxy.lifecycle.LifecyclePopupWindowProxy;
import net.kd.baselog.LogUtils;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.proxy.lifecycle.AppLifecycleActivityProxy;
import net.vellarex.club.proxy.lifecycle.AppLifecycleApplicationProxy;
import net.vellarex.club.proxy.lifecycle.AppLifecycleDialogProxy;
import net.vellarex.club.proxy.lifecycle.AppLifecycleFragmentProxy;
import net.vellarex.club.proxy.lifecycle.AppLifecyclePresenterProxy;
import net.vellarex.club.start.activity.StartActivity;

public class AppApplication extends CommonApplication {


    @Override
    protected Class<?> getStartActivityClass() {
        return StartActivity.class;
    }

    @Override
    protected Class<?> getMainActivityClass() {
        try {
            // Refers to MainActivity only by name. Returns null when AppGradles.isSingleModel is
            // true, and also when the class cannot be found in the build.
            return AppGradles.isSingleModel ? null : Class.forName("net.vellarex.club.main.activity.MainActivity");
        } catch (ClassNotFoundException e) {
            LogUtils.e(this, e);
        }
        // Reached only after a ClassNotFoundException has been logged.
        return null;
    }

    @Override
    protected Map<Class<?>, Class<?>> putLifecycleToDefaultMap(Map<Class<?>, Class<?>> defaultMap) {
        // Keys are base types and values are proxy classes. Each put overwrites any default entry
        // with the same key, so these app proxies win over the defaults.
        defaultMap.put(Application.class, AppLifecycleApplicationProxy.class);

        defaultMap.put(BaseActivity.class, AppLifecycleActivityProxy.class);
        defaultMap.put(BaseFragment.class, AppLifecycleFragmentProxy.class);
        defaultMap.put(BaseDialog.class, AppLifecycleDialogProxy.class);

        // Popup windows keep the common LifecyclePopupWindowProxy, while the other component types
        // get app-specific proxies.
        defaultMap.put(BasePopUpWindow.class, LifecyclePopupWindowProxy.class);
        defaultMap.put(BasePresenter.class, AppLifecyclePresenterProxy.class);
        return defaultMap;
    }
}
