/*
 * Renders one course row inside a business-school banner page by binding a
 * CourseBusinessSchoolModuleInfo into views that the shared WidgetHolder looks up by id. The
 * module type is stamped on the item by the page or card before binding, and it picks one of two
 * layouts. Type "2" gets a small cover, a one-line name, a label and an arrow. Other types get a
 * larger cover, a kind text and, for type "4" only, a price area. In that price area, getFree()
 * and getType() choose between free, VIP, original-price and discount styles, and getPriceStr
 * formats the amounts. Because the adapter reuses row views, the price branches set tv_price,
 * tv_original_price and ll_vip visibility explicitly instead of relying on layout defaults.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;

public class CourseBusinessSchoolTwoAndFourItemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<CourseBusinessSchoolModuleInfo, CommonHolder> {

    /**
     * Field initializers run before the constructor body, so the holder exists before init(attrs)
     * is called. While this initializer runs, mHolder is still null when getHolder passes it
     * along.
     */
    private final WidgetHolder mHolder = getHolder();

    public CourseBusinessSchoolTwoAndFourItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its argument, so passing attrs only triggers the layout, event and data
        // steps.
        init(attrs);
    }

    public CourseBusinessSchoolTwoAndFourItemView(@NonNull Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolTwoAndFourItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_two_and_four_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object rootView) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position,
                         CourseBusinessSchoolModuleInfo item) {
        // A null module type falls into the non-"2" layout, because "2".equals(null) is false.
        boolean isTypeTwo = "2".equals(item.getModuleType());//两种展示样式
        boolean isHot = "1".equals(item.getHot());
        boolean isFree = "1".equals(item.getPrice());//价格

        // The cover is 54x60dp for type "2" and 74x82dp for every other type.
        getHolder().$(R.id.iv_cover)
                .image(item.getCoverUrl())
                .widthDp(isTypeTwo?54:74)
                .heightDp(isTypeTwo?60:82)
        ;

        // The name gets two lines only on non-"2" rows where neither flag is "1". For example,
        // type "4" with hot "0" and price "99" gives maxLines 2.
        boolean isTwoLine = !isTypeTwo && !isHot && !isFree;

        getHolder().$(R.id.tv_name)
                .text(item.getName())
                .maxLines(isTwoLine?2:1)
                .marginRightDp(isTypeTwo?40:12)
        ;

        // The visit count is formatted by numberToStrWithDecimalPoint before it is placed into the
        // course_views template.
        getHolder().$(R.id.tv_views).text(ResUtils.getString(R.string.course_views,
                TextUtils.numberToStrWithDecimalPoint(item.getVisitNum()))
        );

        getHolder().$(R.id.tv_course_count).text(ResUtils.getString(R.string.course_total_count,
                item.getTotalCourseware())
        );

        // The kind name appears in one of two places: tv_three_kind on non-"2" rows, or tv_label
        // with the right arrow on type "2" rows.
        getHolder().$(R.id.tv_three_kind)
                .text(item.getCourseKindName())
                .visible(!isTypeTwo)
        ;

        getHolder().$(R.id.tv_label).text(item.getCourseKindName()).visible(isTypeTwo);
        getHolder().$(R.id.iv_right_arrow).visible(isTypeTwo);

        if("4".equals(item.getModuleType())){//价格样式
            // Only the values "1", "2", "4" and "5" are matched below.
            String price = item.getFree();//Free值为1、2、4、5时可做判断
            if ("1".equals(price)){//免费样式（0元）
                getHolder().$(R.id.tv_price)
                        .text(R.string.common_free)
                        .textSize(12)
                        .textColor(ResUtils.getColor(R.color.red_FF4E00))
                        .visible(true)
                ;
                getHolder().$(R.id.tv_original_price).visible(false);
                getHolder().$(R.id.ll_vip).visible(false);
            }else {
                // Type "1" takes priority over every Free value except "1". The list price goes
                // into tv_price, and the VIP line shows a fixed string.
                String type = item.getType();//Type 1时显示VIP
                if ("1".equals(type)){//VIP
                    getHolder().$(R.id.tv_price)
                            .textSize(20)
                            .text(getPriceStr(item.getPrice()))
                            .textColor(ResUtils.getColor(R.color.theme_main))
                            .visible(true)
                    ;
                    getHolder().$(R.id.ll_vip).visible(true);
                    getHolder().$(R.id.tv_vip_price).text(ResUtils.getString(R.string.course_vip_free));
                    getHolder().$(R.id.tv_original_price).visible(false);
                }else{
                    if ("4".equals(price)){//免费样式（原价）
                        getHolder().$(R.id.tv_original_price).text(item.getPrice()).visible(true);
                        // The strike-through is applied on the raw TextView because the chained
                        // holder calls only set text and visibility.
                        TextView originalView = (TextView) getHolder().f(R.id.tv_original_price, TextView.class);
                        originalView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        getHolder().$(R.id.tv_price)
                                .text(R.string.common_free)
                                .textSize(12)
                                .textColor(ResUtils.getColor(R.color.red_FF4E00))
                                .visible(true)
                        ;
                        // The bottom margin depends on the tv_price style: 0 next to the small
                        // free label here, 2 next to the larger price in the discount case.
                        getHolder().$(R.id.tv_original_price).marginBottomDp(0);
                        getHolder().$(R.id.ll_vip).visible(false);
                    }else if ("5".equals(price)){//打折样式
                        // The original price is shown struck through, and the discounted price
                        // takes the large tv_price slot.
                        getHolder().$(R.id.tv_original_price).text(item.getPrice()).visible(true);
                        TextView originalView = (TextView) getHolder().f(R.id.tv_original_price, TextView.class);
                        originalView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        getHolder().$(R.id.tv_price)
                                .textSize(20)
                                .text(getPriceStr(item.getDiscountedPrice()))
                                .textColor(ResUtils.getColor(R.color.theme_main))
                                .visible(true)
                        ;
                        getHolder().$(R.id.tv_original_price).marginBottomDp(2);
                        getHolder().$(R.id.ll_vip).visible(false);
                    }else if ("2".equals(price)){//VIP
                        // The VIP line carries the discounted price through course_vip_price,
                        // while tv_price keeps the list price.
                        getHolder().$(R.id.ll_vip).visible(true);
                        getHolder().$(R.id.tv_original_price).visible(false);
                        getHolder().$(R.id.tv_vip_price).text(ResUtils.getString(R.string.course_vip_price,
                                item.getDiscountedPrice())
                        );
                        getHolder().$(R.id.tv_price)
                                .textSize(20)
                                .text(getPriceStr(item.getPrice()))
                                .textColor(ResUtils.getColor(R.color.theme_main))
                                .visible(true)
                        ;
                    }
                }
            }
        }else{
            // Non-"4" modules hide the whole price area, so a recycled row that used to be type
            // "4" loses its old prices.
            getHolder().$(R.id.tv_price).visible(false);
            getHolder().$(R.id.ll_vip).visible(false);
            getHolder().$(R.id.tv_original_price).visible(false);
        }
    }

    /**
     * Prefixes the currency symbol and shrinks it to 10dp, then shrinks any digits after the
     * decimal point to 12dp. The integer part keeps the TextView's own size. With a one-character
     * symbol and price "199.50", the "." is at index 4, so indexes 5–6 ("50") become 12dp.
     */
    private SpannableString getPriceStr(String price){
        String priceStr = ResUtils.getString(R.string.common_rmb_symbol) + price;
        SpannableString priceSpan = new SpannableString(priceStr);
        priceSpan.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = priceStr.indexOf(".");
        // Skips the decimal span when there is no "." or when the "." is the last character, as in
        // "199.".
        if (index != -1&&index+1<priceStr.length()){
            priceSpan.setSpan(new AbsoluteSizeSpan(12, true), index+1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return priceSpan;
    }
}
