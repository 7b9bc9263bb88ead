/*
 * Chamber list row built on MixedHorizontalView. The constructor fixes a white background and a
 * layout with a circular logo on the left, the name beside it and a grey arrow on the right.
 * bindView then fills in a ChamberInfo's name and logo.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.mixed.bean.MixedHorizontalViewInfo;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberInfo;

/**
 * 商会列表控件
 */
public class ChamberListView extends MixedHorizontalView implements IBindView<ChamberInfo, CommonHolder> {

    public ChamberListView(Context context) {
        this(context, null);
    }

    public ChamberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ResUtils.getColor(R.color.white_FFFFFF));

        // Icon sizes are converted from dp: a 45 by 45 left logo, a right arrow 6 wide and 12
        // high, and an 8 dp gap. The text size 16 and the colour resource id are passed as they
        // are.
        MixedHorizontalViewInfo info = new MixedHorizontalViewInfo();
        info.leftIconWidth = ResUtils.dpToPx(45);
        info.leftIconHeight = ResUtils.dpToPx(45);
        info.rightIconHeight = ResUtils.dpToPx(12);
        info.rightIconWidth = ResUtils.dpToPx(6);
        info.rightIcon = R.drawable.common_ic_grey_arrow;
        info.leftTextSize = 16;
        info.leftTextColor = R.color.black_222222;
        info.leftInterval = ResUtils.dpToPx(8);
        setViewInfo(info);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberInfo bean) {
        //固定高度
        setHeight(75);

        updateLeftTextView(bean.getName());

        updateLeftCircleImageView(bean.getSystemLogo());

    }
}
