/*
 * Contract for the live floating small window; its view side only receives the teacher nickname
 * and avatar to show.
 */
package com.easefun.polyv.livecommon.module.modules.ppt.contract;

/**
 * 直播悬浮小窗
 */
public interface IPLVLiveFloatingContract {

    interface IPLVLiveFloatingView {
        /**
         * 更新小窗上的讲师信息
         */
        void updateTeacherInfo(String teacherNick, String teacherAvatar);
    }
}
