/*
 * Reports ShareFollowView as the share-follow view class; this provider holds no state and init is
 * empty.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.IShareFollowViewProvider;
import net.vellarex.club.home.widget.ShareFollowView;

public class ShareFollowViewProvider implements IShareFollowViewProvider<ShareFollowView> {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<ShareFollowView> getShareFollowViewClass() {
        return ShareFollowView.class;
    }
}
