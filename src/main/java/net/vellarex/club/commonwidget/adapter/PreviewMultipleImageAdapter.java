/*
 * Adapter whose view-type-1 rows make their delete image view a clickable child, so a tap on it is
 * reported as a child click; other view types use the parent's ids.
 */
package net.vellarex.club.commonwidget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonwidget.R;

public class PreviewMultipleImageAdapter extends CommonAdapter {

    @Override
    public Object[] getChildClickViewIds(RecyclerView.ViewHolder holder, int viewType, int position, Object item) {
            if(viewType==1){
                return new Object[]{R.id.iv_delete};
            }else {
                return super.getChildClickViewIds(holder, viewType,position, item);
            }
    }
}
