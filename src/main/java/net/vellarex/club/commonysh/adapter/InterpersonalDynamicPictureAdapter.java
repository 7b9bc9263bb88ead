/*
 * Every item registers clicks on iv_image and iv_cover, whatever its data or position.
 */
package net.vellarex.club.commonysh.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonysh.R;

public class InterpersonalDynamicPictureAdapter<T> extends CommonAdapter<T> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int itemViewType, T itemData) {
        return new Object[]{R.id.iv_image, R.id.iv_cover};
    }
}
