/*
 * String codes for pages and actions, grouped so that code dispatching on a code string compares
 * against one shared value.
 */
package net.vellarex.club.commonweb.data;

public interface PageCode {
    /**
     * 跳转登录页面
     */
    String Login = "login";

    /**
     * 用户主页
     */
    String userHomePage = "userHomePage";

    /**
     * 我的活动界面
     */
    String activityDetail = "activityDetail";

    /**
     * The word order of the value differs from the constant name, so anything matching the raw
     * string must use "detailActivityV2".
     */
    String activityDetailV2 = "detailActivityV2";


    /**
     * 我的ticket界面
     */
    String activityTicketQrcode = "activityTicketQrcode";


    /**
     * 核销二维码扫描界面
     */
    String ticketVerify = "ticketVerify";


    /**
     * album and ipCard carry no description, and their values equal their names.
     */
    String album = "album";

    String ipCard = "ipCard";

    /**
     * 跳转到微信
     */
    String wechatApp = "wechatApp";


    /**
     * 活动签到
     */
    String activitySign = "activitySign";

    /**
     * 活动嘉宾报名界面
     */
    String applyActivityPreview = "applyActivityPreview";


    /**
     * 跳转活动报名界面
     */
    String applyActivityV2 = "applyActivityV2";


    /**
     * 跳转活动报名界面
     */
    String signActivityV2 = "signActivityV2";


    /**
     * 支付宝激活成功
     */
    String activationSucceeded = "activationSucceeded";

    /**
     * 提现
     */
    String withdraw = "withdraw";
}
