/*
 * Shows two text views, left and right, inside a linear container that XML attributes can lay out
 * side by side or stacked. initAttr reads the TextAlignView styleable attributes into a
 * TextAliganVieWInfo. initLayout then applies the orientation, gap, colours, boldness, sizes and
 * texts from it, so init must run initAttr first. After that, updateLeftText and updateRightText
 * change only the texts.
 */
package net.vellarex.club.my.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.my.R;
import net.vellarex.club.my.bean.TextAliganVieWInfo;

public class TextAlignView extends FrameLayout implements IWidget<WidgetHolder> {

    /**
     * 外部所持有的布局层级类
     */
    public final WidgetHolder mHolder = getHolder();

    /**
     * 对用于布局的类
     */
    private TextAliganVieWInfo mViewInfo = new TextAliganVieWInfo();

    /**
     * 上下文类
     */
    private Context mContext;

    /**
     * 只传上下文的构造函数
     *
     * @param context
     */
    public TextAlignView(Context context) {
        super(context);
        // 初始化
        this.mContext = context;
    }

    /**
     * 有参数的构造函数
     *
     * @param context
     * @param attrs
     */
    public TextAlignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mContext must be set before init, because initAttr obtains the styled attributes through
        // it.
        this.mContext = context;
        // 初始化
        init(attrs);
    }

    /**
     * 有参数的构造函数
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public TextAlignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        //初始化
        init(attrs);
    }

    /**
     * Called first by init; every field of mViewInfo it fills is read later by initLayout.
     */
    @Override
    public void initAttr(AttributeSet attrs) {
        // Defaults apply only when an attribute is absent: black colours, 14 for text sizes in raw
        // units because getDimension returns them unconverted, and 4dp in pixels for the gap.
        @SuppressLint("CustomViewStyleable") TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TextAlignView);
        //布局方向 R.styleable.TextAlignView_tav_align_type
        mViewInfo.orientation = typedArray.getString(R.styleable.TextAlignView_tav_align_type);
        //左边文字的颜色
        mViewInfo.leftTextColor = typedArray.getColor(R.styleable.TextAlignView_tav_left_text_color, Color.BLACK);
        //右边文字的颜色
        mViewInfo.rightTextColor = typedArray.getColor(R.styleable.TextAlignView_tav_right_text_color, Color.BLACK);
        //左边文字的尺寸
        mViewInfo.letfTextSize = (int) typedArray.getDimension(R.styleable.TextAlignView_tav_left_text_size, 14);
        //右边文字的尺寸
        mViewInfo.rightTextSize = (int) typedArray.getDimension(R.styleable.TextAlignView_tav_right_text_size, 14);
        //右边文字的内容
        mViewInfo.rightText = typedArray.getString(R.styleable.TextAlignView_tav_right_text);
        //左边文字的内容
        mViewInfo.leftText = typedArray.getString(R.styleable.TextAlignView_tav_left_text);
        //左边文字是否加粗
        mViewInfo.leftTextIsBlod = typedArray.getBoolean(R.styleable.TextAlignView_tav_left_text_is_blod, false);
        //右边文字是否加粗
        mViewInfo.rightTextIsBlod = typedArray.getBoolean(R.styleable.TextAlignView_tav_right_text_is_blod, false);
        //左右两边间隙
        mViewInfo.viewInterval = (int) typedArray.getDimension(R.styleable.TextAlignView_tav_view_interval, ResUtils.dpToPx(4));
        // The TypedArray is released after the last read and must not be used after this call.
        typedArray.recycle();
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.my_widget_text_align, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // As with the field initializer, the first call passes an mHolder that is still null.
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        // 初始化属性集
        initAttr((AttributeSet) attrs);
        // 初始化布局
        initLayout();
        // 初始化事件集合
        initEvent();
    }

    @Override
    public void initLayout() {
        // The orientation is null when tav_align_type is not set in XML. Any value other than
        // "horizontal" or "vertical", null included, leaves the container's orientation as the
        // layout file sets it and applies no gap margin.
        LogUtils.d(this, "方向 " + mViewInfo.orientation);
        //布局方向 R.styleable.TextAlignView_tav_align_type
        if ("horizontal".equals(mViewInfo.orientation)) {
            //水平方向
            LinearLayout linearLayout = (LinearLayout) mHolder.$(R.id.ll_container).getView();
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // viewInterval is already in pixels, as getDimension returns it.
            mHolder.$(R.id.tv_right).marginLeftPx(mViewInfo.viewInterval);
        } else if ("vertical".equals(mViewInfo.orientation)) {
            //垂直方向
            LinearLayout linearLayout = (LinearLayout) mHolder.$(R.id.ll_container).getView();
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Stacked texts are centred horizontally within the container.
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            // In the stacked case, the gap goes above the right text instead of to its left.
            mHolder.$(R.id.tv_right).marginTopPx(mViewInfo.viewInterval);
        }
        // Sizes were cast from float to int in initAttr, so a fractional dimension such as 14.6
        // arrives here as 14. Styles, colours and texts are set for both sides whatever the
        // orientation.
        mHolder.$(R.id.tv_left)
                .textColor(mViewInfo.leftTextColor)
                .textStyle(mViewInfo.leftTextIsBlod ? Typeface.BOLD : Typeface.NORMAL)
                .textSize(mViewInfo.letfTextSize)
                .text(mViewInfo.leftText);
        mHolder.$(R.id.tv_right)
                .textColor(mViewInfo.rightTextColor)
                .textStyle(mViewInfo.rightTextIsBlod ? Typeface.BOLD : Typeface.NORMAL)
                .textSize(mViewInfo.rightTextSize)
                .text(mViewInfo.rightText);
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {

    }


    /**
     * 初始化数据集合
     */
    @Override
    public void initData() {

    }

    /**
     * 修改左边的文本
     *
     * @param text
     */
    public void updateLeftText(String text){
        // Changes only the text; the colour, size and style set in initLayout stay as they were.
        mHolder.$(R.id.tv_left).text(text);
    }
    /**
     * 修改右边的文本
     *
     * @param text
     */
    public void updateRightText(String text){
        // Same as updateLeftText, but for the right text view.
        mHolder.$(R.id.tv_right).text(text);
    }
}
