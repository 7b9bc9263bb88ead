/*
 * Fixed string codes for tracked user actions such as entering or leaving the client, browsing
 * details, sharing, commenting and publishing. Every value is the spelling of its own constant
 * name, so the name in code and the code sent read the same. Constants on an interface are
 * implicitly public static final, so any class can use them without an instance.
 */
package net.vellarex.club.commonsls.data;

/**
 * @description 日志唯一编码类
 */
public interface LogUniqueCodes {
    /**
     * 进入客户端
     */
    String enter_client = "enter_client";
    /**
     * 临时登录-被动
     */
    String passive_login = "passive_login";
    /**
     * 浏览首页
     */
    String browse_chamber_home = "browse_chamber_home";
    /**
     * 浏览内容详情
     */
    String browse_content_detail = "browse_content_detail";
    /**
     * 浏览boss内容详情
     */
    String browse_boss_content_detail = "browse_boss_content_detail";
    /**
     * 浏览百科内容详情
     */
    String browse_encyclopedia_detail = "browse_encyclopedia_detail";
    /**
     * 发布内容
     */
    String publish_content = "publish_content";
    /**
     * 分享资讯
     */
    String share_content = "share_content";
    /**
     * 评论资讯
     */
    String comment_content = "comment_content";
    /**
     * 全局评论
     */
    String comment_global = "comment_global";
    /**
     * 点赞资讯
     */
    String praise_content = "praise_content";
    /**
     * 浏览活动详情
     */
    String browse_activity_detail = "browse_activity_detail";
    /**
     * 报名活动
     */
    String sign_up_activity = "sign_up_activity";
    /**
     * 分享活动
     */
    String share_activity = "share_activity";
    /**
     * 发布供需
     */
    String publish_supplydemand = "publish_supplydemand";
    /**
     * 进入赋能计划
     */
    String enter_empower_plan = "enter_empower_plan";
    /**
     * Its value equals the constant name, as for every code here, so renaming one side breaks that
     * match for anything keyed on the string.
     */
    String hand_back_card = "hand_back_card";
    /**
     * 进入聊天室
     */
    String enter_chat_room = "enter_chat_room";
    /**
     * 通过转发进入
     */
    String enter_by_sharing = "enter_by_sharing";
    /**
     * 退出客户端
     */
    String exit_client = "exit_client";
}
