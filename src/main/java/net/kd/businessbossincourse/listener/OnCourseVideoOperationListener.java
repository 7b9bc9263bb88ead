/*
 * Callback contract for supplying the course catalogue, checking the video and updating the
 * selected entry.
 */
package net.kd.businessbossincourse.listener;

import java.util.List;

import net.kd.modelbossincourse.CourseCatalogueInfo;

public interface OnCourseVideoOperationListener {

    List<CourseCatalogueInfo> getCatalogue();
    void checkVideo();
    void updateSelectVideo(CourseCatalogueInfo entity);

}
