/*
 * Pairs two CommonButton views, left and right, from one layout and sends their clicks to a single
 * OnClickTwoButtonListener. The constructor reads the XML attributes once: a style code plus text
 * and visibility for each side. It then registers this view as the click listener of both buttons.
 * Later changes go through setters that find a button by id through the holder and return this, so
 * calls can be chained.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.listener.OnClickTwoButtonListener;

/**
 * 通用的组合按钮
 */
public class CommonTwoButton extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;
    private OnClickTwoButtonListener mClickListener;

    public CommonTwoButton(Context context) {
        this(context, null);
    }

    public CommonTwoButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTwoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is assigned before init runs, because init and every setter reach the buttons
        // through getHolder().
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_combination_button, this);
    }

    @Override
    public void initLayout() {
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        AttributeSet attrs = (AttributeSet) args;
        // The one-argument constructor passes null attrs, and each read below then falls back to
        // its default: style 1, null texts and both buttons visible.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTwoButton);
        //样式类型
        int style = typedArray.getInt(R.styleable.CommonTwoButton_ctb_style, 1);
        //左边显示的文字
        String leftStr = typedArray.getString(R.styleable.CommonTwoButton_ctb_left_text);
        //右边边显示的文字
        String rightStr = typedArray.getString(R.styleable.CommonTwoButton_ctb_right_text);
        boolean leftVisit = typedArray.getBoolean(R.styleable.CommonTwoButton_ctb_left_visit, true);
        boolean rightVisit = typedArray.getBoolean(R.styleable.CommonTwoButton_ctb_right_visit, true);

        //设置左右两边的文字
        getHolder().$(R.id.bt_left).text(leftStr).visible(leftVisit);
        getHolder().$(R.id.bt_right).text(rightStr).visible(rightVisit);

        // Only style 2 makes the left button White_Black. Any other value, including the default
        // 1, gives White_Theme. The right button is set to Normal_Style whatever the style is.
        if (style == 2) {
            //如果是类型2,左边是黑色风格的按钮
            setLeftStyle(CommonButton.Style.White_Black);
        } else {
            //其他是主题色风格
            setLeftStyle(CommonButton.Style.White_Theme);
        }
        //右边是默认的主题风格
        setRightStyle(CommonButton.Style.Normal_Style);

        // Every attribute has already been read into locals, so the TypedArray can be returned
        // here and must not be used after this line.
        typedArray.recycle();
        // init runs the remaining setup steps itself. initLayout and initData are empty, so only
        // initEvent does work.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.bt_left).listener(this);
        getHolder().$(R.id.bt_right).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before setClickListener is called, or after it is set to null, are
        // dropped.
        if (mClickListener == null) {
            return;
        }

        // The click is routed by view id. Both buttons send their clicks here, and a view with any
        // other id gets no callback.
        int id = view.getId();
        //左边按钮的点击回调
        if (R.id.bt_left == id) {
            mClickListener.clickLeft(view);
            //右边按钮的点击回调
        } else if (R.id.bt_right == id) {
            mClickListener.clickRight(view);
        }
    }

    /**
     * A later call replaces the earlier listener, and passing null turns off both callbacks.
     */
    public CommonTwoButton setClickListener(OnClickTwoButtonListener clickListener) {
        this.mClickListener = clickListener;
        return this;
    }

    /**
     * 设置左边按钮上显示的文字
     */
    public CommonTwoButton setLeftText(String text) {
        getHolder().$(R.id.bt_left).text(text);
        return this;
    }

    /**
     * 设置右边按钮上显示的文字
     */
    public CommonTwoButton setRightText(String text) {
        getHolder().$(R.id.bt_right).text(text);
        return this;
    }

    /**
     * 设置左边按钮的显示状态
     */
    public CommonTwoButton setLeftVisit(Boolean visit) {
        getHolder().$(R.id.bt_left).visible(visit);
        return this;
    }

    /**
     * 设置右边按钮的显示状态
     */
    public CommonTwoButton setRightVisit(Boolean visit) {
        getHolder().$(R.id.bt_right).visible(visit);
        return this;
    }

    /**
     * 设置是否允许左边按钮，缩放为短按钮
     */
    public CommonTwoButton setLeftIsShort(boolean isShort) {
        // f looks up the left button as a CommonButton, and the short-size change is left to that
        // button.
        getHolder().f(R.id.bt_left, CommonButton.class).setIsShort(isShort);
        return this;
    }

    /**
     * 设置左边按钮的风格
     */
    public CommonTwoButton setLeftStyle(CommonButton.Style style) {
        getHolder().f(R.id.bt_left, CommonButton.class).setStyle(style);
        return this;
    }

    /**
     * 设置左边按钮的风格
     */
    public CommonTwoButton setLeftStyle(CommonButton.Style style, boolean isAnim) {
        // isAnim is passed straight through, so whether the style change is animated is decided by
        // CommonButton.
        getHolder().f(R.id.bt_left, CommonButton.class).setStyle(style, isAnim);
        return this;
    }

    /**
     * 设置是否允许右边按钮，缩放为短按钮
     */
    public CommonTwoButton setRightIsShort(boolean isShort) {
        getHolder().f(R.id.bt_right, CommonButton.class).setIsShort(isShort);
        return this;
    }


    /**
     * 设置右边按钮的风格
     */
    public CommonTwoButton setRightStyle(CommonButton.Style style) {
        getHolder().f(R.id.bt_right, CommonButton.class).setStyle(style);
        return this;
    }


    /**
     * 设置右边按钮的风格
     */
    public CommonTwoButton setRightStyle(CommonButton.Style style, boolean isAnim) {
        getHolder().f(R.id.bt_right, CommonButton.class).setStyle(style, isAnim);
        return this;
    }


    /**
     * 设置左边的按钮是否可用
     */
    public CommonTwoButton setLeftEnabled(boolean enabled) {
        // Enabling or disabling a button works apart from its visibility, so a disabled button
        // still shows.
        getHolder().f(R.id.bt_left, CommonButton.class).setEnabled(enabled);
        return this;
    }

    /**
     * 设置右边的按钮是否可用
     */
    public CommonTwoButton setRightEnabled(boolean enabled) {
        // Only the right button changes here, and the left button keeps its own enabled state.
        getHolder().f(R.id.bt_right, CommonButton.class).setEnabled(enabled);
        return this;
    }
}
