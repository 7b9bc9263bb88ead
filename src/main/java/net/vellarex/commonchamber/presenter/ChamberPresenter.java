/*
 * Provides the chamber requests for a presenter. Each public method fetches a CommonBindInfo with
 * the inherited get, using a string key, then attaches the value returned by a method on the
 * ChamberApi.get() instance through api, and launches it with start. Every method except the
 * type-and-flag getChamberListInfo overload hands start the result of getCallback(callbacks), so
 * the caller's varargs callbacks go through that inherited helper. That overload instead reads
 * paging from the bind info itself and passes the presenter as the start argument. Keys are mostly
 * string literals and sometimes ChamberApis constants. The class declares no fields, so any state
 * lives in the bind infos that get returns.
 */
package net.vellarex.commonchamber.presenter;

import java.util.List;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.commonchamber.bean.GetMemberListInfo;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.request.ApplyChamberRequest;
import net.vellarex.commonchamber.request.ChamberPushOnlineTipsRequest;
import net.vellarex.commonchamber.request.FollowChamberRequest;
import net.vellarex.commonchamber.request.UserMemberAuditRequest;
import net.vellarex.commonchamber.utils.ChamberApi;

/**
 * Arguments reach ChamberApi without checks, so zero or negative page values and null ids or
 * keywords pass straight through. Some methods share a key or a target. getMyjoinedChamberList and
 * myJoindChamber both use "Get_My_Joined_Chamber", the first calling myJoinedChamber(page,
 * pageSize) and the second calling it with no arguments. getChamberSupplyList and
 * getChamberDemandList call getChamberSupplyDemandList with identical arguments and differ only in
 * their key. checkPhoneApply, getMemberPost and chamberHomePullInfo call takeData on the bind info
 * before attaching the call. getLiveActivityList passes the fixed string "1" as the second
 * argument of its ChamberApi call.
 */
public class ChamberPresenter extends CommonPresenter<CommonBindInfo> {


    /**
     * 获取会所列表（所有、推荐、次新）
     *
     * @param type Type_All 所有
     *             Type_Recommend 推荐
     *             其他 次新
     */
    public void getChamberListInfo(String type, boolean isLoadNext, String tagName, OnNetWorkCallback... callbacks) {

        // 所有
        if (type.equals("Type_All")) {
            // This branch runs only when type equals "Type_All" exactly, and the match is
            // case-sensitive. A null type throws NullPointerException from type.equals before any
            // bind info is fetched, because the comparison is made on type itself rather than on
            // the literal.
            CommonBindInfo info = get("Get_All_Chamber_List");

            // Java evaluates the receiver chain info.loadNext(isLoadNext) before the argument of
            // api. As a result, info.page() and info.pageSize() are read after loadNext has run,
            // and any change loadNext makes to the bind info shows up in the page that is sent.
            // Reading page() into a local before calling loadNext would send the earlier values
            // instead. The presenter itself is the start argument here, not
            // getCallback(callbacks).
            info.loadNext(isLoadNext)
                    .api(ChamberApi.get().getChamberAllListInfo(
                            tagName, info.page(), info.pageSize()
                    ))
                    .start(this);

            // 推荐
        } else if (type.equals("Type_Recommend")) {

            // This branch is reached only when type is not "Type_All" and equals "Type_Recommend"
            // exactly. It fetches the bind info under its own key, separate from the all-list key.
            CommonBindInfo info = get("Get_Recommend_Chamber_List");

            // The sequence matches the all-list branch: loadNext runs first, then page and
            // pageSize are read from the same info, then getRecommendChamberListInfo receives
            // tagName, page and pageSize in that order.
            info.loadNext(isLoadNext)
                    .api(ChamberApi.get().getRecommendChamberListInfo(
                            tagName, info.page(), info.pageSize()
                    ))
                    .start(this);

            // 次新
        } else {

            // Every other value ends up here, including the empty string and near misses such as
            // "Type_all" with a lowercase l. A typo in the type therefore silently requests this
            // list rather than failing.
            CommonBindInfo info = get("Get_New_Enter_Chamber_List");

            // The order is the same as in the other branches: loadNext, then page() and pageSize()
            // read from this info, then getNewEnterChamberListInfo with tagName first.
            info.loadNext(isLoadNext)
                    .api(ChamberApi.get().getNewEnterChamberListInfo(
                            tagName, info.page(), info.pageSize()
                    ))
                    .start(this);

        }

    }


    /**
     * 按指定页码获取会所列表（所有、推荐、次新）
     */
    public void getChamberListInfo(String type, int page, int pageSize, String tagName, OnNetWorkCallback... callbacks) {
        // 所有
        if (type.equals("Type_All")) {
            get("Get_All_Chamber_List")
                    .api(ChamberApi.get().getChamberAllListInfo(
                            tagName, page, pageSize
                    ))
                    .start(getCallback(callbacks));

            // 推荐
        } else if (type.equals("Type_Recommend")) {

            get("Get_Recommend_Chamber_List")
                    .api(ChamberApi.get().getRecommendChamberListInfo(
                            tagName, page, pageSize
                    ))
                    .start(getCallback(callbacks));

            // 次新
        } else {

            get("Get_New_Enter_Chamber_List")
                    .api(ChamberApi.get().getNewEnterChamberListInfo(
                            tagName, page, pageSize
                    ))
                    .start(getCallback(callbacks));

        }

    }

    /**
     * 请求会所数量统计
     */
    public void getChamberNumbs(OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Numbs")
                .api(ChamberApi.get().getChamberNumbs())
                .start(getCallback(callbacks));
    }

    /**
     * 获取会所主页tab配置
     */
    public void getChamberHomeInfo(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Home_Tab_Info")
                .api(ChamberApi.get().getChamberHomeInfo(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * 获取加入会所的状态
     */
    public void getJoinStatus(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Join_Chamber_Status")
                .api(ChamberApi.get().getJoinStatus(chamberId))
                .start(getCallback(callbacks));
    }


    /**
     * 获取关于会所的tabs信息
     */
    public void getChamberListTabs(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_About_Chamber_Tabs")
                .api(ChamberApi.get().getAboutChamberListTabInfo(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * 我的会所已加入列表
     */
    public void getMyjoinedChamberList(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_My_Joined_Chamber")
                .api(ChamberApi.get().myJoinedChamber(
                        page, pageSize
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 会所拥有列表，默认第一页、每页50条
     */
    public void getChamberOwnList(String keyword, OnNetWorkCallback... callbacks) {
        // Delegates to the paged overload with page 1 and pageSize 50. For example,
        // getChamberOwnList("abc") behaves exactly like getChamberOwnList("abc", 1, 50). The
        // callbacks array is passed on as the varargs argument.
        getChamberOwnList(keyword, 1, 50, callbacks);
    }

    /**
     * The parameter order here is keyword, page, pageSize, but ChamberApi.getChamberOwnList takes
     * page, pageSize, keyword. The reorder is deliberate, and swapping the arguments when editing
     * would misplace them.
     */
    public void getChamberOwnList(String keyword, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Own_Chamber_List")
                .api(ChamberApi.get().getChamberOwnList(page, pageSize, keyword))
                .start(getCallback(callbacks));
    }

    /**
     * 关注会所列表
     */
    public void getMyFollowChamberList(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_My_Follow_Chamber")
                .api(ChamberApi.get().myFollowChamber(page, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * 我已加入的会所
     */
    public void myJoindChamber(OnNetWorkCallback... callbacks) {
        get("Get_My_Joined_Chamber")
                .api(ChamberApi.get().myJoinedChamber(
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 已加入未关注列表
     */
    public void myJoinedNotFollowedChamber(OnNetWorkCallback... callbacks) {
        get("Get_My_Joined_Not_Followed_Chamber")
                .api(ChamberApi.get().myJoinedNotFollowedChamber(

                ))
                .start(getCallback(callbacks));
    }

    /**
     * 移除列表
     */
    public void removeMyJoinedNotFollowedChamber(String chamberId, OnNetWorkCallback... callbacks) {
        get("Remove_My_Joined_Not_Followed_Chamber")
                .api(ChamberApi.get().removeMyJoinedNotFollowedChamber(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * 未关注，引导关注
     */
    public void unGuideFollowChamber(OnNetWorkCallback... callbacks) {
        get("Un_Guide_Follow_Chamber")
                .api(ChamberApi.get().unGuideFollowChamber()
                )
                .start(getCallback(callbacks));
    }


    /**
     * 关注
     */
    public void postFollowChamber(String chamberId, OnNetWorkCallback... callbacks) {
        get("Post_Follow_Chamber")
                .api(ChamberApi.get().postFollowChamber(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * 取消关注
     */
    public void postUnfollowChamber(String chamberId, OnNetWorkCallback... callbacks) {
        get("Post_Unfollow_Chamber")
                .api(ChamberApi.get().postUnfollowChamber(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * 引导关注会所
     */
    public void guideFollowChamber(OnNetWorkCallback... callbacks) {
        get("Guide_Follow_Chamber")
                .api(ChamberApi.get().guideFollowChamber()
                )
                .start(getCallback(callbacks));
    }

    /**
     * 首页顶部会所列表
     */
    public void getHomeTopChamber(OnNetWorkCallback... callbacks) {
        get("Home_Top_Chamber")
                .api(ChamberApi.get().getHomeTopChamber()
                )
                .start(getCallback(callbacks));
    }

    /**
     * 获取会所首页布局配置
     */
    public void getChamberHomeLayoutInfo(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Home_Dynamic_Layout_Setting")
                .api(ChamberApi.get().getChamberHomeLayoutInfo(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * 顶部入口会所主页请求
     */
    public void topEntranceChamberHome(String chamberId, OnNetWorkCallback... callbacks) {
        get("Top_Entrance_Chamber_Home")
                .api(ChamberApi.get().topEntranceChamberHome(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * 查看会所成员是否冻结
     */
    public void getMemberFreezeStatus(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Member_Freeze_Status")
                .api(ChamberApi.get().getMemberFreezeStatus(
                        chamberId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 查询会所
     */
    public void searchChamber(int page, int pageSize, String tagName, OnNetWorkCallback... callbacks) {
        get("Search_Chamber")
                .api(ChamberApi.get().searchChamber(
                        page, pageSize, tagName
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 加入的会所数
     */
    public void getJoinChamberNum(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Join_Chamber_Num")
                .api(ChamberApi.get().getJoinChamberNum(
                        chamberId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 会所成员列表
     */
    public void getChamberMemberList(String chamberId, List<String> labelIdList, String nickName, List<String> flagList, List<String> manageIdList,
                                     int page, int pageSize, OnNetWorkCallback... callbacks) {
        // The GetMemberListInfo constructor takes manageIdList last, after page and pageSize,
        // while this method takes it before them. The order here must follow the constructor, not
        // the method signature. All filters and paging travel to ChamberApi inside this single
        // object rather than as separate arguments.
        GetMemberListInfo getMemberListInfo = new GetMemberListInfo(chamberId, labelIdList, nickName, flagList, page, pageSize, manageIdList);
        get("Get_Chamber_Member")
                .api(ChamberApi.get().getChamberMemberList(
                        getMemberListInfo
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 请求会所成员职位
     */
    public void getChamberMemberPost(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Member_Post")
                .api(ChamberApi.get().getChamberMemberPost(
                        chamberId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 会所权限
     */
    public void getChamberPermission(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Permission")
                .api(ChamberApi.get().getChamberPermission(
                        chamberId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 关注会所
     */
    public void followChamber(FollowChamberRequest followChamberRequest, OnNetWorkCallback... callbacks) {
        get("Activity_Post_Follow_Chamber")
                .api(ChamberApi.get().followChamber(
                        followChamberRequest
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 取消关注会所
     */
    public void unFollowChamber(String chamberId, OnNetWorkCallback... callbacks) {
        get("Activity_Post_Unfollow_Chamber")
                .api(ChamberApi.get().unFollowChamber(
                        chamberId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 会所在线用户列表
     */
    public void getChamberOnlineUsers(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Online_Users")
                .api(ChamberApi.get().getChamberOnlineUsers(
                        chamberId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 领导风采列表
     */
    public void getLeadershipStyleList(String chamberId, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Leadership_Style_List")
                .api(ChamberApi.get().getLeadershipStyleList(
                        chamberId, page, pageSize
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 领导风采详情
     */
    public void getLeadershipProfile(String id, OnNetWorkCallback... callbacks) {
        get("Get_Leadership_Profile")
                .api(ChamberApi.get().getLeadershipProfile(id))
                .start(getCallback(callbacks));
    }

    /**
     * 保存最近使用的会所记录
     */
    public void postRecentlyUsedChamber(String chamberId, OnNetWorkCallback... callbacks) {
        get("Post_Recently_Used_Chamber")
                .api(ChamberApi.get().postRecentlyUsedChamber(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * 请求最近使用的会所记录
     */
    public void getRecentlyUsedChamber(OnNetWorkCallback... callbacks) {
        get("Get_Recently_Used_Chamber")
                .api(ChamberApi.get().getRecentlyUsedChamber())
                .start(getCallback(callbacks));
    }

    /**
     * 会所产品列表
     */
    public void getChamberProductList(String chamberId, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Product_List")
                .api(ChamberApi.get().getChamberProductList(chamberId, page, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * 会所供需求列表提供
     */
    public void getChamberSupplyList(String chamberId, int page, int pageSize, String keyword, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Supply_List")
                .api(ChamberApi.get().getChamberSupplyDemandList(chamberId, page, pageSize, keyword))
                .start(getCallback(callbacks));
    }

    /**
     * 会所供需求列表需求
     */
    public void getChamberDemandList(String chamberId, int page, int pageSize, String keyword, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Demand_List")
                .api(ChamberApi.get().getChamberSupplyDemandList(chamberId, page, pageSize, keyword))
                .start(getCallback(callbacks));
    }

    /**
     * 会所活动列表
     */
    public void getLiveActivityList(String chamberId, int page, int pagSize, OnNetWorkCallback... callbacks) {
        get("Get_Live_Activity_List")
                .api(ChamberApi.get().getLiveActivityList(chamberId, "1", page, pagSize))
                .start(getCallback(callbacks));
    }

    /**
     * 请求所有会所
     */
    public void getChamberList(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_List")
                .api(ChamberApi.get().getChamberList(page,pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * 搜索会所
     */
    public void getSearchChamberList(String organizationName,int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Search_Chamber_List")
                .api(ChamberApi.get().getSearchChamberList(organizationName,page,pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * 云商卡banner
     */
    public void getYunShangCardBanner(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Yun_Shang_Card")
                .api(ChamberApi.get().getYunShangCardBanner(
                        chamberId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 读取会员申请表单类型列表
     */
    public void getMemberFormTypeList(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Form_Type_List")
                .api(ChamberApi.get().getMemberFormTypeList(
                        chamberId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 会员加入内容类型
     */
    public void getFormContentType(String chamberId, int type, OnNetWorkCallback... callbacks) {
        get("Get_Form_Content_Type")
                .api(ChamberApi.get().getFormContentType(
                        chamberId, type
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 会员加入申请
     */
    public void getMemberJoinList(UserMemberAuditRequest userMemberAuditRequest, OnNetWorkCallback... callbacks) {
        get("Get_Member_Join_List")
                .api(ChamberApi.get().getUserMemberAudit(
                        userMemberAuditRequest
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 读取申请加入会所表单
     */
    public void getApplicationForm(String chamberId, int type, OnNetWorkCallback... callbacks) {
        get("Get_Application_Form")
                .api(ChamberApi.get().getApplicationForm(
                        chamberId, type
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 检查手机号是否申请过加入会所
     */
    public void checkPhoneApply(String chamberId, String mobile, int takeData, OnNetWorkCallback... callbacks) {
        get("Check_Phone_Apply")
        .takeData(takeData)
                .api(ChamberApi.get().checkPhoneApply(
                        chamberId, mobile
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 申请加入会所
     */
    public void applyChamber(ApplyChamberRequest request, OnNetWorkCallback... callbacks) {
        get("Apply_Chamber")
                .api(ChamberApi.get().applyChamber(
                        request
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 请求会所成员职位信息
     */
    public void getMemberPost(String chamberId,int isSave, OnNetWorkCallback... callbacks) {
        get("Get_Mmeber_Post")
        .takeData(isSave)
                .api(ChamberApi.get().getMemberPost(
                        chamberId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 保存加入会所申请表数据
     */
    public void saveApplyChamber(ApplyChamberRequest request, OnNetWorkCallback... callbacks) {
        get("Save_Apply_Chamber")
                .api(ChamberApi.get().saveApplyChamber(
                        request
                ))
                .start(getCallback(callbacks));
    }
    /**
     * 请求会员等级列表
     */
    public void getRankingsGradeList( OnNetWorkCallback... callbacks) {
        get("Rankings_Grade_List")
                .api(ChamberApi.get().rankingsGradeList(

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 分页请求会员分数
     */
    public void rankingsScorePage(String organizationName,Integer pageNo, Integer pageSize, OnNetWorkCallback... callbacks) {
        get("Rankings_Score_List")
                .api(ChamberApi.get().rankingsScorePage(
                        organizationName,pageNo,pageSize
                ))
                .start(getCallback(callbacks));
    }
    /**
     * 获取会所二维码
     */
    public void getChamberCode(String chamberId ,String userId, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Code")
                .api(ChamberApi.get().getChamberCode(
                        chamberId ,userId 
                ))
                .start(getCallback(callbacks));
    }
    /**
     * 获取个人信息
     */
    public void getUserInfo(OnNetWorkCallback... callbacks) {
        get("Get_User_Info")
                .api(ChamberApi.get().getUserInfo(
                ))
                .start(getCallback(callbacks));
    }
    /**
     * 获取二维码列表
     */
    public void getQrCodeList( OnNetWorkCallback... callbacks) {
        get("Get_Qr_Code_List")
                .api(ChamberApi.get().getQrCodeList(

                ))
                .start(getCallback(callbacks));
    }

    /**
     * 判断登录用户是否入驻
     */
    public void isSettleInChamber( OnNetWorkCallback... callbacks) {
        get("Is_Settle_In_Chamber")
                .api(ChamberApi.get().isSettleInChamber(

                ))
                .start(getCallback(callbacks));
    }

    /**
     * 删除会所主页在线推送订阅
     */
    public void chamberHomeDelInfo(ChamberPushOnlineTipsRequest request,  OnNetWorkCallback... callbacks) {
        get("Chamber_Home_Del_Info")
                .api(ChamberApi.get().chamberHomeDelInfo (request

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 在线用户推送记录新增
     */
    public void chamberHomePushInfo(ChamberPushOnlineTipsRequest request,  OnNetWorkCallback... callbacks) {
        get("Chamber_Home_Push_Info")
                .api(ChamberApi.get().chamberHomePushInfo (request

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 查询会所用户订阅信息
     */
    public void chamberHomePullInfo(ChamberPushOnlineTipsRequest request,int takeData,  OnNetWorkCallback... callbacks) {
        get("Chamber_Home_Pull_Info")
                .takeData(takeData)
                .api(ChamberApi.get().chamberHomePullInfo (request

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 当前邀请活动信息
     */
    public void invitingActivitiesInfo(  OnNetWorkCallback... callbacks) {
        get("Inviting_Activities_Info")
                .api(ChamberApi.get().invitingActivitiesInfo (

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 获取邀请规则列表
     */
    public void invitingActivitiesRuleList(  OnNetWorkCallback... callbacks) {
        get("Inviting_Activities_RuleList")
                .api(ChamberApi.get().invitingActivitiesRuleList (

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 获取入驻活动规则信息
     */
    public void settledActivityRuleInfo(String ruleId,  OnNetWorkCallback... callbacks) {
        get("Settled_Activity_Rule_Info")
                .api(ChamberApi.get().settledActivityRuleInfo (ruleId

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 邀請列表
     */
    public void inviteList(String chamberId,Integer page,Integer pageSize,  OnNetWorkCallback... callbacks) {
        get("Invite_List")
                .api(ChamberApi.get().inviteList (chamberId,page,pageSize

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 加入列表
     */
    public void joinList(String chamberId,Integer page,Integer pageSize,  OnNetWorkCallback... callbacks) {
        get("Join_List")
                .api(ChamberApi.get().joinList (chamberId,page,pageSize

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 获取会所任务信息
     */
    public void chamberTaskInfo(String chamberId,String rulesetId,  OnNetWorkCallback... callbacks) {
        get("Chamber_Task_Info")
                .api(ChamberApi.get().chamberTaskInfo (chamberId,rulesetId

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 合作伙伴信息
     */
    public void jointVentureInfo(  OnNetWorkCallback... callbacks) {
        get("Joint_Venture_Info")
                .api(ChamberApi.get().jointVentureInfo (

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 合作伙伴分享
     */
    public void jointVentureShare(  OnNetWorkCallback... callbacks) {
        get(ChamberApis.Joint_Venture_Share)
                .api(ChamberApi.get().jointVentureShare (

                ))
                .start(getCallback(callbacks));
    }

    /**
     * 邀请加入总览
     */
    public void inviteJoinOverview(  OnNetWorkCallback... callbacks) {
        get(ChamberApis.Invite_Join_Overview)
                .api(ChamberApi.get().inviteJoinOverview (

                ))
                .start(getCallback(callbacks));
    }

    /**
     * 云商卡合作伙伴简介
     */
    public void getYSCardVentureIntroduction(  OnNetWorkCallback... callbacks) {
        get(ChamberApis.Get_YSCard_Venture_Introduction)
                .api(ChamberApi.get().getYSCardVentureIntroduction (

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 邀請好友转发图
     */
    public void getShareImages(String chamberId,  OnNetWorkCallback... callbacks) {
        get(ChamberApis.Invite_Get_Share_Images)
                .api(ChamberApi.get().getShareImages (chamberId

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 读取新手任务详情
     */
    public void getNoviceTaskDetail(String taskId,  OnNetWorkCallback... callbacks) {
        get(ChamberApis.Get_Novice_Task_Detail)
                .api(ChamberApi.get().getNoviceTaskDetail (taskId

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 跑酷人信息
     */
    public void getRunnerInformation(  OnNetWorkCallback... callbacks) {
        get(ChamberApis.Get_Runner_Information)
                .api(ChamberApi.get().getRunnerInformation (

                ))
                .start(getCallback(callbacks));
    }
    /**
     * 分销跑酷人邀请
     */
    public void getAffiliateInvitation(Integer pageNumber,Integer pageSize,  OnNetWorkCallback... callbacks) {
        get(ChamberApis.Get_Affiliate_Invitation)
                .api(ChamberApi.get().getAffiliateInvitation (pageNumber,pageSize

                ))
                .start(getCallback(callbacks));
    }
}
