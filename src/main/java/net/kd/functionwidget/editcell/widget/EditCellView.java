/*
 * Compound input row made of a key label, an EditText and an optional right icon, all looked up
 * through a WidgetHolder. Construction reads XML attributes into those child views, then wires the
 * icon click and a text watcher. Both handlers forward to listener fields that are read at event
 * time, so listeners can be attached whenever needed. The setters return this for chaining.
 */
package net.kd.functionwidget.editcell.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.baseview.IView;
import net.kd.functionwidget.R;
import net.kd.functionwidget.editcell.listener.OnEditCellTextChangeLitener;
import net.kd.functionwidget.editcell.listener.OnRightIconListener;
import net.kd.functionwidget.editcell.type.EditEellInputType;

/**
 * 输入单元格：左侧标题，中间输入框，右侧可点击的图标
 */
public class EditCellView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Assigned in the constructor before init runs; every init step reaches child views through
     * getHolder().
     */
    private WidgetHolder mHolder;
    private OnRightIconListener mRightIconListener;
    private OnEditCellTextChangeLitener mTextChangeLitener;
    /**
     * One watcher reports each change after it happens, passing the full current text. This
     * includes text set through setmValue.
     */
    private final SimpleTextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (mTextChangeLitener != null) {
                mTextChangeLitener.onTextChange(s.toString());
            }
        }
    };

    public EditCellView(Context context) {
        this(context, null);
    }

    public EditCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        // init receives the AttributeSet as an Object, and initAttr casts it back.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.function_editcell_widget_edit_cell, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    private void initAttr(AttributeSet attrs) {
        // Reads the EditCellView styleable; a missing key or hint attribute yields a null string.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EditCellView);
        getHolder().$(R.id.tv_key).text(typedArray.getString(R.styleable.EditCellView_ecv_key));
        getHolder().$(R.id.et_value).hint(typedArray.getString(R.styleable.EditCellView_ecv_hint));
        // 0 means no icon attribute, so the icon is hidden and no image is set. Otherwise it is
        // shown with that drawable.
        int rightIcon = typedArray.getResourceId(R.styleable.EditCellView_ecv_rightIcon, 0);
        getHolder().$(R.id.iv_right).visible(rightIcon != 0);
        if (rightIcon != 0) {
            getHolder().$(R.id.iv_right).image(rightIcon);
        }
        // An absent or unknown input type leaves the EditText's type from the layout unchanged.
        setInputType(typedArray.getString(R.styleable.EditCellView_ecv_inputType));
        // Editable defaults to true when the attribute is missing.
        getEditText().setEnabled(typedArray.getBoolean(R.styleable.EditCellView_ecv_editable, true));
        // The TypedArray is recycled only after all reads are done.
        typedArray.recycle();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_right).listener(this);
        getEditText().addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // The id check keeps any other view using this listener from firing the icon callback.
        if (v.getId() == R.id.iv_right && mRightIconListener != null) {
            mRightIconListener.onRightIconClick();
        }
    }

    private EditText getEditText() {
        return (EditText) getHolder().f(R.id.et_value);
    }

    /**
     * 输入类型 {@link EditEellInputType}
     */
    public EditCellView setInputType(String inputType) {
        // NUMBER and TEXT map to the plain number and text classes. NONE, null or any other string
        // changes nothing.
        if (EditEellInputType.NUMBER.equals(inputType)) {
            getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (EditEellInputType.TEXT.equals(inputType)) {
            getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        }
        return this;
    }

    /**
     * 输入的内容(去除首尾空格)
     */
    public String getValue() {
        // Trimmed, so "  ab " returns "ab" and whitespace-only input returns an empty string.
        return getEditText().getText().toString().trim();
    }

    public EditCellView setmValue(String value) {
        // setText fires the text watcher, so a registered change listener also sees values set
        // here.
        getEditText().setText(value);
        if (value != null) {
            // Places the cursor after the new text.
            getEditText().setSelection(getEditText().length());
        }
        return this;
    }

    public EditCellView setOnRightIconListener(OnRightIconListener listener) {
        mRightIconListener = listener;
        return this;
    }

    public EditCellView setOnEditCellTextChangeLitener(OnEditCellTextChangeLitener litener) {
        mTextChangeLitener = litener;
        return this;
    }
}
