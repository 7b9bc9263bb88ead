package net.vellarex.club.commonwidget.bean;

/**
 * 分割线对应的ViewInfo
 */

public class SplitLineInfo {

}
