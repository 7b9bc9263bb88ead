/*
 * Declares the organization and membership HTTP endpoints as a Retrofit interface, each returning
 * an RxJava Flowable that emits the server's YshResponse wrapper around the decoded body. Callers
 * do not implement it: OrganizationApi.get asks NetWorkManager for the generated implementation,
 * and no request is sent until the returned Flowable is subscribed. Member search comes in three
 * forms that differ only in path and, for the v3 form, an added type query. memberPostList and
 * memberList give the department list and a level-based member page for one ckey.
 */
package net.vellarex.club.commonorganization.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonorganization.bean.InviteFriendListInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationInterpersonalInfo;
import net.vellarex.club.commonorganization.bean.OrganizationPostListInfo;
import net.vellarex.club.commonorganization.bean.OrganizationPreviewStatusInfo;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit leaves out any query parameter whose value is null, so passing null for departmentId or
 * memberName, or for the boxed Integer postId, page and pageSize of memberList, drops that
 * parameter from the request; per its doc, an omitted or empty departmentId in getDepartment asks
 * for the default list. Paths beginning with a slash are resolved from the host root, while the
 * others are appended to the base URL's path, which matters if the configured base URL carries a
 * path segment.
 */
public interface OrganizationImpl {
    /**
     * 获取好友邀请数量
     */
    @GET("api/ecwechat/api/wechatAuth/joinInvitation/myInvitationCount")
    Flowable<YshResponse<Integer>> myInviteCount();

    /**
     * 获取邀请好友列表
     */
    @GET("api/ecwechat/api/wechatAuth/joinInvitation/listJoinInvitation")
    Flowable<YshResponse<InviteFriendListInfo>> myInviteList(@Query("page")int page, @Query("pageSize")int pageSize);

    /**
     * 成员卡片搜索查询
     */
    @GET("api/ecwechat/member/{ckey}/members")
    Flowable<YshResponse<OrganizationDataInfo>> getMembers(@Path("ckey") String ckey, @Query("departmentId") String departmentId, @Query("memberName") String memberName, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 成员卡片搜索查询
     * version: (内部群通讯录显示的是在职员工 兼职员工 退款员工)
     */
    @GET("/api/ecwechat/member/{ckey}/members/v2")
    Flowable<YshResponse<OrganizationDataInfo>> getMembersV2(@Path("ckey") String ckey, @Query("departmentId") String departmentId, @Query("memberName") String memberName, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     *成员卡片搜索查询
     *type:  1.内部群通讯录显示的是在职员工 兼职员工 退款员工(需要) (以后加 type:1,2,3...)
     */
    @GET("/api/ecwechat/member/{ckey}/members/v3")
    Flowable<YshResponse<OrganizationDataInfo>> getMembersV3(@Path("ckey") String ckey, @Query("departmentId") String departmentId, @Query("type")int type, @Query("memberName") String memberName, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 根据当前ckey，获取(在职、兼职、离职的)成员部门列表接口
     * ckey：当前商会的ckey
     */
    @GET("/api/ecwechat/member/{ckey}/member-post-list")
    Flowable<YshResponse<List<OrganizationPostListInfo>>> memberPostList(@Path("ckey") String ckey);

    /**
     * 按层级获取人员列表接口
     * ckey：当前商会的ckey
     * postId：商会记录ID (选填)
     */
    @GET("/api/ecwechat/member/app/by-level/member-list")
    Flowable<YshResponse<OrganizationDataInfo>> memberList(@Query("ckey")String ckey, @Query("postId")Integer postId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * 检查用户进入商会/社团费否查看(或私密)需要，验证(邀请码 、会员卡 、身份证号码等信息) 是否匹配来判断成员是否通过
     *  type值解释：
     *  1（邀请码）
     *  2（会员卡）
     *  3（身份证号码）
     *  4（简易信息录入）
     *  5（审核流程录入）
     */
    @GET("/api/ecwechat/member/entrancePassPurview")
    Flowable<YshResponse<OrganizationPreviewStatusInfo>> entrancePassPurview(@Query("type") String type, @Query("ckey") String ckey);


    /**
     * 根据部门ID获取人员列表
     * departmentId:为空则获取默认列表，其它值获取对应部门列表
     */
    @GET("api/ecwechat/{ckey}/department")
    Flowable<YshResponse<OrganizationDataInfo>> getDepartment(@Path("ckey") String ckey, @Query("departmentId") String departmentId);

    /**
     * 获取人际关系
     * memberName
     * page
     * pageSize
     */
    @GET("api/ecwechat/wechatAuth/app/social/chamberContactPersonList")
    Flowable<YshResponse<OrganizationInterpersonalInfo>> getInterpersonal(@Query("memberName") String memberName, @Query("page") int page, @Query("pageSize") int pageSize);
}
