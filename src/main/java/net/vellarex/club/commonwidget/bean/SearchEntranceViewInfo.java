package net.vellarex.club.commonwidget.bean;

/**
 * 搜索入口组件
 */

public class SearchEntranceViewInfo {

    /** placeholder文本*/
    public String inputPlaceholder;
}
