/*
 * A search input widget. When the keyboard's search key is pressed, it hides the keyboard and
 * reports the trimmed query to the search listener. A text watcher shows the clear icon while the
 * trimmed text is non-empty. When the text becomes empty, the watcher hides the icon and calls the
 * clear listener, and every change also goes to the text change listener. Each listener field may
 * be null, in which case that callback is skipped.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.OnSearchClearListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;

public class ActivityHotTabSearchView extends FrameLayout implements IView<WidgetHolder>,
    View.OnClickListener{

    /**
     * Runs after the FrameLayout constructor returns and before init, so the init steps find the
     * holder already stored.
     */
    private WidgetHolder mHolder = getHolder();
    private EditText mEtContent;
    //搜索框点击搜索的监听
    private OnSearchActionListener mOnSearchActionListener;
    //搜索清空后的点击清空的监听
    private OnSearchClearListener mOnSearchClearListener;
    //EditText Text 改变时的监听
    private TextChangeListener mTextChangeListener;


    public ActivityHotTabSearchView(Context context) {
        this(context, null);
    }

    public ActivityHotTabSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, and by the time init runs every field initializer has run,
     * including the editor action listener and text watcher below, so initLayout and initEvent
     * attach non-null objects.
     */
    public ActivityHotTabSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The id comes from the common widget module's R, so the inflated layout must contain a
        // view with that id.
        mEtContent = getHolder().f(net.vellarex.club.commonwidget.R.id.et_content, EditText.class);
        mEtContent.setOnEditorActionListener(onEditorActionListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mEtContent.addTextChangedListener(mTextWatcher);    //search输入框监听
        getHolder().$(R.id.iv_clear).listener(this);     //清除输入内容
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_hot_tab_search, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // setText("") also fires the text watcher, which hides the icon and calls onClear for the
        // empty text, so with a clear listener set one tap reaches onClear from both places.
        if (R.id.iv_clear == id){
            mEtContent.setText("");
            if (null != mOnSearchClearListener)
                mOnSearchClearListener.onClear();
        }
    }

    //点击搜索的监听
    private final TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false, for other actions or when no search listener is set, leaves the
            // event to the default editor handling and keeps the keyboard open.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            } else {
                if (mOnSearchActionListener == null)
                    return false;
                InputMethodManager imm = (InputMethodManager) ActivityUtils.getActivity(mEtContent).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ActivityUtils.getActivity(mEtContent).getWindow().getDecorView().getWindowToken(), 0);
                // The query is trimmed, so "  cake " is reported as "cake", and a blank field
                // reports an empty string.
                mOnSearchActionListener.onSearch(mEtContent.getText().toString().trim());
                return true;
            }
        }
    };

    public void setOnSearchActionListener(OnSearchActionListener onSearchActionListener) {
        mOnSearchActionListener = onSearchActionListener;
    }

    public void setOnSearchClearListener(OnSearchClearListener onSearchClearListener) {
        mOnSearchClearListener = onSearchClearListener;
    }

    /**
     * Only empties the field; the clear listener is reached through the text watcher, not called
     * here.
     */
    public void clearText(){
        if(null != mEtContent){
            mEtContent.setText("");
        }
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Whitespace-only input trims to empty, so "   " hides the clear icon and calls
            // onClear just as an empty field does.
            String str = mEtContent.getText().toString().trim();
            if(null != str && 0 != str.length()){
                // 1 显示删除图片
                getHolder().$(R.id.iv_clear).visible(true);
            }else{
                // 1 隐藏删除图片
                getHolder().$(R.id.iv_clear).visible(false);

                // 2 清除后回调
                if (null != mOnSearchClearListener){
                    mOnSearchClearListener.onClear();
                }
            }
            // 3监听文本中的变化
            if(null != mTextChangeListener){
                mTextChangeListener.onTextChange(str);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
