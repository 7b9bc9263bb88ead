/*
 * Web-view screen for account management: it hides the native bar, loads the account-manager URL
 * from NvwaPersonManager and links page actions to native code through the UH5N bridge. Page
 * requests arrive in h5ToNative, which dispatches by action code to third-party binding, the login
 * page, or closing the screen. Request interception hands the bridge a cookie built from the
 * stored OAuth access token. The page reloads after a token-success event or a successful binding
 * response. The presenter class used for that check is static state shared by every instance and
 * set through setPresenterClasses.
 */
package net.kd.businessnvwaperson.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.businessnvwaperson.NvwaPersonManager;
import net.kd.constantevent.event.CommonOauthEvent;
import net.kd.functionuh5nbridge.UH5NBridgeManager;
import net.kd.functionuh5nbridge.listener.OnInitStoListener;
import net.kd.functionuh5nbridge.listener.UH5NListener;
import net.kd.functionwidget.web.activity.WebViewActivity;
import net.kd.modeluh5nbridge.bean.CookieInfo;
import net.kd.modeluh5nbridge.bean.StoInfo;
import net.kd.modeluh5nbridge.bean.UH5NInfo;
import net.kd.servicelogin.provider.ILoginProvider;
import net.kd.serviceoauth.utils.OauthMMKV;
import net.kd.serviceperson.listener.IPersonPresenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 账号管理页面
 */
public class AccountManagerActivity extends WebViewActivity {
    /**
     * 关键Service-Presenter
     */
    private static Class<? extends IPersonPresenter> mPersonPresenterClass;

    @Override
    protected boolean getHideNavBar() {
        return true;
    }

    @Override
    protected String getWebUrl() {
        return NvwaPersonManager.INSTANCE.getAccountManagerWapUrl();
    }

    @Override
    protected void initWebView() {
        // Starts the bridge on the WebView, with the bridge's system info and the action listener
        // below, before the base class initialization runs.
        UH5NBridgeManager.INSTANCE.startUH5NBridge(
                getWebView(), UH5NBridgeManager.INSTANCE.getUh5nProTerSysInfo(), uh5NListener);
        super.initWebView();
    }

    /**
     * 三方平台名称与key的集合
     */
    private static Map<String, String> platformMap = new HashMap<>();

    static {
        // Keys are the accountType values sent by the page, and values are the platform names
        // passed to bindingThirdPlatformAccount. Any key not listed here yields null.
        platformMap.put("weChat", "微信");
        platformMap.put("QQ", "QQ");
        platformMap.put("weiBo", "新浪微博");
    }

    private UH5NListener uh5NListener = new UH5NListener() {
        @Override
        public void h5ToNative(UH5NInfo uh5NInfo) {
            LogUtils.d("business-nvwaperson", uh5NInfo);
            // Action codes other than these three are only logged.
            if (uh5NInfo.isReqAct("act2005")) {
                LogUtils.d("business-nvwaperson", "Bind_Third_Party_Account");
                String key = (String) uh5NInfo.getReqArg("accountType");
                String platformName = platformMap.get(key);
                // platformName is null when the page sends an accountType missing from
                // platformMap.
                NvwaPersonManager.INSTANCE.bindingThirdPlatformAccount(platformName, AccountManagerActivity.this);
            } else if (uh5NInfo.isReqAct("act2004")) {
                LogUtils.d("business-nvwaperson", "Go_Login_Page");
                // Resolves the login provider by its route path and opens the login page from this
                // activity.
                $(ILoginProvider.class, new Object[]{"/kd_servicenvwalogin/provider/LoginProvider"})
                        .goLoginPage(AccountManagerActivity.this);
            } else if (uh5NInfo.isReqAct("act4001")) {
                LogUtils.d("business-nvwaperson", "Go_Back_Page");
                AccountManagerActivity.this.finish();
            }
        }
    };

    @Override
    public void shouldInterceptRequest(WebView view, String url) {
        LogUtils.d("business-nvwaperson", url);
        // The bridge sees each request before the base class's interception.
        UH5NBridgeManager.INSTANCE.shouldInterceptRequest(this, url, new OnInitStoListener() {
            @Override
            public CookieInfo getCookie(String token, StoInfo stoInfo) {
                LogUtils.d("business-nvwaperson", stoInfo);
                // Only the sto1001 storage key gets a cookie, built from the token, the stored
                // value and the current access token from OauthMMKV. Every other key returns null.
                if (stoInfo.isIt("sto1001")) {
                    return new CookieInfo(token, stoInfo.value,
                            OauthMMKV.getAccessToken());
                } else {
                    return null;
                }
            }
        });
        super.shouldInterceptRequest(view, url);
    }

    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The bridge is notified after the base class has handled the page start.
        UH5NBridgeManager.INSTANCE.onPageStarted(getWebView(), url);
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.d("business-nvwaperson", url);
        try {
            UH5NBridgeManager.INSTANCE.onPageFinished(getWebView(), url);
        } catch (java.io.IOException e) {
            // 地址无法解析时不执行桥接动作
            LogUtils.e("business-nvwaperson", e);
        }
    }

    /**
     * 接受IEvent
     *
     * @param event IEvent
     */
    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Reloading sends the page's requests through interception again, where the cookie now
        // picks up the new access token.
        if (event.isIt(CommonOauthEvent.Token_Success)) {
            getWebView().reload();
        }
    }

    @Override
    public boolean onBind(String requestUrl, Object bind, NetWorkBindInfo<?> info,
                          Object data, Object response, boolean success) {
        LogUtils.d("business-nvwaperson", requestUrl);
        // setPresenterClasses must be called before any bind callback arrives, or $(null) is used.
        // A reload happens only when the binding API succeeds.
        if ($(mPersonPresenterClass).isBindingThirdPartyAccountApi(requestUrl) && success) {
            getWebView().reload();
        }
        // The base result is returned whether or not a reload happened.
        return super.onBind(requestUrl, bind, info, data, response, success);
    }

    /**
     * 设置关键Service-Presenter
     *
     * @param personPresenterClass 个人中心关键Presenter
     */
    public static void setPresenterClasses(Class<? extends IPersonPresenter> personPresenterClass) {
        // Static, so the class set here applies to every instance of this activity.
        AccountManagerActivity.mPersonPresenterClass = personPresenterClass;
    }
}
