/*
 * Shows the account management web page with the navigation bar hidden and connects it to native
 * code through the UH5N bridge. initWebView starts the bridge with uh5NListener before the base
 * setup, so the page can ask to bind a third-party account, open the login page or close the
 * activity. The page-start, page-finish and request-interception hooks are forwarded to the
 * bridge, and the sto1001 storage request is answered with the stored access token. Token and
 * bind/unbind events reload the page so that it shows the new state.
 */
package net.kd.businessnvwaaccount.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.businessnvwaaccount.NvwaAccountManager;
import net.kd.constantevent.event.CommonAccountEvent;
import net.kd.constantevent.event.CommonOauthEvent;
import net.kd.functionuh5nbridge.UH5NBridgeManager;
import net.kd.functionuh5nbridge.listener.UH5NListener;
import net.kd.functionwidget.web.activity.WebViewActivity;
import net.kd.modeluh5nbridge.bean.CookieInfo;
import net.kd.modeluh5nbridge.bean.UH5NInfo;
import net.kd.servicelogin.provider.ILoginProvider;
import net.kd.servicenvwalogin.route.LoginRoute;
import net.kd.serviceoauth.utils.OauthMMKV;

import org.greenrobot.eventbus.Subscribe;

/**
 * 账号管理页面（女娲账号网页），页面通过 UH5N 桥请求绑定第三方账号、登录或返回
 */
public class AccountManagerActivity extends WebViewActivity {

    /**
     * 页面的 accountType 与第三方平台名称
     */
    private static final Map<String, String> platformMap = new HashMap<>();

    static {
        // Keys are the accountType values the page sends; any type not listed here maps to null.
        platformMap.put("weChat", "\u5fae\u4fe1");
        platformMap.put("QQ", "QQ");
        platformMap.put("weiBo", "\u65b0\u6d6a\u5fae\u535a");
    }

    @Override
    protected boolean getHideNavBar() {
        return true;
    }

    /**
     * 跳转时传入的地址优先，否则使用账号管理器配置的地址
     */
    @Override
    protected String getWebUrl() {
        String url = super.getWebUrl();
        // A null or empty intent address falls back to the configured one, which can itself still
        // be null.
        return TextUtils.isEmpty(url) ? NvwaAccountManager.INSTANCE.getAccountManagerWapUrl() : url;
    }

    @Override
    protected void initWebView() {
        // The bridge is started before super.initWebView, so it is attached before the base class
        // sets up the view.
        UH5NBridgeManager.INSTANCE.startUH5NBridge(
                getWebView(), UH5NBridgeManager.INSTANCE.getUh5nProTerSysInfo(), uh5NListener);
        super.initWebView();
    }

    private final UH5NListener uh5NListener = new UH5NListener() {
        @Override
        public void h5ToNative(UH5NInfo uh5NInfo) {
            LogUtils.d("business-nvwaaccount", uh5NInfo);
            // Only these three acts are handled; any other act is logged above and ignored.
            if (uh5NInfo.isReqAct("act2005")) {
                // The page's accountType is mapped to a platform name before it is used as the
                // platform type for binding.
                String platformName = platformMap.get((String) uh5NInfo.getReqArg("accountType"));
                NvwaAccountManager.INSTANCE.goBindingThirdPlatformAccountPage(platformName, AccountManagerActivity.this);
            } else if (uh5NInfo.isReqAct("act2004")) {
                $(ILoginProvider.class, new Object[]{LoginRoute.LoginProvider})
                        .goLoginPage(AccountManagerActivity.this);
            } else if (uh5NInfo.isReqAct("act4001")) {
                finish();
            }
        }
    };

    /**
     * 页面以 sto1001 取得女娲凭证
     */
    @Override
    public void shouldInterceptRequest(WebView view, String url) {
        // Only sto1001 is answered, with a CookieInfo holding the bridge token, stoInfo.value and
        // the stored OAuth access token; every other storage key gets null.
        UH5NBridgeManager.INSTANCE.shouldInterceptRequest(this, url, (token, stoInfo) ->
                stoInfo.isIt("sto1001") ? new CookieInfo(token, stoInfo.value, OauthMMKV.getAccessToken()) : null);
        super.shouldInterceptRequest(view, url);
    }

    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        UH5NBridgeManager.INSTANCE.onPageStarted(getWebView(), url);
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            UH5NBridgeManager.INSTANCE.onPageFinished(getWebView(), url);
        } catch (java.io.IOException e) {
            // 地址无法解析时不执行桥接动作
            LogUtils.e("business-nvwaaccount", e);
        }
    }

    /**
     * 凭证更新或绑定关系变化后重新加载页面
     */
    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Token_Success reloads the page so that the next sto1001 interception hands it the new
        // access token.
        if (event.isIt(CommonOauthEvent.Token_Success)
                || event.isIt(CommonAccountEvent.Binding_Third_Party_Account)
                || event.isIt(CommonAccountEvent.Unbind_Third_Party_Account)) {
            getWebView().reload();
        }
    }
}
