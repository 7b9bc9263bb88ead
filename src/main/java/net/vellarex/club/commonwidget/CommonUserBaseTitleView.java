/*
 * A two-sided label row: the left side shows a title, an optional symbol and an optional divider,
 * and the right side is either a read-only text view or an editable field, chosen by showEditText.
 * init reads the XML attributes into a UserBaseTitleViewInfo, then initData applies them to the
 * inflated child views through the WidgetHolder. The setters and getRightText check the same
 * showEditText flag, so they act on whichever right-hand view is currently shown. Sizes are read
 * in pixels and converted back with pxTodp when applied.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.bean.UserBaseTitleViewInfo;

public class CommonUserBaseTitleView extends FrameLayout implements IWidget<WidgetHolder> {
    /**
     * The initializer runs before the constructor body, so getHolder() is evaluated here while
     * mHolder itself is still unassigned and null.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Filled by initAttr; its showEditText flag is read again by every right-side setter to choose
     * between tv_right and et_right.
     */
    private UserBaseTitleViewInfo mUserBaseTitleViewInfo;

    /**
     * The one- and two-argument constructors both chain to the three-argument one, so init runs
     * exactly once per instance.
     */
    public CommonUserBaseTitleView(Context context) {
        this(context, null);
    }

    public CommonUserBaseTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonUserBaseTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // The widget's content is inflated from common_widget_user_base_title with this frame as
        // its host.
        return WidgetHolder.initRootView(R.layout.common_widget_user_base_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * initAttr must come before initData, because initData dereferences the info object that
     * initAttr creates and fills.
     */
    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // On the first call during construction the field is still null, so the info object is
        // created here.
        if (mUserBaseTitleViewInfo == null) {
            mUserBaseTitleViewInfo = new UserBaseTitleViewInfo();
        }

        // Each getter below supplies its own fallback, which is used when the attribute is not set
        // in XML.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonUserBaseTitleView);
        mUserBaseTitleViewInfo.leftText = typedArray.getString(R.styleable.CommonUserBaseTitleView_cubtv_left_text);
        // getDimension returns pixels; the fallback is 16dp in pixels, and is later passed
        // through pxTodp like any other size.
        mUserBaseTitleViewInfo.leftTextSize = (int) typedArray.getDimension(R.styleable.CommonUserBaseTitleView_cubtv_left_text_size, ResUtils.dpToPx(16));
        mUserBaseTitleViewInfo.leftTextColor = typedArray.getColor(R.styleable.CommonUserBaseTitleView_cubtv_left_text_color, UserBaseTitleViewInfo.Default_Text_Color);
        mUserBaseTitleViewInfo.showSymbol = typedArray.getBoolean(R.styleable.CommonUserBaseTitleView_cubtv_show_symbol, false);
        mUserBaseTitleViewInfo.showLine = typedArray.getBoolean(R.styleable.CommonUserBaseTitleView_cubtv_show_line, false);
        mUserBaseTitleViewInfo.rightText = typedArray.getString(R.styleable.CommonUserBaseTitleView_cubtv_right_text);
        mUserBaseTitleViewInfo.rightHint = typedArray.getString(R.styleable.CommonUserBaseTitleView_cubtv_right_hint);
        mUserBaseTitleViewInfo.rightHintColor = typedArray.getColor(R.styleable.CommonUserBaseTitleView_cubtv_right_hint_color, UserBaseTitleViewInfo.Default_Text_Color);
        mUserBaseTitleViewInfo.rightTextSize = (int) typedArray.getDimension(R.styleable.CommonUserBaseTitleView_cubtv_right_text_size, ResUtils.dpToPx(16));
        mUserBaseTitleViewInfo.rightTextColor = typedArray.getColor(R.styleable.CommonUserBaseTitleView_cubtv_right_text_color, UserBaseTitleViewInfo.Default_Text_Color);
        // Icon width and height fall back to 0 pixels when no dimension is given.
        mUserBaseTitleViewInfo.rightIconWidth = (int) typedArray.getDimension(R.styleable.CommonUserBaseTitleView_cubtv_right_icon_width, 0);
        mUserBaseTitleViewInfo.rightIconHeight = (int) typedArray.getDimension(R.styleable.CommonUserBaseTitleView_cubtv_right_icon_height, 0);
        mUserBaseTitleViewInfo.rightIcon = typedArray.getDrawable(R.styleable.CommonUserBaseTitleView_cubtv_right_icon);
        mUserBaseTitleViewInfo.rightIconVisible = typedArray.getBoolean(R.styleable.CommonUserBaseTitleView_cubtv_right_icon_visible, false);
        mUserBaseTitleViewInfo.showEditText = typedArray.getBoolean(R.styleable.CommonUserBaseTitleView_cubtv_show_edittext, false);

        // All values are copied out before the TypedArray is recycled, so nothing reads from it
        // afterwards.
        typedArray.recycle();
    }

    @Override
    public void initData() {
        // Only one right-hand view is shown; the other one is hidden first, so the two never
        // appear together.
        if (mUserBaseTitleViewInfo.showEditText) {
            getHolder().$(R.id.tv_right).visible(false);

            getHolder().$(R.id.et_right).visible(true)
                    .hint(mUserBaseTitleViewInfo.rightHint)
                    .hintColor(mUserBaseTitleViewInfo.rightHintColor)
                    .text(mUserBaseTitleViewInfo.rightText)
                    .textSize(ResUtils.pxTodp(mUserBaseTitleViewInfo.rightTextSize))
                    .textColor(mUserBaseTitleViewInfo.rightTextColor);

        } else {
            getHolder().$(R.id.et_right).visible(false);

            getHolder().$(R.id.tv_right).visible(true)
                    .text(mUserBaseTitleViewInfo.rightText)
                    .textSize(ResUtils.pxTodp(mUserBaseTitleViewInfo.rightTextSize))
                    .textColor(mUserBaseTitleViewInfo.rightTextColor);
        }

        // The icon row is set up the same way in both text modes and stays hidden unless
        // rightIconVisible is true.
        getHolder().$(R.id.iv_image)
                .visible(mUserBaseTitleViewInfo.rightIconVisible)
                .image(mUserBaseTitleViewInfo.rightIcon)
                .widthPx(mUserBaseTitleViewInfo.rightIconWidth)
                .widthPx(mUserBaseTitleViewInfo.rightIconHeight);


        // The symbol and the divider line both default to hidden.
        getHolder().$(R.id.tv_symbol)
                .visible(mUserBaseTitleViewInfo.showSymbol);

        getHolder().$(R.id.line)
                .visible(mUserBaseTitleViewInfo.showLine);

        getHolder().$(R.id.tv_left)
                .text(mUserBaseTitleViewInfo.leftText)
                .textColor(mUserBaseTitleViewInfo.leftTextColor)
                .textSize(ResUtils.pxTodp(mUserBaseTitleViewInfo.leftTextSize));


    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }


    /**
     * Changes only the view; mUserBaseTitleViewInfo.leftText keeps its XML value.
     */
    public CommonUserBaseTitleView setLeftText(String leftText){
        getHolder().$(R.id.tv_left).text(leftText);
        return this;
    }

    /**
     * Writes only to the view that is currently shown, so after a later setShowType switch the
     * other view still holds its older text.
     */
    public CommonUserBaseTitleView setRightText(String rightText){
        if (mUserBaseTitleViewInfo.showEditText) {
            getHolder().$(R.id.et_right).text(rightText);
        } else {
            getHolder().$(R.id.tv_right).text(rightText);
        }
        return this;
    }

    /**
     * Reads from et_right in edit mode and from tv_right otherwise, matching where setRightText
     * writes.
     */
    public String getRightText(){
        String res;
        if (mUserBaseTitleViewInfo.showEditText) {
            res = getHolder().$(R.id.et_right).text();
        } else {
            res =  getHolder().$(R.id.tv_right).text();
        }

        return res;
    }

    /**
     * Returns the field even while it is hidden in text mode.
     */
    public EditText getEditText(){
        return getHolder().f(R.id.et_right, EditText.class);
    }

    /**
     * Updates the flag and swaps which view is visible; no text is copied between tv_right and
     * et_right.
     */
    public CommonUserBaseTitleView setShowType(boolean showEditText){
        mUserBaseTitleViewInfo.showEditText = showEditText;


        getHolder().$(R.id.et_right).visible(showEditText);
        getHolder().$(R.id.tv_right).visible(!showEditText);
        return this;
    }

    /**
     * In text mode the hint is ignored, because tv_right is never given one.
     */
    public CommonUserBaseTitleView setRightHint(String hint){
        if (mUserBaseTitleViewInfo.showEditText) {
            getHolder().$(R.id.et_right).hint(hint);
        }

        return this;
    }


    public CommonUserBaseTitleView setRightTextColor(int color){
        if (mUserBaseTitleViewInfo.showEditText) {
            getHolder().$(R.id.et_right).textColor(color);
        } else {
            getHolder().$(R.id.tv_right).textColor(color);
        }

        return this;
    }

    public CommonUserBaseTitleView setSymbol(boolean isShow){
        getHolder().$(R.id.tv_symbol).visible(isShow);
        return this;
    }

    public CommonUserBaseTitleView setArrowVisible(boolean isShow){
        getHolder().$(R.id.iv_image).visible(isShow);
        return this;
    }

    /**
     * Besides the input type, this replaces any existing filters on the field with a length cap of
     * 8 characters.
     */
    public CommonUserBaseTitleView setInputType(int type) {
        getEditText().setInputType(type);
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        return this;
    }

    /**
     * The field can no longer take focus, so it cannot be typed into, but it still shows its text.
     */
    public CommonUserBaseTitleView setNotInput() {
        getEditText().setFocusable(false);
        return this;
    }
}
