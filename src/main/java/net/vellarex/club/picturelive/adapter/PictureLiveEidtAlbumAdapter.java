/*
 * Lists sub-album entries through the shared quick adapter and registers each row's iv_delete view
 * as a child click target, so taps on it are reported as child clicks with that row's position.
 */
package net.vellarex.club.picturelive.adapter;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.picturelive.R;

public class PictureLiveEidtAlbumAdapter extends CommonQuickAdapter<PictureLiveSubalbumInfo> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder helper, int position, int viewType, PictureLiveSubalbumInfo pictureLiveSubalbumInfo) {
        return new Object[]{R.id.iv_delete};
    }
}
