/*
 * Customizes Mob SecVerify's one-key login page. onCreate hides the SDK's body and title, copies
 * the phone text into MobShareLoginManager, inflates the registered custom page into the
 * container, applies the stored night mode, wires the page listener and makes the window draw edge
 * to edge. The custom view reports back only through OnOneKeyLoginPageListener; its onLogin ticks
 * the SDK's agreement box and clicks the SDK's login button. onFinish and onDestroy both ask
 * MobShareLoginManager to finish the page.
 */
package net.kd.thirdmobsharelogin.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mob.secverify.ui.component.LoginAdapter;

import net.kd.appcommon.proxy.NightModeProxy;
import net.kd.baselog.LogUtils;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseutils.utils.ViewUtils;
import net.kd.constantkey.key.CommonSettingKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.servicethirdplatform.listener.IBaseOnOneKeyLoginPageListenerData;
import net.kd.servicethirdplatform.listener.OnOneKeyLoginPageListener;
import net.kd.thirdmobsharelogin.MobShareLoginManager;

public class MobOneKeyLoginAdapter extends LoginAdapter {

    protected View customView;

    @Override
    public void onCreate() {
        super.onCreate();
        // initLayout must run before initEvent because it sets customView; in the other order
        // customView would be null, the instanceof check would fail and the listener would never
        // be attached.
        initLayout();
        initEvent();
        //全屏沉浸式
        fullScreen(getActivity(), getContainerView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including after onFinish has already asked for the same
        // finish.
        MobShareLoginManager.INSTANCE.finishOneKeyLoginPage();
    }

    /**
     * 加载自定义的一键登录页面布局
     */
    private View initRootView() {
        return ViewUtils.inflateAttach(
                        getActivity(),
                    MobShareLoginManager.INSTANCE.getOneKeyLoginPageClass(),
                        null,
                        false);
    }

    /**
     * 根据传入的控件设置我的container的布局,可以随意修改
     */
    protected void initLayout() {
        /**无用的布局设为Gone**/
        getBodyView().setVisibility(View.GONE);
        getTitlelayout().setVisibility(View.GONE);

        MobShareLoginManager.INSTANCE.setSecurityPhone(getSecurityPhoneText().getText().toString());
        customView = initRootView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The custom page fills the container; the call after this applies the stored night-mode
        // flag to this activity through NightModeProxy.
        getContainerView().addView(customView, params);
        //根据存储的值执行切换app的主题
        Proxy.$(getActivity(), NightModeProxy.class)
                .changeToNight(MMKVManager.getBoolean(CommonSettingKey.Is_Night_Mode));

    }

    /**
     * 为自定义页面设置一键登录页面监听
     */
    protected void initEvent() {
        if (customView instanceof IBaseOnOneKeyLoginPageListenerData) {
            ((IBaseOnOneKeyLoginPageListenerData) customView)
                    .setOnOneKeyLoginPageListener(pageListener);
        }
    }

    private OnOneKeyLoginPageListener pageListener = new OnOneKeyLoginPageListener() {

        @Override
        public void onFinish() {
            LogUtils.d("MobOneKeyLoginAdapter", "onFinish");
            MobShareLoginManager.INSTANCE.finishOneKeyLoginPage();
        }

        @Override
        public void onLogin() {
            LogUtils.d("MobOneKeyLoginAdapter", "onLogin");
            getAgreementCheckbox().setChecked(true);
            getLoginBtn().performClick();
        }
    };

    private void fullScreen(Activity activity, ViewGroup rootView) {
        //4.4 版本及以下不支持状态栏和导航栏修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the layout extends under the status bar; translucent status is cleared
            // so that the transparent colour set below takes effect.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and above this replaces the earlier flags, adding dark status-bar
                // icons and dropping LAYOUT_STABLE.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Stops the container from padding itself for the system bars, so the custom page draws
        // edge to edge.
        rootView.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // On API 28 and above, content may also extend into a display cutout along the short
            // edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }
}
