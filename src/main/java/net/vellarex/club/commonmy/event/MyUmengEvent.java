/*
 * Holds an analytics event name whose value equals its field name.
 */
package net.vellarex.club.commonmy.event;

public interface MyUmengEvent {
    /**
     * 点击我的AI助手
     */
    String click_my_AI_Assistant = "click_my_AI_Assistant";
}
