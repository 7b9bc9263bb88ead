/*
 * Custom FrameLayout that inflates a fixed layout and fills its child views from a
 * MixedHorizontalViewInfo. The constructor stores the holder first. Then init reads the XML
 * attributes into a new info object, and initLayout pushes it to the child views through
 * updateView. Later, setViewInfo swaps in a whole info object and redraws, while each update*
 * method changes one field and the matching child view directly. Throughout, -666 stands for an
 * attribute that was not given.
 */
package net.kd.functionwidget.mixed.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.functionwidget.R;
import net.kd.functionwidget.mixed.bean.MixedHorizontalViewInfo;
import net.kd.librarysketch.RoundSketchImageView;

public class MixedHorizontalView extends FrameLayout implements IWidget<WidgetHolder>, View.OnClickListener,IBaseViewInfoData<MixedHorizontalViewInfo> {
    private final WidgetHolder mHolder;
    /**
     * Current settings: replaced by setViewInfo and changed in place by the update* methods, so
     * getViewInfo reflects those single-field changes too.
     */
    private MixedHorizontalViewInfo mViewInfo;

    /***********************************************************************************************
     *
     * 构造方法区域
     *
     ***********************************************************************************************/
    public MixedHorizontalView(Context context) {
        // With no AttributeSet, every read in initAttr falls back to its default.
        this(context, null);
    }

    public MixedHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MixedHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder must be assigned before init, because updateView reaches every child view
        // through it; at this point mHolder is still null, so getHolder receives null as its first
        // argument.
        mHolder = getHolder();
        init(attrs);
    }


    /***********************************************************************************************
     *
     * 初始化方法区域
     *
     ***********************************************************************************************/
    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup viewParent) {
        // Supplies the layout resource and this view as its parent.
        return WidgetHolder.initRootView(R.layout.function_mixed_widget_horizontal_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // The cast assumes an AttributeSet or null. initAttr must run before initLayout, because
        // updateView reads mViewInfo and only initAttr creates it.
        AttributeSet attrs = (AttributeSet) data;
        initAttr(attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    /***********************************************************************************************
     *
     * 属性值的获取区域
     *
     ***********************************************************************************************/
    @Override
    public void initAttr(AttributeSet attrs){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MixedHorizontalView);
        // getDimension returns pixels, so the fallback of 14 is scaled to pixels as well before it
        // passes through pxTodp below.
        float defaultTextSize = ResUtils.dpToPx(MixedHorizontalViewInfo.Tv_Default_Size);
        float leftTextSize = typedArray.getDimension(R.styleable.MixedHorizontalView_mhv_leftTextSize, defaultTextSize);
        float leftDesTextSize = typedArray.getDimension(R.styleable.MixedHorizontalView_mhv_leftDesTextSize, defaultTextSize);
        float rightTextSize = typedArray.getDimension(R.styleable.MixedHorizontalView_mhv_rightTextSize, defaultTextSize);

        // Colors are read as resource ids because updateView applies them with textColorRes; -666
        // means not given, which keeps the layout's own color.
        int leftTextColor = typedArray.getResourceId(R.styleable.MixedHorizontalView_mhv_leftTextColor, -666);
        int leftDesTextColor = typedArray.getResourceId(R.styleable.MixedHorizontalView_mhv_leftDesTextColor, -666);
        int rightTextColor = typedArray.getResourceId(R.styleable.MixedHorizontalView_mhv_rightTextColor, -666);

        // A missing text attribute stays null, and updateView treats null as leave the label
        // unchanged.
        String leftText = typedArray.getString(R.styleable.MixedHorizontalView_mhv_leftText);
        String leftDesText = typedArray.getString(R.styleable.MixedHorizontalView_mhv_leftDesText);
        String rightText = typedArray.getString(R.styleable.MixedHorizontalView_mhv_rightText);

        int rightIcon = typedArray.getResourceId(R.styleable.MixedHorizontalView_mhv_rightIcon, -666);
        // Unlike the text sizes, icon sizes and intervals keep the raw default: an absent
        // mhv_rightIconWidth yields 14 pixels, not 14 dp, and the value is stored and later
        // applied as pixels.
        float rightIconWidth = typedArray.getDimension(R.styleable.MixedHorizontalView_mhv_rightIconWidth, MixedHorizontalViewInfo.Iv_Default_Size);
        float rightIconHeight = typedArray.getDimension(R.styleable.MixedHorizontalView_mhv_rightIconHeight, MixedHorizontalViewInfo.Iv_Default_Size);
        float rightInterval = typedArray.getDimension(R.styleable.MixedHorizontalView_mhv_rightInterval, MixedHorizontalViewInfo.Tv_Default_Interval);

        int leftIcon = typedArray.getResourceId(R.styleable.MixedHorizontalView_mhv_leftIcon, -666);
        float leftIconWidth = typedArray.getDimension(R.styleable.MixedHorizontalView_mhv_leftIconWidth, MixedHorizontalViewInfo.Iv_Default_Size);
        float leftIconHeight = typedArray.getDimension(R.styleable.MixedHorizontalView_mhv_leftIconHeight, MixedHorizontalViewInfo.Iv_Default_Size);
        float leftInterval = typedArray.getDimension(R.styleable.MixedHorizontalView_mhv_leftInterval, MixedHorizontalViewInfo.Tv_Default_Interval);
        int topLineColor = typedArray.getResourceId(R.styleable.MixedHorizontalView_mhv_topLineColor, -666);
        boolean showTopLine = typedArray.getBoolean(R.styleable.MixedHorizontalView_mhv_showTopLine, false);
        
        int bottomLineColor = typedArray.getResourceId(R.styleable.MixedHorizontalView_mhv_bottomLineColor, -666);
        boolean showBottomLine = typedArray.getBoolean(R.styleable.MixedHorizontalView_mhv_showBottomLine, false);
        mViewInfo = new MixedHorizontalViewInfo();
        // Text sizes are stored after pxTodp, while the icon values below are left in pixels.
        mViewInfo.leftTextSize = ResUtils.pxTodp(leftTextSize);
        mViewInfo.leftDesTextSize = ResUtils.pxTodp(leftDesTextSize);
        mViewInfo.rightTextSize = ResUtils.pxTodp(rightTextSize);

        mViewInfo.leftTextColor = leftTextColor;
        mViewInfo.leftDesTextColor = leftDesTextColor;
        mViewInfo.rightTextColor = rightTextColor;

        mViewInfo.leftText = leftText;
        mViewInfo.leftDesText = leftDesText;
        mViewInfo.rightText = rightText;

        // The int is boxed into the Object field, so an absent icon is stored as -666 and later
        // tested by hasSetAttribute.
        mViewInfo.rightIcon = rightIcon;
        mViewInfo.rightInterval = rightInterval;
        mViewInfo.rightIconWidth = rightIconWidth;
        mViewInfo.rightIconHeight = rightIconHeight;

        mViewInfo.leftIcon = leftIcon;
        mViewInfo.leftInterval = leftInterval;
        mViewInfo.leftIconWidth = leftIconWidth;
        mViewInfo.leftIconHeight = leftIconHeight;
        mViewInfo.topLineColor = topLineColor;
        mViewInfo.showTopLine = showTopLine;
        mViewInfo.bottomLineColor = bottomLineColor;
        mViewInfo.showBottomLine = showBottomLine;
        // Every attribute has been copied out by now; the TypedArray must not be read after
        // recycling.
        typedArray.recycle();
    }

    @Override
    public void initLayout() {
        updateView();
    }

    @Override
    public void initEvent() {

    }

    /***********************************************************************************************
     *
     * 填充数据显示的区域
     *
     ***********************************************************************************************/
    @Override
    public MixedHorizontalViewInfo getViewInfo() {
        return mViewInfo;
    }

    @Override
    public MixedHorizontalView setViewInfo(MixedHorizontalViewInfo viewInfo) {
        // A null argument is ignored and the current settings stay.
        if(viewInfo == null){
            return this;
        }
        // The reference is kept, not copied, so changes the caller later makes to this object show
        // up at the next redraw.
        this.mViewInfo = viewInfo;
        initLayout();
        return this;
    }

    private void updateView() {
        // Text sizes are applied unconditionally, so a fresh info object resets them to its 14
        // default.
        mHolder.$(R.id.tv_left).textSize(mViewInfo.leftTextSize);
        mHolder.$(R.id.tv_left_des).textSize(mViewInfo.leftDesTextSize);
        if(mViewInfo.leftTextColor != -666){
            mHolder.$(R.id.tv_left).textColorRes(mViewInfo.leftTextColor);
        }
        if(mViewInfo.leftDesTextColor != -666){
            mHolder.$(R.id.tv_left_des).textColorRes(mViewInfo.leftDesTextColor);
        }
        if (mViewInfo.leftText != null){
            mHolder.$(R.id.tv_left).text(mViewInfo.leftText);
        }
        // The description view is only ever made visible here. A null leftDesText leaves its
        // visibility as it was, so once shown it stays shown after a later setViewInfo.
        if(mViewInfo.leftDesText != null){
            mHolder.$(R.id.tv_left_des).visible(View.VISIBLE);
            mHolder.$(R.id.tv_left_des).text(mViewInfo.leftDesText);
        }

        mHolder.$(R.id.tv_right).textSize(mViewInfo.rightTextSize);
        if(mViewInfo.rightTextColor != -666){
            mHolder.$(R.id.tv_right).textColorRes(mViewInfo.rightTextColor);
        }
        if (mViewInfo.rightText != null){
            mHolder.$(R.id.tv_right).text(mViewInfo.rightText);
        }

        // Each icon is shown, sized and spaced only when hasSetAttribute accepts the stored value;
        // otherwise its view keeps its existing state.
        if (hasSetAttribute(mViewInfo.rightIcon)){
            mHolder.$(R.id.iv_right).visible(View.VISIBLE);
            // rightInterval becomes the right icon's left margin, while leftInterval below becomes
            // the left icon's right margin.
            mHolder.$(R.id.iv_right).widthPx(mViewInfo.rightIconWidth).heightPx(mViewInfo.rightIconHeight).marginLeftPx(mViewInfo.rightInterval);
            mHolder.$(R.id.iv_right).image(mViewInfo.rightIcon);
        }

        if (hasSetAttribute(mViewInfo.leftIcon)){
            mHolder.$(R.id.iv_left).visible(View.VISIBLE);
            mHolder.$(R.id.iv_left).widthPx(mViewInfo.leftIconWidth).heightPx(mViewInfo.leftIconHeight).marginRightPx(mViewInfo.leftInterval);
            mHolder.$(R.id.iv_left).image(mViewInfo.leftIcon);
        }
        if(mViewInfo.topLineColor != -666){
            mHolder.$(R.id.v_top_line).textColorRes(mViewInfo.topLineColor);
        }
        // Line visibility is applied on every update, so showTopLine and showBottomLine can both
        // show and hide, unlike the description and icon views.
        mHolder.$(R.id.v_top_line).visible(mViewInfo.showTopLine);
        if(mViewInfo.bottomLineColor != -666){
            mHolder.$(R.id.v_bottom_line).textColorRes(mViewInfo.bottomLineColor);
        }
        mHolder.$(R.id.v_bottom_line).visible(mViewInfo.showBottomLine);
    }

    /***********************************************************************************************
     *
     * 校验方法区域
     *
     ***********************************************************************************************/
    /**
     * 判断对象数据是否需要显示
     *
     * @param obj - 需要判断是否显示的对象
     * @return true 需要显示 false 不能显示
     */
    private boolean hasSetAttribute(Object obj) {
        // Delegates to ViewInfo, so both widgets share one rule for what counts as set.
        return ViewInfo.hasSetAttribute(obj);
    }


    /***********************************************************************************************
     *
     * 实现方法区域
     *
     ***********************************************************************************************/
    @Override
    public void onClick(View v) {
    }

    /**
     * Writes the value into mViewInfo before applying it, so a later redraw from the same info
     * keeps this text; unlike updateView, there is no null check.
     */
    public MixedHorizontalView updateLeftTextView(Object resData){
        mViewInfo.leftText = resData;
        mHolder.$(R.id.tv_left).text(mViewInfo.leftText);
        return this;
    }
    public MixedHorizontalView updateLeftDesTextView(Object resData){
        this.mViewInfo.leftDesText = resData;
        // Always reveals the description view, even for a null value.
        mHolder.$(R.id.tv_left_des).visible(View.VISIBLE);
        mHolder.$(R.id.tv_left_des).text(mViewInfo.leftDesText);
        return this;
    }
    public MixedHorizontalView updateLeftImageView(Object resData){
        this.mViewInfo.leftIcon = resData;
        // Shows the icon and reapplies its current size and spacing, without the hasSetAttribute
        // check that updateView makes.
        mHolder.$(R.id.iv_left).visible(View.VISIBLE);
        mHolder.$(R.id.iv_left).widthPx(mViewInfo.leftIconWidth).heightPx(mViewInfo.leftIconHeight).marginRightPx(mViewInfo.leftInterval);
        mHolder.$(R.id.iv_left).image(mViewInfo.leftIcon);
        return this;
    }
    public MixedHorizontalView updateLeftCircleImageView(Object resData){
        this.mViewInfo.leftIcon = resData;
        mHolder.$(R.id.iv_left).visible(View.VISIBLE);
        mHolder.$(R.id.iv_left).widthPx(mViewInfo.leftIconWidth).heightPx(mViewInfo.leftIconHeight).marginRightPx(mViewInfo.leftInterval);
        // The radius is half the icon width, e.g. width 14 gives radius 7, which gives a full
        // circle only when width equals height. The iv_left view must be a RoundSketchImageView.
        mHolder.f(R.id.iv_left, RoundSketchImageView.class).setRadius(mViewInfo.leftIconWidth/2);
        mHolder.$(R.id.iv_left).image(mViewInfo.leftIcon);
        return this;
    }

    public MixedHorizontalView updateRightTextView(Object resData){
        this.mViewInfo.rightText = resData;
        mHolder.$(R.id.tv_right).text(mViewInfo.rightText);
        return this;
    }

    public MixedHorizontalView updateRightImageView(Object resData){
        this.mViewInfo.rightIcon = resData;
        mHolder.$(R.id.iv_right).visible(View.VISIBLE);
        mHolder.$(R.id.iv_right).widthPx(mViewInfo.rightIconWidth).heightPx(mViewInfo.rightIconHeight).marginLeftPx(mViewInfo.rightInterval);
        mHolder.$(R.id.iv_right).image(mViewInfo.rightIcon);
        return this;
    }

    public MixedHorizontalView setHeight(int height){
        // Height is set in dp on rl_root and is not recorded in mViewInfo; updateView never
        // touches rl_root, so this size survives later setViewInfo calls.
        mHolder.$(R.id.rl_root).heightDp(height);
        return this;
    }
    public MixedHorizontalView setWidth(int width){
        mHolder.$(R.id.rl_root).widthDp(width);
        return this;
    }
}
