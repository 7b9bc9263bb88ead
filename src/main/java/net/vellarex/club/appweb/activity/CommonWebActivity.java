/*
 * Shows a web page whose address comes from the intent and lets that page's scripts call back into
 * the app through this activity, which is registered under the name "YshApp". The address gets a
 * type=app parameter, and onPageStarted records each page being loaded in mPageUrl. goToPage and
 * the token reply act only while that page's host matches the host of the opened address. Script
 * calls turn into native navigation, presenter requests, permission prompts or shares, and
 * presenter results come back through onBind keyed by type strings. The chrome client handles
 * fullscreen video, file choosing answered in onActivityResult, and page permission prompts.
 * initLayout must run before initEvent and initData, because both use mWebView, which only
 * initLayout assigns.
 */
package net.vellarex.club.appweb.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseutils.utils.URLUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarynetwork.utils.GsonUtils;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appweb.R;
import net.vellarex.club.commonactivity.bean.ActivityFormRegister;
import net.vellarex.club.commonactivity.bean.KdUserInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivitySigninRequest;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;
import net.vellarex.club.commonweb.bean.PermissionsInfo;
import net.vellarex.club.commonweb.intent.WebIntent;
import net.vellarex.club.commonweb.proxy.AndroidBridgeProxy;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.webview.CommonWebView;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.manager.PermissionManager;
import net.vellarex.club.commonysh.permission.PermissionCallback;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.UrlUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.commonchamber.provider.IChamberProvider;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that hosts a CommonWebView and is itself the AndroidBridgeProxy object that page scripts
 * call. Its fields hold the loaded address, the page now being loaded, the fullscreen video state
 * and pending file-chooser callbacks.
 */
@NoneSmartSwipe
public class CommonWebActivity extends BaseActivity<CommonHolder> implements AndroidBridgeProxy {
    /**
     * 相机回调
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Request code used by openCustomServiceProcess for the file chooser. onActivityResult accepts
     * it for both a successful and a cancelled result.
     */
    private static final int REQUEST_CODE_FILE = 200;
    /**
     * Checked only in the cancelled branch of onActivityResult, where it empties any pending file
     * callbacks.
     */
    private static final int REQUEST_CODE_CAMERA_KF = 300;
    /**
     * Title from the intent. When it equals the common_festival_poster string, back actions step
     * through web history before closing the screen.
     */
    private String mTitle;
    /**
     * Address from the Web_Url extra after type=app is appended. It is used for reloads, for the
     * host in origin checks, for history clearing and for share.
     */
    private String url;
    /**
     * Volatile because onPageStarted writes it on the UI thread, while script-bridge methods read
     * it on the WebView's script thread. It stays null until the first page starts loading, so
     * origin checks fail before then.
     */
    private volatile String mPageUrl;
    private CommonWebView mWebView;
    /**
     * Fullscreen view handed over by the chrome client. A non-null value means fullscreen is
     * showing, so a second request is refused.
     */
    private View mCustomView;
    /**
     * The fl_video container that fullscreen video is added to above the web view.
     */
    private FrameLayout mLayout;
    private Object mCameraFile;
    /**
     * Callback paired with mCustomView. onHideCustomView calls it so the WebView knows fullscreen
     * has ended.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Single-file callback from openFileChooser. It is kept until onActivityResult answers it,
     * then set to null so a later result cannot reach a stale callback.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Multi-file callback from onShowFileChooser. onActivityResult answers it with an array, empty
     * when nothing was chosen, and then clears it.
     */
    private ValueCallback<Uri[]> filesPathCallback;
    /**
     * Activity id, taken from the intent only when Id_Type is "1", or set by the signActivityV2
     * script call. The onBind routes and the activityTicketQrcode call read it.
     */
    private String mActivityId;
    /**
     * When true at the end of goToPage, the screen finishes after routing. It starts from the
     * Is_Skip extra, and some script codes set or reset it.
     */
    private boolean mIsSkip;
    /**
     * Dialog listener used by requestPermissions when a permission can neither be asked for
     * directly nor with a rationale. Its right button opens this app's system settings page, and
     * its left button only closes the dialog.
     */
    private final CustomBaseDialogListener mDialogListener = new CustomBaseDialogListener() {


        @Override
        public void onRight(Object dialog) {
            // 跳转App系统设置详情
            final Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" scheme URI naming this app is how ACTION_APPLICATION_DETAILS_SETTINGS
            // knows which app's details to show.
            Uri uri = Uri.fromParts("package", CommonWebActivity.this.getPackageName(), null);
            intent.setData(uri);
            CommonWebActivity.this.startActivity(intent);
        }

        @Override
        public void onLeft(Object dialog) {

        }
    };
    private final CustomBaseDialogListener customBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onRight(Object dialog) {
            // Opens the activity detail screen for mActivityId with the flag set, then closes this
            // screen.
            ActivityRouteUtil.goActivityDetailsActivity(CommonWebActivity.this, mActivityId, true);
            CommonWebActivity.this.finish();
        }

        @Override
        public void onLeft(Object dialog) {

        }
    };
    @SuppressWarnings("deprecation")
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // Records the address at the start of loading, so that origin checks already refer to
            // the new page while it loads.
            mPageUrl = url;
        }

        @Override
        public void onPageFinished(WebView webView, final String url) {
            super.onPageFinished(webView, url);
            // Loading is done, so the progress bar shown in initData is hidden.
            $(R.id.pb_loading).visible(false);
            LogUtils.d("WebViewClient", "----->" + url);
            // When the initial address finishes loading, earlier entries are dropped from the back
            // list. canGoBack is then false on that page, so the festival-poster back handling
            // closes the screen instead of returning to pages loaded before it.
            if (url.equals(CommonWebActivity.this.url)) {
                LogUtils.d("WebViewClient", "----->");
                webView.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // A failed load also hides the bar, so it does not stay on screen after an error.
            $(R.id.pb_loading).visible(false);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Gives BaseActivity the layout resource to inflate as the root view.
        return R.layout.activity_common;
    }

    @Override
    public void initLayout() {
        LogUtils.d("CommonWebActivity", "----------------------");
        // Views must be found before the bridge is registered, because setAndroidBridge works on
        // mWebView.
        mWebView = f(R.id.web, CommonWebView.class);
        mLayout = f(R.id.fl_video, FrameLayout.class);
        setAndroidBridge();
    }


    @Override
    public void initEvent() {
        // The chrome client is installed first, then the view client that tracks page loads.
        initWebView();
        mWebView.setWebViewClient(mWebViewClient);
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(onNavBarItemClickListener);
    }

    private final OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo item) {
            // Festival-poster pages go back inside the web view when there is history, and return
            // true because the click was handled. In every other case the screen finishes and
            // false is returned.
            if (ResUtils.getString(R.string.common_festival_poster).equals(mTitle)) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else
                    finish();
            } else {
                finish();
            }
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
        public boolean onCenterClick(View view, NavBarItemViewInfo item) {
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
    public void initData() {
        // Reads the title into the nav bar, the skip flag and, for Id_Type "1", the activity id.
        // After that it works out the address and the page kind.
        mTitle = getIntent().getStringExtra(WebIntent.Web_Title);
        f(R.id.nbv_bar, NavBarView.class).setCenterText(mTitle);
        mIsSkip = getIntent().getBooleanExtra(WebIntent.Is_Skip, false);
        if ("1".equals(getIntent().getStringExtra(WebIntent.Id_Type))) {
            mActivityId = getIntent().getStringExtra(WebIntent.Id);
        }
        String webType = getIntent().getStringExtra(WebIntent.Web_Type);
        // A missing Web_Type extra is treated as "Normal".
        if (webType == null) {
            webType = "Normal";
        }
        url = getIntent().getStringExtra(WebIntent.Web_Url);
        LogUtils.d("initData", url);
        // The Web_Url extra must be present, because contains runs on it directly. An address with
        // a query gets "&type=app" and one without gets "?type=app". For example, /p?a=1 becomes
        // /p?a=1&type=app, and /p becomes /p?type=app.
        if (url.contains("?")) {
            url = url + "&type=app";
        } else {
            url = url + "?type=app";
        }
        LogUtils.d("initData", url);
        // Live_Detail loads the page and reports a browse log. Normal may route to a native screen
        // instead of loading. Any other type loads nothing.
        switch (webType) {
            case "Live_Detail":
                mWebView.loadUrl(url);
                String ckey = getIntent().getStringExtra(WebIntent.Web_CKey);
                // A missing or empty ckey is sent as an empty string.
                if (TextUtils.isNull(ckey)) {
                    ckey = "";
                }
                Object channelId = URLUtils.getParam(url, "channelId");
                // The VIDEO_BROWSE report is sent only when the address carries a non-empty
                // channelId parameter.
                if (channelId != null && !TextUtils.isNull("" + channelId)) {
                    $(CommonYshPresenter.class).reportLog("VIDEO_BROWSE", (String) channelId, ckey);
                }
                break;
            case "Normal":
                Object path = URLUtils.getParam(url, "path");
                // A path parameter of albumDetail or sdep opens the matching native screen and
                // finishes without loading the page. For example, ?path=albumDetail&id=7 opens
                // album 7.
                if (path != null && "albumDetail".equals(path)) {
                    String id = (String) URLUtils.getParam(url, "id");
                    PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(this, id);
                    finish();
                } else if (path != null && "sdep".equals(path)) {
                    SDEPRouteUtil.goSDEP(this);
                    finish();
                } else {
                    // Only this branch shows the progress bar. onPageFinished or onReceivedError
                    // hides it again.
                    $(R.id.pb_loading).visible(true);
                    mWebView.loadUrl(url);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // After a token-success event the original address is reloaded on the activity's handler
        // 600 ms later, so the page picks up the new login state.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("onEvent", "reload");
                    mWebView.loadUrl(url);
                }
            }, 600);
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the nav bar's left button. Festival-poster pages step back through web
        // history, and other pages use the default back behaviour.
        if (ResUtils.getString(R.string.common_festival_poster).equals(mTitle)) {
            if (mWebView.canGoBack())
                mWebView.goBack();
            else
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape, which onShowCustomView requests for fullscreen video, switches the window to
        // fullscreen and hides the nav bar. Portrait reverses both.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                $(R.id.nbv_bar).visible(false);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                $(R.id.nbv_bar).visible(true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBind(final String type, Object bind, NetWorkBindInfo<?> info, final Object data, Object extra, boolean isSuccess) {
       // Builds the live-video address from AppGradles.liveVideoUrl, the Web_Channel_Id extra and
       // the user's kdOpenId as the token. For example, a base of /live with channel 5 and open id
       // k gives /live?channelId=5&token=k&type=app.
       if ("Get_User_Info".equals(type)) {
            if (data instanceof KdUserInfo) {
                KdUserInfo userInfo = (KdUserInfo) data;
                String kdOpenId = userInfo.getKdOpenId();
                String channelId = getIntent().getStringExtra(WebIntent.Web_Channel_Id);
                String liveVideoUrl = AppGradles.liveVideoUrl;
                liveVideoUrl = liveVideoUrl + "?channelId=" + channelId + "&token=" + kdOpenId + "&type=app";
                mWebView.loadUrl(liveVideoUrl);
            }
        } else if ("New_Activity_Sign_in".equals(type)) {
            YshResponse response = (YshResponse) extra;
            if (data instanceof Boolean) {
                boolean isAccount = (boolean) data;
                if (isAccount) {
                    ActivityRouteUtil.goActivitySeatingPlanActivity(this, mActivityId, type);
                    this.finish();
                }
            } else {
                ActivityRouteUtil.goActivityDetailsActivity(this, mActivityId, true);
                this.finish();
            }
        } else if ("New_Activity_Sign_Out".equals(type)) {
            // A successful sign-out opens version 2 of the details with "2" as its last argument.
            // This screen stays open.
            if (isSuccess) {
                ActivityRouteUtil.goActivityDetailsActivityV2(this, mActivityId, true, "2");
            }
        } else if ("Get_Poster_Generation_Count".equals(type)) {
            // Arrives after savePhoto asks for the poster count. The original address is reloaded.
            mWebView.loadUrl(url);
        } else if ("Activity_Form_One".equals(type) && data instanceof ActivityFormRegister) {
            ActivityFormRegister formOne = (ActivityFormRegister) data;
            // Answer to the activityFormOne request made for activityTicketQrcode when no activity
            // id was known. It opens tickets using the ids from the returned form, then finishes.
            ActivityRouteUtil.goActivityWorkerTicketsActivity(this, formOne.getActivityInfo().id, String.valueOf(formOne.applyInfo.id));
            this.finish();
        }
        // Every type, handled here or not, is still passed to BaseActivity.
        return super.onBind(type, bind, info, data, extra, isSuccess);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the grant result to PermissionManager, which is expected to call the
        // PermissionCallback registered in requestPermission.
        PermissionManager.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the base teardown, so it is not reused once the screen
        // is gone.
        mWebView.destroy();
    }

    private void setAndroidBridge() {
        // Registers this activity as window.YshApp in page scripts. Only methods marked
        // @JavascriptInterface can be called from the page, and those calls arrive on a WebView
        // thread, not the UI thread.
        mWebView.addJavascriptInterface(this, "YshApp");
    }

    /**
     * True while the page shown is on the host of the page that this screen opened
     */
    private boolean isPageOrigin() {
        // Compares only hosts. For example, an opened address on host h1 matches a current page on
        // h1 at any path. It returns false when either address has no host or no page has started
        // loading yet.
        String host = Uri.parse(url).getHost();
        return host != null && mPageUrl != null && host.equals(Uri.parse(mPageUrl).getHost());
    }

    @Override
    @JavascriptInterface
    public void goToPage(final String data) {
        // Calls made while the web view is showing a page from another host are ignored.
        if (!isPageOrigin()) return;
        JSONObject jsonObject;
        try {
            // The payload must be JSON with a string "code" and an optional "query" string. A
            // missing code throws JSONException, which is only logged. Query values are read by
            // field name, such as userId or activityId.
            jsonObject = new JSONObject(data);
            LogUtils.d("goToPage", "" + data);
            String code = jsonObject.getString("code");
            String query = "";
            if (jsonObject.has("query"))
                query = jsonObject.getString("query");
            if (code.equals("userHomePage")) {
                String userId = UrlUtils.getFieldValue(query, "userId");
                MyRouteUtils.goMy(this, userId);
            } else if (code.equals("ipCard")) {
                String cardId = UrlUtils.getFieldValue(query, "cardId");
                String userId = UrlUtils.getFieldValue(query, "userId");
                CardRouteUtil.goCardDetailsActivity(this, userId, cardId);
            } else if (code.equals("activitySign")) {
                String activityId = UrlUtils.getFieldValue(query, "activityId");
                String type = UrlUtils.getFieldValue(query, "type");
                // Type "3" first goes through the login helper. After login it closes the loading
                // overlay and opens the promotion register screen with the fixed arguments shown.
                // Other types open the activity details directly.
                if ("3".equals(type)) {
                    LoginUtils.goLoginPage(this, hasLogin -> {
                        $(LoadingProxy.class).close();
                        ActivityRouteUtil.goToActivityPromotionRegisterActivityV2(CommonWebActivity.this, false, true, false, null, activityId, true, 2045);
                    });
                } else {
                    ActivityRouteUtil.goActivityDetailsActivity(this, activityId, type);
                }
            } else if (code.equals("applyActivityV2")) {
                String activityId = UrlUtils.getFieldValue(query, "activityId");
                String type = UrlUtils.getFieldValue(query, "type");
                if ("3".equals(type))
                    LoginUtils.goLoginPage(this, hasLogin -> {
                        $(LoadingProxy.class).close();
                        ActivityRouteUtil.goToActivityPromotionRegisterActivityV3(CommonWebActivity.this, false, false, false, null, activityId, true, 2045);
                    });
                else
                    ActivityRouteUtil.goActivityDetailsActivity(this, activityId, type);
            } else if (code.equals("activityDetail")) {
                String activityId = UrlUtils.getFieldValue(query, "activityId");
                ActivityRouteUtil.goActivityDetailsActivity(this, activityId);
            } else if (code.equals("detailActivityV2")) {
                String activityId = UrlUtils.getFieldValue(query, "activityId");
                ActivityRouteUtil.goActivityDetailsActivityV2(this, activityId);
            } else if (code.equals("signActivityV2")) {
                // Keeps the screen open for sign-in and stores the id that onBind uses when the
                // sign-in or sign-out result returns.
                mIsSkip = false;
                mActivityId = UrlUtils.getFieldValue(query, "activityId");
                String type = UrlUtils.getFieldValue(query, "type");
                actvitySign(mActivityId, type);
            } else if ("applyActivityPreview".equals(code)) {
                String activityId = UrlUtils.getFieldValue(query, "activityId");
                ActivityRouteUtil.goActivityDetailsActivityV2Preview(this, activityId, true);
            } else if (code.equals("login")) {
                LoginUtils.goLoginPage(this, null);
            } else if (code.equals("wechatApp")) {
                String appId = UrlUtils.getFieldValue(query, "miniAppId");
                String miniId = UrlUtils.getFieldValue(query, "miniId");
                String miniProgramType = UrlUtils.getFieldValue(query, "miniProgramType");
                // The mini-program path arrives URL-encoded in the query and is decoded before it
                // is passed on.
                String path = UrlUtils.decode(UrlUtils.getFieldValue(query, "path"));
                WeChatUtils.openMiniProgram(this, appId, path);
            } else if (code.equals("album")) {
                String id = UrlUtils.getFieldValue(query, "id");
                PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(this, id);
            } else if (code.equals("activityTicketQrcode")) {
                String id = UrlUtils.getFieldValue(query, "activityApplyId");
                // With no activity id known, the form is fetched first and onBind's
                // Activity_Form_One branch opens the tickets. Otherwise the tickets open at once
                // with the known id.
                if (TextUtils.isNull(mActivityId)) {
                    ActivityPresenter presenter = $(ActivityPresenter.class);
                    presenter.activityFormOne(id);
                    mIsSkip = false;
                } else {
                    ActivityRouteUtil.goActivityWorkerTicketsActivity(this, mActivityId, id);
                }
            } else if (code.equals("withdraw")) {
                WalletRouteUtil.goWalletMyWalletActivity(this);
            } else if (code.equals("activationSucceeded")) {
                ChamberRouteUtils.goChamberInviteActivationSuccessActivity(this);
                // Sets the skip flag, so the check below closes this screen after the success page
                // opens.
                mIsSkip = true;
            } else if (code.equals("ticketVerify")) {
                String id = UrlUtils.getFieldValue(query, "id");
                String applyId = UrlUtils.getFieldValue(query, "applyId");
                String activityId = UrlUtils.getFieldValue(query, "activityId");
                ActivityRouteUtil.goActivityWorkerTicketsActivityV2(this, id, activityId, applyId);
            }
            // Because mIsSkip persists, a screen opened with Is_Skip true finishes after every
            // script call, including ones whose code matches none of the branches, until
            // signActivityV2 or the ticket fetch resets the flag.
            if (mIsSkip) finish();
        } catch (JSONException e) {
            LogUtils.e("JSONException", e);
        }
    }

    /**
     * Type "1" sends a sign-in request and "2" a sign-out. Their results come back in onBind as
     * New_Activity_Sign_in or New_Activity_Sign_Out. Without a login, a toast is shown and the
     * screen is finished.
     */
    private void actvitySign(String activityId, String type) {
        if (!UserInfoManager.isLogin()) {
            ToastUtils.showToast("请登录");
            finish();
        }
        if ("1".equals(type)) {
            ActivitySigninRequest request = new ActivitySigninRequest(activityId, 1);
            $(ActivityPresenter.class).newActivitySignin(request);
        } else if ("2".equals(type)) {
            $(ActivityPresenter.class).newActivitySignOut(activityId);
        }
    }

    @Override
    @JavascriptInterface
    public void getToken() {
        LogUtils.d("onEvent", "getToken");
        // Runs the login helper. Its callback reads the stored token and passes it to the page's
        // setToken function as an object such as {"token":"t1"}. JSONObject escapes the token, so
        // it lands in the script as data.
        LoginUtils.goLoginPage(this, hasLogin -> {
            String token = UserInfoManager.getToken();
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token",token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Origin is checked again on the UI thread, because the page may have
                    // navigated away while login was in progress.
                    if (!isPageOrigin()) return;
                    String script = "javascript:setToken(" + jsonObject.toString() + ")";
                    mWebView.loadUrl(script);
                }
            });

        });
    }

    @Override
    @JavascriptInterface
    public void openImage(String data, int current) {

    }

    @Override
    @JavascriptInterface
    public void closePage() {
        // Finishing is posted to the UI thread because script calls arrive on a WebView thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void requestPermissions(String data) {
        LogUtils.d("requestPermissions", data);
        // The payload is parsed with Gson into a list of integer codes. 100 maps to read storage,
        // 101 to write storage, 103 to record audio and 104 to camera. For example, [100,104] asks
        // for READ_EXTERNAL_STORAGE and CAMERA.
        PermissionsInfo permissionInfo = (PermissionsInfo) GsonUtils.creatObject(data, PermissionsInfo.class);
        List<Integer> permissions = permissionInfo.getPermissions();
        List<String> permissionList = new ArrayList<>();
        if (permissions != null && permissions.size() > 0) {
            for (int code : permissions) {
                if (code == 100) {
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                } else if (code == 101) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (code == 102) {

                } else if (code == 103) {
                    permissionList.add(Manifest.permission.RECORD_AUDIO);
                } else if (code == 104) {
                    permissionList.add(Manifest.permission.CAMERA);
                }
            }
        }
        String[] permission = new String[permissionList.size()];
        permissionList.toArray(permission);
        // When the permissions are granted, or a rationale may still be shown, the request goes
        // through requestPermission, which reports back to the page. Otherwise the dialog offers
        // the system settings page through mDialogListener.
        if (PermissionManager.hasPermission(this, permission)) {
            requestPermission(permission);
        } else if (PermissionManager.shouldShowRationale(this, permission)) {
            requestPermission(permission);
        } else {
            DialogUtils.show(this, R.string.common_permission_tip_camera, null, mDialogListener, null, R.string.cancel, R.string.permission_allow);
        }
    }

    @JavascriptInterface
    public void savePhoto(String data) {
        LogUtils.d("savePhoto", data);
        // Opens the poster screen with the raw payload, then asks for the poster count. onBind
        // reloads the page when that count arrives.
        ChamberRouteUtils.goChamberHolidayPoster(this, data);
        $(HomePresenter.class).getPosterGenerationCount();
    }

    @Override
    @JavascriptInterface
    public void share() {/* 分享 */
        // The share provider is looked up by its route path and given this screen and the original
        // address, not the page currently shown.
        IChamberProvider provider = $(IChamberProvider.class, "/net_vellarex_chamber/provider/ChamberProvider");
        provider.onShareOfWebViewJsToNative(this,url);
    }

    @Override
    @JavascriptInterface
    public void shareUrl(String data) {/* 分享 */
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
            LogUtils.d("goToPage", "" + data);
            // type, title, img and url must all be present, or JSONException is thrown and logged
            // before anything happens. The local url shadows the field, so the shared link is the
            // one from the payload.
            int type = jsonObject.getInt("type");
            final String title = jsonObject.getString("title");
            final String img = jsonObject.getString("img");
            final String url = jsonObject.getString("url");
            switch (type) {
                case 1:
                    break;
                case 2:
                    break;
                case 3://小程序
                    // Loads the image as a bitmap with Glide on the UI thread, then shares the
                    // mini program with that bitmap in both image arguments. Nothing is shared if
                    // the image never loads.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(CommonWebActivity.this).asBitmap().load(img).into(new CustomTarget<Bitmap>() {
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
                default:
                    break;
            }
        } catch (JSONException e) {
            LogUtils.e(this, e);
        }
    }

    private void requestPermission(final String[] permission) {
        // Asks through PermissionManager and reports back on the UI thread by calling the page's
        // onRequestPermissionsResult. The JSON is wrapped in single quotes, so the page receives
        // the string '{"success":true}' or '{"success":false}' and must parse it itself.
        PermissionManager.askForPermission(this, permission, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                CommonWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("success", true);
                        } catch (JSONException e) {
                            LogUtils.e(this, e);
                        }
                        mWebView.loadUrl("javascript:onRequestPermissionsResult('" + jsonObject.toString() + "')");
                    }
                });
            }

            @Override
            public void permissionRefused() {
                CommonWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("success", false);
                        } catch (JSONException e) {
                            LogUtils.e(this, e);
                        }
                        mWebView.loadUrl("javascript:onRequestPermissionsResult('" + jsonObject.toString() + "')");
                    }
                });
            }
        });
    }

    private void initWebView() {
        final WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Mirrors page load progress from 0 to 100 onto the pb_loading bar.
                f(R.id.pb_loading, ProgressBar.class).setProgress(newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                //已有全屏视图时直接结束本次请求
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomView.setVisibility(View.VISIBLE);
                mCustomViewCallback = callback;
                // The video view goes into fl_video, which is brought in front of the web view.
                // The landscape request then triggers onConfigurationChanged, which hides the nav
                // bar.
                mLayout.addView(mCustomView);
                mLayout.setVisibility(View.VISIBLE);
                mLayout.bringToFront();
                //设置为横屏
                CommonWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Runs the show steps in reverse order, then tells the WebView through the stored
                // callback. Any exception from that callback is logged and the return to portrait
                // still happens.
                if (mCustomView == null) {
                    return;
                }
                // Hide the custom view.
                mCustomView.setVisibility(View.GONE);
                // Remove the custom view from its container.
                mLayout.removeView(mCustomView);
                mCustomView = null;
                mLayout.setVisibility(View.GONE);
                try {
                    mCustomViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                    LogUtils.e(this, e);
                }
                //设置回竖屏
                CommonWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtils.d("onPermissionRequestCanceled", "----->onJsAlert");
                // Page alerts are confirmed at once without showing any UI, and returning true
                // tells the WebView the alert is handled, so the page's script continues.
                result.confirm();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                LogUtils.d("onPermissionRequest", "----->");
                if (Build.VERSION.SDK_INT >= 21) {
                    //权限请求处理方法
                    String host = Uri.parse(url).getHost();
                    if (host == null || request.getOrigin() == null || !host.equals(request.getOrigin().getHost())) {
                        request.deny();
                        return;
                    }
                    DialogUtils.show(CommonWebActivity.this, R.string.common_permission_tip_camera, null, new CustomBaseDialogListener() {
                        @Override
                        public void onRight(Object dialog) {
                            request.grant(request.getResources());
                        }

                        @Override
                        public void onLeft(Object dialog) {
                            request.deny();
                        }
                    }, null, R.string.cancel, R.string.permission_allow);
                }
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                LogUtils.d("onPermissionRequestCanceled", "----->");
                super.onPermissionRequestCanceled(request);
            }

            // Has no @Override because it is not part of the public WebChromeClient API. It keeps
            // the single-file callback and opens the chooser only when an accept type is given.
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                CommonWebActivity.this.filePathCallback = filePathCallback;
                //点击了<input type=file>文件选择框,就会回调该方法
                if (acceptType != null) {
                    openCustomServiceProcess(acceptType);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Only the first accept type is used to filter the chooser. Returning true means
                // this activity will answer the callback later, from onActivityResult.
                CommonWebActivity.this.filesPathCallback = filePathCallback;

                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null)
                    openCustomServiceProcess(fileChooserParams.getAcceptTypes()[0]);
                return true;
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
    }

    private void openCustomServiceProcess(String type) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);

        if (!TextUtils.isNull(type)) {
            i.setType(type);
            if (type.equals("image/*") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                i.addCategory(Intent.CATEGORY_OPENABLE);
            }
        } else {
            i.setType("*/*");
        }
        // The chooser's result comes back in onActivityResult under REQUEST_CODE_FILE.
        startActivityForResult(Intent.createChooser(i, "请选择文件"), REQUEST_CODE_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_FILE) {
                if (null != filePathCallback) {
                    // On success the single-file callback gets the returned Uri, or Uri.EMPTY when
                    // the result carries none.
                    Uri result = i == null ? null : i.getData();
                    if (result != null) {
                        filePathCallback.onReceiveValue(result);
                    } else {
                        filePathCallback.onReceiveValue(Uri.EMPTY);
                    }
                    filePathCallback = null;
                }
                if (null != filesPathCallback) {
                    Uri[] result = null;
                    if (i != null) {
                        String dataString = i.getDataString();
                        ClipData clipData = i.getClipData();
                        // Builds the array from clip data when several files were picked, then
                        // replaces it with the single data string when one is present. For
                        // example, three picked items with no data string give three Uris, while a
                        // single pick with a data string gives one. No usable result gives an
                        // empty array.
                        if (clipData != null) {
                            int itemCount = clipData.getItemCount();
                            result = new Uri[itemCount];
                            for (int j = 0; j < itemCount; j++) {
                                ClipData.Item item = clipData.getItemAt(j);
                                Uri uri = item.getUri();
                                result[j] = uri;
                            }
                        }
                        if (dataString != null)
                            result = new Uri[]{Uri.parse(dataString)};
                    }
                    if (result == null) {
                        filesPathCallback.onReceiveValue(new Uri[]{});
                    } else {
                        filesPathCallback.onReceiveValue(result);
                    }
                    filesPathCallback = null;
                }
            }
        } else {
            // A cancelled or failed chooser still answers each pending callback with an empty
            // value and clears it, so the page's file input can be used again.
            if (requestCode == REQUEST_CODE_FILE || requestCode == REQUEST_CODE_CAMERA_KF) {
                if (null != filePathCallback) {
                    filePathCallback.onReceiveValue(Uri.EMPTY);
                    filePathCallback = null;
                }
                if (null != filesPathCallback) {
                    filesPathCallback.onReceiveValue(new Uri[]{});
                    filesPathCallback = null;
                }
            }
        }
    }
}
