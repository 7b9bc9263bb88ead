/*
 * Sends the shared app requests: ad slots, recommended friends, popular and new activity lists,
 * member dynamics, reading and saving the digital human dialog config, log upload, mini program QR
 * code creation and content view counting. Every method follows one pattern. It names the request
 * with a fixed key string, takes the call object from CommonYshApi.get(), and starts it with the
 * caller's callbacks combined through getCallback. The class declares no fields, so the methods
 * share no state and may be called in any order. Each one returns nothing, and results come back
 * only through the callbacks passed in. Arguments go to the API as given, with no checks for null
 * or empty values, and the page and size parameters keep the caller's types, strings in some
 * methods and ints in newActivityList.
 */
package net.vellarex.club.commonysh.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonysh.request.CommonYshReportLogRequest;
import net.vellarex.club.commonysh.request.DigitalHumanDialogConfigRequeat;
import net.vellarex.club.commonysh.utils.CommonYshApi;

/**
 * 公共业务类
 */
public class CommonYshPresenter extends CommonPresenter<CommonBindInfo> {

    /*********************************************************************************************/
    /** ***********************************公共接口Start***********************************/
    /*********************************************************************************************/
    //获取广告位
    public void getGeneralizationBit(String place, OnNetWorkCallback... callbacks) {
        get("Destoon_Ad_Place")
                .api(CommonYshApi.get().getGeneralizationBit(place))
                .start(getCallback(callbacks));
    }

    /**
     * 获取推荐好友列表
     */
    public void getRecommendFriendList(String page, String pagesize, OnNetWorkCallback... callbacks) {
        get("Get_Recommend_Friend_List")
                .api(CommonYshApi.get().getRecommendFriendList(page, pagesize))
                .start(getCallback(callbacks));
    }

    // 热门活动列表
    public void getPopularActivities( OnNetWorkCallback... callbacks) {
        get("Get_Popular_Activities")
                .api(CommonYshApi.get().getPopularActivities())
                .start(getCallback(callbacks));
    }

    // 团体优活动列表
    public void newActivityList(int pageindex, int pagesize, String keyword, OnNetWorkCallback... callbacks) {
        get("Get_New_Activities")
                .api(CommonYshApi.get().newActivityList(pageindex, pagesize, keyword))
                .start(getCallback(callbacks));
    }

    ////会员动态列表
    public void getMemberDynamics(String page, String num, OnNetWorkCallback... callbacks) {
        get("Get_Member_Dynamics")
                .api(CommonYshApi.get().getMemberDynamics(page, num))
                .start(getCallback(callbacks));
    }

    ////获取AI数字人配置信息
    public void getDigitalHumanDialogConfig(String key, OnNetWorkCallback... callbacks) {
        get("Get_Digital_Human_Dialog_Info")
                .api(CommonYshApi.get().getDigitalHumanDialogConfig(key))
                .start(getCallback(callbacks));
    }

    ////保存AI数字人配置信息
    public void saveDigitalHumanDialogInfo(DigitalHumanDialogConfigRequeat request, OnNetWorkCallback... callbacks) {
        get("Ai_Config_Info")
                .api(CommonYshApi.get().saveDigitalHumanDialogConfig(request))
                .start(getCallback(callbacks));
    }

    /**
     * 上报日志
     * @param content 日志类容记录应用运行日志、异常捕获的日志、日志的path信息
     * @param deviceInfo 手机信息（如版本、手机品牌等数据）
     * @param crashMsg app运行日志crash相关信息包括崩溃信息等
     * @param callbacks 回调
     */
    public void reportLog(String content, String deviceInfo, String crashMsg, OnNetWorkCallback... callbacks) {
        // reportLog is the only method here that wraps its arguments in a request object before
        // calling the API. The order content, deviceInfo, crashMsg must match the constructor's
        // parameters, because swapping two strings would not be caught at compile time.
        CommonYshReportLogRequest request = new CommonYshReportLogRequest(content, deviceInfo, crashMsg);
        get("Report_Log")
                .api(CommonYshApi.get().reportLog(request))
                .start(getCallback(callbacks));
    }

    /**
     * 获取创建小程序码
     * @param scene 上报二维码业务 对应邀请/用户ID
     * @param page 上报二维码内容   例子：/pages/home/main 说明：扫码进入小程序后，页面地址
     * @param callbacks 回调
     */
    public void getCreateQrcode(String page, String scene, OnNetWorkCallback... callbacks) {
        get("Get_Create_Qrcode")
                .api(CommonYshApi.get().getCreateQrcode(page, scene))
                .start(getCallback(callbacks));
    }

    /**
     * 统计内容浏览量
     * @param username 登录用户名
     * @param mid 会员id
     * @param modelOption 模型配置
     * @param contentId 模型配置内容id
     */
    public void contentViewLog(String username, String mid, String modelOption, String contentId, OnNetWorkCallback... callbacks) {
        get("Content_View_Log")
                .api(CommonYshApi.get().contentViewLog(username, mid, modelOption, contentId))
                .start(getCallback(callbacks));
    }
}
