/*
 * Declares the album ("圈子") HTTP API as a Retrofit interface: listing and searching albums, album
 * and sub-album details, image likes, image moves, sorting and deletion, cover and sort-rule
 * settings, and beauty-processing ("美图") previews and results. It also covers batch save with
 * progress polling, capacity lookup, activity association, audit, and face-sample grouping.
 * Retrofit generates the implementation, and each method returns a Flowable of YshResponse whose
 * request runs when it is subscribed. Methods share no state. The only sequencing the signatures
 * show is that results and progress are read by separate calls: meituResult takes a taskId, and
 * albumBeautyProgress takes an albumId.
 */
package net.vellarex.club.commonpicturelive.service;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumListInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveBeautyImageSaveInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveCapacityByCkeyInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveChamberAlbumInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveFaceSimpleInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveImgBeautySceneInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveMemberAlbumInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveMyLikeInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLivePersonalAlbumInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLivePersonalChamberListInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveReleasableActivityInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.commonpicturelive.request.PictureLievPostActionRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumAuditRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumEditDeleteImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumEditManagerImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumSaveImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumSetCoverPageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAssociateActivityRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveBeautyImageSaveRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveCreatSubAlbumRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveCreateAlbumRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveImageLikeRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveMeituPreviewRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveMoveImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveSortAlbumRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveSortImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveSortRuleRequest;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PictureLiveService {

    /**
     * 查询组织下的圈子列表
     *
     * @param chamberId 组织key
     * @param queryStr  圈子标题
     * @param offset    页码
     * @param pageSize  页面大小
     * @return 圈子列表
     */
    @GET("api/ecwechat/v1.0/ysh-album/chamber-albums")
    Flowable<YshResponse<PageDataListInfo<PictureLiveListInfo>>> getChamberAlbumList(
            @Query("ckey") String chamberId,
            @Query("queryStr") String queryStr,
            @Query("page") int offset,
            @Query("pageSize") int pageSize

    );

    /**
     * 查询后台设置的精选圈子列表
     *
     * @param queryStr 圈子标题
     * @param offset   页码
     * @param pageSize 页面大小
     * @return 精选圈子列表
     */
    @GET("api/ecwechat/app/album/v1.0/hot-list")
    Flowable<YshResponse<PageDataListInfo<PictureLiveListInfo>>> getChoiceAlbum(
            @Query("queryStr") String queryStr,
            @Query("page") int offset,
            @Query("pageSize") int pageSize
    );



    /**
     * 查询圈子搜索列表
     *
     * @param queryStr 圈子标题
     * @param offset   页码
     * @param pageSize 页面大小
     * @return 圈子搜索列表列表
     */
    @GET("api/ecwechat/app/album/v1.0/album-search-list")
    Flowable<YshResponse<PageDataListInfo<PictureLiveListInfo>>> getAlbumSearchList(
            @Query("queryStr") String queryStr,
            @Query("page") int offset,
            @Query("pageSize") int pageSize
    );



    /**
     * 查询关注组织的圈子列表
     *
     * @param queryStr 圈子标题
     * @param offset   页码
     * @param pageSize 页面大小
     * @return 关注组织的圈子列表
     */
    @GET("api/ecwechat/app/album/v1.0/follow-chamber/album-list")
    Flowable<YshResponse<PageDataListInfo<PictureLiveListInfo>>> getFollowAlbum(@Query("queryStr") String queryStr,
                                                                                @Query("page") int offset,
                                                                                @Query("pageSize") int pageSize
    );

    /**
     * 请求单个圈子的详情接口
     *
     * @param chamberId 圈子id
     * @return 单个圈子的详情
     */
    @GET("api/ecwechat/v1.0/ysh-album/get/{id}/v1")
    Flowable<YshResponse<PictureLiveAlbumDetailsInfo>> getAlbumDetailsInfo(@Path("id") String chamberId);

    /**
     * 查询子圈子列表
     *
     * @param chamberId 圈子id
     * @return 子圈子列表
     */
    @GET("api/ecwechat/v1.0/ysh-sub-album/list/{albumId}")
    Flowable<YshResponse<List<PictureLiveSubalbumInfo>>> getSubAlbum(@Path("albumId") String chamberId);

    /**
     * 查看所有圈子接口
     *
     * @param searchKey 搜索key
     * @param chamberType 圈子类型
     * @param page 页码
     * @param pageSize 页面大小
     * @return 官方圈子列表
     */
    @GET("api/ecwechat/v1.0/ysh-album/official")
    Flowable<YshResponse<PageDataListInfo<PictureLiveListInfo>>> officialAlbums(
            @Query("albumName") String searchKey,
            @Query("queryType") String chamberType,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 查看我的权限圈子列表
     * @param searchKey 搜索key
     * @param chamberType 圈子类型
     * @param page 页码
     * @param pageSize 页面大小
     */
    @GET("api/ecwechat/v1.0/ysh-album/my-albums/new")
    Flowable<YshResponse<PageDataListInfo<PictureLiveListInfo>>> myAlbums(
            @Query("albumName") String searchKey,
            @Query("queryType") String chamberType,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 查看其他用户的圈子列表
     */
    @GET("api/ecwechat/v1.0/ysh-album/other-album-list")
    Flowable<YshResponse<PageDataListInfo<PictureLiveListInfo>>> getOtherAlbumList(
            @Query("userId") String userId,
            @Query("albumName") String searchKey,
            @Query("queryType") String chamberType,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 查看我的收藏圈子列表
     *
     * @param page     页码
     * @param pageSize 页面大小
     */
    @GET("api/ecwechat/v1.0/ysh-album/my-album-list")
    Flowable<YshResponse<PageDataListInfo<PictureLiveListInfo>>> getMyAlbumList(
            @Query("albumName") String searchKey,
            @Query("queryType") String chamberType,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );


    /**
     * 查询子圈子封面图集
     *
     * @return 子圈子封面图集列表
     */
    @GET("api/ecwechat/v1.0/ysh-sub-album/activity/imgOldList/{albumId}/{subAlbumId}")
    Flowable<YshResponse<PictureLiveAlbumListInfo>> getSubAlbumImage(@Path("albumId") String chamberId,
                                                                     @Path("subAlbumId") String subAlbumId,
                                                                     @Query("page") Integer offset,
                                                                     @Query("pageSize") Integer pageSize);

    /**
     * 多图点赞的接口
     *
     * @param request 请求体
     * @return 点赞结果
     */
    @POST("api/ecwechat/v1.0/ysh-album/like")
    Flowable<YshResponse<List<PictureLiveAlbumImageInfo>>> imageLike(@Body PictureLiveImageLikeRequest request);

    /**
     * 针对圈子的操作接口
     *
     * @param request 请求体
     * @return 操作结果
     */
    @PUT("api/ecwechat/v1.0/ysh-album/action")
    Flowable<YshResponse> postAction(@Body PictureLievPostActionRequest request);


    /**
     * 查询场地组织列表
     *
     * @param ckey     当前场地的key
     * @param page     页码
     * @param pageSize 页面大小
     * @return 场地组织列表
     */
    @GET("api/ecwechat/v1.0/ysh-album/chamber-albums")
    Flowable<YshResponse<PageDataListInfo<PictureLiveListInfo>>> getAlbumChamberSearchList(
            @Query("queryStr") String queryStr,
            @Query("ckey") String ckey,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );


    /**
     * 我收藏的某个圈子的所有图列表
     *
     * @param excludeImgListStr 排除图片id列表 逗号分隔
     * @return 图片列表
     */
    @GET("api/ecwechat/v1.0/ysh-album/my-like/album/img-list")
    Flowable<YshResponse<PictureLiveAlbumListInfo>> getMyLikeImageListAlbum(
            @Query("albumId") String albumId,
            @Query("subAlbumId") String subAlbumId,
            @Query("excludeImgListStr") String excludeImgListStr,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );


    /**
     * 我收藏的图片圈子列表接口
     *
     * @param page     页码
     * @param pageSize 页面大小
     * @return 图片圈子列表
     */
    @GET("api/ecwechat/v1.0/ysh-album/my-like/album-list")
    Flowable<YshResponse<PageDataListInfo<PictureLiveMyLikeInfo>>> getMyLikeAlbum(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 收藏的子圈子列表
     *
     * @param albumId 父级圈子id
     * @return 子圈子列表
     */
    @GET("api/ecwechat/v1.0/ysh-sub-album/my-like/list")
    Flowable<YshResponse<List<PictureLiveSubalbumInfo>>> getSubAlbumMyLike(
            @Query("albumId") String albumId
    );

    /**
     * 查询用户的组织列表
     */
    @GET("/api/ecwechat/v1.0/ysh-album/chamber-list")
    Flowable<YshResponse<PageDataListInfo<PictureLivePersonalChamberListInfo>>> getChamberList(
            @Query("userId") String userId,
            @Query("chamberName") String chamberName,
            @Query("page") int page,
            @Query("pageSize") int pageSize);


    /**
     * 查询我加入的组织
     */
    @GET("/api/ecwechat/v1.0/ysh-album/my-joined-chamber")
    Flowable<YshResponse<List<PictureLivePersonalChamberListInfo>>> getPersonalJoinedChamber();


    /**
     * 关联动态的活动列表
     *
     * @param userId       用户id
     * @param ckey         场地key
     * @param activityName 活动名称
     * @param page         页码
     * @param pageSize     页面大小
     */
    @GET("/api/ecwechat/v1.0/ysh-album/releasable-activity-page")
    Flowable<YshResponse<PageDataListInfo<PictureLiveReleasableActivityInfo>>> getReleasableActivity(
            @Query("userId") String userId,
            @Query("ckey") String ckey,
            @Query("activityName") String activityName,
            @Query("page") int page,
            @Query("pageSize") int pageSize);


    /**
     * 创建活动的活动列表
     *
     * @param userId       用户id
     * @param ckey         场地key
     * @param activityName 活动名称
     * @param page         页码
     * @param pageSize     页面大小
     */
    @GET("/api/ecwechat/v1.0/ysh-album/chamber-activity-page")
    Flowable<YshResponse<PageDataListInfo<PictureLiveReleasableActivityInfo>>> getChamberActivity(
            @Query("userId") String userId,
            @Query("ckey") String ckey,
            @Query("activityName") String activityName,
            @Query("page") int page,
            @Query("pageSize") int pageSize);



    /**
     * 删除子圈子
     *
     * @param albumId    父圈子ID
     * @param subAlbumId 子圈子ID
     */
    @DELETE("/api/ecwechat/v1.0/ysh-sub-album/sub-album-delete/{albumId}/{subAlbumId}")
    Flowable<YshResponse<Boolean>> deleteSubAlbum(
            @Path("albumId") String albumId,
            @Path("subAlbumId") String subAlbumId
    );

    /**
     * 创建子圈子
     *
     * @param createSubAlbumRequest 创建子圈子请求体
     * @return 创建结果
     */
    @POST("/api/ecwechat/v1.0/ysh-sub-album/save")
    Flowable<YshResponse<PictureLiveSubalbumInfo>> creatSubAlbum(@Body PictureLiveCreatSubAlbumRequest createSubAlbumRequest);


    /**
     * 管理员编辑子圈子图集
     *
     * @param albumId    圈子id
     * @param subAlbumId 子圈子id
     * @param page       页码
     * @param pageSize   页面大小
     */
    @GET("/api/ecwechat/v1.0/ysh-sub-album/imgList/{albumId}/{subAlbumId}")
    Flowable<YshResponse<PictureLiveAlbumListInfo>> managerSubAlbumImagelist(@Path("albumId") String albumId,
                                                                             @Path("subAlbumId") String subAlbumId,
                                                                             @Query("page") Integer page,
                                                                             @Query("pageSize") Integer pageSize);

    /**
     * 管理员修改图片
     *
     * @param albumEditManagerImageRequest 参数请求对象
     * @return 修改结果
     */
    @PUT("/api/ecwechat/v1.0/ysh-album/view")
    Flowable<YshResponse> managerImage(@Body PictureLiveAlbumEditManagerImageRequest albumEditManagerImageRequest);

    /**
     * 个人圈子信息
     *
     * @param albumId 圈子id
     * @return 个人圈子信息
     */
    @GET("/api/ecwechat/v1.0/ysh-album/personal-info/{albumId}")
    Flowable<YshResponse<PictureLivePersonalAlbumInfo>> getPersonalAlbum(

            @Path("albumId") String albumId
    );

    /**
     * 组织圈子信息
     *
     * @param albumId 圈子id
     * @return 组织圈子信息
     */
    @GET("/api/ecwechat/v1.0/ysh-album/info")
    Flowable<YshResponse<PictureLiveChamberAlbumInfo>> getChamberAlbum(

            @Query("id") String albumId
    );

    /**
     * 获取各个场景的美图场景信息
     *
     * @param sceneName 场景名称
     */
    @GET("/api/ecwechat/ysh-img-beauty-scene/all")
    Flowable<YshResponse<List<PictureLiveImgBeautySceneInfo>>> getImgBeautyScene(@Query("sceneName") String sceneName);

    /**
     * 获取美图预览图
     *
     * @param request 获取美图预览图请求参数对象
     * @return 美图预览图
     */
    @POST("api/ecwechat/ysh-album/meitu-preview")
    Flowable<YshResponse<String>> meituPreview(@Body PictureLiveMeituPreviewRequest request);

    /**
     * 查询单个美图任务结果
     */
    @GET("api/ecwechat/ysh-album/meitu-result")
    Flowable<YshResponse<String>> meituResult(@Query("taskId") String taskId);

    /**
     * 批量查询美图任务结果
     */
    @GET("api/ecwechat/ysh-album/meitu-result-batch")
    Flowable<YshResponse<Map<String, String>>> meituResult(@Query("taskIds") List<String> taskIds);

    /**
     * 创建独立圈子
     *
     * @return 创建独立圈子结果
     */
    @POST("/api/ecwechat/v1.0/ysh-album/save")
    Flowable<YshResponse<String>> saveChamberAlbum(@Body PictureLiveCreateAlbumRequest createAlbumRequest);

    /**
     * 创建个人圈子
     *
     * @return 创建个人圈子结果
     */
    @POST("/api/ecwechat/v1.0/ysh-album/personal/save")
    Flowable<YshResponse<String>> savePersonalAlbum(@Body PictureLiveCreateAlbumRequest createAlbumRequest);

    /**
     * 编辑个人或机构圈子
     *
     * @return 编辑个人或机构圈子结果
     */
    @POST("/api/ecwechat/v1.0/ysh-album/edit")
    Flowable<YshResponse<String>> editChamberAlbum(@Body PictureLiveCreateAlbumRequest createAlbumRequest);

    /**
     * 查询会员圈子集合
     *
     * @return 会员圈子集合
     */
    @GET("/api/ecwechat/v1.0/ysh-album/member-album/{activityId}")
    Flowable<YshResponse<PictureLiveMemberAlbumInfo>> memberAlbum(@Path("activityId") String activityId,
                                                                  @Query("page") Integer page,
                                                                  @Query("pageSize") Integer pageSize);

    /**
     * 图片移动子圈子
     */
    @POST("/api/ecwechat/v1.0/ysh-sub-album/img-move")
    Flowable<YshResponse> moveImage(@Body PictureLiveMoveImageRequest moveImageRequest);

    /**
     * 子圈子排序
     */
    @POST("/api/ecwechat/v1.0/ysh-sub-album/sort")
    Flowable<YshResponse<Boolean>> sortAlbum(@Body PictureLiveSortAlbumRequest moveImageRequest);

    /**
     * 圈子图片拖动排序
     */
    @POST("api/ecwechat/app/album/batch-sub-album-img-sort")
    Flowable<YshResponse> sortImage(@Body PictureLiveSortImageRequest request);

    /**
     * 设置圈子封面
     */
    @PUT("/api/ecwechat/v1.0/ysh-album/coverPage/set")
    Flowable<YshResponse> coverPage(@Body PictureLiveAlbumSetCoverPageRequest albumCoverPageRequest);


    /**
     * 设置排序规则
     */
    @POST("/api/ecwechat/v1.0/ysh-album/toggle/sorting-rule")
    Flowable<YshResponse> sortRule(@Body PictureLiveSortRuleRequest request);

    /**
     * 子圈子内图片删除
     */
    @HTTP(method = "DELETE", path = "/api/ecwechat/v1.0/ysh-album/delImg", hasBody = true)
    Flowable<YshResponse> deleteImage(@Body PictureLiveAlbumEditDeleteImageRequest albumEditDeleteImageRequest);

    /**
     * 保存图片的状态
     */
    @POST(value = "/api/ecwechat/v1.0/ysh-album/saveAlbumImg")
    Flowable<YshResponse> saveAlbumImg(@Body PictureLiveAlbumSaveImageRequest albumSaveImageRequest);

    /**
     * 批量保存图片状态
     */
    @POST(value = "/api/ecwechat/ysh-album/album-img-batch-save")
    Flowable<YshResponse> albumImgBatchSave(@Body PictureLiveBeautyImageSaveRequest saveRequest);

    /**
     * 轮询批量美图进度
     */
    @GET("/api/ecwechat/ysh-album/album-beauty-progress")
    Flowable<YshResponse<PictureLiveBeautyImageSaveInfo>> albumBeautyProgress(@Query("albumId") String albumId);

    /**
     * 按场地key查询容量
     */
    @GET("/api/ecwechat/ysh-album-capacity-preview/capacity-by-ckey")
    Flowable<YshResponse<PictureLiveCapacityByCkeyInfo>> getCapacityByCkey(@Query("ckey") String ckey);

    /**
     * 关联活动
     */
    @PUT("/api/ecwechat/v1.0/ysh-album/associate")
    Flowable<YshResponse> associateActivity(@Body PictureLiveAssociateActivityRequest createAlbumRequest);


    /**
     * 删除图集
     */
    @DELETE("api/ecwechat/v1.0/ysh-album/{albumId}")
    Flowable<YshResponse> albumDelete(@Path("albumId") String albumId);

    /**
     * 图集审核
     */
    @PUT("api/ecwechat/v1.0/ysh-album/audit")
    Flowable<YshResponse<String>> albumAudit(@Body PictureLiveAlbumAuditRequest createAlbumRequest);

    /**
     * 人脸分类
     * @param albumId 圈子id
     * @param page 页码
     * @param pageSize 页面大小
     * @return 人脸分类
     */
    @GET("/api/ecwechat/ysh-album/face-sample")
    Flowable<YshResponse<PageDataListInfo<PictureLiveFaceSimpleInfo>>> getFaceSample(@Query("albumId") String albumId,
                                                                                     @Query("page") Integer page,
                                                                                     @Query("pageSize") Integer pageSize);

    /**
     * 人脸分类下的图片列表
     *
     * @param albumId 圈子id
     * @param faceResultId 人脸数据id
     */
    @GET("/api/ecwechat/ysh-album/face-sample-img")
    Flowable<YshResponse<PictureLiveAlbumListInfo>> getFaceSampleImg(@Query("albumId") String albumId,
                                                                     @Query("faceResultId") String faceResultId,
                                                                     @Query("page") Integer page,
                                                                     @Query("pageSize") Integer pageSize);
}
