package com.easefun.polyv.livecommon.module.modules.pagemenu.model;

public class PLVLiveClassDetailVO3 {
    /**
     * 文字
     */
    public static final int MENUTYPE_TEXT = 0;
    /**
     * 直播介绍
     */
    public static final int MENUTYPE_DESC = 1;
    /**
     * 聊天
     */
    public static final int MENUTYPE_CHAT = 2;
    /**
     * 提问
     */
    public static final int MENUTYPE_QUIZ = 3;
    /**
     * 自定义iframe页
     */
    public static final int MENUTYPE_IFRAME = 4;
    /**
     * 图文
     */
    public static final int MENUTYPE_TUWEN = 5;
    /**
     * 购买
     */
    public static final int MENUTYPE_BUY = 6;
    /**
     * 往期直播
     */
    public static final int MENUTYPE_PREVIOUS = 7;
    /**
     * 问答
     */
    public static final int MENUTYPE_QA = 8;
    /**
     * 目录
     */
    public static final int MENUTYPE_CHAPTER = 9;

    /**
     * 离线学习详情
     */
    public static final int MENUTYPE_OFFLINE_DESC = 10;
    /**
     * 链接
     */
    public static final int MENUTYPE_LINK = 11;
    /**
     * 观看重点
     */
    public static final int MENUTYPE_WATCHING_FOCUS = 12;
}
