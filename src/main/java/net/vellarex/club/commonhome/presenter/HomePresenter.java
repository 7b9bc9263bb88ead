/*
 * Sends the home screen's network requests for feeds, tabs, search, video comments, posters and
 * lists, one public method each. Every method runs one chain: get opens a request under a string
 * tag, api attaches the call that the HomeApi singleton builds from the arguments, and start
 * launches it with getCallback applied to the caller's varargs callbacks. Tags are not unique:
 * both getHomeBannerListInfo overloads share one, as do the V2 and V3 recommend calls. Some
 * methods fix arguments, such as "12" for label and chamber lists and 9 for getNineKingKong, and
 * the home recommend, Bossin, dynamic and video methods pass sourceType before tarId, the reverse
 * of their own parameter order.
 */
package net.vellarex.club.commonhome.presenter;

import java.util.List;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonhome.data.HomeApis;
import net.vellarex.club.commonhome.request.HomeRecommendRequest;
import net.vellarex.club.commonhome.request.HomeVideoCommentRequest;
import net.vellarex.club.commonhome.request.HomeVideoShareRequest;
import net.vellarex.club.commonhome.request.InitRequest;
import net.vellarex.club.commonhome.utils.HomeApi;

/**
 * 获取主页数据
 */

public class HomePresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * 转发文章。
     */
    public void getContentListInfo(String contentColumnId, String date, int pageNo, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Content_List")
                .api(HomeApi.get().getContentListInfo(contentColumnId, date, pageNo, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 获取我的消息数量 - 未读总消息数, 未读系统消息数, 未读聊天消息数
     */
    public void getMyHomeMessageCount(OnNetWorkCallback... callback) {
        get("Get_Message_Count")
                .api(HomeApi.get().getMyHomeMessageCount())
                .start(getCallback(callback));
    }

    /**
     * 首页列表
     */
    public void getHomeContentListInfo(int pageNo, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Home_Content_List")
                .api(HomeApi.get().getHomeContentListInfo(pageNo, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 首页顶部资讯
     */
    public void getHomeTopContentListInfo(OnNetWorkCallback... callback) {
        get("Get_Home_Top_Content_List")
                .api(HomeApi.get().getHomeTopContentListInfo())
                .start(getCallback(callback));
    }

    /**
     * 首页广告
     */
    public void getHomeBannerListInfo(String ckey, OnNetWorkCallback... callback) {
        get("Get_Home_Banner_List")
                .api(HomeApi.get().getHomeBannerListInfo(ckey))
                .start(getCallback(callback));
    }

    /**
     * 首页广告
     */
    public void getHomeBannerListInfo(OnNetWorkCallback... callback) {
        get("Get_Home_Banner_List")
                .api(HomeApi.get().getHomeBannerListInfo())
                .start(getCallback(callback));
    }
     
    /**
     * 翻页所有关注用户的文章
     */
    public void listOfArticleToFollow(int pageNo, int pageSize, OnNetWorkCallback... callback) {
        get("Article_Of_Follow")
                .api(HomeApi.get().listOfArticleToFollow(pageNo, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 首页聊天
     */
    public void getHomeChatList(OnNetWorkCallback... callback) {
        get("Get_Home_Chat_List")
                .api(HomeApi.get().getHomeChatList())
                .start(getCallback(callback));
    }

    /**
     * 首页我的主营list
     */
    public void getLabelTabList(OnNetWorkCallback... callback) {
        get("Get_Label_Tab_List")
                .api(HomeApi.get().getLabelTabList())
                .start(getCallback(callback));
    }

    /**
     * 首页我的主营内容list
     */
    public void getLabelTabContentList(String labelId, int pageNo, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Label_Tab_Content_List")
                .api(HomeApi.get().getLabelTabContentList(labelId, pageNo, pageSize, "12"))
                .start(getCallback(callback));
    }

    /**
     * 首页商会tabList
     */
    public void getChamberHomeList(final String contentColumnId, final int page, final int pageSize,
                                   final String ckey, final String chamberId,
                                   OnNetWorkCallback... callback) {
        get("Get_Chamber_Home_List")
                .api(HomeApi.get().getChamberHomeList(contentColumnId, page, pageSize, "12",
                        ckey, chamberId))
                .start(getCallback(callback));

    }

    /**
     * 金刚区
     */
    public void getKingKongAreas(OnNetWorkCallback... callback) {
        get("Get_King_Kong_Areas")
                .api(HomeApi.get().getKingKongAreas())
                .start(getCallback(callback));
    }

    /**
     * 启动初始化
     */
    public void postInit(OnNetWorkCallback... callback) {
        get("Post_Init")
                .api(HomeApi.get().postInit(new InitRequest()))
                .start(getCallback(callback));
    }

    /**
     * 首页获取推荐活动
     */
    public void getRecommendActivity(OnNetWorkCallback... callback) {
        get("Get_Recommend_Activity")
                .api(HomeApi.get().getRecommendActivity())
                .start(getCallback(callback));
    }

    /**
     * 首页金刚x4
     */
    public void getFourKingKongToos(OnNetWorkCallback... callback) {
        get("Get_Four_King_Kong_Tools")
                .api(HomeApi.get().getFourKingKongTools())
                .start(getCallback(callback));
    }

    /**
     * 获取banner
     */
    public void getBannerList(OnNetWorkCallback... callback) {
        get("Get_Banner_List")
                .api(HomeApi.get().getBannerList())
                .start(getCallback(callback));
    }

    /**
     * 获取推荐位朋友
     */
    public void getChamberRecommendFriendList(String ckey, int page, int pageSize,
                                              OnNetWorkCallback... callback) {
        get("Get_Chamber_Recommend_Friend_List")
                .api(HomeApi.get().getChamberRecommendFriendList(ckey, page, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 一键同版
     */
    public void postOneKeySay(String ckey, List<Integer> contacts, OnNetWorkCallback... callback) {
        get("Post_One_Key_Say")
                .api(HomeApi.get().postOneKeySay(ckey, contacts))
                .start(getCallback(callback));
    }

    /**
     * 人气活动列表
     */
    public void getPopularActivityList(String type, int page, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Popular_Activity_List")
                .api(HomeApi.get().getPopularActivityList(type, page, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 搜索页推荐：人气内容、活动、文章
     */
    public void getSearchPopularRecommendationList(String key, int page, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Search_Popular_Recommendation_List")
                .api(HomeApi.get().getSearchPopularRecommendationList(key, page, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 获取所有的金刚
     */
    public void getAllKingKong(OnNetWorkCallback... callback) {
        get("Get_All_King_Kong_Tools")
                .api(HomeApi.get().getAllKingKongTools())
                .start(getCallback(callback));
    }

    /**
     * 保存我的金刚
     */
    public void saveMyKingKong(List<String> myIds, OnNetWorkCallback... callback) {
        get("Save_My_King_Kong")
                .api(HomeApi.get().saveMyKingKong(myIds))
                .start(getCallback(callback));
    }

    /**
     * 首页推荐位数据
     */
    public void getRecommendPosContent(OnNetWorkCallback... callback) {
        get("Get_Recommend_Pos_Content")
                .api(HomeApi.get().getRecommendPosContent())
                .start(getCallback(callback));
    }

    /**
     * 首页推荐位数据2
     *
     * @param callback
     */
    public void getRecommendPosContentCard(OnNetWorkCallback... callback) {
        get("Get_Recommend_Pos_Content_Card")
                .api(HomeApi.get().getRecommendPosContentCard())
                .start(getCallback(callback));
    }

    /**
     * 首页tab列表
     *
     * @param callback
     */
    public void getHomeTabList(OnNetWorkCallback... callback) {
        get("Get_Home_Tab_List")
                .api(HomeApi.get().getHomeTabList())
                .start(getCallback(callback));
    }

    /**
     * 获取关注内容数据
     *
     * @param page     1：全部；2：图文；3：视频
     * @param callback
     */
    public void getConcernContent(int page, OnNetWorkCallback... callback) {
        get("Get_Concern_Content")
                .api(HomeApi.get().getConcernContent(String.valueOf(page)))
                .start(getCallback(callback));
    }

    /**
     * 推荐位 -活动弹窗
     *
     * @param callback
     */
    public void getActivityCard(OnNetWorkCallback... callback) {
        get("Get_Activity_Card")
                .api(HomeApi.get().getActivityCard())
                .start(getCallback(callback));
    }

    /**
     * 搜索页-联系人tab
     *
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public void getSearchPopularDynamicList(String keyword, int pageNum, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Search_Popular_Dynamic_List")
                .api(HomeApi.get().getSearchPopularDynamicList(keyword, pageNum, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 搜索页-平台咨询tab
     *
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public void getSearchPlatformConsultingList(String keyword, int pageNum, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Search_Platform_Consulting_List")
                .api(HomeApi.get().getSearchPlatformConsultingList(keyword, pageNum, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 搜索页-基金项目tab
     *
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public void getSearchFollowContentList(String keyword, int pageNum, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Search_Focus_Content_List")
                .api(HomeApi.get().getSearchFollowContentList(keyword, pageNum, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 搜索页-活动tab
     *
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public void getSearchActivityList(String keyword, int pageNum, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Search_Activity_List")
                .api(HomeApi.get().getSearchActivityList(keyword, pageNum, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 搜索页-供需tab
     *
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public void getSearchSupplyDemandList(String keyword, int pageNum, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Search_Supply_Demand_List")
                .api(HomeApi.get().getSearchSupplyDemandList(keyword, pageNum, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 搜索页-朋友tab
     *
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public void getSearchFriendList(String keyword, int pageNum, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Search_Friend_List")
                .api(HomeApi.get().getSearchFriendList(keyword, pageNum, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 获取搜索分享
     *
     * @param type
     * @param page
     * @param callback
     */
    public void getHotRecommendPage(String type, int page, OnNetWorkCallback... callback) {
        get("Get_Hot_Recommend_Page")
                .api(HomeApi.get().getHotRecommendPage(type, page))
                .start(getCallback(callback));
    }

    /**
     * 获取首页TAB
     */
    public void getHomeNewTabList(OnNetWorkCallback... callback) {
        get("Get_New_Home_Tab_List")
                .api(HomeApi.get().getNewHomeTabList())
                .start(getCallback(callback));
    }


    /**
     * 获取首页Tab:推荐页面数据
     *
     * @param cursor
     * @param page
     * @param tarId
     * @param sourceType
     * @param nextId
     * @param hasMore true:不显示小红点
     */
    public void getHomePageRecommendInfo(String cursor, String page,
                                         String tarId, String sourceType,
                                         String nextId, boolean hasMore, OnNetWorkCallback... callback) {
        get("Get_Home_Page_Recommend_List")
                .api(HomeApi.get().getHomeRecommendInfo(cursor, page, sourceType,
                        tarId, nextId, hasMore))
                .start(getCallback(callback));
    }

    /**
     * 获取首页Tab:博商页面数据
     *
     * @param cursor
     * @param page
     * @param sourceType
     */
    public void getHomePageBossinInfo(String cursor, String page,
                                      String tarId,
                                      String sourceType, boolean hasMore, OnNetWorkCallback... callback) {
        get("Get_Home_Page_Bossin_List")
                .api(HomeApi.get().getHomeBossinInfo(cursor, page,
                        sourceType, tarId, hasMore))
                .start(getCallback(callback));
    }

    /**
     * 获取首页Tab:背景
     */
    public void getHomeBg(OnNetWorkCallback... callback) {
        get("Get_Home_Bg")
                .api(HomeApi.get().getHomeBg())
                .start(getCallback(callback));
    }

    /**
     * 获取九宫格金刚区
     */
    public void getNineKingKong(OnNetWorkCallback... callback) {
        get("Get_Nine_King_Kong_Tools")
                .api(HomeApi.get().getNineKingKong(9))
                .start(getCallback(callback));
    }

    /**
     * 获取首页Tab:动态页面数据
     *
     * @param page
     * @param tarId
     * @param sourceType
     * @param nextId
     */
    public void getHomePageDynamicInfo(String page, String tarId,
                                       String sourceType,
                                       String nextId, boolean hasMore, OnNetWorkCallback... callback) {
        get("Get_Home_Page_Dynamic_List")
                .api(HomeApi.get().getHomeDynamicInfo(page, sourceType, tarId,
                        nextId, hasMore))
                .start(getCallback(callback));
    }

    /**
     * 获取视频数据
     *
     * @param type 1：推荐视频，2：最新视频
     */
    public void getHomePageVideoListInfo(int page, String tarId, String sourceType, boolean hasMore, OnNetWorkCallback... callback) {
        get("Get_Home_Page_Video_List_Info")
                .api(HomeApi.get().getHomeVideoListInfo(page, sourceType, tarId, hasMore))
                .start(getCallback(callback));
    }

    /**
     * Tad页视频列表
     *
     * @param id
     */
    public void getVideoListInfo(boolean loadNext, String id, int pageNum, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Video_List_Info")
                .loadNext(loadNext)
                .api(HomeApi.get().getVideoListInfo(id, pageNum, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 获取视频详情数据
     */
    public void getVideoDetailInfo(String contentId, OnNetWorkCallback... callback) {
        get("Get_Video_Detail_Info")
                .api(HomeApi.get().getVideoDetailInfo(contentId))
                .start(getCallback(callback));
    }

    /**
     * 删除视频评论
     */
    public void deleteVideoComment(String id, OnNetWorkCallback... callback) {
        get("Delete_Video_Comment")
                .api(HomeApi.get().deleteVideoComment(id))
                .start(getCallback(callback));
    }

    /**
     * 获取视频评论回复列表
     * 评论id
     * 视频id
     */
    public void getVideoReplyList(String commentId, String tarId, int pageNum, int pageSize,
                                  OnNetWorkCallback... callback) {
        get("Get_Video_Reply_List")
                .api(HomeApi.get().getVideoReplyList(commentId, tarId, pageNum, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 发表视频评论
     */
    public void postVideoComment(HomeVideoCommentRequest request, OnNetWorkCallback... callback) {
        get("Post_Video_Comment")
                .api(HomeApi.get().postVideoComment(request))
                .start(getCallback(callback));
    }

    /**
     * 获取视频评论列表
     * 视频id
     */
    public void getVideoCommentList(String commentId, int pageNum, int pageSize, String tarId,
                                    String wxId,
                                    OnNetWorkCallback... callback) {
        get("Get_Video_Comment_List")
                .api(HomeApi.get().getVideoCommentList(commentId, pageNum, pageSize, tarId,
                        wxId))
                .start(getCallback(callback));
    }

    /**
     * 转发
     *
     * @param videoShareRequest
     * @param callback
     */
    public void postVideoShare(HomeVideoShareRequest videoShareRequest, OnNetWorkCallback... callback) {
        get("Post_Video_Share")
                .api(HomeApi.get().postVideoShare(videoShareRequest))
                .start(getCallback(callback));
    }

    /**
     * 获取分享图片地址
     */
    public void getVideoShareImage(String contentId, OnNetWorkCallback... callback) {
        get("Get_Video_Share_Image")
                .api(HomeApi.get().getVideoShareImage(contentId))
                .start(getCallback(callback));
    }

    /**
     * Takes no request data: it builds the policy-entrance call from HomeApi's parameterless
     * getPolicyEntrance and starts it under the Get_Policy_Entrance tag. Because the callback
     * parameter is varargs, a caller may pass zero, one or several listeners, and all of them go
     * to getCallback unchanged.
     */
    public void getPolicyEntrance( OnNetWorkCallback... callback) {
        get("Get_Policy_Entrance")
                .api(HomeApi.get().getPolicyEntrance())
                .start(getCallback(callback));
    }

    /**
     * Fetches the module list with HomeApi's parameterless getModuleList under the Get_Module_List
     * tag. It is a separate request from getModuleVersionList, with its own tag, so asking for
     * both starts two calls.
     */
    public void getModuleList(OnNetWorkCallback... callback) {
        get("Get_Module_List")
                .api(HomeApi.get().getModuleList())
                .start(getCallback(callback));
    }

    /**
     * Fetches module versions with HomeApi's parameterless getModuleVersionList under the
     * Get_Module_Version_List tag. This is independent of getModuleList: neither method calls the
     * other.
     */
    public void getModuleVersionList(OnNetWorkCallback... callback) {
        get("Get_Module_Version_List")
                .api(HomeApi.get().getModuleVersionList())
                .start(getCallback(callback));
    }

    /**
     * Fetches the King Kong list with HomeApi's parameterless getKingKongList under the
     * Get_King_Kong_List tag. It is one of several King Kong requests here, alongside
     * getKingKongAreas, getAllKingKong, getFourKingKongToos and getNineKingKong. Each has its own
     * tag and HomeApi call. Unlike getNineKingKong, which always passes 9, this call sends no
     * count.
     */
    public void getKingKongList(OnNetWorkCallback... callback) {
        get("Get_King_Kong_List")
                .api(HomeApi.get().getKingKongList())
                .start(getCallback(callback));
    }


    /**
     * 获取供需列表数据
     * @param endedHidden 是否第一次进入首页
     * @param hotHidden 判断是否是第一页的推荐.
     * @param callback
     */
    public void getSupplyDemandList(int page, int limit, boolean endedHidden,boolean hotHidden,
                                  OnNetWorkCallback... callback) {
        get("Get_Home_Supply_Demand_List")
                .api(HomeApi.get().getSupplyDemandList(page,limit,endedHidden,hotHidden))
                .start(getCallback(callback));
    }

    /**
     * 商学院模块显示规则
     */
    public void getBusinessSchoolList(OnNetWorkCallback... callback) {
        get("Get_Home_Business_School_List")
                .api(HomeApi.get().getBusinessSchoolList())
                .start(getCallback(callback));
    }

    /**
     * 商城首页模块
     */
    public void getMallList(int pageNo, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Home_Mall_List")
                .api(HomeApi.get().getMallList(pageNo, pageSize))
                .start(getCallback(callback));
    }

    /**
     * 首页圈子列表
     */
    public void getHomeInterpersonalInfo(int pageNum, int pageSize, OnNetWorkCallback... callback) {
        get("Get_Home_Interpersonal_Info")
                .api(HomeApi.get().getHomeInterpersonalInfo(pageNum, pageSize))
                .start(getCallback(callback));
    }


    /**
     * 首页活动列表
     */
    public void getHomeActivityInfo(int contentCountLimit, int endedHidden, OnNetWorkCallback... callback) {
        get("Get_Home_Activity_Info")
                .api(HomeApi.get().getHomeActivityInfo(contentCountLimit, endedHidden))
                .start(getCallback(callback));
    }

    /**
     * 获取新的接口的内容
     */
    public void getHomeRecommendInfoV2(HomeRecommendRequest request, OnNetWorkCallback... callback) {
        get("Get_Home_Page_Recommend_List_V2")
                .api(HomeApi.get().getHomeRecommendInfoV2(request))
                .start(getCallback(callback));
    }


    /**
     * 获取新的接口的内容
     * 接口返回资讯列表显示格式不一样。
     */
    public void getHomeRecommendInfoV3(HomeRecommendRequest request, OnNetWorkCallback... callback) {
        get("Get_Home_Page_Recommend_List_V2")
                .api(HomeApi.get().getHomeRecommendInfoV3(request))
                .start(getCallback(callback));
    }


    /**
     * 获取首页推荐视频列表
     */
    public void getHomeRecommendVideoListInfo(HomeRecommendRequest request, OnNetWorkCallback... callback) {
        get("Get_Home_Recommend_Video_List")
                .api(HomeApi.get().getHomeRecommendVideoListInfo(request))
                .start(getCallback(callback));
    }


    /**
     * 首页轮播图自动切换时间
     */
    public void getHomeBannerIntervalTime(OnNetWorkCallback... callback) {
        get("Get_Home_Banner_Interval_Time")
                .api(HomeApi.get().getHomeBannerIntervalTime())
                .start(getCallback(callback));
    }

    /**
     * 获取每日生成海报上限
     */
    public void getPosterUpperLimit(OnNetWorkCallback... callback) {
        get("Get_Poster_Upper_Limit")
                .api(HomeApi.get().getPosterUpperLimit())
                .start(getCallback(callback));
    }

    /**
     * 获取每日次数
     */
    public void getPosterGenerationCount(OnNetWorkCallback... callback) {
        get("Get_Poster_Generation_Count")
                .api(HomeApi.get().getPosterGenerationCount())
                .start(getCallback(callback));
    }


    /**
     * 获取社会组织列表
     *
     * @param pageNo
     * @param callback
     */
    public void getSocialOrganizationList(int pageNo, int pageSize,String selectedContact
            , OnNetWorkCallback... callback) {
        get(HomeApis.Get_Social_Organization_List)
                .api(HomeApi.get().getSocialOrganizationList(pageNo, pageSize,selectedContact))
                .start(getCallback(callback));
    }


    /**
     * 获取圈子列表
     *
     * @param pageNo
     * @param limit
     * @param callback
     */
    public void getInterpersonalList(int pageNo, int limit,String selectedContact
            , OnNetWorkCallback... callback) {
        get(HomeApis.Get_Interpersonal_List)
                .api(HomeApi.get().getInterpersonalList(pageNo, limit,selectedContact))
                .start(getCallback(callback));
    }

    /***
     * 获取活动直播列表
     * @param contentCountLimit
     * @param callback
     */
    public void getActivityLiveList(int contentCountLimit,String endedHidden
            , OnNetWorkCallback... callback) {
        get(HomeApis.Get_Activity_Live_List)
                .api(HomeApi.get().getActivityLiveList(contentCountLimit,endedHidden))
                .start(getCallback(callback));
    }

    /**
     * 获取商城轮播图
     *
     * @param pageNo
     * @param limit
     * @param callback
     */
    public void getMallBannerList(int pageNo, int limit
            , OnNetWorkCallback... callback) {
        get(HomeApis.Get_Home_Mall_Banner_List)
                .api(HomeApi.get().getMallBannerList(pageNo, limit))
                .start(getCallback(callback));
    }
}
