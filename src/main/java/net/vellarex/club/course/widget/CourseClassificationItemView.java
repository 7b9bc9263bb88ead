/*
 * Binds a course summary card in a classification list. bindView fills in the cover, the
 * courseware count and the name. It then shows the first label, styled by setLabelStyle, and shows
 * a visit count only for hot courses. Last, it builds one of five price layouts from the free-type
 * and pay-type strings. getPriceStr turns a raw price string into a spannable whose first
 * character and decimal digits are drawn smaller than the whole part. Construction follows the
 * same chain as the other widgets: the three-argument constructor runs init, whose hooks are all
 * empty.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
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
import net.vellarex.club.commoncourse.bean.CourseClassificationInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;

public class CourseClassificationItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CourseClassificationInfo, CommonHolder> {
    public CourseClassificationItemView(Context context) {
        this(context, null);
    }

    public CourseClassificationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseClassificationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup vg) {
        return WidgetHolder.initRootView(R.layout.course_widget_classification_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View root, int position, CourseClassificationInfo data) {
        getHolder().$(R.id.iv_cover)
                .image(data.getCoverUrl());
        getHolder().$(R.id.tv_course_count)
                .text(ResUtils.getString(R.string.course_total_count, data.getTotalCourseware()));
        getHolder().$(R.id.tv_name)
                .text(data.getName());
        // Only the first label is used. A null or empty list gives an empty label, which hides the
        // label view.
        String label;
        if (data.getLabelList() == null || data.getLabelList().isEmpty()) {
            label = "";
        } else {
            label = data.getLabelList().get(0).getLabelName();
        }
        boolean isDefLabel = !TextUtils.isNull(label);
        getHolder().$(R.id.tv_label).text(label).visible(isDefLabel);
        // The label is non-empty only when the list has at least one element, so indexing element
        // 0 here is within range.
        if (isDefLabel) {
            setLabelStyle(data.getLabelList().get(0).getLabelColor());
        }
        // The visit count is shown only when hotFlag is exactly "1"; it is hidden for any other
        // value, including null.
        boolean isHot = "1".equals(data.getHotFlag());
        getHolder().$(R.id.tv_views)
                .text(ResUtils.getString(R.string.course_views, TextUtils.numberToStrWithDecimalPoint(data.getVisitNum())))
                .visible(isHot);
        String couPriceType = data.getFree();
        String couPayType = data.getType();
        // The branches are checked in order, so free type "1" wins even when pay type is also "1".
        // Values matching no branch leave the price views as the last bind set them.
        if ("1".equals(couPriceType)){
            getHolder().$(R.id.tv_price)
                    .text(R.string.common_free)
                    .marginBottomDp(10)
                    .textSize(12)
                    .textColor(ResUtils.getColor(R.color.red_FF4E00));
            getHolder().$(R.id.tv_original_price)
                    .visible(false);
            getHolder().$(R.id.ll_vip).visible(false);
        }else if ("1".equals(couPayType)){
            getHolder().$(R.id.tv_price)
                    .textSize(20)
                    .text(getPriceStr(data.getPrice()))
                    .textColor(ResUtils.getColor(R.color.theme_main))
                    .marginBottomDp(8)
                    .visible(true);
            getHolder().$(R.id.ll_vip).visible(true);
            getHolder().$(R.id.tv_vip_price).text(ResUtils.getString(R.string.course_vip_free));
            //原价不显示
            getHolder().$(R.id.tv_original_price)
                    .visible(false);
        }else if ("4".equals(couPriceType)){
            // Free type "4" shows the original price struck through above a small "free" text.
            // setPaintFlags replaces the view's paint flags with strike-through alone.
            getHolder().$(R.id.tv_original_price)
                    .text(data.getPrice())
                    .visible(true);
            TextView textView = (TextView) getHolder().f(R.id.tv_original_price, TextView.class);
            textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The small free text uses size 12 and a 10dp bottom margin; the large price branches
            // use size 20 and 8dp, which keeps the two layouts aligned differently.
            getHolder().$(R.id.tv_price)
                    .text(R.string.common_free)
                    .marginBottomDp(10)
                    .textSize(12)
                    .textColor(ResUtils.getColor(R.color.red_FF4E00));
            getHolder().$(R.id.tv_original_price)
                    .marginBottomDp(0);
            getHolder().$(R.id.ll_vip).visible(false);
        }else if ("5".equals(couPriceType)){
            //原价
            getHolder().$(R.id.tv_original_price)
                    .text(data.getPrice())
                    .visible(true);
            TextView textView = (TextView) getHolder().f(R.id.tv_original_price, TextView.class);
            textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            getHolder().$(R.id.tv_price)
                    .textSize(20)
                    .text(getPriceStr(data.getDiscountedPrice()))
                    .textColor(ResUtils.getColor(R.color.theme_main))
                    .marginBottomDp(8)
                    .visible(true);
            getHolder().$(R.id.tv_original_price)
                    .marginBottomDp(2);
            getHolder().$(R.id.ll_vip).visible(false);
        }else if ("2".equals(couPriceType)){
            // Free type "2" shows the full price large and puts the discounted member price in the
            // VIP badge. It never touches tv_price visibility or strike-through.
            getHolder().$(R.id.ll_vip).visible(true);
            getHolder().$(R.id.tv_original_price).visible(false);
            //会员优惠价格
            getHolder().$(R.id.tv_vip_price).text(ResUtils.getString(R.string.course_vip_price, data.getDiscountedPrice()));

            //原价
            getHolder().$(R.id.tv_price)
                    .textSize(20)
                    .text(getPriceStr(data.getPrice()))
                    .textColor(ResUtils.getColor(R.color.theme_main))
                    .marginBottomDp(8);
        }
    }

    /**
     * 价格
     */
    private SpannableString getPriceStr(String data) {
        // The first character of the string gets 10sp, since AbsoluteSizeSpan's second argument
        // marks the size as dip. If there is a dot with digits after it, those digits get 12sp and
        // the rest keeps the view's size. With a one-character symbol and data "99.90", the string
        // is 6 characters long, the dot is at index 3, and the span covers "90".
        String price = ResUtils.getString(R.string.common_rmb_symbol) + data;
        SpannableString mSpannableString = new SpannableString(price);
        int pointIndex = price.indexOf(".");
        mSpannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second condition skips the span when the dot is the last character, which would
        // otherwise give an empty range.
        if (pointIndex != -1 && pointIndex + 1 < price.length()) {
            mSpannableString.setSpan(new AbsoluteSizeSpan(12, true), pointIndex + 1, price.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mSpannableString;
    }

    /**
     * 设置标签
     */
    private void setLabelStyle(int labelColor) {
        // Values 2 to 5 pick a matching text colour and background. Any other value, including 1,
        // keeps this default pair.
        int textColor = R.color.brown_A47A36;
        int bgRes = R.drawable.course_shape_type_one_label_bg;
        if (labelColor == 2) {
            textColor = R.color.brown_9D5A4E;
            bgRes = R.drawable.course_shape_type_two_label_bg;
        } else if (labelColor == 3) {
            textColor = R.color.blue_4E7B9D;
            bgRes = R.drawable.course_shape_type_three_label_bg;
        } else if (labelColor == 4) {
            textColor = R.color.green_659D4E;
            bgRes = R.drawable.course_shape_type_four_label_bg;
        } else if (labelColor == 5) {
            textColor = R.color.purple_67599D;
            bgRes = R.drawable.course_shape_type_five_label_bg;
        }
        getHolder().$(R.id.tv_label).textColor(ResUtils.getColor(textColor)).bgRes(bgRes);
    }
}
