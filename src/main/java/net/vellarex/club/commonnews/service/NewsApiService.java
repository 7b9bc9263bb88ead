package net.vellarex.club.commonnews.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonnews.bean.ListDTO;
import net.vellarex.club.commonnews.bean.NewsAigcCommentSelectInfo;
import net.vellarex.club.commonnews.bean.NewsArticleDetails;
import net.vellarex.club.commonnews.bean.NewsArticleDetailsRecommendInfo;
import net.vellarex.club.commonnews.bean.NewsChamberEntryInfo;
import net.vellarex.club.commonnews.bean.NewsCommentReply;
import net.vellarex.club.commonnews.bean.NewsDynamicDetails;
import net.vellarex.club.commonnews.bean.NewsEntryPerviewInfo;
import net.vellarex.club.commonnews.bean.NewsGuessYouLikeInfo;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonnews.request.NewsDislikeRequest;
import net.vellarex.club.commonnews.request.PostAigcCommentProcess;
import net.vellarex.club.commonnews.request.PostAigcCommentSelectRequest;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 消息Api服务
 */
public interface NewsApiService {

    /**
     * 获取资讯公众号认证信息（文章页公众号头像）
     */
    @GET("api/ecwechat/official-user/wechatAuth/official-collect")
    Flowable<YshResponse<NewsArticleDetails.OfficialAccountDTO>> getArticleOfficialAccount(
            @Query("tarId") String tarId,
            @Query("tarType") String tarType);

    /**
     * 根据文章id查看文章被系统分类到的圈群（悬浮按钮底框）
     */
    @GET("api/ecwechat/get-article-entry")
    Flowable<YshResponse<List<NewsChamberEntryInfo>>> getArticleEntry(@Query("articleId") String articleId);

    /**
     * 获取相关推荐列表(文章底部推荐列表)
     */
    @GET("api/ecwechat/recommend-list")
    Flowable<YshResponse<NewsArticleDetailsRecommendInfo>> getRecommendList();

    /**
     * 文章详情
     */
    @GET("api/ecwechat/content/detail/{id}")
    Flowable<YshResponse<NewsArticleDetails>> getDetailById(@Path("id") String id);

    /**
     * 查询动态详情
     */
    @GET("api/ecwechat/content/getDynamicById")
    Flowable<YshResponse<NewsDynamicDetails>> getDynamicById(@Query("id") String id);

    /**
     * 查询评论列表
     */
    @GET("api/ecwechat/comment/search")
    Flowable<YshResponse<NewsCommentReply>> getCommentByArticleId(@Query("articleId") String articleId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 根据评论id获取回复列表
     */
    @GET("api/ecwechat/comment/relyList")
    Flowable<YshResponse<NewsCommentReply>> getReplyByCommentId(@Query("articleId") String articleId, @Query("page") int page, @Query("pageSize") int pageSize, @Query("commentId") String commentId);

    /**
     * 保存评论
     */
    @PUT("api/ecwechat/comment/save")
    Flowable<YshResponse<ListDTO>> putComment(@Body ListDTO request);

    /**
     * 根据评论id删除评论
     */
    @DELETE("api/ecwechat/comment/delCommentById")
    Flowable<YshResponse> deleteCommentById(@Query("id") String id);

    /**
     * 根据文章id获取点赞的人
     *
     * @param articleId 文章id
     */
    @GET("api/ecwechat/{articleId}/likes")
    Flowable<YshResponse<NewsLike>> getLikeByArticleId(@Path("articleId") String articleId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 保存点赞行为
     *
     * @param source 请求体
     */
    @POST("api/ecwechat/like")
    Flowable<YshResponse> postLike(@Body NewsLike.ListDTO source);

    /**
     * 根据动态id获取点在赞人
     *
     * @param id 参数
     */
    @GET("api/ecwechat/wechat/like/getLikeList")
    Flowable<YshResponse<NewsLike>> getLikeById(
            @Query("tarId") String id,
            @Query("tarType") String tarType,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 获取猜你喜欢列表
     */
    @GET("api/ecwechat/wechat/like-article-list")
    Flowable<YshResponse<NewsGuessYouLikeInfo>> getGuessYouLikeArticleList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("id") int textId);

    /**
     * 保存不喜欢行为
     */
    @POST("api/ecwechat/wechat/article-nolike")
    Flowable<YshResponse> postDislike(@Body NewsDislikeRequest request);

    /**
     * 获取文章预览代码片段（获取预览标题入口）
     */
    @GET("api/ecwechat/v1.0/wechat/bossinCotent/preview")
    Flowable<YshResponse<NewsEntryPerviewInfo>> getBossinCotentPreview(@Query("ckey") String ckey, @Query("name") String name);

    /**
     * 获取文章预览代码片段（获取预览属性值）
     */
    @GET("api/ecwechat/v1.0/wechat/bossinCotent/search/{articleId}")
    Flowable<YshResponse<List<String>>> getBossinCotentSearch(@Path("articleId") String id);

    /**
     * 获取ai评论
     * @param request 请求参数
     */
    @POST("api/ecwechat/api/aigc/comment/select")
    Flowable<YshResponse<NewsAigcCommentSelectInfo>> postAigcCommentSelect(@Body PostAigcCommentSelectRequest request);

    /**
     * 消息处理
     * @param request 请求参数
     */
    @POST("api/ecwechat/api/aigc/comment/process")
    Flowable<YshResponse> postAigcCommentProcess(@Body PostAigcCommentProcess request);
}
