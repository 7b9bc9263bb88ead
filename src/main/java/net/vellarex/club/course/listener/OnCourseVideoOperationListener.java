/*
 * Operations a video component calls on its host: check the current video's state, fetch the
 * catalogue list, and set the next video to play.
 */
package net.vellarex.club.course.listener;

import java.util.List;

import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;

public interface OnCourseVideoOperationListener {
    /** 检测当前视频状态 */
    void checkVideo();

    /** 获取目录 */
    List<CourseCatalogueInfo> getCatalogue();

    /** 更新需要播放的视频 */
    void updateSelectVideo(CourseCatalogueInfo info);
}
