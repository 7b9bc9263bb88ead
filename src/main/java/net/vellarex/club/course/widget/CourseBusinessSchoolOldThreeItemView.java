/*
 * Fills one course card from a module record: view count, cover, course count, name, and a price
 * area shown only when the record asks for it. The adapter-facing bindView does all the work,
 * since the init steps run by the constructor are empty. getPriceStr builds the styled price text.
 * The VIP line shows either a free label or the discounted price.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;

public class CourseBusinessSchoolOldThreeItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CourseBusinessSchoolModuleInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public CourseBusinessSchoolOldThreeItemView(Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolOldThreeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseBusinessSchoolOldThreeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_old_three_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CourseBusinessSchoolModuleInfo data) {
        // The visit number is formatted by numberToStrWithDecimalPoint before it is placed into
        // the course_views string.
        getHolder().<CommonHolder>$(R.id.tv_views)
                .text(ResUtils.getString(R.string.course_views, TextUtils.numberToStrWithDecimalPoint(data.getVisitNum())));
        getHolder().$(R.id.iv_cover).image(data.getCoverUrl());
        getHolder().<CommonHolder>$(R.id.tv_course_count)
                .text(ResUtils.getString(R.string.course_total_count, 12));
        getHolder().<CommonHolder>$(R.id.tv_name).text(data.getName());
        // Only the exact string "1" shows the price and the VIP row. Null or any other value hides
        // both.
        boolean showPrice = "1".equals(data.getShowPrice());//是否显示价格
        getHolder().$(R.id.tv_price).text(getPriceStr(data.getPrice())).visible(showPrice);
        getHolder().<CommonHolder>$(R.id.ll_vip).visible(showPrice);
        // The VIP price counts as free unless the discounted price is non-empty by
        // TextUtils.isNull and parses to a nonzero number. For example, "0.00" gives the free
        // label and "9.9" gives course_vip_price filled with "9.9". Text that is not a number
        // makes Double.valueOf throw NumberFormatException.
        boolean isVipPriceFree = true;
        if (!TextUtils.isNull(data.getDiscountedPrice()) && Double.valueOf(data.getDiscountedPrice()) != 0) {
            isVipPriceFree = false;
        }
        getHolder().<CommonHolder>$(R.id.tv_vip_price).text(isVipPriceFree ? ResUtils.getString(R.string.course_vip_free) :
                ResUtils.getString(R.string.course_vip_price, data.getDiscountedPrice()));
    }

    /**
     * Shrinks the currency symbol to 10dp and the digits after the decimal point to 12dp, leaving
     * the whole-number part at the TextView's own size.
     */
    private SpannableString getPriceStr(String data) {
        String result = ResUtils.getString(R.string.common_rmb_symbol) + data;
        SpannableString spannableString = new SpannableString(result);
        // The span covers only index 0, so it assumes the symbol string is exactly one character
        // long.
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dIndex = result.indexOf(".");
        // For "199.50" behind a one-character symbol, the dot sits at index 4, so indices 5 to 7
        // are shrunk. No dot, or a trailing dot, adds no second span.
        if (dIndex != -1 && dIndex + 1 < result.length()) {
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), dIndex + 1, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
