/*
 * Application used for unit-test runs. It reports a unit-test environment and names
 * UnitTestMainActivity as the main activity. It also registers two lifecycle proxy classes in the
 * default lifecycle map. The application proxy sets up routing and installs the unit-test network
 * callback interceptor when created. The activity proxy adjusts the status bar each time an
 * activity starts.
 */
package net.kd.appcommon;

import android.app.Application;
import android.os.Bundle;

import java.util.Map;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.activity.UnitTestMainActivity;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.proxy.UnitTestNetWorkCallBackInterceptProxy;
import net.kd.appcommon.proxy.lifecycle.LifecycleActivityProxy;
import net.kd.appcommon.proxy.lifecycle.LifecycleApplicationProxy;
import net.kd.baseunittest.listener.IUnitTest;
import net.kd.baseutils.utils.PrintUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.WindowUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.librarynetwork.NetWorkManager;
import net.kd.librarysharedpreferences.SPManager;

public class UnitTestApplication extends CommonApplication implements IUnitTest {
    private static final String Sp_Key = "Unit_Test";

    /** 单元测试进行中 */
    @Override
    public boolean isUnitTestEnvironment() {
        // Every call to this check also initializes SPManager under the "Unit_Test" key and hands
        // the result to MMKVManager.init, so the check has side effects besides returning true.
        MMKVManager.init(SPManager.INSTANCE.init(Sp_Key, this));
        return true;
    }

    @Override
    protected Class<?> getMainActivityClass() {
        return UnitTestMainActivity.class;
    }

    /** 收集自定义接管业务类 */
    @Override
    protected Map<Class<?>, Class<?>> putLifecycleToDefaultMap(Map<Class<?>, Class<?>> defaultLifecycle) {
        // Each key is the base class a proxy attaches to; put replaces any default proxy already
        // mapped for the same class.
        defaultLifecycle.put(BaseActivity.class, AppLifecycleActivityProxy.class);
        defaultLifecycle.put(Application.class, AppLifecycleApplicationProxy.class);
        return defaultLifecycle;
    }

        /** 单元测试 */
    public static class AppLifecycleApplicationProxy extends LifecycleApplicationProxy<Application> {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            {
                PrintUtils.print("UnitTestApplication初始化", " >>>>>>>>>>>>>>>>>>>>>>>> 开始");
                //初始化路由管理数据
                RouteManager.init(true);
                //网络请求拦截
                NetWorkManager.getInstance().setCallBackInterceptProxy(UnitTestNetWorkCallBackInterceptProxy.class);
                PrintUtils.print("UnitTestApplication初始化", " >>>>>>>>>>>>>>>>>>>>>>>> 结束");
            }
        }

        @Override
        public boolean isUnitTestEnvironment() {
            return true;
        }
    }

    public static class AppLifecycleActivityProxy extends LifecycleActivityProxy<BaseActivity> {
        @Override
        public void onStart() {
            super.onStart();
            // Full screen is applied first. The window is then set with the false flag, and
            // finally the status-bar holder view gets its top margin and a white color through
            // StatusBarProxy.
            $(StatusBarProxy.class).setFullScreen();
            WindowUtils.setLayoutStableOrLightStatusBar(getEntrust().getWindow(), false);
            $(StatusBarProxy.class).setMarginTop(getEntrust().findViewById(R.id.view_status_bar_holder), ResUtils.getColor(R.color.white_FFFFFF));
        }
    }
}
