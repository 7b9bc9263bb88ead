/*
 * Callbacks for dismissing the writer with its request and sending a comment at a position.
 */
package net.vellarex.club.live.listener;

import net.vellarex.club.commonlive.bean.LiveCommentInfo;
import net.vellarex.club.commonlive.request.LiveWriteCommentRequest;

public interface OnLiveWriteCommentListener {
    public void dismiss(LiveWriteCommentRequest writeCommentRequest);
    public void sendComment(LiveCommentInfo commentInfo, int position);
}
