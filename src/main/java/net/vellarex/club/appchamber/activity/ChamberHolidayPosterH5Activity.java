/*
 * Shows a web page in a CommonWebView and exposes this activity to the page's scripts under the
 * name "YshApp". initLayout reads the URL from the intent, tags it with type=app, finds the web
 * view and registers the bridge. initEvent attaches the chrome client, the page client and the nav
 * bar listener, and initData loads the tagged URL; both rely on initLayout having set mWebView.
 * The page can ask for a token, a share or a poster, and a token-success event or the poster-count
 * result reloads the stored URL. Permission grants and token injection are limited to pages whose
 * scheme, host and port match that URL.
 */
package net.vellarex.club.appchamber.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.club.commonweb.proxy.AndroidBridgeProxy;
import net.vellarex.club.commonwidget.webview.CommonWebView;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@NoneSmartSwipe
public class ChamberHolidayPosterH5Activity extends BaseActivity<CommonHolder> implements AndroidBridgeProxy {

    private CommonWebView mWebView;
    /**
     * Intent URL with the type parameter appended. It is the reference origin for isPageOrigin and
     * the target of every reload.
     */
    private String url;


    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.chamber_activity_holiday_poster_web;
    }

    @Override
    public void initData() {
        mWebView.loadUrl(url);
    }

    @Override
    public void initLayout() {
        url = getIntent().getStringExtra(ChamberIntents.Web_Url);
        LogUtils.d("initData", url);

        // Picks the separator by whether a query already exists: a URL ending in "?id=7" becomes
        // "?id=7&type=app", and one with no "?" gets "?type=app".
        if (url.contains("?")) {
            url += "&type=app";
        } else {
            url += "?type=app";
        }

        mWebView = f(R.id.web, CommonWebView.class);
        setAndroidBridge();
    }

    /**
     * JS调用APP
     */
    private void setAndroidBridge() {
        // Only methods annotated with @JavascriptInterface are reachable from script. Here those
        // are savePhoto, shareUrl, share and getToken.
        mWebView.addJavascriptInterface(this, "YshApp");
    }

    @Override
    public void initEvent() {
        initWebView();
        mWebView.setWebViewClient(mWebViewClient);
        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        navBarView.setOnNavBarItemClickListener(onNavBarItemClickListener);
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms every alert at once and returns true, so the WebView shows no dialog
                // and the page's script resumes immediately.
                LogUtils.d("onPermissionRequestCanceled", "----->onJsAlert");
                result.confirm();
                return true;
            }

            @SuppressLint("NewApi")
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                LogUtils.d("onPermissionRequest", "----->");
                // Grants every requested resource only when the requesting origin matches the
                // loaded URL. Any other origin is denied.
                if (Build.VERSION.SDK_INT >= 21) {
                    if (isPageOrigin(request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }

            @SuppressLint("NewApi")
            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                LogUtils.d("onPermissionRequestCanceled", "----->");
                super.onPermissionRequestCanceled(request);
            }

        };
        mWebView.setWebChromeClient(webChromeClient);
    }

    private boolean isPageOrigin(Uri pageUri) {
        if (pageUri == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri base = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(pageUri.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(pageUri.getHost())
                && base.getPort() == pageUri.getPort();
    }


    /**
     * The parameter url shadows the field, so the field is reached through the outer instance.
     * History is cleared only on an exact string match with the stored URL. After a reload of that
     * page, back therefore closes the activity instead of returning to earlier pages.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            $(LoadingProxy.class).close();
            if (url.equals(ChamberHolidayPosterH5Activity.this.url)) {
                view.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Also closes the loading overlay on a failed load, so it does not stay on screen.
            $(LoadingProxy.class).close();
        }
    };

    private final OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo item) {
            // Steps back through web history first, returning true. When there is no history, it
            // finishes the activity and returns false.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
            }
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo item) {
            return false;
        }

    };


    @Override
    public void onBackPressed() {
        // Mirrors the nav bar's left button: web history is consumed before the activity handles
        // back.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            // Reloads the stored URL, not the current page, 600 ms after a successful token event.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("onEvent", "reload");
                    mWebView.loadUrl(url);
                }
            }, 600);
        }
    }


    /**
     * 生成海报
     */
    @JavascriptInterface
    public void savePhoto(String sourceId) {
        // Script calls arrive on a WebView background thread. Opens the poster screen for
        // sourceId, then requests the generation count, whose result reloads the page in onBind.
        LogUtils.d("savePhoto", sourceId);
        ChamberRouteUtils.goChamberHolidayPoster(this, sourceId);
        $(HomePresenter.class).getPosterGenerationCount();
    }

    @JavascriptInterface
    @Override
    public void shareUrl(String jsonStr) {
        // type, title, img and url are all required: getInt and getString throw JSONException on a
        // missing key, which is logged, and nothing is shared. Only type 3 acts. For
        // {"type":3,"title":"T","img":"i","url":"u"}, image i is loaded as a bitmap, and T, that
        // bitmap (passed twice) and u go to shareH5Mini. The local url shadows the field.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            LogUtils.d("goToPage", "" + jsonStr);
            int type = jsonObject.getInt("type");
            String title = jsonObject.getString("title");
            String img = jsonObject.getString("img");
            String url = jsonObject.getString("url");
            switch(type) {
                case 1 :

                    break;
                case 2 :

                    break;
                case 3 :
                    // Glide's into() must be called on the main thread, so the load is posted
                    // there from the script thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(ChamberHolidayPosterH5Activity.this)
                                    .asBitmap()//
                                    .load(img)//
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            ShareUtils.shareH5Mini(title, "", null, resource, resource, url, null);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                        }
                    });
                    break;
            }
        } catch (JSONException e) {
            LogUtils.e(this, e);
        }
    }

    @JavascriptInterface
    @Override
    public void share() {

    }

    @JavascriptInterface
    @Override
    public void getToken() {
        LogUtils.d("onEvent", "getToken");
        // The callback reads the stored token whatever the success flag is. With a null token,
        // JSONObject.put removes the key, so setToken receives {}.
        LoginUtils.goLoginPage(this, success -> {
            String token = UserInfoManager.getToken();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // WebView calls must run on the UI thread. The token is pushed only if the page
            // currently shown still has the loaded URL's origin, so a navigated-away page never
            // receives it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String currentUrl = mWebView.getUrl();
                    if (currentUrl != null && isPageOrigin(Uri.parse(currentUrl))) {
                        mWebView.loadUrl("javascript:setToken(" + jsonObject.toString() + ")");
                    }
                }
            });

        });
    }

    @Override
    public void requestPermissions(String params) {

    }

    @Override
    public void openImage(String imgUrl, int index) {

    }

    @Override
    public void closePage() {

    }

    @Override
    public void goToPage(String jsonStr) {

    }

    @Override
    public boolean onBind(String bindKey, Object sendData,
                          @NonNull NetWorkBindInfo<?> sendInfo, Object receiverData,
                          Object extra, boolean success) {
        // Reloads the stored URL whenever the poster-count binding returns, success or not, before
        // the base class handles the binding.
        if ("Get_Poster_Generation_Count".equals(bindKey)) {
            mWebView.loadUrl(url);
        }
        return super.onBind(bindKey, sendData, sendInfo, receiverData, extra, success);
    }

    /*******************************
     * 释放WebView
     *************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the base teardown and must not be used afterwards.
        mWebView.destroy();
    }
}
