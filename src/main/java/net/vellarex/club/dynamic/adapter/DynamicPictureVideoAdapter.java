/*
 * Decides which child views in a picture or video row register click handling, based on the item's
 * numeric type. Types 1 and 3 expose only the close view, type 4 exposes close and delete, and any
 * other type or non-matching item falls back to the base adapter's ids.
 */
package net.vellarex.club.dynamic.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commondynamic.bean.DynamicPictureVideoInfo;
import net.vellarex.club.dynamic.R;

public class DynamicPictureVideoAdapter<T> extends CommonAdapter<T> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int groupPosition, int childPosition, T item) {
        // The instanceof check lets T be any type; items that are not DynamicPictureVideoInfo go
        // straight to the base implementation.
        if (item instanceof DynamicPictureVideoInfo) {
            DynamicPictureVideoInfo videoInfo = (DynamicPictureVideoInfo) item;
            if (1 == videoInfo.getType()) {
                return new Object[]{R.id.iv_close};
            } else if (4 == videoInfo.getType()) {
                return new Object[]{R.id.iv_close, R.id.iv_delete};
            } else if (3 == videoInfo.getType()) {
                return new Object[]{R.id.iv_close};
            }
        }
        return super.getChildClickViewIds(holder, groupPosition, childPosition, item);
    }
}
