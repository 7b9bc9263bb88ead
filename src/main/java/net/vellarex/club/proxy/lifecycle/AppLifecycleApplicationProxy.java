/*
 * Starts the app's shared services when the application is created, in a fixed order: logging and
 * the activity stack, toasts, the crash handler, routes, networking, third-party platforms and
 * accounts, sharing, behaviour logs, state pages, refresh views and emoji, the business-school
 * services and live streaming. The Nvwa, log and Bossin environments each read
 * NetWorkManager.isReleaseApi after the network setup. Routes do not come from ARouter's own dex
 * scan: handRouteTables probes each listed module for its index classes and writes the names it
 * finds into ARouter's cache before RouteManager.init. onVisibleChanged only marks the app as in
 * the background when it stops being visible.
 */
package net.vellarex.club.proxy.lifecycle;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.easefun.polyv.livecloudclass.PolyvLiveCloudClassScene;
import com.easefun.polyv.liveecommerce.PolyvLiveEcommerceScene;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.kd.appcommon.proxy.HolderBindInterceptProxy;
import net.kd.appcommon.proxy.lifecycle.LifecycleApplicationProxy;
import net.kd.baseadapter.ViewHolderManager;
import net.kd.baseholder.HolderManager;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.manager.ActivityManager;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businessaccount.bean.AgreementInfo;
import net.kd.businessnvwaperson.NvwaPersonManager;
import net.kd.businessshare.ShareViewManager;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarygetactivitytoaster.GetActivityToasterManager;
import net.kd.libraryviewexpose.ViewExposeManager;
import net.kd.functionwidget.common.proxy.ImageMethodProxy;
import net.kd.librarynetwork.NetWorkManager;
import net.kd.librarynukcstateview.StateHolderView;
import net.kd.libraryswiperefreshlayout.proxy.IRefreshCreatorProxy;
import net.kd.modelemoji.utils.EmojiManager;
import net.kd.polyvlive.PolyvLiveManager;
import net.kd.serviceaccount.AccountManager;
import net.kd.serviceshare.ShareManager;
import net.kd.servicethirdplatform.ThirdPlatformManager;
import net.kd.systembossin.BossinManager;
import net.kd.systembossin.FFManager;
import net.kd.systembossin.bean.BossinEnvironmentInfo;
import net.kd.systembossin.data.BossinEnvironments;
import net.kd.systemnvwa.NvwaManager;
import net.kd.systemnvwa.bean.NvwaEnvironmentInfo;
import net.kd.thirdmobsharelogin.MobShareLoginManager;
import net.vellarex.club.AppCrashHandler;
import net.vellarex.club.R;
import net.vellarex.club.commonsls.bean.LogConfig;
import net.vellarex.club.commonsls.data.LogDomains;
import net.vellarex.club.commonsls.key.LogKeys;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonuser.bean.UserInfoConfig;
import net.vellarex.club.commonuser.key.CommonAccountKey;
import net.vellarex.club.commonwidget.toaststyle.NewYshToastStyle;
import net.vellarex.club.commonysh.proxy.HolderConfigProxy;
import net.vellarex.club.commonysh.proxy.RefreshCreatorProxy;
import net.vellarex.club.commonysh.proxy.UsedEmojiProxy;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.OauthPresenter;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonexternal.presenter.BaikePresenter;
import net.vellarex.club.commonexternal.presenter.FireFlyPresenter;
import net.vellarex.club.external.proxy.BaikeProxy;
import net.vellarex.club.external.proxy.CourseProxy;
import net.vellarex.club.external.proxy.FireFlyProxy;
import net.vellarex.club.external.proxy.LiveShareProxy;
import net.vellarex.club.proxy.AppCallBackInterceptProxy;

/**
 * App初始化：崩溃处理、路由表、网络请求、日志
 */
public class AppLifecycleApplicationProxy extends LifecycleApplicationProxy<Application> {
    /**
     * Modules whose ARouter index classes (ARouter$$Root$$module, ARouter$$Providers$$module,
     * ARouter$$Interceptors$$module) the app hands to ARouter; a module not in the app has no
     * index class and is left out. arouterapi is ARouter's own.
     */
    private static final String[] Route_Modules = {"arouterapi",
            "appactivity", "appcard", "appchamber", "appcomment", "appcourse", "appdynamic", "appexternal", "apphome",
            "appinterpersonal", "appinvestment", "applive", "appmain", "appmap", "appmedia", "appmessage", "appmfshop",
            "appmy", "appnews", "appnotification", "appofficialaccount", "apporganization", "apppicturelive",
            "apppolicysubsidies", "apppromotion", "appsdep", "appsearch", "appstart", "appsupplydemand", "apptest", "apptopic",
            "appuser", "appwallet", "appweb", "appworkbench", "appyscard",
            "businessaccount", "businessbossinbaike", "businessbossincourse", "businessbossinfirefly",
            "businessbossinvideo", "businessnvwaaccount", "businessnvwalogin", "businessnvwaoauth",
            "businessnvwaverify", "businessshare", "commonysh", "functionwidget"};
    /**
     * Each module name is tried with all three suffixes, one for each kind of ARouter index class.
     */
    private static final String[] Route_Table_Suffixes = {Consts.SUFFIX_ROOT, Consts.SUFFIX_PROVIDERS, Consts.SUFFIX_INTERCEPTORS};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs before any of the app's own services.
        super.onCreate(savedInstanceState);
        //日志、界面栈（界面生命周期监听须在各管理类登记监听之前）
        LogUtils.init(getEntrust(), true);
        ActivityManager.init();
        ViewExposeManager.INSTANCE.init(getEntrust());
        //吐司：样式吐司与普通吐司
        ToastUtils.init(new GetActivityToasterManager(getEntrust(), new NewYshToastStyle()));
        //崩溃处理
        Thread.setDefaultUncaughtExceptionHandler(new AppCrashHandler(getEntrust()));
        //路由：应用自己把路由表交给ARouter；调试模式会重新扫描dex，替换交给它的路由表，所以不开
        handRouteTables();
        // handRouteTables has already filled ARouter's cache, so the names are in place when
        // routing is set up.
        RouteManager.init(false);
        //网络请求：日志服务、女娲账号服务与接口同一地址
        NetWorkManager.getInstance().setCallBackInterceptProxy(AppCallBackInterceptProxy.class);
        // Without a server address only an error is logged: no base address or domains are
        // registered, yet every later setup step still runs.
        if (TextUtils.isEmpty(AppGradles.serverUrl)) {
            LogUtils.e(this, "No server address: set " + AppGradles.Server_Url_Property + " or AppGradles.setServerUrl before the app starts");
        } else {
            // putDomain is chained on the manager that init returns, so both domains are
            // registered with the same address as the base.
            NetWorkManager.getInstance().init(getEntrust(), AppGradles.serverUrl)
                    .putDomain(LogDomains.Srd_Service, AppGradles.serverUrl)
                    .putDomain("Oauth_Service", AppGradles.serverUrl);
        }
        //账号（女娲：登录、验证码、认证、账号管理）；第三方平台（mob：分享、第三方与一键登录）；分享
        ThirdPlatformManager.INSTANCE.init(MobShareLoginManager.INSTANCE.init(getEntrust()));
        // A release API picks the production Nvwa environment and any other API the test one; the
        // log manager and Bossin below follow the same flag.
        NvwaManager nvwa = NvwaManager.INSTANCE.init(NvwaEnvironmentInfo.build(NetWorkManager.getInstance().isReleaseApi()
                ? NvwaEnvironmentInfo.NVWA_PROD : NvwaEnvironmentInfo.NVWA_TEST), OauthPresenter.class)
                .initOauth(AppGradles.Nvwa_Client_Id, AppGradles.Nvwa_Client_Secret)
                .initLogin(Arrays.asList(AgreementInfo.build(AgreementInfo.Type_Url, getEntrust().getString(R.string.main_start_user_agree), "https://h.startapp.example/userAgreement.html"),
                        AgreementInfo.build(AgreementInfo.Type_Url, getEntrust().getString(R.string.main_start_privacy_policy), "https://h.startapp.example/privacyPolicy.html")));
        // The single Nvwa instance fills four of the five account roles, with NvwaPersonManager in
        // the fourth.
        AccountManager.INSTANCE.init(nvwa, nvwa, nvwa, NvwaPersonManager.INSTANCE, nvwa);
        // Sharing uses the third-party platform manager set up just above and the share view
        // manager.
        ShareManager.INSTANCE.init(ThirdPlatformManager.INSTANCE, ShareViewManager.INSTANCE, null);
        //行为日志；登录注册日志随登录请求上报
        LogManager.INSTANCE.init(LogConfig.build()
                .setUserIdCacheKey(CommonAccountKey.User_Id)
                .setReleaseEnv(NetWorkManager.getInstance().isReleaseApi()));
        // UserInfoManager is given the cache keys under which the login and register log requests
        // are stored.
        UserInfoManager.INSTANCE.init(UserInfoConfig.build()
                .setLoginLogRequestCacheKey(LogKeys.Login_Request)
                .setRegisterLogRequestCacheKey(LogKeys.Register_Request));
        //状态页、下拉刷新头尾、最近使用的表情
        HolderManager.init(StateHolderView.class, HolderConfigProxy.class, HolderBindInterceptProxy.class);
        ViewHolderManager.setImageMethodProxy(new ImageMethodProxy());
        IRefreshCreatorProxy refreshCreator = new RefreshCreatorProxy();
        // Each default creator is installed only when the proxy asks for it; otherwise
        // SmartRefreshLayout keeps its own default.
        if (refreshCreator.needHeader()) {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(refreshCreator::initHeader);
        }
        if (refreshCreator.needFooter()) {
            SmartRefreshLayout.setDefaultRefreshFooterCreator(refreshCreator::initFooter);
        }
        EmojiManager.initEmoji(new UsedEmojiProxy());
        //商学院：环境；百科、课程、火萤的登录状态、去登录与分享
        BossinManager.getInstance().init(BossinEnvironmentInfo.build(NetWorkManager.getInstance().isReleaseApi()
                ? BossinEnvironments.BOSSIN_PROD : BossinEnvironments.BOSSIN_TEST))
                .initBaike(BaikePresenter.class, new BaikeProxy())
                .initCourse(new CourseProxy());
        FFManager.init(FireFlyProxy.class, FireFlyPresenter.class);
        //直播（含直播间分享）
        PolyvLiveManager.INSTANCE.init(getEntrust()).watcher()
                .init(AppGradles.Polyv_User_Id, AppGradles.Polyv_App_Id, AppGradles.Polyv_App_Secret)
                .putScene(PolyvLiveCloudClassScene.INSTANCE)
                .putScene(PolyvLiveEcommerceScene.INSTANCE)
                .setShareProxy(new LiveShareProxy());
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // The first page started after coming back sends the start log.
        if (!isVisible) {
            // Only the move to the background is recorded here; becoming visible does not clear
            // the flag.
            AppGradles.isInBackground = true;
        }
    }

    /**
     * Hands the app's route index classes to ARouter. ARouter finds them by scanning the installed
     * package's dex files, or, when the version is unchanged and it is not in debug, takes their
     * names from its router map cache; the app writes the names of the index classes it holds
     * there and marks the version current, so ARouter loads them as after its own scan.
     */
    private void handRouteTables() {
        // Collects only the names whose class exists; it replaces the whole cached set below.
        Set<String> tables = new HashSet<>();
        for (String module : Route_Modules) {
            for (String suffix : Route_Table_Suffixes) {
                // For module appmy with the root suffix, this gives ARouter$$Root$$appmy in
                // ARouter's routes package.
                String name = Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR + suffix + Consts.SEPARATOR + module;
                try {
                    // Passing false loads the class without running its static initialiser, so
                    // this only tests that the class exists.
                    Class.forName(name, false, getClass().getClassLoader());
                    tables.add(name);
                } catch (ClassNotFoundException e) {
                    // the module is not in the app
                }
            }
        }
        // Marks the current app version as seen, so ARouter takes the names from the cache instead
        // of rescanning and overwriting them.
        if (PackageUtils.isNewVersion(getEntrust())) {
            PackageUtils.updateVersion(getEntrust());
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a read of
        // the same preferences in this process sees the set straight away.
        getEntrust().getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables).apply();
    }
}
