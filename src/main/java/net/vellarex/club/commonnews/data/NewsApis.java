/*
 * Holds the request keys for the news module. Each constant is a String built once, when the
 * interface is initialized, by NetWorkApiFactory.create from this interface's class and a name
 * spelled the same as the field. NewsPresenter passes one of these keys to get(...), then attaches
 * the matching NewsApi request and starts it, so each key travels with one NewsApi method.
 * Interface fields are implicitly public static final, so the values cannot be reassigned at run
 * time.
 */
package net.vellarex.club.commonnews.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * 模块:咨询模块--网络请求接口
 */
public interface NewsApis {

    /**
     * Key for the article detail request; NewsPresenter.getDetailById pairs it with
     * NewsApi.getDetailById.
     */
    String Get_Detail_By_Id=NetWorkApiFactory.create(NewsApis.class, "Get_Detail_By_Id");

    /**
     * 动态
     * 接口名称：获取动态独立页面信息
     */
    String Get_Dynamic_By_Id=NetWorkApiFactory.create(NewsApis.class, "Get_Dynamic_By_Id");

    /**
     * 模块名：咨询模块
     * 接口名称：获取文章评论
     */
    String Get_Comment_By_Article_Id = NetWorkApiFactory.create(NewsApis.class, "Get_Comment_By_Article_Id");

    /**
     * 模块名 : 资讯模块
     * 接口名称：获取评论回复
     */
    String Get_Reply_By_Article_Id=NetWorkApiFactory.create(NewsApis.class, "Get_Reply_By_Article_Id");

    /**
     * 模块名 : 咨询模块
     * 接口名称：点赞列表
     */
    String Get_Like_By_Article_Id=NetWorkApiFactory.create(NewsApis.class, "Get_Like_By_Article_Id");

    /**
     * 模块名：评论模块
     * 接口名称：删除评论
     */
    String Delete_Comment_By_Id=NetWorkApiFactory.create(NewsApis.class, "Delete_Comment_By_Id");

    /**
     * 评论
     */
    String Put_Comment=NetWorkApiFactory.create(NewsApis.class, "Put_Comment");

    /**
     * 模块名 : 咨询模块
     * 接口名称：点赞,动态关注,文章点赞
     */
    String Post_Like=NetWorkApiFactory.create(NewsApis.class, "Post_Like");

    /**
     * 模块名: 资讯模块
     * 接口名称：文章预览
     */
    String Get_Bossin_Cotent_Preview=NetWorkApiFactory.create(NewsApis.class, "Get_Bossin_Cotent_Preview");

    /**
     * 模块名: 资讯模块
     * 接口名称：根据关键字搜索所有类型文章
     */
    String Get_Bossin_Cotent_Search=NetWorkApiFactory.create(NewsApis.class, "Get_Bossin_Cotent_Search");

    /**
     * Key used by NewsPresenter.postAigcCommentSelect, which sends an aigc id and a comment id
     * wrapped in PostAigcCommentSelectRequest.
     */
    String Post_Aigc_Comment_Select=NetWorkApiFactory.create(NewsApis.class, "Post_Aigc_Comment_Select");

    /**
     * Key used by NewsPresenter.postAigcCommentProcess, which sends the same two ids wrapped in
     * PostAigcCommentProcess instead.
     */
    String Post_Aigc_Comment_Process=NetWorkApiFactory.create(NewsApis.class, "Post_Aigc_Comment_Process");

    /**
     * 模块名: 资讯模块
     * 接口名 : 推荐列表
     * 描述信息: 推荐列表
     */
    String Get_Recommend_List= NetWorkApiFactory.create(NewsApis.class, "Get_Recommend_List");

    /**
     * 根据招商id，获取招商相关信息
     */
    String Get_Article_Entry= NetWorkApiFactory.create(NewsApis.class, "Get_Article_Entry");

    /**
     * 文章列表和评论列表判断是否点赞
     */
    String Get_Like_By_Id= NetWorkApiFactory.create(NewsApis.class, "Get_Like_By_Id");

    /**
     * 获取文章关联的公众号信息
     */
    String Get_Article_Official_Account= NetWorkApiFactory.create(NewsApis.class, "Get_Article_Official_Account");

    /**
     * 获取猜你喜欢的文章列表
     */
    String Get_Guess_You_Like_Article_List= NetWorkApiFactory.create(NewsApis.class, "Get_Guess_You_Like_Article_List");

    /**
    * 不喜欢
    */
    String Post_Dislike= NetWorkApiFactory.create(NewsApis.class, "Post_Dislike");
}
