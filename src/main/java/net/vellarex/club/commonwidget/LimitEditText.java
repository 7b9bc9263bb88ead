/*
 * Wraps one of three editing layouts inside a RelativeLayout: a single-line field with a clear
 * icon, or a field with a typed/max counter laid out horizontally or vertically. Constructor
 * attributes are read into a LimitEditTextViewInfo. initLayout then picks the container from
 * isShowDelete and align_type and points mEditText and mLimitText at that container's views. One
 * shared TextWatcher keeps the clear icon and the counter in step with the text and forwards each
 * change to an optional TextChangeListener. The update methods change the info and rerun
 * initLayout, so the bound field can switch after construction.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.bean.LimitEditTextViewInfo;
import net.vellarex.club.commonwidget.listener.TextChangeListener;

/**
 * 限数编辑器
 *
 * 1.显示删除按钮时 不统计字数
 * 2.显示字数统计时 可以选择水平或者垂直类型
 */
public class LimitEditText extends RelativeLayout implements IWidget<WidgetHolder>, View.OnClickListener {
    /**
     * Field initializers run after the RelativeLayout constructor and before the constructor body,
     * so mHolder and mTextWatcher are already set when init runs from the three-argument
     * constructor.
     */
    private final WidgetHolder mHolder = getHolder();
    private LimitEditTextViewInfo mViewInfo;
    private EditText mEditText;
    private TextView mLimitText;
    private ImageView mIvDelete;
    /**
     * Length of the current text, refreshed on each text change and used as the counter's
     * numerator.
     */
    private int mLength = 0;
    //文本变化得监听器  在需要使用得地方 我们自己实现 不需要把代码写死在文本变化监听这里
    private TextChangeListener mTextChangeListener;

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every constructor ends here, so init runs once per instance with the attribute set, which
     * may be null.
     */
    public LimitEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(attributeSet);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_limit_edit_text, this);

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Order matters: initAttr must fill mViewInfo before initLayout reads it, and initLayout
        // must bind the holder's views before initEvent attaches the click listener.
        initAttr((AttributeSet) data);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // Creates the info holder on first use; every field read below is overwritten on each
        // call.
        if (mViewInfo == null) {
            mViewInfo = new LimitEditTextViewInfo();
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.LimitEditText);
        mViewInfo.align_type = array.getString(R.styleable.LimitEditText_let_align_type);
        mViewInfo.inputTextColor = array.getColor(R.styleable.LimitEditText_let_input_text_color, Color.BLACK);
        mViewInfo.inputTextFont = array.getInteger(R.styleable.LimitEditText_let_input_text_font, 14);
        // getDimension returns pixels, and the fallback 10 is used unconverted, so it is 10 px
        // rather than 10 dp.
        mViewInfo.inputViewRightMargin = (int) array.getDimension(R.styleable.LimitEditText_let_input_view_right_margin, 10);
        // The default limit of 2000 characters feeds both the LengthFilter and the counter's
        // denominator.
        mViewInfo.inputTextMaxLenght = array.getInteger(R.styleable.LimitEditText_let_text_max_lenght, 2000);
        mViewInfo.placeholderText = array.getString(R.styleable.LimitEditText_let_placeholder_text);
        mViewInfo.placeholderTextColor = array.getColor(R.styleable.LimitEditText_let_input_placeholder_text_color, Color.GRAY);
        mViewInfo.limitTextFont = array.getInteger(R.styleable.LimitEditText_let_limit_text_font, 14);
        mViewInfo.limitTextColor = array.getInteger(R.styleable.LimitEditText_let_limit_text_color, Color.BLACK);
        mViewInfo.isShowDelete = array.getBoolean(R.styleable.LimitEditText_let_is_show_delete, false);
        array.recycle();

    }

    /**
     * Exactly one of the three containers is shown; mEditText and mLimitText point at the views of
     * that container. If isShowDelete is false and align_type is null, the horizontal style is used; if
     * it is neither "horizontal" nor "vertical", mEditText stays null (or keeps an earlier view)
     * and the listener lines below fail or attach to the old field.
     */
    @Override
    public void initLayout() {
        //显示删除按钮的样式
        if (mViewInfo.isShowDelete) {
            //显示UI
            getHolder().$(R.id.rl_can_clear).visible(true);
            getHolder().$(R.id.rl_container_vertical).visible(false);
            getHolder().$(R.id.rl_container_horizontal).visible(false);
            // mLimitText is not reassigned in this style; it stays null when this style is chosen
            // at construction, which setLimitTextAlignParentStart checks for.
            mEditText = getHolder().f(R.id.et_can_clear, EditText.class);
            mEditText.setSingleLine();
            getHolder().$(R.id.et_can_clear)
                    .hint(mViewInfo.placeholderText)
                    .hintColor(mViewInfo.placeholderTextColor)
                    .textColor(mViewInfo.inputTextColor)
                    .textSize(mViewInfo.inputTextFont);
            // isShowDelete is true in this branch, so the icon is shown even while the field is
            // empty; the watcher hides it on the next change.
            getHolder().$(R.id.iv_delete).visible(mViewInfo.isShowDelete);

        } else {
            //显示的是字数
            if (mViewInfo.align_type == null || mViewInfo.align_type.equals("horizontal")) {
                //显示UI
                getHolder().$(R.id.rl_container_horizontal).visible(true);
                getHolder().$(R.id.rl_can_clear).visible(false);
                getHolder().$(R.id.rl_container_vertical).visible(false);
                mEditText = getHolder().f(R.id.et_horizontal, EditText.class);
                //强制只有一行
                mEditText.setSingleLine();
                getHolder().$(R.id.et_horizontal)
                        .hint(mViewInfo.placeholderText)
                        .hintColor(mViewInfo.placeholderTextColor)
                        .textColor(mViewInfo.inputTextColor)
                        .textSize(mViewInfo.inputTextFont);
                mLimitText = getHolder().f(R.id.tv_limit_horizontal, TextView.class);
                // The counter starts at 0 whatever the field holds, e.g. "0/2000" with the default
                // limit; the watcher rewrites it on the next change.
                getHolder().$(R.id.tv_limit_horizontal).textColor(mViewInfo.limitTextColor).textSize(mViewInfo.limitTextFont).text("0/" + mViewInfo.inputTextMaxLenght);
            }
            if ("vertical".equals(mViewInfo.align_type)) {
                //显示UI
                getHolder().$(R.id.rl_container_vertical).visible(true);
                getHolder().$(R.id.rl_container_horizontal).visible(false);
                getHolder().$(R.id.rl_can_clear).visible(false);
                // Unlike the other two styles, this field is not forced to one line, so the
                // vertical style allows multi-line input.
                mEditText = getHolder().f(R.id.et_vertical, EditText.class);
                getHolder().$(R.id.et_vertical)
                        .hint(mViewInfo.placeholderText)
                        .hintColor(mViewInfo.placeholderTextColor)
                        .textColor(mViewInfo.inputTextColor)
                        .textSize(mViewInfo.inputTextFont);
                mLimitText = getHolder().f(R.id.tv_limit_vertical, TextView.class);
                getHolder().$(R.id.tv_limit_vertical).textColor(mViewInfo.limitTextColor).textSize(mViewInfo.limitTextFont).text("0/" + mViewInfo.inputTextMaxLenght);
            }
        }

        //避免多次初始化布局时重复添加监听
        mEditText.removeTextChangedListener(mTextWatcher);
        mEditText.addTextChangedListener(mTextWatcher);
        // setFilters replaces every filter on the field, so only this LengthFilter applies; with a
        // limit of 20, pasting 25 characters keeps the first 20.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mViewInfo.inputTextMaxLenght)});

    }

    //文本变化得监听事件 如果有其他得需求 可以自己实现
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field's full length; typing a fifth character with the default limit gives
            // mLength 5 and the counter "5/2000".
            mLength = mEditText.getText().length();
            // The clear icon appears only in the delete style and only while text is present.
            if (mLength > 0 && mViewInfo.isShowDelete) {
                getHolder().$(R.id.iv_delete).visible(true);
            } else {
                getHolder().$(R.id.iv_delete).visible(false);
            }
            // mLimitText is only touched when the counter style is active, since the delete style
            // may leave it null.
            if (!mViewInfo.isShowDelete) {//显示
                mLimitText.setText(mLength + "/" + mViewInfo.inputTextMaxLenght);
            }

            if (mTextChangeListener != null) {
                // The listener gets the whole current text, not just the changed range.
                mTextChangeListener.onTextChange(s.toString());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_delete).listener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_delete) {
            // Clearing goes through the watcher, which hides the icon and reports an empty string
            // to the listener.
            mEditText.setText("");
        }
    }


    /**
     * 更新样式
     *
     * @param viewType
     * @param isDelete
     */
    public LimitEditText updataUIStyle(String viewType, boolean isDelete, int maxDength) {
        // mViewInfo is null only after setViewInfo(null), and then the call changes nothing.
        // Switching style rebinds mEditText to another field, so text typed in the old field stays
        // there and getContent reads from the new one.
        if (mViewInfo != null) {
            mViewInfo.align_type = viewType;
            mViewInfo.isShowDelete = isDelete;
            mViewInfo.inputTextMaxLenght = maxDength;
            initLayout();
        }
        return this;
    }

    /**
     * 更新UI 字数限制
     *
     * @param maxLength 最大字数
     */
    public LimitEditText updateUIStyle(int maxLength) {
        if (mViewInfo != null) {
            // Only the limit changes; initLayout reapplies the filter and, in a counter style,
            // resets the counter to "0/max".
            mViewInfo.inputTextMaxLenght = maxLength;
            initLayout();
        }
        return this;
    }


    public LimitEditText setInputLimitType(int type) {
        // Applies to whichever field initLayout bound last.
        mEditText.setInputType(type);
        return this;
    }

    public LimitEditText setVerticalHeight(int verticalHeight) {
        // Targets the vertical field directly, whatever style is active.
        getHolder().$(R.id.et_vertical).heightDp(verticalHeight);
        return this;
    }


    public LimitEditText setHint(String hint) {
        mEditText.setHint(hint);
        return this;
    }

    /**
     * 设置文本的内容
     *
     * @param content
     */
    public void setContent(String content) {
        // The text passes through the LengthFilter and triggers the watcher, so the counter and
        // the listener update.
        mEditText.setText(content);
    }

    /**
     * 编辑框的内容
     */
    public String getContent() {
        // The text is trimmed, so a field holding only spaces returns an empty string;
        // getContentAll returns the raw text.
        return mEditText.getText().toString().trim();
    }

    public String getContentAll() {
        return mEditText.getText().toString();
    }

    public void setContentHeight(int height) {
        mEditText.setHeight(height);
    }

    public LimitEditTextViewInfo getViewInfo() {
        return mViewInfo;
    }

    public void setViewInfo(LimitEditTextViewInfo viewInfo) {
        // Only stores the object; it takes effect when updataUIStyle or updateUIStyle reruns
        // initLayout.
        mViewInfo = viewInfo;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * 拿到显示已输入字数的控件
     */
    public TextView getTextNumberView() {
        return mLimitText;
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        // Replaces any earlier listener; passing null stops forwarding.
        mTextChangeListener = textChangeListener;
    }

    /**
     * 设置字数限制样式的显示到最左侧 没有字数控件时不生效
     */
    public LimitEditText setLimitTextAlignParentStart() {
        if (mLimitText == null) {
            return this;
        }
        ViewGroup.LayoutParams layoutParams = mLimitText.getLayoutParams();
        // The rule is added to the existing params in place; with any other kind of layout params
        // nothing changes.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_START);
        }
        return this;
    }


}
