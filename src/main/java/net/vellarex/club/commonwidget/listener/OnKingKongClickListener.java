/*
 * Callback receiving the KingKongViewInfo of the clicked entry.
 */
package net.vellarex.club.commonwidget.listener;

import net.vellarex.club.commonscommon.bean.KingKongViewInfo;

public interface OnKingKongClickListener {
    void onKingKongClick(KingKongViewInfo info);
}
