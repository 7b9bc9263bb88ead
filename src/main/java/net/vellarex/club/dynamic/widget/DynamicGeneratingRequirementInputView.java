/*
 * Input box for a generation requirement. A TextWatcher keeps a trimmed copy of the text and
 * enables the start button only while that copy has content, and a click on the start button hands
 * the box's text to the registered listener. initEvent, reached from the constructors through
 * init, wires both the watcher and the click handler, so they are active as soon as the view is
 * built.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.listener.OnDynamicGeneratingRequirementInputListener;

public class DynamicGeneratingRequirementInputView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private WidgetHolder mHolder = getHolder();
    /**
     * Optional; while it is null, clicks on the start button do nothing.
     */
    private OnDynamicGeneratingRequirementInputListener mDynamicGeneratingRequirementInputListener;
    /**
     * Trimmed text of the box, refreshed on every change; only the watcher reads it, to decide the
     * button state.
     */
    private String mRequirement;

    public DynamicGeneratingRequirementInputView(Context context) {
        this(context, null);
    }

    public DynamicGeneratingRequirementInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicGeneratingRequirementInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setDynamicGeneratingRequirementInputListener(OnDynamicGeneratingRequirementInputListener dynamicGeneratingRequirementInputListener) {
        mDynamicGeneratingRequirementInputListener = dynamicGeneratingRequirementInputListener;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_generating_requirement_input,  this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object each) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        EditText etKeyWord = getHolder().f(R.id.et, EditText.class);
        // mTextWatcher is set by a field initializer. All field initializers run before the
        // constructor body calls init, so it is non-null here.
        etKeyWord.addTextChangedListener(mTextWatcher);
        getHolder().$(R.id.tv_start).listener(this);
    }

    @Override
    public void initLayout() {

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = String.valueOf(s);
            mRequirement = text.trim();
            boolean isEmptyText = TextUtils.isNull(mRequirement);
            // Because the text is trimmed first, leading and trailing spaces never affect the
            // check. When TextUtils.isNull reports the trimmed text as missing, the button is
            // disabled and tinted orange_40f93809; otherwise it is enabled and tinted theme_main.
            getHolder().$(R.id.tv_start).textColor(ResUtils.getColor(isEmptyText ? R.color.orange_40f93809 : R.color.theme_main)).isEnabled(!isEmptyText);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_start == id && mDynamicGeneratingRequirementInputListener != null) {
            EditText etKeyWord = getHolder().f(R.id.et, EditText.class);
            // Passes the box's current raw text, untrimmed, rather than mRequirement.
            String keyword = String.valueOf(etKeyWord.getText());
            mDynamicGeneratingRequirementInputListener.onAiGeneratesContent(keyword);
        }
    }

    /**
     * 设置关键字
     */
    public void setKeyWord(String keyWord) {
        EditText etKeyWord = getHolder().f(R.id.et, EditText.class);
        // setText fires mTextWatcher, so mRequirement and the start button's state follow the new
        // keyword.
        etKeyWord.setText(keyWord);
    }
}
