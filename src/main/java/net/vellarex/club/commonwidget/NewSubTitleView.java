/*
 * A title row with a left label, a right text and a right icon, styled from the NewSubTitleView
 * XML attributes. The three-argument constructor calls init with the AttributeSet. init reads the
 * attributes into mViewInfo, applies them to the inflated views in initLayout, then runs
 * initEvent. Later setters change mViewInfo and the right TextView together, while
 * updateRightTextColor changes only the view. Copying the right text by long press stays off
 * unless setSupportCopy(true) is called.
 */
package net.vellarex.club.commonwidget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.bean.NewSubTitleViewInfo;
import net.vellarex.club.commonwidget.listener.OnNewSubTitleViewClickListener;

public class NewSubTitleView extends FrameLayout implements IWidget<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Holds the attribute values read in initAttr, and the right text and colour set later through
     * the setters.
     */
    private NewSubTitleViewInfo mViewInfo = new NewSubTitleViewInfo();
    private TextView mTvRight;
    private TextView mTvLeft;
    private OnNewSubTitleViewClickListener onNewSubTitleViewClickListener;
    private boolean supportCopy = false;


    public NewSubTitleView(final Context context) {
        this(context, null);
    }

    public NewSubTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSubTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化属性

        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_new_sub_title, this);
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        if (mViewInfo == null)
            mViewInfo = new NewSubTitleViewInfo();
        // With the one-argument constructor attrs is null, and each read below then falls back to
        // its default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NewSubTitleView);
        mViewInfo.leftText = typedArray.getString(R.styleable.NewSubTitleView_nstv_left_text);
        // getDimension returns pixels, so the fallback is 14dp in pixels. initLayout converts it
        // with pxTodp before setting the text size.
        mViewInfo.leftTextSize = (int) typedArray.getDimension(R.styleable.NewSubTitleView_nstv_left_text_size, ResUtils.dpToPx(14));
        mViewInfo.leftTextColor = typedArray.getColor(R.styleable.NewSubTitleView_nstv_left_text_color, Color.BLACK);
        mViewInfo.leftTextBold = typedArray.getBoolean(R.styleable.NewSubTitleView_nstv_left_text_bold, false);
        mViewInfo.rightText = typedArray.getString(R.styleable.NewSubTitleView_nstv_right_text);
        mViewInfo.rightTextSize = (int) typedArray.getDimension(R.styleable.NewSubTitleView_nstv_right_text_size, ResUtils.dpToPx(14));
        mViewInfo.rightTextColor = typedArray.getColor(R.styleable.NewSubTitleView_nstv_right_text_color, Color.BLACK);
        // Icon width and height stay 0 px when these attributes are not set.
        mViewInfo.rightIconWidth = (int) typedArray.getDimension(R.styleable.NewSubTitleView_nstv_right_icon_width, 0);
        mViewInfo.rightIconHeight = (int) typedArray.getDimension(R.styleable.NewSubTitleView_nstv_right_icon_height, 0);
        // getDrawable gives null when no icon attribute is set.
        mViewInfo.rightIcon = typedArray.getDrawable(R.styleable.NewSubTitleView_nstv_right_icon);
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        typedArray.recycle();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // data must be an AttributeSet or null; any other type fails this cast with a
        // ClassCastException.
        initAttr((AttributeSet) data);
        // The order matters: initLayout reads the mViewInfo that initAttr fills, and initEvent
        // uses mTvRight, which initLayout assigns.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Kept in a field because the long-click listener and its copy code read this view.
        mTvRight = getHolder().f(R.id.tv_right, TextView.class);
        mTvLeft = (TextView) getHolder().$(R.id.tv_left)
                .text(mViewInfo.leftText)
                .textColor(mViewInfo.leftTextColor)
                .textSize(ResUtils.pxTodp(mViewInfo.leftTextSize))
                .getView();
        // Only the left text can be made bold; the right text keeps the typeface from its layout.
        mTvLeft.setTypeface(Typeface.defaultFromStyle(mViewInfo.leftTextBold ? Typeface.BOLD : Typeface.NORMAL));
        getHolder().$(R.id.tv_right)
                .text(mViewInfo.rightText)
                .textSize(ResUtils.pxTodp(mViewInfo.rightTextSize))
                .textColor(mViewInfo.rightTextColor);

        // Sizes are applied as pixels, exactly as getDimension returned them, with no dp
        // conversion.
        getHolder().$(R.id.iv_image)
                .image(mViewInfo.rightIcon)
                .widthPx(mViewInfo.rightIconWidth)
                .heightPx(mViewInfo.rightIconHeight);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // supportCopy is read when init runs from the constructor and again from setSupportCopy; it defaults to false.
        // The long-click copy listener is only attached if the flag is true at that moment.
        if (supportCopy) {
            // Each call made while supportCopy is true sets a new listener, which replaces any
            // listener set earlier on this view.
            mTvRight.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    CharSequence copyText = mTvRight.getText();
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip gets no label, only the plain text shown on the right at the moment
                    // of the press.
                    ClipData clip = ClipData.newPlainText(null, copyText);
                    clipboard.setPrimaryClip(clip);
                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void setSupportCopy(boolean supportCopy) {
        this.supportCopy = supportCopy;
        initEvent();
    }

    /**
     * Text visibility and icon visibility are set independently, so any combination is allowed.
     */
    public void rightIconAndTextVisible(boolean textVisible, boolean iconVisible) {
        getHolder().$(R.id.tv_right).visible(textVisible);
        getHolder().$(R.id.iv_image).visible(iconVisible);
    }

    /**
     * Stored in mViewInfo as well as shown. Returns this so setter calls can be chained.
     */
    public NewSubTitleView setRightText(String rightText) {
        mViewInfo.rightText = rightText;
        getHolder().$(R.id.tv_right).text(mViewInfo.rightText);
        return this;
    }

    public NewSubTitleView setRightTextColor(int rightTextColor) {
        mViewInfo.rightTextColor = rightTextColor;
        getHolder().$(R.id.tv_right)
                .textColor(rightTextColor);
        return this;
    }

    /**
     * Unlike setRightTextColor, only the view changes; mViewInfo.rightTextColor keeps its earlier
     * value.
     */
    public NewSubTitleView updateRightTextColor(int textColor) {
        getHolder().$(R.id.tv_right)
                .textColor(textColor);
        return this;
    }
}
