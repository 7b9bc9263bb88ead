/*
 * Callbacks for sorting or deleting pictures, clearing the location, and retrying a video upload
 * for a given picture-video item.
 */
package net.vellarex.club.dynamic.listener;

import net.vellarex.club.commondynamic.bean.DynamicPictureVideoInfo;

public interface OnDynamicConditionListener {
    void onDynamicSortPictureListener();

    void onDynamicDeletePictureListener();

    void onDynamicClearLocationListener();

    void onDynamicRetryUploadVideoListener(DynamicPictureVideoInfo info);
}
