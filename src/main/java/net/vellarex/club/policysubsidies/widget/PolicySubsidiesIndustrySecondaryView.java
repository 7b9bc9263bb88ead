/*
 * Row view for the secondary level of an industry list; it binds a PolicySubsidiesIndustryInfo's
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

public class PolicySubsidiesIndustrySecondaryView extends CommonTextItemView implements IBindView<PolicySubsidiesIndustryInfo, CommonHolder> {
    public PolicySubsidiesIndustrySecondaryView(Context context) {
        this(context, null);
    }

    public PolicySubsidiesIndustrySecondaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolicySubsidiesIndustrySecondaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View contentView, int position, PolicySubsidiesIndustryInfo data) {
        // Unlike the primary rows, the chosen row is marked only by orange text, and the
        // background stays white for every row. All styling is set on each bind, so a recycled row
        // never keeps the previous item's colour.
        getHolder().$(R.id.tv_name).text(data.getLbmc()).paddingLeftDp(16).textColor(ResUtils.getColor(data.isChoic() ? R.color.orange_F93809 : R.color.black_333333))
                .textSize(13).bgColor(ResUtils.getColor(R.color.white));
    }
}
