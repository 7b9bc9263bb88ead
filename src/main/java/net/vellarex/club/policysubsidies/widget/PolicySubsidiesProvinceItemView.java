/*
 * Row view for one province in an area picker; it binds an AreaInfoV2's value into tv_name.
 */
package net.vellarex.club.policysubsidies.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonysh.bean.AreaInfoV2;
import net.vellarex.club.commonysh.widget.CommonTextItemView;
import net.vellarex.club.policysubsidies.R;

public class PolicySubsidiesProvinceItemView extends CommonTextItemView implements IBindView<AreaInfoV2, CommonHolder> {
    public PolicySubsidiesProvinceItemView(Context context) {
        this(context, null);
    }

    public PolicySubsidiesProvinceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolicySubsidiesProvinceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View contentView, int position, AreaInfoV2 data) {
        // Replaces the row's layout params on each bind with full width (-1 is MATCH_PARENT) and a
        // fixed 49dp height converted to pixels. Every row therefore has the same height, whatever
        // layout params it had before.
        setLayoutParams(new ViewGroup.LayoutParams(-1, (int) ResUtils.dpToPx(49)));
        // Selection shows only as orange text; the grey background is the same on every row.
        getHolder().$(R.id.tv_name).text(data.getValue()).paddingLeftDp(16).textColor(ResUtils.getColor(data.isSelected() ? R.color.orange_F93809 : R.color.black_333333))
                .textSize(13).bgColor(ResUtils.getColor(R.color.black_F6F6F6));
    }
}
