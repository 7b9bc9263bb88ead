/*
 * Callback that receives the next course catalogue entry through onUpdate.
 */
package net.kd.businessbossincourse.listener;

import net.kd.modelbossincourse.CourseCatalogueInfo;

public interface OnUpdateVideoCourse {
    void onUpdate(CourseCatalogueInfo nextItem);
}
