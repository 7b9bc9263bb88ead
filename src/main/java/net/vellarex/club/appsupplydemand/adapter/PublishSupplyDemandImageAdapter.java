/*
 * Lists upload-image entries. For rows of view type 1, it registers the iv_delete view as a
 * clickable child, and rows of any other type fall back to the parent's ids.
 */
package net.vellarex.club.appsupplydemand.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.UploadImageInfo;

public class PublishSupplyDemandImageAdapter extends CommonAdapter<UploadImageInfo> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, UploadImageInfo dto) {
        if(viewType == 1){
            return new Object[] {R.id.iv_delete};
        }
        return super.getChildClickViewIds(holder, viewType, position, dto);
    }

}
