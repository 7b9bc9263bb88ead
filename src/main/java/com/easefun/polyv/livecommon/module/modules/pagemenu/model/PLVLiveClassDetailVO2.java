package com.easefun.polyv.livecommon.module.modules.pagemenu.model;

import com.plv.livescenes.model.PLVLiveClassDetailVO;

/**
 * 定义“离线学习详情”、“观看重点”和“目录”的menuType。
 */
public class PLVLiveClassDetailVO2 extends PLVLiveClassDetailVO {
    /**
     * 离线学习详情
     */
    public static final String MENUTYPE_OFFLINE_DESC = "offline_desc";
    /**
     * 观看重点
     */
    public static final String MENUTYPE_WATCHING_FOCUS = "watching_focus";
    /**
     * 目录
     */
    public static final String MENUTYPE_CHAPTER = "chapter";
}
