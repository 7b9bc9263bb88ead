/*
 * Sends the "my" area's network requests: home counts and messages, profiles and friendships,
 * follow and fan lists, feedback, service accounts, joint service providers, likes, wallet, label
 * groups and expert identity. Each method looks up a request by name through get, attaches the
 * call built by MyApi.get() with its arguments, and starts it with getCallback(callbacks). The V2
 * methods mirror their plain counterparts under separate names and MyApi calls. Callers pass
 * paging themselves, except in getMyFeedbackList, which takes page and size from the named
 * request.
 */
package net.vellarex.club.commonmy.presenter;

import java.util.List;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.data.MyApis;
import net.vellarex.club.commonmy.request.MyChangeAccountRequest;
import net.vellarex.club.commonmy.request.MyConnectionServicesRequest;
import net.vellarex.club.commonmy.request.MyFeedbackAndComplaintsRequest;
import net.vellarex.club.commonmy.request.MyFeedbackRequest;
import net.vellarex.club.commonmy.utils.MyApi;

/**
 * In getMyFeedbackList, loadNext(loadNext) is applied before page() and pageSize() are read,
 * because Java evaluates the receiver chain before api's argument. The page sent is therefore read
 * after the loadNext flag is set on the request named "Get_My_Feedback_List".
 * getInterpersonalEquity and getGuestInterpersonalEquity share the name "Get_Interpersonal_Equity"
 * but use different MyApi calls, so that name alone does not tell which of the two calls was made.
 */
public class MyPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * 首页关注
     */
    public void myHomeFollow(OnNetWorkCallback... callbacks) {
        get("Get_Friend_Fans_Follow_Count").api(MyApi.get().getFriendFansFollowCount()).start(getCallback(callbacks));
    }

    /**
     * 首页消息
     */
    public void getMyHomeMessageCount(OnNetWorkCallback... callbacks) {
        get("Get_Message_Count").api(MyApi.get().getMyHomeMessageCount()).start(getCallback(callbacks));
    }

    /**
     * 获取首页供需信息
     */
    public void getGetSupplyDemandCount(OnNetWorkCallback... callbacks) {
        get("Get_Supply_Demand_Count").api(MyApi.get().getGetSupplyDemandCount()).start(getCallback(callbacks));
    }

    /**
     * 商务合作
     */
    public void getBusinessCooperation(OnNetWorkCallback... callbacks) {
        get("Get_Business_Cooperation").api(MyApi.get().getBusinessCooperation()).start(getCallback(callbacks));
    }

    /**
     * @param userId
     * @param callbacks 获取个人主页
     */
    public void getPersonalHomepage(String userId, OnNetWorkCallback... callbacks) {
        get("Get_Personal_Homepage").api(MyApi.get().getPersonalHomepage(userId)).start(getCallback(callbacks));
    }

    /**
     * 获取朋友关系
     */
    public void getFriendship(String uid, OnNetWorkCallback... callbacks) {
        get("Get_Friendship").api(MyApi.get().getFriendship(uid)).start(getCallback(callbacks));
    }

    /**
     * 获取关注列表
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param callbacks
     */
    public void getFollowList(String userId, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Follow_List").api(MyApi.get().getFollowList(userId, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 获取关注推荐列表
     *
     * @param callbacks
     */
    public void getFollowRecommendList(OnNetWorkCallback... callbacks) {
        get("Get_Follow_Recommend_List").api(MyApi.get().getFollowRecommendList()).start(getCallback(callbacks));
    }

    /**
     * 获取粉丝列表
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param callbacks
     */
    public void getFanList(String userId, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Fan_List").api(MyApi.get().getFanList(userId, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 意见反馈
     *
     * @param request
     * @param callbacks
     */
    public void postFeedback(MyFeedbackRequest request, OnNetWorkCallback... callbacks) {
        get("Post_FeedBack").api(MyApi.get().postFeedback(request)).start(getCallback(callbacks));
    }

    /**
     * @param userId
     * @param callbacks 获取用户标签
     */
    public void getUserLabelStatus(String userId, OnNetWorkCallback... callbacks) {
        get("Get_User_Label_Status").api(MyApi.get().getUserLabelStatus(userId)).start(getCallback(callbacks));
    }

    /**
     * @param callbacks 我的账号列表
     */
    public void myAccountList(OnNetWorkCallback... callbacks) {
        get("My_Account_List").api(MyApi.get().myAccountList()).start(getCallback(callbacks));
    }

    /**
     * @param callbacks 切换服务账号
     */
    public void switchServiceAccount(MyChangeAccountRequest request, OnNetWorkCallback... callbacks) {
        get("Switch_Service_Account").api(MyApi.get().switchServiceAccount(request)).start(getCallback(callbacks));
    }

    /**
     * @param serviceWxId
     * @param visitWxId
     * @param callbacks 服务账号聊天权限
     */
    public void serviceAccountChatPermission(String serviceWxId, String visitWxId, OnNetWorkCallback... callbacks) {
        get("Service_Account_Chat_Permission").api(MyApi.get().serviceAccountChatPermission(serviceWxId, visitWxId)).start(getCallback(callbacks));
    }

    /**
     * 获取我的反馈列表
     *
     * @param loadNext
     * @param callbacks
     */
    public void getMyFeedbackList(boolean loadNext, OnNetWorkCallback... callbacks) {
        get("Get_My_Feedback_List").loadNext(loadNext).api(MyApi.get().getMyFeedbackList(get("Get_My_Feedback_List").page(), get("Get_My_Feedback_List").pageSize())).start(getCallback(callbacks));
    }

    /**
     * 告诉和投诉建议
     *
     * @param request
     * @param callbacks
     */
    public void postFeedbackAndComplaints(MyFeedbackAndComplaintsRequest request, OnNetWorkCallback... callbacks) {
        get("Post_Feedback_And_Complaints").api(MyApi.get().postFeedbackAndComplaints(request)).start(getCallback(callbacks));
    }

    /**
     * 获取好友状态判断
     *
     * @param from_uid
     * @param callbacks
     */
    public void getUserFriendStatus(String from_uid, OnNetWorkCallback... callbacks) {
        get("Get_User_Friend_Status").api(MyApi.get().getUserFriendStatus(from_uid)).start(getCallback(callbacks));
    }

    /**
     * 获取我的身份
     *
     * @param callbacks
     */
    public void getMyIdentityStatus(OnNetWorkCallback... callbacks) {
        get("Get_My_Identity_Status").api(MyApi.get().getMyIdentityStatus()).start(getCallback(callbacks));
    }

    /**
     * 我的--获取我的联合服务商的数量
     *
     * @param callbacks
     */
    public void getMyConnectionServiceNum(OnNetWorkCallback... callbacks) {
        get("Get_My_Connection_Service_Num").api(MyApi.get().getMyConnectionServiceNum()).start(getCallback(callbacks));
    }

    /**
     * 我的--获取我服务过的商家的数量和最新的跟进时间
     *
     * @param callbacks
     */
    public void getMyPushNumAndUpdateTime(OnNetWorkCallback... callbacks) {
        get("Get_My_Push_Num_And_Update_Time").api(MyApi.get().getMyPushNumAndUpdateTime()).start(getCallback(callbacks));
    }

    /**
     * 我的--获取供需和人脉信息
     *
     * @param callbacks
     */
    public void getMyMatchingInterpersonalSupplyDemandList(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_My_Matching_Interpersonal_Supply_Demand_Info").api(MyApi.get().getMyMatchingInterpersonalSupplyDemandList(page, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 我的--添加或修改联合服务商信息
     *
     * @param myConnectionServicesRequestList
     * @param callbacks
     */
    public void postConnectionServices(List<MyConnectionServicesRequest> myConnectionServicesRequestList, OnNetWorkCallback... callbacks) {
        get("Post_Connection_Service").api(MyApi.get().postConnectionServices(myConnectionServicesRequestList)).start(getCallback(callbacks));
    }

    /**
     * 我的--联合服务商查询的管理信息
     *
     * @param callbacks
     */
    public void getMyBannerInfo(OnNetWorkCallback... callbacks) {
        get("Get_My_Banner_Info").api(MyApi.get().getMyBannerInfo()).start(getCallback(callbacks));
    }

    /**
     * 我的--当前联合服务商的查询
     *
     * @param page
     * @param pageSize
     * @param type
     * @param callbacks
     */
    public void getConnectionServicesList(int page, int pageSize, String type, OnNetWorkCallback... callbacks) {
        get("Get_Connection_Services_List").api(MyApi.get().getConnectionServicesList(page, pageSize, type)).start(getCallback(callbacks));
    }

    /**
     * 我的--个人权益
     *
     * @param otherId
     * @param callbacks
     */
    public void getInterpersonalEquity(String otherId, OnNetWorkCallback... callbacks) {
        get("Get_Interpersonal_Equity").api(MyApi.get().getInterpersonalEquity(otherId)).start(getCallback(callbacks));
    }

    /**
     * 我的--点赞列表
     *
     * @param page
     * @param pageSize
     * @param callbacks
     */
    public void getMyLikeList(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_My_Like_List").api(MyApi.get().getMyLikeList(page, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 我的--钱包
     *
     * @param callbacks
     */
    public void getWalletInfo(OnNetWorkCallback... callbacks) {
        get("Get_Wallet_Info").api(MyApi.get().getWalletInfo()).start(getCallback(callbacks));
    }

    /**
     * 我的--个人权益
     *  @param otherId
     * @param callbacks
     */
    public void getGuestInterpersonalEquity(String otherId, OnNetWorkCallback... callbacks) {
        get("Get_Interpersonal_Equity").api(MyApi.get().getGuestInterpersonalEquity(otherId)).start(getCallback(callbacks));
    }

    /**
     * 我的--获取我服务过的商家的数量和最新的跟进时间 （废弃后置拦截）
     *
     * @param callbacks
     */
    public void getMyPushNumAndUpdateTimeV2(OnNetWorkCallback... callbacks) {
        get("Get_My_Push_Num_And_Update_Time_V2").api(MyApi.get().getMyPushNumAndUpdateTimeV2()).start(getCallback(callbacks));
    }

    /**
     * 我的--添加或修改联合服务商信息 （废弃后置拦截）
     *
     * @param myConnectionServicesRequestList
     * @param callbacks
     */
    public void postConnectionServicesV2(List<MyConnectionServicesRequest> myConnectionServicesRequestList, OnNetWorkCallback... callbacks) {
        get("Post_Connection_Service_V2").api(MyApi.get().postConnectionServicesV2(myConnectionServicesRequestList)).start(getCallback(callbacks));
    }

    /**
     * 我的--获取我的联合服务商的数量 （废弃后置拦截）
     *
     * @param callbacks
     */
    public void getMyConnectionServiceNumV2(OnNetWorkCallback... callbacks) {
        get("Get_My_Connection_Service_Num_V2").api(MyApi.get().getMyConnectionServiceNumV2()).start(getCallback(callbacks));
    }

    /**
     * 我的--当前联合服务商的查询 （废弃后置拦截）
     *
     * @param page
     * @param pageSize
     * @param type
     * @param callbacks
     */
    public void getConnectionServicesListV2(int page, int pageSize, String type, OnNetWorkCallback... callbacks) {
        get("Get_Connection_Services_List_V2").api(MyApi.get().getConnectionServicesListV2(page, pageSize, type)).start(getCallback(callbacks));
    }

    /**
     * 我的--获取供需和人脉信息 （废弃后置拦截）
     *
     * @param callbacks
     */
    public void getMyMatchingInterpersonalSupplyDemandListV2(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_My_Matching_Interpersonal_Supply_Demand_Info_V2").api(MyApi.get().getMyMatchingInterpersonalSupplyDemandListV2(page, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 获取快捷分享标签分组列表
     *
     * @param dataSource 是否是联合服务商标签（0-否，1-是）
     * @param callbacks
     */
    public void getLabelGroupList(int dataSource, OnNetWorkCallback... callbacks) {
        get(MyApis.Label_Group_List).api(MyApi.get().getLabelGroupList(dataSource)).start(getCallback(callbacks));
    }

    /**
     * 是否存在达人身份
     *
     * @param callbacks
     */
    public void isExistExpertIdentity(OnNetWorkCallback... callbacks) {
        get(MyApis.Is_Exist_Expert_Identity).api(MyApi.get().isExistExpertIdentity()).start(getCallback(callbacks));
    }

    /**
     * 获取达人身份的详细信息
     *
     * @param userId
     * @param callbacks
     */
    public void getExpertDetailInfo(String userId, OnNetWorkCallback... callbacks) {
        get(MyApis.Get_Expert_Detail_Info).api(MyApi.get().getExpertDetailInfo(userId)).start(getCallback(callbacks));
    }

    /**
     * 保存达人身份的详细信息
     * @param isAdd
     * @param detailInfo
     * @param callbacks
     */
    public void saveExpertDetailInfo(boolean isAdd, MyExpertDetailInfo detailInfo, OnNetWorkCallback... callbacks) {
        // isAdd picks the add endpoint for a new expert profile or the edit endpoint for an
        // existing one. The same detailInfo goes to either, and each path runs under its own
        // request name.
        if (isAdd) {
            get(MyApis.Add_Expert_Detail_Info).api(MyApi.get().addExpertDetailInfo(detailInfo)).start(getCallback(callbacks));
        } else {
            get(MyApis.Edit_Expert_Detail_Info).api(MyApi.get().editExpertDetailInfo(detailInfo)).start(getCallback(callbacks));
        }
    }
}
