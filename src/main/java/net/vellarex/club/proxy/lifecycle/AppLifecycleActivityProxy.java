/*
 * Runs alongside each activity's lifecycle to set up full-screen display and send page logs.
 * onCreate uploads page info and logs an enter-page move from the previous activity, or
 * MainActivity's current fragment, to this one. onDestroy logs the reverse move, and onStart and
 * onStop pair up through startTime to log how long the page was visible. Intent extras are
 * attached to these logs as a JSON string, all of them for enter and exit but only two keys for
 * exposure.
 */
package net.vellarex.club.proxy.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.appcommon.proxy.NightModeProxy;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.proxy.lifecycle.LifecycleActivityProxy;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.WindowUtils;
import net.kd.constantkey.key.CommonSettingKey;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.R;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonsls.presenter.LogPresenter;
import net.vellarex.club.commonsls.request.PageInfoRequest;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.main.activity.MainActivity;

import org.json.JSONObject;

public class AppLifecycleActivityProxy extends LifecycleActivityProxy<Activity> {

    /**
     * Set in onStart and read in onStop, so each exposure duration covers one start-to-stop span.
     */
    private long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $(StatusBarProxy.class).setFullScreen();
        if (getEntrust() instanceof BaseActivity) {
            ((BaseActivity)getEntrust()).setFullScreen(true);
        }
        //间接设置白色状态栏
        WindowUtils.setLayoutStableOrLightStatusBar(getEntrust().getWindow(), false);
        $(StatusBarProxy.class).setPaddingTop(getEntrust().findViewById(R.id.nbv_bar));
        // Runs before the enter log is sent; a page with no nav-bar title uploads nothing.
        updatePageInfo();

        //记录当前页面
        Bundle bundle = getEntrust().getIntent().getExtras();
        JSONObject jsonObject = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                try {
                    // JSONObject.put rejects values such as NaN or infinite doubles; such a key is
                    // logged and left out rather than stopping the loop.
                    jsonObject.put(key, value);
                } catch (Exception e) {
                    LogUtils.e(this, e);
                }
            }
        }

        Activity lastActivity = ActivityUtils.getLast(getEntrust());
        if (lastActivity != null) {
            // When coming from MainActivity, its visible fragment's class name is used as the
            // source page, so the log shows which fragment was left; with no fragment,
            // MainActivity itself is named.
            if (lastActivity instanceof MainActivity) {
                Fragment fragment = ((MainActivity) lastActivity).getCurrentFragment();
                if (fragment != null) {
                    LogManager.INSTANCE.sendEnterPageLog(fragment.getClass().getSimpleName(), getEntrust().getClass().getSimpleName(), jsonObject.toString());
                } else {
                    LogManager.INSTANCE.sendEnterPageLog(MainActivity.class.getSimpleName(), getEntrust().getClass().getSimpleName(), jsonObject.toString());
                }
            } else {
                // Arriving at MainActivity mirrors that case, with its current fragment named as
                // the target page.
                if (getEntrust() instanceof MainActivity) {
                    Fragment fragment = ((MainActivity) getEntrust()).getCurrentFragment();
                    if (fragment != null) {
                        LogManager.INSTANCE.sendEnterPageLog(lastActivity.getClass().getSimpleName(), fragment.getClass().getSimpleName(), jsonObject.toString());
                    } else {
                        LogManager.INSTANCE.sendEnterPageLog(lastActivity.getClass().getSimpleName(), getEntrust().getClass().getSimpleName(), jsonObject.toString());
                    }
                } else {
                    LogManager.INSTANCE.sendEnterPageLog(lastActivity.getClass().getSimpleName(), getEntrust().getClass().getSimpleName(), jsonObject.toString());
                }
            }
        } else {
            // With no previous activity the source name is an empty string.
            LogManager.INSTANCE.sendEnterPageLog("", getEntrust().getClass().getSimpleName(), jsonObject.toString());
        }
    }

    private void updatePageInfo() {
        String pageUrl = getEntrust().getClass().getSimpleName();
        String pageTitle = null;

        if (getEntrust() != null
                && getEntrust().findViewById(R.id.nbv_bar) != null
                && getEntrust().findViewById(R.id.nbv_bar) instanceof NavBarView) {
            // The centre item's content may be literal text or a string resource id: an Integer is
            // resolved through ResUtils, and any other type leaves the title null.
            Object contentRes = ((NavBarView) getEntrust().findViewById(R.id.nbv_bar)).getCenterNavBarItemView().getViewInfo().contentRes;
            if (contentRes instanceof String) {
                pageTitle = (String)contentRes;
            } else if (contentRes instanceof Integer){
                pageTitle = ResUtils.getString((Integer)contentRes);
            }
        }

        // Without a title nothing is uploaded, so untitled pages never reach uploadPageInfo.
        if (TextUtils.isNull(pageTitle)) {
            return;
        }

        // A new presenter is made on each call. The request carries the title, the simple class
        // name as the url and a fixed platform type.
        LogPresenter logPresenter = new LogPresenter();
        PageInfoRequest pageInfoRequest = new PageInfoRequest();
        pageInfoRequest.setName(pageTitle);
        pageInfoRequest.setUrl(pageUrl);
        pageInfoRequest.setPlatformType("3");
        logPresenter.uploadPageInfo(pageInfoRequest);
    }

    @Override
    public void onDestroy() {
        //记录当前页面
        Bundle bundle = getEntrust().getIntent().getExtras();
        JSONObject jsonObject = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                try {
                    jsonObject.put(key, value);
                } catch (Exception e) {
                    LogUtils.e(this, e);
                }
            }
        }

        Activity lastActivity = ActivityUtils.getLast(getEntrust());
        if (lastActivity != null) {
            // Exit is logged as a move from this page to the previous activity, the reverse of
            // onCreate's order, with no fragment lookup.
            LogManager.INSTANCE.sendEnterPageLog(getEntrust().getClass().getSimpleName(), lastActivity.getClass().getSimpleName(), jsonObject.toString());
        } else {
            LogManager.INSTANCE.sendEnterPageLog(getEntrust().getClass().getSimpleName(), "", jsonObject.toString());
        }
        super.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared here, so a start log is sent only once each time the flag is found
        // set, named after the activity starting at that moment.
        if (AppGradles.isInBackground) {
            AppGradles.isInBackground = false;
            LogManager.INSTANCE.sendStartLog(getEntrust().getClass().getSimpleName());
        }
        // Reset on every start, so a page that is started again measures only its newest visible
        // span.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // For example, a page started at 10,000 ms and stopped at 13,500 ms gives a downTime of
        // 3,500 ms.
        long downTime = System.currentTimeMillis() - startTime;
        //只记录 official_id 和 Article_Id
        Bundle bundle = getEntrust().getIntent().getExtras();
        JSONObject jsonObject = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Unlike the enter and exit logs, exposure logs keep only these two extras and
                // drop every other key.
                if (key != null && ("official_id".equals(key) || "Article_Id".equals(key))) {
                    Object value = bundle.get(key);
                    try {
                        jsonObject.put(key, value);
                    } catch (Exception e) {
                        LogUtils.e(this, e);
                    }
                }
            }
        }


        LogManager.INSTANCE.sendExposureLog(getEntrust().getClass().getSimpleName(), jsonObject.toString(), "", downTime);
    }

    @Override
    public void onResume() {
        //从缓存中获取是否处于夜间模式
        $(NightModeProxy.class).changeToNight(MMKVManager.getBoolean(CommonSettingKey.Is_Night_Mode));
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard from the decor view whenever the page pauses.
        InputMethodUtils.close(getEntrust().getWindow().getDecorView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All activity results are passed to the camera proxy, with no filtering on the request
        // code.
        $(CameraProxy.class).activityResult(requestCode, resultCode, data);
    }
}
