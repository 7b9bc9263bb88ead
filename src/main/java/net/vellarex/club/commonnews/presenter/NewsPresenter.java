/*
 * Wraps the news module's server calls for a bound view. Every method follows one pattern:
 * get(key) with a NewsApis constant, then api(...) with the matching NewsApi.get() request built
 * from its arguments, then start(getCallback(...)) with the caller's varargs callbacks. Results
 * come back through those callbacks, not return values. No state is kept between calls, so any
 * ordering is up to the caller. getGuessYouLikeArticleList is the only method that changes its
 * input before sending it, turning the id into an int.
 */
package net.vellarex.club.commonnews.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.RegularUtils;
import net.vellarex.club.commonnews.bean.ListDTO;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonnews.data.NewsApis;
import net.vellarex.club.commonnews.request.NewsDislikeRequest;
import net.vellarex.club.commonnews.request.PostAigcCommentProcess;
import net.vellarex.club.commonnews.request.PostAigcCommentSelectRequest;
import net.vellarex.club.commonnews.utils.NewsApi;

/**
 * presenter:咨询模块
 */
public class NewsPresenter  extends CommonPresenter<CommonBindInfo> {


    /**
     * 接口名称：获取资讯文章详情页面信息
     */
    public void getDetailById(String id, OnNetWorkCallback ... onNetWorkCallbackS){
        get(NewsApis.Get_Detail_By_Id).api(NewsApi.get().getDetailById(id)).start(getCallback(onNetWorkCallbackS));
    }

    /**
     * 接口名称：获取动态独立页面信息
     */
    public void getDynamicById(String id, OnNetWorkCallback ... onNetWorkCallbackS){
        get(NewsApis.Get_Dynamic_By_Id).api(NewsApi.get().getDynamicById(id)).start(getCallback(onNetWorkCallbackS));
    }

    /**
     * 接口名称：获取文章评论
     * @param page
     * @param articleId
     * @param onNetWorkCallbackS
     */
    public void getCommentByArticleId(String articleId,int page, int pageSize,OnNetWorkCallback ... onNetWorkCallbackS){
        get(NewsApis.Get_Comment_By_Article_Id).api(NewsApi.get().getCommentByArticleId(articleId,page,pageSize)).start(getCallback(onNetWorkCallbackS));
    }

    /**
     * 接口名称：获取评论回复
     * @param articleId
     * @param page
     * @param commentId

     */
    public void getReplyByCommentId(String articleId,int page,int pageSize,String commentId,OnNetWorkCallback ... onNetWorkCallbackS){
        get(NewsApis.Get_Reply_By_Article_Id).api(NewsApi.get().getReplyByCommentId(articleId,page,pageSize,commentId)).start(getCallback(onNetWorkCallbackS));
    }

    /**
     * 接口名称：点赞列表
     * @param page
     * @param articleId
     * @param onNetWorkCallbackS
     */
    public void getLikeByArticleId(String articleId,int page, int pageSize,OnNetWorkCallback ... onNetWorkCallbackS){
        get(NewsApis.Get_Like_By_Article_Id).api(NewsApi.get().getLikeByArticleId(articleId,page,pageSize)).start(getCallback(onNetWorkCallbackS));
    }

    /**
     * 评论
     */
    public void putComment(ListDTO listDTO,OnNetWorkCallback ... onNetWorkCallbackS){

        get(NewsApis.Put_Comment).api(NewsApi.get().putComment(listDTO)).start(getCallback(onNetWorkCallbackS));
    }

    /**
     * 接口名称：删除评论(有删除评论和删除回复)
     */
    public void deleteCommentById(String deleteCommentId, OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Delete_Comment_By_Id).api(NewsApi.get().deleteCommentById(deleteCommentId)).start(getCallback(onNetWorkCallbacks));

    }

    /**
     * 接口名称：点赞
     */
    public void postLike(final NewsLike.ListDTO request, OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Post_Like).api(NewsApi.get().postLike(request)).start(getCallback(onNetWorkCallbacks));

    }

    /**
     * 接口名称：文章预览
     * @param ckey
     * @param name
     */
    public void getBossinCotentPreview(String ckey,String name,OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Get_Bossin_Cotent_Preview).api(NewsApi.get().getBossinCotentPreview(ckey,name)).start(getCallback(onNetWorkCallbacks));

    }

    /**
     * 接口名称：根据关键字搜索所有类型文章
     * @param articleId  搜索关键字
     */
    public void getBossinCotentSearch(String articleId ,OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Get_Bossin_Cotent_Search).api(NewsApi.get().getBossinCotentSearch(articleId)).start(getCallback(onNetWorkCallbacks));

    }

    /**
     * Sends the aigc id and comment id wrapped in a PostAigcCommentSelectRequest; both strings are
     * passed in unchanged.
     */
    public void postAigcCommentSelect(String aigcId, String commentId, OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Post_Aigc_Comment_Select).api(NewsApi.get().postAigcCommentSelect(new PostAigcCommentSelectRequest(aigcId, commentId))).start(getCallback(onNetWorkCallbacks));

    }

    /**
     * Same shape as postAigcCommentSelect, but it wraps the ids in PostAigcCommentProcess and uses
     * the Post_Aigc_Comment_Process key.
     */
    public void postAigcCommentProcess(String aigcId, String commentId, OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Post_Aigc_Comment_Process).api(NewsApi.get().postAigcCommentProcess(new PostAigcCommentProcess(aigcId, commentId))).start(getCallback(onNetWorkCallbacks));

    }

    /**
     * Takes no filter or paging arguments; NewsApi.getRecommendList is called with none.
     */
    public void getRecommendList(OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Get_Recommend_List).api(NewsApi.get().getRecommendList()).start(getCallback(onNetWorkCallbacks));

    }

    /**
     * 根据招商id，获取招商相关信息
     * @param articleId
     * @param onNetWorkCallbacks
     */

    public void getArticleEntry(String articleId, OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Get_Article_Entry).api(NewsApi.get().getArticleEntry(articleId)).start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Pages through likes for a target id. tarType is passed through as a String, together with
     * page and pageSize.
     */
    public void getLikeById(String id,String tarType,int page, int pageSize, OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Get_Like_By_Id).api(NewsApi.get().getLikeById(id,tarType,page,pageSize)).start(getCallback(onNetWorkCallbacks));
    }

    /**
     * 获取信息关联的公众号信息
     * @param tarId
     * @param tarType
     * @param onNetWorkCallbacks
     */
    public void getArticleOfficialAccount(String tarId, String tarType, OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Get_Article_Official_Account).api(NewsApi.get().getArticleOfficialAccount(tarId,tarType)).start(getCallback(onNetWorkCallbacks));
    }

    /**
     * 不喜欢
     * @param request
     * @param onNetWorkCallbacks
     */
    public void postDislike(NewsDislikeRequest request,OnNetWorkCallback... onNetWorkCallbacks) {
        get(NewsApis.Post_Dislike).api(NewsApi.get().postDislike(request)).start(getCallback(onNetWorkCallbacks));
    }

    /**
     * 获取猜你喜欢的文章列表
     */
    public void getGuessYouLikeArticleList(int page, int size, String id,OnNetWorkCallback... onNetWorkCallbacks) {
        // Defaults to 0, so an id that fails the number check still sends a request, with newsId
        // 0.
        int newsId=0;
        // Only ids that RegularUtils.isNumber accepts are parsed. For example, if "1024" passes
        // the check it is sent as 1024, while an id that fails the check is sent as 0.
        if (RegularUtils.isNumber(id)){
            // parseInt needs the text to fit an int. If isNumber accepts a longer digit string
            // such as "3000000000", parseInt throws NumberFormatException and no request is sent.
            newsId=Integer.parseInt(id);
        }
        get(NewsApis.Get_Guess_You_Like_Article_List).api(NewsApi.get().getGuessYouLikeArticleList(page,size,newsId)).start(getCallback(onNetWorkCallbacks));
    }
}
