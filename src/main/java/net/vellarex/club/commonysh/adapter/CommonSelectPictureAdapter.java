/*
 * Picks the clickable child views of an item from the type of its DynamicPictureVideoInfo. Types 1
 * and 3 expose only iv_close, and type 4 exposes both iv_close and iv_delete. Any other type, and
 * any item of another class, falls back to the base adapter's ids.
 */
package net.vellarex.club.commonysh.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commondynamic.bean.DynamicPictureVideoInfo;
import net.vellarex.club.commonysh.R;

public class CommonSelectPictureAdapter<T> extends CommonAdapter<T> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int itemViewType, T itemData) {
        if (itemData instanceof DynamicPictureVideoInfo) {
            DynamicPictureVideoInfo dynamicPictureVideoInfo = (DynamicPictureVideoInfo) itemData;
            if (1 == dynamicPictureVideoInfo.getType()) {
                return new Object[]{R.id.iv_close};
            }
            if (4 == dynamicPictureVideoInfo.getType()) {
                return new Object[]{R.id.iv_close, R.id.iv_delete};
            }
            if (3 == dynamicPictureVideoInfo.getType()) {
                return new Object[]{R.id.iv_close};
            }
        }
        return super.getChildClickViewIds(holder, position, itemViewType, itemData);
    }
}
