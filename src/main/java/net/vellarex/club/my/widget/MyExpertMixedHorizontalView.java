/*
 * A left-label and right-value row styled for expert editing screens. It has a small left icon, a
 * right arrow, a single-line grey right text and a bottom divider. initLayout writes these values
 * into the view info and configures the right text before calling super.initLayout, so they are in
 * place when the parent's setup runs. updateRightTextView moves the right text past the left block
 * and shows a hint whenever the value is null or empty.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.vellarex.club.commonwidget.ExtendMixedHorizontalView;
import net.vellarex.club.my.R;

public class MyExpertMixedHorizontalView extends ExtendMixedHorizontalView {

    public MyExpertMixedHorizontalView(Context context) {
        super(context);
    }

    public MyExpertMixedHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpertMixedHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout() {

        // Icon sizes and intervals are converted from dp to pixels.
        getViewInfo().leftIconWidth = ResUtils.dpToPx(8);
        getViewInfo().leftIconHeight = ResUtils.dpToPx(8);
        // Text sizes are plain numbers with no dp conversion. The color fields hold resource ids,
        // not color values.
        getViewInfo().leftTextSize = 16;
        getViewInfo().leftInterval = ResUtils.dpToPx(2);
        getViewInfo().leftTextColor = R.color.black_333333;

        getViewInfo().rightIcon = R.drawable.my_ic_expert_edit_arrow_right;
        getViewInfo().rightIconWidth = ResUtils.dpToPx(24);
        getViewInfo().rightIconHeight = ResUtils.dpToPx(24);
        getViewInfo().rightTextColor = R.color.black_999999;
        getViewInfo().rightTextSize = 17;
        getViewInfo().rightInterval = ResUtils.dpToPx(2);
        getViewInfo().bottomLineColor = R.color.black_E7E7E7;
        getViewInfo().showBottomLine = true;

        // One line with an end ellipsis keeps long values from wrapping under the arrow.
        getRightTextView().setMaxLines(1);
        getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
        super.initLayout();
    }

    public MixedHorizontalView updateRightTextView(Object info, Object hint) {
        View tvLeft = getHolder().<CommonHolder>$(net.vellarex.club.commonwidget.R.id.tv_left).getView();
        View parent = (View) tvLeft.getParent();
        if (parent != null) {
            // The left margin is the pixel width of the left text's parent plus 5 dp. For example,
            // a 240 px parent at density 3 gives 240 + 15 = 255 px. Before layout the width is 0,
            // leaving only the 5 dp gap.
            getHolder().<CommonHolder>$(net.vellarex.club.commonwidget.R.id.tv_right).marginLeftPx((float) (parent.getWidth() + ResUtils.dpToPx(5)));
        }
        // info is cast to String. null or "" falls back to hint, and any other text is shown as
        // given.
        return super.updateRightTextView(info == null || TextUtils.isEmpty((String) info) ? hint : info);
    }

}
