/*
 * Creates and manages the floating InspectorView overlay. init gets the WindowManager, builds
 * non-focusable wrap-content overlay params, and creates the view. It sets the view's selected,
 * current and original env positions from the config and the stored dynamic env. It also forwards
 * the view's confirm, fold and close events to every registered listener. show adds the view in
 * debug builds once overlay permission is granted, and only once per show/dismiss cycle; dismiss
 * destroys and removes it. init must run before show, dismiss or the getters.
 */
package net.kd.appinspector.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appinspector.InspectorManager;
import net.kd.appinspector.bean.EnvInfo;
import net.kd.appinspector.bean.InspectorConfig;
import net.kd.appinspector.bean.InspectorViewInfo;
import net.kd.appinspector.widget.InspectorView;
import net.kd.baseenvironment.utils.EnvironmentUtils;
import net.kd.baseutils.utils.ActivityUtils;

public class WindowHelper {
    protected WindowManager.LayoutParams params;
    protected WindowManager windowManager;
    protected InspectorView view;
    protected boolean hadShow;

    protected List<OnListener> listeners = new ArrayList<>();

    public void init(Context context, InspectorConfig config, EnvInfo dynamicEnv) {
        initWindowManager(context);
        initView(context, config, dynamicEnv);
    }

    private void initWindowManager(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, // 重要：确保可以在应用之上显示
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With CENTER gravity, params.x and params.y are offsets from the screen centre, both
        // starting at 0; DragHelper moves the window by changing them.
        params.gravity = Gravity.CENTER;
    }

    private void initView(Context context, InspectorConfig config, EnvInfo dynamicEnv) {
        view = new InspectorView(context);
        InspectorViewInfo info = view.getViewInfo();

        // Without a stored dynamic env the current env falls back to the original one. Example:
        // envList [dev, test, prod], oriEnv test, stored prod gives selected and current position
        // 2 and original position 1.
        String oriEnvName = config.oriEnv != null ? config.oriEnv.name : "";
        String curEnvName = dynamicEnv != null ? dynamicEnv.name : oriEnvName;
        // If several entries share a name, the last matching index is kept.
        for (int i = 0; i < config.envList.size(); i++) {
            String envName = config.envList.get(i).name;
            if(envName.equals(curEnvName)){
                info.setSelEnvPosition(i);
                info.setCurEnvPosition(i);
            }
            if(envName.equals(oriEnvName))
                info.setOriEnvPosition(i);
        }

        info.setEnvList(config.envList);
        view.updateView();
        view.updateViewOnFold();
        view.setOnListener(new InspectorView.OnListener() {
            @Override
            public void onConfirm(EnvInfo envInfo) {
                EnvInfo curEnv = InspectorManager.INSTANCE.cache().getEnv();
                String lastSelEnvName = curEnv == null ? "" : curEnv.name;
                String selEnvName = envInfo == null ? "" : envInfo.name;
                String oriEnvName = config.oriEnv != null ? config.oriEnv.name : "";
                // Compares with the stored dynamic env, not with the view's positions. Confirming
                // the original env while nothing is stored counts as unchanged: none stored, ori
                // test, chosen test gives false; stored test, chosen prod gives true.
                boolean dynamicEnvChanged = !lastSelEnvName.equals(selEnvName);
                if(TextUtils.isEmpty(lastSelEnvName) && (selEnvName.equals(oriEnvName)))
                    dynamicEnvChanged = false;

                // Nothing is persisted here; listeners receive the chosen env and the flag.
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onConfirm(envInfo, dynamicEnvChanged);
                }
            }

            @Override
            public void onFold(boolean isFold) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onFold(isFold);
                }
            }

            @Override
            public void onClose(boolean isFold) {
                // The overlay is removed before listeners learn of the close, and the fold state
                // is passed through.
                dismiss();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onClose(isFold);
                }
            }
        });
    }

    public void addOnListener(OnListener listener) {
        listeners.add(listener);
    }

    public void removeOnListener(OnListener listener) {
        listeners.remove(listener);
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return params;
    }

    public InspectorView getView() {
        return view;
    }

    public void show() {
        // Does nothing unless the debug check passes. Without overlay permission it only requests
        // it and returns, so show must be called again after the grant.
        if (!EnvironmentUtils.getDebug(true)) return;
        Activity current = ActivityUtils.getCurrent();
        if (!PermissionHelper.canDrawOverlays(current)) {
            PermissionHelper.request(current);
            return;
        }
        // hadShow keeps the same view from being added to the WindowManager a second time.
        if(hadShow)
            return;

        hadShow = true;
        windowManager.addView(view, params);
        // Refreshing starts only after the view is attached.
        view.startRefreshLoc();
    }

    /**
     * Expects the view to be currently added. Resetting hadShow lets a later show add it again.
     */
    public void dismiss() {
        view.destroy();
        windowManager.removeView(view);
        hadShow = false;
    }

    /**
     * Only onConfirm must be implemented; the fold and close callbacks do nothing by default.
     */
    public static abstract class OnListener {
        public abstract void onConfirm(EnvInfo envInfo, boolean dynamicEnvChanged);
        public void onFold(boolean isFold){}
        public void onClose(boolean isFold){}
    }
}
