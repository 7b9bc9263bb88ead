/*
 * Declares the notification action names for the news module. Each is built by
 * EventActionFactory.createNotify from this interface's class and a name spelled the same as the
 * field, so a poster and a listener agree only when both use the same constant. The actions cover
 * the article detail screen (writing comments and replies, liking, sharing, deleting), refresh
 * signals after a comment is added or deleted or a like changes, a request to swipe comments to
 * the top, log sends, and list-level comment, share and like actions.
 */
package net.vellarex.club.commonnews.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 事件:咨询模块
 */
public interface NewsEvent {

    /**
     * 文章详情(写评论)
     */
    String News_Article_Details_Write_Comments=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Write_Comments");
    /**
     * 文章详情(评论评论)
     */
    String News_Article_Details_Comment_Write_Comments=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Comment_Write_Comments");
    /**
     * 文章详情(回复评论回复)
     */
    String News_Article_Details_Comment_Item_Write_Comments=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Comment_Item_Write_Comments");

    /**
     * 文章详情(点赞)
     */
    String News_Article_Details_Like= EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Like");

    /**
     * 文章详情(分享)
     */
    String News_Article_Details_Share=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Share");

    /**
     * 文章详情(评论的点赞)
     */
    String News_Article_Details_Comment_Like= EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Comment_Like");
    /**
     * 文章详情(回复的点赞)
     */
    String News_Article_Details_Comment_Item_Like=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Comment_Item_Like");

    /**
     * 评论(删除)
     */
    String News_Article_Details_Comment_Delete=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Comment_Delete");
    /**
     * 回复(删除)
     */
    String News_Article_Details_Comment_Item_Delete=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Comment_Item_Delete");

    /**
     * 文章评论回复(添加)
     */
    String News_Article_Details_Refresh_Comment_Add=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Refresh_Comment_Add");
    /**
     * 文章评论回复(删除)
     */
    String News_Article_Details_Refresh_Comment_Delete=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Refresh_Comment_Delete");

    /**
     * 文章评论置顶
     */
    String News_Article_Details_Comment_Swipe_To_Top=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Comment_Swipe_To_Top");

    /**
     * Refresh signal for like state, named in step with the comment add and delete refresh actions
     * above.
     */
    String News_Article_Details_Refresh_Like=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Refresh_Like");

    /**
     * The same write-comment action as News_Article_Details_Write_Comments, but under its own name
     * for the AI entry point, so listeners of one do not see the other.
     */
    String News_Article_Details_Write_Comments_Ai=EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Write_Comments_Ai");

    String Send_Log= EventActionFactory.createNotify(NewsEvent.class, "Send_Log");//动态记录：查看商会动态、 招商信息  、联系方式
    /**
     * Log action for adding a friend, kept apart from Send_Log under its own name.
     */
    String Send_Add_Friend_Log= EventActionFactory.createNotify(NewsEvent.class, "Send_Add_Friend_Log");


    /**
     * These three pass shorter names than the News_Article_Details_ actions, so they are separate
     * constants. A listener must subscribe to the exact one that is posted.
     */
    String Article_Comment= EventActionFactory.createNotify(NewsEvent.class, "Article_Comment");
    String Article_Share= EventActionFactory.createNotify(NewsEvent.class, "Article_Share");
    String Article_Like= EventActionFactory.createNotify(NewsEvent.class, "Article_Like");
    /**
     * 信息流点赞事件，发送给管理界面处理，用于记录信息流上删除的点赞信息。
     */
    String News_Article_Details_Like_Intent= EventActionFactory.createNotify(NewsEvent.class, "News_Article_Details_Like_Intent");

}
