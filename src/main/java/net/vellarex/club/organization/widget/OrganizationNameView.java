/*
 * A fixed-style row that shows a department name on the left, its member count beside it, and a
 * grey arrow on the right. The row is built on MixedHorizontalView, so the constructor only fills
 * a MixedHorizontalViewInfo with sizes, colors and the arrow icon and hands it over. It then pads
 * the root 16 dp on both sides, paints it white, and limits the left text to a single ellipsized
 * line. bindView changes only the two left texts, so every bound row keeps this styling.
 */
package net.vellarex.club.organization.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.mixed.bean.MixedHorizontalViewInfo;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.organization.R;

/**
 * 组织名称及人数展示控件
 */
public class OrganizationNameView extends MixedHorizontalView implements IBindView<OrganizationDepartmentAndMemberInfo,CommonHolder> {

    public OrganizationNameView(Context context) {
        this(context,null);
    }

    public OrganizationNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrganizationNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MixedHorizontalViewInfo viewInfo=new MixedHorizontalViewInfo();
        viewInfo.leftTextSize = 17.0F;
        // Colors are given as resource ids, to be resolved by the base view.
        viewInfo.leftTextColor = R.color.black_000000;
        viewInfo.leftDesTextSize = 17.0F;
        viewInfo.leftDesTextColor = R.color.gray_999999;
        viewInfo.rightIcon = R.drawable.common_ic_grey_arrow;
        // The arrow is sized 7 dp wide by 12 dp high, converted to pixels here.
        viewInfo.rightIconHeight = ResUtils.dpToPx(12);
        viewInfo.rightIconWidth = ResUtils.dpToPx(7);
        viewInfo.leftInterval = ResUtils.dpToPx(15);
        setHeight(56);
        setViewInfo(viewInfo);
        paddingLeftPx(((int) ResUtils.dpToPx(16)));
        paddingRightPx(((int) ResUtils.dpToPx(16)));
        getHolder().$(R.id.rl_root).bgColor(ResUtils.getColor(R.color.white_FFFFFF));

        // The left text is capped at 259 dp and kept to one line ending in an ellipsis, so a long
        // department name cannot push the count and arrow out of the row.
        TextView tvLeft = (TextView) getHolder().$(R.id.tv_left).getView();
        tvLeft.setMaxWidth((int) ResUtils.dpToPx(259));
        tvLeft.setSingleLine(true);
        tvLeft.setEllipsize(TextUtils.TruncateAt.END);
    }


    private void paddingLeftPx(int paddingLeftPx){
        getHolder().$(R.id.rl_root).paddingLeftPx(paddingLeftPx);
    }

    private void paddingRightPx(int paddingRightPx){
        getHolder().$(R.id.rl_root).paddingRightPx(paddingRightPx);
    }

    @Override
    public void bindView(CommonHolder $, int viewType, View convertView, int position, OrganizationDepartmentAndMemberInfo item) {
        updateLeftTextView(item.departmentName);
        // The count is wrapped in spaced parentheses, so a peopleCount of 12 is shown as "( 12 )".
        updateLeftDesTextView("( "+item.peopleCount+" )");
    }
}
