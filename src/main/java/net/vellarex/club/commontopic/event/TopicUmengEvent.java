package net.vellarex.club.commontopic.event;

/**
 * Description: 话题uMeng统计
 */

public interface TopicUmengEvent {

    /**
     * 话题卡片统计
     */
    String topic_card = "topic_card";
}
