/*
 * Starts playback of a catalogue entry together with its index.
 */
package net.vellarex.club.course.listener;

import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;

public interface OnIntroduceCatalogDialogListener {
    /** 开始播放 */
    void onPlay(CourseCatalogueInfo info,int index);
}
