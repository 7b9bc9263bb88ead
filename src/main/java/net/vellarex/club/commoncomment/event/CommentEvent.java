package net.vellarex.club.commoncomment.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 评论模块事件
 */
public interface CommentEvent {
    /**
     * 评论上传图片位置
     */
    String Upload_Image_Position = EventActionFactory.createNotify(CommentEvent.class, "Upload_Image_Position");
    /**
     * 评论上传视频位置
     */
    String Upload_Video_Position = EventActionFactory.createNotify(CommentEvent.class, "Upload_Video_Position");

    /**
     * 评论AI
     */
    String Comment_Write_Comments_AI = EventActionFactory.createNotify(CommentEvent.class, "Comment_Write_Comments_AI");
}
