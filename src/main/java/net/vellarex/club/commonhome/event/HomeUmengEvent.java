/*
 * Holds analytics event ids and one attribute key as plain literals used as-is; unlike the home
 * event and intent keys, none pass through a factory.
 */
package net.vellarex.club.commonhome.event;

/**
 * 首页 Umeng 事件
 */
public interface HomeUmengEvent {
    String click_publish_article_AI_Assistant = "click_publish_article_AI_Assistant";

    String Click_Activities = "click_home_activities";

    /****************************************首页 活动**********************************************/
    String Click_Activities_Involve = "click_activities_involve";
    String Click_Broadcast_Watch = "click_broadcast_watch";

    String click_home_reference_position = "click_home_reference_position";

    interface ClickHomeReferencePosition {
      /**
         * 【作用】 栏目 名称
         * 【type】 string  示例：人脉资源
         */
        String Name = "name";
    }
}
