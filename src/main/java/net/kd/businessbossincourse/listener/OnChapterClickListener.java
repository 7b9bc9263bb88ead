/*
 * Callback that receives the course catalogue entry that was clicked.
 */
package net.kd.businessbossincourse.listener;

import net.kd.modelbossincourse.CourseCatalogueInfo;

public interface OnChapterClickListener {
    void click(CourseCatalogueInfo entity);
}
