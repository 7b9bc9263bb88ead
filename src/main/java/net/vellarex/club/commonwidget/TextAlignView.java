/*
 * Shows a left and a right label inside one LinearLayout, side by side or stacked according to a
 * string attribute, with a pixel gap between them. initAttr reads colors, sizes, boldness, texts,
 * the gap and line limits into a TextAliganVieWInfo. initLayout applies that info to the container
 * and both labels. setViewInfo swaps the whole info and reapplies it, while updateLeftText and
 * updateRightText change only the shown text.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.bean.TextAliganVieWInfo;

public class TextAlignView extends FrameLayout implements IWidget<WidgetHolder> {

    public final WidgetHolder mHolder = getHolder();
    private Context mContext;
    /**
     * Starts as an empty info; the XML constructors overwrite its fields from attributes.
     */
    private TextAliganVieWInfo mViewInfo = new TextAliganVieWInfo();

    /**
     * This constructor skips init, so no attributes are read and the labels stay as the layout
     * defines them until setViewInfo calls initLayout.
     */
    public TextAlignView(Context context) {
        super(context);
        this.mContext = context;
    }

    public TextAlignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    public TextAlignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TextAlignView);
        mViewInfo.orientation = typedArray.getString(R.styleable.TextAlignView_tav_align_type);
        mViewInfo.leftTextColor = typedArray.getColor(R.styleable.TextAlignView_tav_left_text_color, Color.BLACK);
        mViewInfo.rightTextColor = typedArray.getColor(R.styleable.TextAlignView_tav_right_text_color, Color.BLACK);
        // The fallback 14 dp is converted to pixels, as a dimension from XML comes back in
        // pixels; pxTodp below turns it back into the value used for textSize.
        mViewInfo.letfTextSize = (int) typedArray.getDimension(R.styleable.TextAlignView_tav_left_text_size, ResUtils.dpToPx(14));
        mViewInfo.rightTextSize = (int) typedArray.getDimension(R.styleable.TextAlignView_tav_right_text_size, ResUtils.dpToPx(14));
        mViewInfo.rightText = typedArray.getString(R.styleable.TextAlignView_tav_right_text);
        mViewInfo.leftText = typedArray.getString(R.styleable.TextAlignView_tav_left_text);
        mViewInfo.leftTextIsBlod = typedArray.getBoolean(R.styleable.TextAlignView_tav_left_text_is_blod, false);
        mViewInfo.rightTextIsBlod = typedArray.getBoolean(R.styleable.TextAlignView_tav_right_text_is_blod, false);
        // The interval is in pixels, as setViewInfo callers give it; the fallback is 4 dp.
        mViewInfo.viewInterval = (int) typedArray.getDimension(R.styleable.TextAlignView_tav_view_interval, ResUtils.dpToPx(4));
        // The max line count takes effect only when isLimitLine is true and the alignment is
        // horizontal.
        mViewInfo.rightTextMaxLine = typedArray.getInt(R.styleable.TextAlignView_tav_view_right_max_line, TextAliganVieWInfo.Default_Max_Line);
        mViewInfo.isLimitLine = typedArray.getBoolean(R.styleable.TextAlignView_tav_view_limit_line, false);
        typedArray.recycle();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_text_align, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Attributes are read before initLayout because initLayout applies the values they set.
     */
    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Only the exact strings "horizontal" and "vertical" match. A null or other value keeps
        // the container's layout orientation and applies no gap.
        if ("horizontal".equals(mViewInfo.orientation)) {
            ((LinearLayout) mHolder.$(R.id.ll_container).getView())
                    .setOrientation(LinearLayout.HORIZONTAL);
            mHolder.$(R.id.tv_right)
                    .marginLeftPx(mViewInfo.viewInterval);
            // With a line limit, the right label ends in an ellipsis after rightTextMaxLine lines,
            // and top gravity aligns both labels to the container's top.
            if (mViewInfo.isLimitLine) {
                mHolder.$(R.id.tv_right)
                        .maxLines(mViewInfo.rightTextMaxLine).ellipsize(
                        true,
                        TextUtils.TruncateAt.END);
                mHolder.f(R.id.ll_container, LinearLayout.class)
                        .setGravity(Gravity.TOP);
            }

        } else if ("vertical".equals(mViewInfo.orientation)) {
            // Stacked labels are centered horizontally, and the gap becomes the right label's top
            // margin.
            LinearLayout linearLayout = (LinearLayout) mHolder.$(R.id.ll_container).getView();
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            mHolder.$(R.id.tv_right)
                    .marginTopPx(mViewInfo.viewInterval);
        }
        // The bold flag maps to BOLD or NORMAL; the stored pixel size is turned back into dp, e.g.
        // at density 3.0 the default 42 px becomes 14.
        mHolder.$(R.id.tv_left)
                .textColor(mViewInfo.leftTextColor)
                .textStyle(mViewInfo.leftTextIsBlod ? Typeface.BOLD : Typeface.NORMAL)
                .textSize(ResUtils.pxTodp(mViewInfo.letfTextSize))
                .text(mViewInfo.leftText);

        mHolder.$(R.id.tv_right)
                .textColor(mViewInfo.rightTextColor)
                .textStyle(mViewInfo.rightTextIsBlod ? Typeface.BOLD : Typeface.NORMAL)
                .textSize(ResUtils.pxTodp(mViewInfo.rightTextSize))
                .text(mViewInfo.rightText);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
    }

    /**
     * Replaces the whole info and reapplies every label property from it, overriding anything set
     * from attributes or by the text update methods.
     */
    public void setViewInfo(TextAliganVieWInfo viewInfo) {
        this.mViewInfo = viewInfo;
        initLayout();

    }

    /**
     * Changes only the shown text, not mViewInfo, so a later setViewInfo or initLayout shows the
     * info's text again.
     */
    public void updateLeftText(String text) {
        mHolder.$(R.id.tv_left).text(text);
    }

    /**
     * Like updateLeftText, this leaves mViewInfo unchanged.
     */
    public void updateRightText(String text) {
        mHolder.$(R.id.tv_right).text(text);
    }

}
