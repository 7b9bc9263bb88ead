/*
 * Renders one course card of a classification list. bindView fills the cover, name, an optional
 * view count, the first label, and a price block chosen from the bean's free and type codes.
 * getPriceStr builds the price text with a small currency sign and smaller decimals, and
 * setLabelStyle picks the tag colours. Each price branch sets the visibility of the price, the
 * struck-through original price and the VIP block, so a recycled card never shows a block left
 * visible by an earlier card.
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

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseClassificationInfo;
import net.vellarex.club.commoncourse.bean.CourseLabelInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;

/**
 * 描述：课程列表项
 */
public class CourseOtherListItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CourseClassificationInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public CourseOtherListItemView(Context context) {
        this(context, null);
    }
    public CourseOtherListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CourseOtherListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.course_widget_other_list_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, CourseClassificationInfo bean) {
        getHolder().$(R.id.iv_cover).image(bean.getCoverUrl());
        getHolder().$(R.id.tv_name).text(bean.getName());
        // The visit count is formatted by numberToStrWithDecimalPoint into course_views and shown
        // only when the hot flag equals "1"; a null flag hides it.
        getHolder().$(R.id.tv_views).text(ResUtils.getString(R.string.course_views, TextUtils.numberToStrWithDecimalPoint(bean.getVisitNum()))).visible("1".equals(bean.getHotFlag()));

        String label = "";
        List<CourseLabelInfo> labelList = bean.getLabelList();
        // Only the first label is read; with a null or empty list the label stays an empty string.
        if (labelList != null && !bean.getLabelList().isEmpty()) {
            label = bean.getLabelList().get(0).getLabelName();
        }
        boolean isNotLabelStrEmpty = !TextUtils.isNull(label);
        getHolder().$(R.id.tv_label).text(label).visible(isNotLabelStrEmpty);
        // The style is set only when the tag is shown, using the colour code of the same first
        // label.
        if (isNotLabelStrEmpty) {
            setLabelStyle(bean.getLabelList().get(0).getLabelColor());
        }

        // The branches below are tested in order. Free "1" wins over everything, then a type of
        // "1" wins over free codes 4, 5 and 2; for example, free "5" with type "1" shows the VIP
        // layout, not the discount.
        String free = bean.getFree();
        String priceModel = bean.getType();
        // Any positive card level hides the main price in the type "1" branch, leaving only the
        // VIP-free line.
        boolean isCardLevel = bean.getCardLevel() > 0;

        // 课程免费
        if ("1".equals(free)) {
            getHolder().$(R.id.tv_price).text(R.string.common_free).marginBottomDp(10).textSize(12).textColor(ResUtils.getColor(R.color.red_FF4E00)).visible(true);
            getHolder().$(R.id.tv_original_price).visible(false);
            getHolder().$(R.id.ll_vip).visible(false);
        }
        // VIP等级不为0则不展示个人原价，展示VIP免费
        else if ("1".equals(priceModel)) {
            getHolder().$(R.id.tv_price).textSize(20).text(getPriceStr(bean.getPrice())).textColor(ResUtils.getColor(R.color.theme_main)).marginBottomDp(8).visible(!isCardLevel);
            getHolder().$(R.id.ll_vip).visible(true);
            getHolder().$(R.id.tv_vip_price).text(ResUtils.getString(R.string.course_vip_free));
            getHolder().$(R.id.tv_original_price).visible(false);
        }
        // 展示免费，原价划线展示
        else if ("4".equals(free)) {
            // Free code 4 shows the full price struck through above a small red free label.
            // setPaintFlags replaces the TextView's flags with strike-through alone.
            getHolder().$(R.id.tv_original_price).text(bean.getPrice()).visible(true);
            getHolder().f(R.id.tv_original_price, TextView.class).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            getHolder().$(R.id.tv_price).text(R.string.common_free).marginBottomDp(10).textSize(12).textColor(ResUtils.getColor(R.color.red_FF4E00)).visible(true);
            getHolder().$(R.id.tv_original_price).marginBottomDp(0);
            getHolder().$(R.id.ll_vip).visible(false);

        }
        // 展示优惠价，原价划线展示
        else if ("5".equals(free)) {
            // Free code 5 strikes through the full price and shows the discounted price large in
            // the theme colour, with the original price given a 2dp bottom margin instead of 0.
            getHolder().$(R.id.tv_original_price).text(bean.getPrice()).visible(true);
            getHolder().f(R.id.tv_original_price, TextView.class).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            getHolder().$(R.id.tv_price).textSize(20).text(getPriceStr(bean.getDiscountedPrice())).textColor(ResUtils.getColor(R.color.theme_main)).marginBottomDp(8).visible(true);
            getHolder().$(R.id.tv_original_price).marginBottomDp(2);
            getHolder().$(R.id.ll_vip).visible(false);
        }
        // 展示价格及VIP价
        else if ("2".equals(free)) {
            getHolder().$(R.id.ll_vip).visible(true);
            getHolder().$(R.id.tv_original_price).visible(false);
            // Free code 2 keeps the full price as the main figure and puts the discounted price
            // into course_vip_price inside the VIP block.
            getHolder().$(R.id.tv_vip_price).text(ResUtils.getString(R.string.course_vip_price, bean.getDiscountedPrice()));

            getHolder().$(R.id.tv_price).textSize(20).text(getPriceStr(bean.getPrice())).textColor(ResUtils.getColor(R.color.theme_main)).marginBottomDp(8).visible(true);
        } else {
            // Any other code, including a null free value, shows just the full price.
            getHolder().$(R.id.tv_price).textSize(20).text(getPriceStr(bean.getPrice())).textColor(ResUtils.getColor(R.color.theme_main)).marginBottomDp(8).visible(true);
            getHolder().$(R.id.tv_original_price).visible(false);
            getHolder().$(R.id.ll_vip).visible(false);
        }
    }

    /**
     * Prefixes the currency symbol string, sizes the first character at 10dp and everything after
     * the first dot at 12dp. For "99.50" with a one-character symbol, the string has six
     * characters and the dot sits at index 3, so "50" gets 12dp while "99" keeps the view's size.
     * "99." or "99" get no decimal span.
     */
    private SpannableString getPriceStr(String price) {
        String priceStr = ResUtils.getString(R.string.common_rmb_symbol) + price;
        SpannableString priceSpannableString = new SpannableString(priceStr);
        priceSpannableString.setSpan(new AbsoluteSizeSpan(10, true),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dotIndex = priceStr.indexOf(".");
        if (dotIndex != -1 && dotIndex + 1 < priceStr.length()) {
            priceSpannableString.setSpan(new AbsoluteSizeSpan(12, true), dotIndex + 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return priceSpannableString;
    }

    /**
     * Same colour-code mapping as the learning list: codes 2 to 5 pick their own text colour and
     * background shape, and anything else falls back to the brown type-one style.
     */
    private void setLabelStyle(int labelColor) {
        int textColor = R.color.brown_A47A36;
        int bg = R.drawable.course_shape_type_one_label_bg;
        if (labelColor == 2) {
            textColor = R.color.brown_9D5A4E;
            bg = R.drawable.course_shape_type_two_label_bg;
        } else if (labelColor == 3) {
            textColor = R.color.blue_4E7B9D;
            bg = R.drawable.course_shape_type_three_label_bg;
        } else if (labelColor == 4) {
            textColor = R.color.green_659D4E;
            bg = R.drawable.course_shape_type_four_label_bg;
        } else if (labelColor == 5) {
            textColor = R.color.purple_67599D;
            bg = R.drawable.course_shape_type_five_label_bg;
        }
        getHolder().$(R.id.tv_label).textColor(ResUtils.getColor(textColor)).bgRes(bg);
    }
}
