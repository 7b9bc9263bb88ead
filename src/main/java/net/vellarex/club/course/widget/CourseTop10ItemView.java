/*
 * A course card for a list. bindView fills in the cover, name and view count, and shows the first
 * label if it has a name. It then picks one price layout from the item's free and type strings.
 * The tests run in this order: free "1", type "1", free "4", free "5", free "2", then everything
 * else. A course with free "1" therefore shows the free layout whatever its type. Every branch
 * sets the visibility of tv_price, tv_original_price and ll_vip, so a view bound again with a
 * different item does not keep the previous layout. getPriceStr shrinks the currency symbol and
 * the decimals, and setLabelStyle colors the label.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleInfo;
import net.vellarex.club.commoncourse.bean.CourseLabelInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;

/**
 * 文件名称    CourseTop10ItemView
 * 类概要描述  其他课程item
 */
public class CourseTop10ItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CourseBusinessSchoolModuleInfo, CommonHolder> {

    //mHolder为必须声明，方便调用getHolder()
    private final WidgetHolder mHolder = getHolder();

    //以下3个重载构造是方便通过new调用时init()能被正常触发
    public CourseTop10ItemView(Context context) {
        this(context,null);
    }

    public CourseTop10ItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CourseTop10ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.course_widget_other_list_item,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object arg) {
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
    public void bindView(CommonHolder holder, int viewType, View view, int position, CourseBusinessSchoolModuleInfo item) {
        //封面图
        getHolder().$(R.id.iv_cover).image(item.getCoverUrl());
        //课程名称
        getHolder().$(R.id.tv_name).text(item.getName());
        //实际浏览量
        getHolder().$(R.id.tv_views).text(ResUtils.getString(R.string.course_views,TextUtils.numberToStrWithDecimalPoint(item.getVisitNum())));
        //课程类型
        String label = "";
        // A null or empty label list leaves label empty, which hides tv_label below.
        if (item.getLabelList() != null && !item.getLabelList().isEmpty()) {
            label = item.getLabelList().get(0).getLabelName();
        }
        // The label is shown only when TextUtils.isNull rejects the first label's name.
        boolean isShow = !TextUtils.isNull(label);
        getHolder().$(R.id.tv_label).text(label).visible(isShow);
        // isShow can only be true when the list is non-null and non-empty, so get(0) here cannot
        // go out of range.
        if (isShow) {
            //设置标签样式
            setLabelStyle(item.getLabelList().get(0).getLabelColor());
        }
        //item边距、标背景
        getHolder().$(R.id.cl_root).paddingRightDp(12).paddingLeftDp(12).marginLeftDp(16).marginRightDp(16).marginBottomDp(12).bgRes(R.drawable.shape_10_solid_ffffff);
        // free and type are compared as strings with "1".equals(...), so a null value simply fails
        // every test and falls through to the default layout.
        String free = item.getFree();
        String type = item.getType();
        if ("1".equals(free)) {
            getHolder()
                    .$(R.id.tv_price)
                    .text(R.string.common_free)
                    .marginBottomDp(10)
                    .textSize(12)
                    .textColor(ResUtils.getColor(R.color.red_FF4E00))
                    .visible(true);
            getHolder()
                    .$(R.id.tv_original_price)
                    .visible(false);
            getHolder()
                    .$(R.id.ll_vip)
                    .visible(false);
        } else if ("1".equals(type)) {
            //会员课程
            //1会员专享
            getHolder()
                    .$(R.id.tv_price)
                    .textSize(20)
                    .text(getPriceStr(item.getPrice()))
                    .textColor(ResUtils.getColor(R.color.theme_main))
                    .marginBottomDp(8)
                    .visible(true);
            getHolder()
                    .$(R.id.ll_vip)
                    .visible(true);
            getHolder()
                    .$(R.id.tv_vip_price)
                    .text(ResUtils.getString(R.string.course_vip_free));
            getHolder()
                    .$(R.id.tv_original_price)
                    .visible(false);
        } else if ("4".equals(free)) {
            //原价
            getHolder()
                    .$(R.id.tv_original_price)
                    .text(item.getPrice())
                    .visible(true);
            // Reached as a raw TextView so the strike-through paint flag can be set, crossing out
            // the original price.
            TextView textView = (TextView) getHolder().f(R.id.tv_original_price, TextView.class);
            textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            getHolder()
                    .$(R.id.tv_price)
                    .text(R.string.common_free)
                    .marginBottomDp(10)
                    .textSize(12)
                    .textColor(ResUtils.getColor(R.color.red_FF4E00))
                    .visible(true);
            // In the free layout the original price sits at margin 0 above tv_price, which has
            // margin 10. The special-price branch uses 2 and 8 instead.
            getHolder()
                    .$(R.id.tv_original_price)
                    .marginBottomDp(0);
            getHolder()
                    .$(R.id.ll_vip)
                    .visible(false);
        } else if ("5".equals(free)) {
            //特价
            getHolder()
                    .$(R.id.tv_original_price)
                    .text(item.getPrice())
                    .visible(true);
            TextView textView = (TextView) getHolder().f(R.id.tv_original_price, TextView.class);
            textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // For a special price the large tv_price shows the discounted price, while the
            // crossed-out line keeps the regular price.
            getHolder()
                    .$(R.id.tv_price)
                    .textSize(20)
                    .text(getPriceStr(item.getDiscountedPrice()))
                    .textColor(ResUtils.getColor(R.color.theme_main))
                    .marginBottomDp(8)
                    .visible(true);
            getHolder()
                    .$(R.id.tv_original_price)
                    .marginBottomDp(2);
            getHolder()
                    .$(R.id.ll_vip)
                    .visible(false);
        } else if ("2".equals(free)) {
            //会员量价
            //2价格会员量价
            getHolder()
                    .$(R.id.ll_vip)
                    .visible(true);
            getHolder()
                    .$(R.id.tv_original_price)
                    .visible(false);
            // For member pricing, the discounted price is formatted into the course_vip_price
            // string, and tv_price keeps the regular price.
            getHolder()
                    .$(R.id.tv_vip_price)
                    .text(ResUtils.getString(R.string.course_vip_price, item.getDiscountedPrice()));
            getHolder()
                    .$(R.id.tv_price)
                    .textSize(20)
                    .text(getPriceStr(item.getPrice()))
                    .textColor(ResUtils.getColor(R.color.theme_main))
                    .marginBottomDp(8)
                    .visible(true);
        } else {
            // Default layout, used for any free or type value not matched above: the large regular
            // price only, with nothing crossed out and no member row.
            getHolder()
                    .$(R.id.tv_price)
                    .textSize(20)
                    .text(getPriceStr(item.getPrice()))
                    .textColor(ResUtils.getColor(R.color.theme_main))
                    .marginBottomDp(8)
                    .visible(true);
            getHolder()
                    .$(R.id.tv_original_price)
                    .visible(false);
            getHolder()
                    .$(R.id.ll_vip)
                    .visible(false);
        }
    }

    /**
     * Builds the price text as the currency-symbol string followed by price. The first character
     * is set to 10dp (the true argument means dip units), and everything after the first '.' is
     * set to 12dp. Example with a one-character symbol and price "99.50": s has length 6 and '.'
     * is at index 3, so endIndex is 4 and "50" gets 12dp. For "99" there is no '.', so only the
     * symbol shrinks. For "99." endIndex equals the length, so no decimal span is added.
     */
    private SpannableString getPriceStr(String price) {
        String s = ResUtils.getString(R.string.common_rmb_symbol) + price;
        SpannableString spannableString = new SpannableString(s);
        AbsoluteSizeSpan firstSpan = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(firstSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //找出小数点后的位置
        int endIndex = -1;
        if (s.indexOf(".") != -1)
            endIndex = s.indexOf(".") + 1;
        // The endIndex < length check skips the span when '.' is the last character, which would
        // otherwise make an empty span.
        if (endIndex != -1 && endIndex < s.length()) {
            AbsoluteSizeSpan lastSpan = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(lastSpan, endIndex, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Maps label color codes 1 to 5 to a text color and a background drawable. Any other code
     * keeps the initial values, which match code 1.
     */
    private void setLabelStyle(int labelColor) {
        int textColor = R.color.brown_A47A36;
        int bgRes = R.drawable.course_shape_type_one_label_bg;
        switch (labelColor) {
            case 1:
                textColor = R.color.brown_A47A36;
                bgRes = R.drawable.course_shape_type_one_label_bg;
                break;
            case 2:
                textColor = R.color.brown_9D5A4E;
                bgRes = R.drawable.course_shape_type_two_label_bg;
                break;
            case 3:
                textColor = R.color.blue_4E7B9D;
                bgRes = R.drawable.course_shape_type_three_label_bg;
                break;
            case 4:
                textColor = R.color.green_659D4E;
                bgRes = R.drawable.course_shape_type_four_label_bg;
                break;
            case 5:
                textColor = R.color.purple_67599D;
                bgRes = R.drawable.course_shape_type_five_label_bg;
                break;
            default:break;
        }
        getHolder().$(R.id.tv_label)
                .textColor(ResUtils.getColor(textColor))
                .bgRes(bgRes);
    }
}
