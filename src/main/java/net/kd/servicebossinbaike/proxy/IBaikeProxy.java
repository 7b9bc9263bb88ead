package net.kd.servicebossinbaike.proxy;

import android.content.Context;
import android.view.View;

/**
 * Description:百科代理接口
 */
public interface IBaikeProxy {

    /**
     * 对百科详情进行点赞
     * @param encyclopediaId  （百科唯一标识）
     * @param type  (点赞的类型  0  人物  / 对象  | 1  文章)
     */
    public String praise(String encyclopediaId, int type);




    /**
     * 分享百科
     * @param shareTitle  分享标题
     * @param shareContent  分享内容
     * @param uniqueCode  分享链接（包含百科的唯一code）
     * @param type 1 人物 2:公司
     */
    public void shareBaikeDetail(Context context, String shareTitle , String shareContent, String uniqueCode, int type, boolean isClipboradCopy);
    /**
     * Second overload shares a rendered view instead of a link; type uses the same values as the
     * overload above.
     */
    void shareBaikeDetail(Context context, View linearLayout, String title, String desc, int type);

    /**
     * 发送友盟事件
     */
    public void sendUmengEvent(Context context , String taskTypeID);

    /**
     * 跳转用户主页
     */
    public void skipUserPage(Context context,String userId);

    /**
     * 分目录页 - 跳转用户主页
     */
    public void skipToChamberHomePage(Context context,String userId,String title, String OriginatorType);

    /**
     * 构造一个百科详情
     */
    public void enterBaikeEntryDetail(String encyclopediaId,long baikeId,long chamberId);

    /**
     * Callers check this before actions that need an account, and call goToLogin when it returns
     * false.
     */
    boolean isLogin();//判断用户是否登录

    /**
     * Opens the login flow only; it returns nothing, so callers cannot tell whether login
     * succeeded.
     */
    void goToLogin(Context context);

    /**
     * 跳转私信页
     */
    void skipPrivateLetterPage(Context context, String type, String id);

    /**
     * 获取当前用户id
     */
    String getSelfUserId();


}
