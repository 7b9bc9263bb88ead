package net.vellarex.club.commonnews.event;

/**
 * 友盟埋点--常量事件名
 */
public interface NewUmengEvent {

    /**
     * AI 摘要（点击招商AI助手，点击AI标签）
     */
    String click_chamber_pagedetail_AI_Assistant = "click_chamber_pagedetail_AI_Assistant";
}
