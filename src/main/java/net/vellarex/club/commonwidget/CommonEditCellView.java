/*
 * Shows a key label next to an EditText value and keeps the value free of spaces. The constructor
 * calls init, which looks up the EditText in initLayout and then attaches mTextWatcher in
 * initEvent. Whenever the text contains a space, the watcher writes back the space-free text.
 * Otherwise it forwards the text to the listener set through setOnEditCellTextChangeLitener.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.kd.functionwidget.editcell.listener.OnEditCellTextChangeLitener;

public class CommonEditCellView extends FrameLayout implements IView<WidgetHolder> {
    private EditText mEditText;
    /**
     * Same holder pattern as the field initialiser: getHolder runs while mHolder is still null.
     */
    private WidgetHolder mHolder = getHolder();
    private OnEditCellTextChangeLitener mTextChangeLitener;
    /**
     * Shared watcher instance, added once in initEvent. It reads mEditText, so it only works after
     * initLayout has set that field.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: "ab c" splits into ["ab", "c"] and is joined back as "abc". Trailing spaces
            // yield no trailing pieces, so "ab " becomes "ab".
            boolean isContainsEmptyChar = s.toString().contains(" ");
            if (isContainsEmptyChar) {
                String[] split = s.toString().split(" ");
                String afterReplace = "";
                for (int i = 0; i < split.length; i++) {
                    afterReplace = afterReplace + split[i];
                }
                // This setText re-enters onTextChanged with the cleaned text while the current
                // call is still on the stack.
                mEditText.setText(afterReplace);
                // The cursor returns to where the edit began in the old text. Typing a space after
                // "ab" gives start 2, and the cleaned "ab" has length 2.
                mEditText.setSelection(start);
                // The listener is skipped for text that still has spaces, so it never sees them.
                return;
            }
            // Only reached when s has no spaces; after a setText above, the re-entrant pass has
            // already reported the space-free text, so the listener is called once per change.
            String currentText = s.toString();
            if (mTextChangeLitener != null) {
                mTextChangeLitener.onTextChange(currentText);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public CommonEditCellView(Context context) {
        this(context, null);
    }

    public CommonEditCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEditCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is passed on, but init ignores its argument and no XML attributes are read.
        init(attrs);
    }

    @Override
    public void init(Object holderView) {
        // initLayout must run before initEvent, because initEvent uses mEditText and would throw
        // NullPointerException if the field were still null.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        mEditText = (EditText) getHolder().f(R.id.et_value);
    }

    @Override
    public void initEvent() {
        mEditText.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // The inflated layout must contain tv_key and et_value, since every setter and initLayout
        // look them up by these ids.
        return WidgetHolder.initRootView(R.layout.widget_edit_ecll, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * 设置文本变化监听
     *
     * @param litener
     */
    public void setOnEditCellTextChangeLitener(OnEditCellTextChangeLitener litener) {
        this.mTextChangeLitener = litener;
    }

    public CommonEditCellView setKeyTextConfig(int textSize, int textColor) {
        getHolder().$(R.id.tv_key)
                .textSize(textSize)
                .textColor(textColor);
        return this;
    }

    public CommonEditCellView setKey(String value) {
        getHolder().$(R.id.tv_key)
                .text(value);
        return this;
    }

    /**
     * Styles the EditText in one call. hintColor and hint only show while the field is empty.
     */
    public CommonEditCellView setValueTextConfig(int textSize, int textColor, int hintColor, String hint) {
        getHolder().$(R.id.et_value)
                .textSize(textSize)
                .textColor(textColor)
                .hintColor(hintColor)
                .hint(hint);
        return this;
    }

    public CommonEditCellView setValue(String value) {
        getHolder().$(R.id.et_value)
                .text(value);
        return this;
    }

    /**
     * Returns the current EditText text through the holder, already stripped of spaces by the
     * watcher.
     */
    public String getValue() {
        return getHolder().$(R.id.et_value)
                .text();
    }
}
