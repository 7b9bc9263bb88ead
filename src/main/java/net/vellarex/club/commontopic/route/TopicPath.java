package net.vellarex.club.commontopic.route;

/**
 * Description: 话题路由地址
 */

public interface TopicPath {

    /**
     * 话题详情
     */
    String TopicDetailsActivity = "/net_vellarex_topic/activity/TopicDetailsActivity";

    /**
     * 话题我的管理
     */
    String TopicMyManagerActivity = "/net_vellarex_topic/activity/TopicMyManagerActivity";

}
