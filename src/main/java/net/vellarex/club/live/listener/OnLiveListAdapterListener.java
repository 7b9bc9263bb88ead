/*
 * Adapter callbacks for the more dialog, scroll permission, detail view, opening a live room and
 * completion.
 */
package net.vellarex.club.live.listener;

import net.vellarex.club.commonlive.bean.LiveInfo;

public interface OnLiveListAdapterListener {

    void showMoreDialog ();

    void onCanScroll (boolean canScroll);

    void showDetailView (boolean showDetail, int status, int position);

    void goPolyvLiveActivity (LiveInfo liveInfo);
    void onComplete ();

}
