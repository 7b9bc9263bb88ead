/*
 * Row view for the primary level of an industry list; it binds a PolicySubsidiesIndustryInfo's
 * name into tv_name.
 */
package net.vellarex.club.policysubsidies.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesIndustryInfo;
import net.vellarex.club.commonysh.widget.CommonTextItemView;
import net.vellarex.club.policysubsidies.R;

public class PolicySubsidiesIndustryPrimaryView extends CommonTextItemView implements IBindView<PolicySubsidiesIndustryInfo, CommonHolder> {
    public PolicySubsidiesIndustryPrimaryView(Context context) {
        this(context, null);
    }

    public PolicySubsidiesIndustryPrimaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolicySubsidiesIndustryPrimaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View contentView, int position, PolicySubsidiesIndustryInfo data) {
        // The chosen row is marked only by its background: white, against the light grey of the
        // other rows. The text stays black_333333, with 16dp left padding and size 13, on every
        // row. All styling is reapplied on each bind, so a reused row loses its earlier state.
        getHolder().$(R.id.tv_name).text(data.getLbmc()).paddingLeftDp(16).textColor(ResUtils.getColor(R.color.black_333333))
                .textSize(13).bgColor(ResUtils.getColor(data.isChoic() ? R.color.white : R.color.black_F6F6F6));
    }
}
