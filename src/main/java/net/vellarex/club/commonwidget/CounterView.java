/*
 * A numeric stepper with plus and minus buttons and a count that is shown either in a read-only
 * label or in an editable field. Attributes fill a CounterViewInfo. initLayout binds it to the
 * views and stores etCount and tvCount, which initEvent and onClick rely on, so init's order
 * matters. Button clicks do not refresh the UI themselves: they write the new count into etCount,
 * and the TextWatcher parses it, updates mViewInfo.count, refreshes the buttons, clamps
 * out-of-range values by rewriting the field, and notifies the listener only for in-range values.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.bean.CounterViewInfo;
import net.vellarex.club.commonwidget.listener.OnCounterViewValueChangeListener;

public class CounterView extends RelativeLayout implements IWidget<WidgetHolder>, View.OnClickListener{

    /**
     * Evaluated before the constructor body, so the current mHolder passed into getHolder() is
     * still null on this call.
     */
    private final WidgetHolder mHolder = getHolder();

    private OnCounterViewValueChangeListener onCounterViewValueChangeListener;

    /**
     * Created eagerly, so the null check in initAttr does not create it during construction.
     */
    private CounterViewInfo mViewInfo = new CounterViewInfo();

    /**
     * Assigned only in initLayout; etCount is dereferenced in initEvent, onClick and updateCount,
     * so initLayout must run first.
     */
    private EditText etCount;
    private TextView tvCount;


    /**
     * This constructor passes null attrs, so every attribute falls back to its default.
     */
    public CounterView(Context context) {
        super(context);
        init(null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_counter_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        if (mViewInfo == null) {
            mViewInfo = new CounterViewInfo();
        }
        LogUtils.d("initAttr", "---------------" + mViewInfo);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CounterView);

        mViewInfo.title = typedArray.getString(R.styleable.CounterView_ec_title_text);
        // getDimension yields pixels, and initLayout converts them back with pxTodp.
        mViewInfo.titleTextSize = (int) typedArray.getDimension(R.styleable.CounterView_ec_title_text_size, CounterViewInfo.Default_Text_Size);
        mViewInfo.titleTextColor = typedArray.getColor(R.styleable.CounterView_ec_title_text_color, CounterViewInfo.Default_Text_Color);
        mViewInfo.titleViewVisible = typedArray.getBoolean(R.styleable.CounterView_ec_title_text_visible, true);

        mViewInfo.countTextColor = typedArray.getColor(R.styleable.CounterView_ec_count_text_color, CounterViewInfo.Default_Text_Color);
        mViewInfo.countTextSize = (int) typedArray.getDimension(R.styleable.CounterView_ec_count_text_size, CounterViewInfo.Default_Text_Size);

        // These starting states hold until the watcher's first changeBtStatus call replaces both
        // from the count.
        mViewInfo.addBtEnable = typedArray.getBoolean(R.styleable.CounterView_ec_bt_add_click_status, true);
        mViewInfo.subtractBtEnable = typedArray.getBoolean(R.styleable.CounterView_ec_bt_subtract_click_status, false);

        // If no count is given, it starts at the default minimum.
        mViewInfo.count = typedArray.getInt(R.styleable.CounterView_ec_count, CounterViewInfo.Default_Min_Count);
        mViewInfo.maxCount = typedArray.getInt(R.styleable.CounterView_ec_max_count, CounterViewInfo.Default_Max_Count);
        mViewInfo.minCount = typedArray.getInt(R.styleable.CounterView_ec_min_count, CounterViewInfo.Default_Min_Count);

        mViewInfo.isEditMode = typedArray.getBoolean(R.styleable.CounterView_ec_id_edit_mode, false);
        typedArray.recycle();
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {
        // Only reports an out-of-range starting count with a toast; the count itself is not
        // changed here.
        if(mViewInfo.count > mViewInfo.maxCount){
            ToastUtils.showToast("count请输入小于maxCount的值");
            return;
        }else if(mViewInfo.count < mViewInfo.minCount){
            ToastUtils.showToast("count请输入大于minCount的值");
            return;
        }
    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.iv_add).listener(this);
        mHolder.$(R.id.iv_subtract).listener(this);
        // The watcher is attached after initLayout has already written the first text, so
        // construction does not trigger it; later setText calls do.
        etCount.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initLayout() {
        if(mViewInfo == null){
            return;
        }
        mHolder.$(R.id.tv_title)
                .text(mViewInfo.title)
                .textColor(mViewInfo.titleTextColor)
                .textSize(ResUtils.pxTodp(mViewInfo.titleTextSize))
                .visible(mViewInfo.titleViewVisible);

        // Only the subtract button's enabled state is set here; the add button keeps its layout
        // state until changeBtStatus runs.
        mHolder.$(R.id.iv_subtract)
               .isEnabled(mViewInfo.subtractBtEnable);

        // The label and the field get the same starting text; changeMode decides which one is
        // visible.
        tvCount = (TextView) mHolder.$(R.id.tv_count)
                .text(mViewInfo.count + "")
                .textColor(mViewInfo.countTextColor)
                .textSize(ResUtils.pxTodp(mViewInfo.countTextSize))
                .getView();

        etCount = (EditText) mHolder.$(R.id.et_count)
                .text(mViewInfo.count + "")
                .textColor(mViewInfo.countTextColor)
                .textSize(ResUtils.pxTodp(mViewInfo.countTextSize))
                .getView();

        // Numeric input keeps Integer.parseInt in the watcher working on ordinary digit input;
        // the watcher catches digit strings too long for an int.
        etCount.setInputType(InputType.TYPE_CLASS_NUMBER);

        changeMode(mViewInfo.isEditMode);

        LogUtils.d("initLayout", "---------------" + mViewInfo);
    }

    @Override
    public void onClick(View v) {
        // Each click clears focus from the field and then writes the new count into etCount; the
        // watcher handles the button state and the listener.
        if (v.getId() == R.id.iv_add) {
            etCount.clearFocus();
            // Increments only below the maximum: with maxCount 10, a count of 9 becomes 10, and a
            // click at 10 does nothing.
            if (mViewInfo.count < mViewInfo.maxCount) {
                mViewInfo.count += 1;
                etCount.setText(mViewInfo.count + "");
            }
        } else if (v.getId() == R.id.iv_subtract) {
            etCount.clearFocus();
            // Decrements while the count is non-zero; with minCount 1, a count of 1 becomes 0, and
            // the watcher then rewrites the field to 1.
            if (mViewInfo.count != 0) {
                mViewInfo.count -= 1;
                etCount.setText(mViewInfo.count + "");
            }
        }
    }

    /**
     * Derives both buttons from the count: with min 0, max 5 and count 5, add is disabled with its
     * disable icon and subtract is enabled.
     */
    private void changeBtStatus(){
        mViewInfo.addBtEnable = mViewInfo.count < mViewInfo.maxCount;
        mHolder.$(R.id.iv_add).isEnabled(mViewInfo.addBtEnable)
                .image(ResUtils.getDrawable(
                        mViewInfo.addBtEnable ?
                                R.drawable.widget_ic_add_normal :
                                R.drawable.widget_ic_add_disable));

        mViewInfo.subtractBtEnable = mViewInfo.count > mViewInfo.minCount;
        mHolder.$(R.id.iv_subtract).isEnabled(mViewInfo.subtractBtEnable)
                .image(ResUtils.getDrawable(
                        mViewInfo.subtractBtEnable ?
                                R.drawable.widget_ic_subtract_normal :
                                R.drawable.widget_ic_subtract_disable));
    }

    /**
     * Shows the edit container in edit mode and the plain count label otherwise; the two are never
     * shown together.
     */
    public void changeMode(boolean isEditMode){
        mViewInfo.isEditMode = isEditMode;
        mHolder.$(R.id.ll_edit_container)
               .visible(mViewInfo.isEditMode);

        mHolder.$(R.id.tv_count)
                .visible(!mViewInfo.isEditMode);
    }

    /**
     * A null argument is ignored. Otherwise initLayout rebinds the views, and because the watcher
     * is already attached, the new field text runs it.
     */
    public CounterView setViewInfo(CounterViewInfo viewInfo) {
        if (viewInfo == null) {
            return this;
        }

        this.mViewInfo = viewInfo;

        initLayout();

        return this;
    }

    /**
     * Writes both the field and the label. With min 0 and max 10, 5 shows "5", 12 shows "10" with
     * a toast, and 0 shows "0" with a toast.
     */
    public CounterView updateCount(int count){
        if(count < mViewInfo.maxCount){
            etCount.setText(count + "");
            tvCount.setText(count + "");
            if(count > mViewInfo.minCount){
                etCount.setText(count + "");
                tvCount.setText(count + "");
            }else{
                etCount.setText(mViewInfo.minCount + "");
                tvCount.setText(mViewInfo.minCount + "");
                ToastUtils.showToast("count请输入大于minCount的值");
            }
        }else{
            etCount.setText(mViewInfo.maxCount + "");
            tvCount.setText(mViewInfo.maxCount + "");
            ToastUtils.showToast("count请输入小于maxCount的值");
        }

        return this;
    }

    /**
     * Returns the value the watcher last parsed or that a click last set.
     */
    public int getCount(){
        return mViewInfo == null ? mViewInfo.minCount : mViewInfo.count;
    }


    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Empty or blank text counts as 0, which the range check below raises to minCount when
            // minCount is above 0.
            String value = s.toString().trim();
            if(value == null || value.length() == 0){
                mViewInfo.count = 0;
            }else{
                try {
                    mViewInfo.count = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    // Digit strings too long for an int are replaced by maxCount; writing it
                    // re-enters this watcher, which reports it.
                    etCount.setText(mViewInfo.maxCount + "");
                    return;
                }
            }
            // Buttons are refreshed from the raw parsed value first, and again when clamping
            // rewrites the field and re-enters this watcher.
            changeBtStatus();

            // With maxCount 10, typing 15 rewrites the field to "10", and the re-entered watcher
            // then reports 10; 15 itself is never reported.
            if(mViewInfo.count > mViewInfo.maxCount){
                etCount.setText(mViewInfo.maxCount + "");
            }else if(mViewInfo.count < mViewInfo.minCount){
                etCount.setText(mViewInfo.minCount + "");
            }else{
                if(onCounterViewValueChangeListener != null){
                    onCounterViewValueChangeListener.onCountChange(mViewInfo.count);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Only one listener is held: a new one replaces the old, and null stops notifications.
     */
    public CounterView setOnCounterViewValueChangeListener(OnCounterViewValueChangeListener listener) {
        this.onCounterViewValueChangeListener = listener;

        return this;
    }
}
