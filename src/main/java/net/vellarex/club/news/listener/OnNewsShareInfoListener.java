/*
 * Callback that hands a ShareArticleInfo to its implementer.
 */
package net.vellarex.club.news.listener;

import net.vellarex.club.commonshare.data.ShareArticleInfo;

public interface OnNewsShareInfoListener {
    void onShareInfo(ShareArticleInfo searchDataInfo);
}
