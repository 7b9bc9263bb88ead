/*
 * A search bar with an editable field, a clear icon, back and cancel buttons, a commit button and
 * a non-editable hint mode. Construction reads styled attributes into SearchViewInfo. initLayout
 * then applies them and caches the EditText in mEtContent, and initEvent wires the clicks and the
 * text watcher; this order matters because initEvent uses mEtContent. Typed text flows through the
 * watcher to the clear icon and to TextChangeListener, while the IME search key, commit, back and
 * cancel reach their own optional listeners. updateInhibitoryInputStatus switches between showing
 * tv_hint and showing et_content.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.bean.SearchViewInfo;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.OnSearchBackListener;
import net.vellarex.club.commonwidget.listener.OnSearchClearListener;
import net.vellarex.club.commonwidget.listener.OnSearchCommitListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;

public class SearchView extends FrameLayout implements IWidget<WidgetHolder>, View.OnClickListener {

    /**
     * Holds the attribute values; initAttr creates it and updateInhibitoryInputStatus later
     * updates its inhibitoryInput flag.
     */
    private SearchViewInfo mViewInfo;
    /**
     * Assigned in initLayout, so every method that reads or writes the field text relies on init
     * having run.
     */
    private EditText mEtContent;
    private OnSearchActionListener mOnSearchActionListener;
    private TextChangeListener mTextChangeListener;
    private OnSearchBackListener mOnSearchBackListener;
    private OnSearchCommitListener mOnSearchCommitListener;
    private OnSearchClearListener mOnSearchClearListener;
    private final WidgetHolder mHolder = getHolder();
    private final TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is handled. Returning false for any other action, or when
            // no search listener is set, leaves the key to the editor's default handling.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mOnSearchActionListener == null) {
                    return handled;
                }
                // Hides the soft keyboard using the host activity's decor view window token, then
                // passes the trimmed text; for example "  cats " reaches onSearch as "cats".
                InputMethodManager imm = (InputMethodManager) ActivityUtils.getActivity(mEtContent).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ActivityUtils.getActivity(mEtContent).getWindow().
                        getDecorView().getWindowToken(), 0);
                mOnSearchActionListener.onSearch(mEtContent.getText().toString().trim());
                handled = true;
            }
            return handled;
        }
    };
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The trimmed text decides whether the clear icon shows; for example "   " trims to
            // "", so the icon is hidden and the listener receives an empty string.
            String value = mEtContent.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                getHolder().<CommonHolder>$(R.id.iv_clear).visible(false);
            } else {
                getHolder().<CommonHolder>$(R.id.iv_clear).visible(true);
            }
            if (mTextChangeListener != null) {
                mTextChangeListener.onTextChange(value);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public SearchView(@NonNull Context context) {
        this(context, null);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_search_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initAttr((AttributeSet) param);
        initLayout();
        initEvent();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        if (mViewInfo == null) {
            mViewInfo = new SearchViewInfo();
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchView);
        mViewInfo.inputPlaceholder = typedArray.getString(R.styleable.SearchView_sv_input_placeholder_text);
        // Defaults used when an attribute is absent: back button shown, normal edit mode, a 6dp
        // icon margin, the widget_ic_search icon, a 44dp height and the black_222222 color.
        mViewInfo.showBack = typedArray.getBoolean(R.styleable.SearchView_sv_show_back, true);
        mViewInfo.searchViewbg = typedArray.getDrawable(R.styleable.SearchView_sv_search_view_bg);
        mViewInfo.inhibitoryInput = typedArray.getBoolean(R.styleable.SearchView_sv_inhibitory_input, false);
        // getDimension returns pixels as a float, and the cast truncates, so 16.5 becomes 16.
        mViewInfo.searchIconMarginLeft = (int) typedArray.getDimension(R.styleable.SearchView_sv_search_icon_margin_left, ResUtils.dpToPx(6));
        mViewInfo.searchIcon = typedArray.getResourceId(R.styleable.SearchView_sv_search_icon, R.drawable.widget_ic_search);
        mViewInfo.searchViewHeight = (int) typedArray.getDimension(R.styleable.SearchView_sv_search_view_height, ResUtils.dpToPx(44));
        mViewInfo.etTextColor = typedArray.getColor(R.styleable.SearchView_sv_et_text_color, ResUtils.getColor(R.color.black_222222));
        typedArray.recycle();
    }

    @Override
    public void initLayout() {
        // set height
        getHolder().<CommonHolder>$(R.id.rl).heightPx(mViewInfo.searchViewHeight);
        // set search icon margin left
        getHolder().<CommonHolder>$(R.id.iv_image)
                .marginLeftPx(mViewInfo.searchIconMarginLeft);
        // set search icon
        getHolder().$(R.id.iv_image).image(mViewInfo.searchIcon);
        // mEtContent must be set here, before initEvent attaches the watcher and before any public
        // method reads it.
        mEtContent = getHolder().f(R.id.et_content, EditText.class);
        // set hint
        mEtContent.setHint(mViewInfo.inputPlaceholder);
        // set edit text color
        mEtContent.setTextColor(mViewInfo.etTextColor);
        mEtContent.setOnEditorActionListener(onEditorActionListener);
        // The placeholder goes to both the EditText hint and tv_hint, so both modes show the same
        // text.
        getHolder().<CommonHolder>$(R.id.tv_hint).text(mViewInfo.inputPlaceholder);
        // show or hidden iv back
        getHolder().<CommonHolder>$(R.id.iv_back).visible(mViewInfo.showBack);
        // A custom background replaces the layout background for both the field and tv_hint; with
        // none given, both keep the backgrounds from the layout.
        if (mViewInfo.searchViewbg != null) {
            getHolder().<CommonHolder>$(R.id.et_content).bg(mViewInfo.searchViewbg);
            getHolder().<CommonHolder>$(R.id.tv_hint).bg(mViewInfo.searchViewbg);
        }
        // Any icon margin other than the 6dp default shifts the tv_hint text 35dp to the right.
        if (mViewInfo.searchIconMarginLeft != ResUtils.dpToPx(Integer.valueOf(6))) {
            // search icon margin changed, shift the hint text
            getHolder().<CommonHolder>$(R.id.tv_hint)
                    .paddingLeftDp(35);
        }
        // Applies the attribute value, so the view starts in hint mode when sv_inhibitory_input is
        // true.
        updateInhibitoryInputStatus(mViewInfo.inhibitoryInput);
    }


    /**
     * 设置光标进度颜色
     */
    public static void setCursorColor(EditText view, int color) {
        // Tints the EditText's background drawable and sets the selection highlight color; with no
        // background, only the highlight changes. Below Android Q the drawable is wrapped and
        // mutated first, so the tint does not spread to other users of the same drawable state.
        Drawable cacheCursor = view.getBackground();
        if (null != cacheCursor) {
            Drawable cacheCursorResult;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                cacheCursorResult = DrawableCompat.wrap(cacheCursor).mutate();
            } else cacheCursorResult = cacheCursor;
            DrawableCompat.setTint(cacheCursorResult, color);
            view.setBackgroundDrawable(cacheCursorResult);
        }
        view.setHighlightColor(color);

    }

    @Override
    public void initEvent() {
        getHolder().<CommonHolder>$(R.id.iv_clear).listener(this);
        getHolder().<CommonHolder>$(R.id.iv_back).listener(this);
        getHolder().<CommonHolder>$(R.id.tv_commit).listener(this);
        getHolder().<CommonHolder>$(R.id.iv_cancel).listener(this);
        // Added after mEtContent exists. Programmatic setText calls from setContent and from the
        // clear icon also trigger this watcher.
        mEtContent.addTextChangedListener(mTextWatcher);

    }


    @Override
    public void onClick(View v) {
        if (R.id.iv_clear == v.getId()) {
            // Clearing the field fires the text watcher synchronously. That hides the clear icon
            // and sends "" to the text-change listener before onClear runs.
            mEtContent.setText("");
            if (mOnSearchClearListener != null) {
                mOnSearchClearListener.onClear();
            }
        } else if (R.id.iv_back == v.getId()) {
            // Back and cancel behave the same way: a set back listener replaces the default, which
            // is to finish the activity hosting the clicked view.
            if (mOnSearchBackListener != null) {
                mOnSearchBackListener.OnBackListener();
            } else {
                ActivityUtils.getActivity(v).finish();
            }
        } else if (R.id.tv_commit == v.getId()) {
            if (mOnSearchCommitListener != null) {
                // Commit passes the trimmed text but, unlike the IME search action, does not hide
                // the keyboard; with no listener set, the click is ignored.
                mOnSearchCommitListener.OnCommitListener(mEtContent.getText().toString().trim());
            }
        } else if (R.id.iv_cancel == v.getId()) {
            if (mOnSearchBackListener != null) {
                mOnSearchBackListener.OnBackListener();
            } else {
                ActivityUtils.getActivity(v).finish();
            }
        }
    }

    @Override
    public void initData() {

    }

    public String getContent() {
        // Trimmed like the values given to listeners, so leading and trailing spaces are never
        // returned.
        return mEtContent.getText().toString().trim();
    }

    public SearchView setContent(String content) {
        mEtContent.setText(content);
        // Places the cursor after the last character. content must be non-null because its length
        // is read.
        mEtContent.setSelection(content.length());
        return this;
    }

    public SearchView setHint(Object text) {
        getHolder().<CommonHolder>$(R.id.et_content)
                .hint(text);
        getHolder().<CommonHolder>$(R.id.tv_hint)
                .text(text);
        return this;
    }

    public void setEtContentBg(int bgId) {
        mEtContent.setBackgroundResource(bgId);
    }

    public SearchView setOnSearchActionListener(OnSearchActionListener onSearchActionListener) {
        mOnSearchActionListener = onSearchActionListener;
        return this;
    }

    public SearchView setOnTextChangeListener(TextChangeListener textChangeListener) {
        mTextChangeListener = textChangeListener;
        return this;
    }

    public void setHideBack() {
        getHolder().<CommonHolder>$(R.id.iv_back)
                .visible(false);
    }

    public void setOnSearchBackListener(OnSearchBackListener onSearchBackListener) {
        mOnSearchBackListener = onSearchBackListener;
    }

    public void setOnSearchCommitListener(OnSearchCommitListener onSearchCommitListener) {
        mOnSearchCommitListener = onSearchCommitListener;
    }

    public void setOnSearchClearListener(OnSearchClearListener onSearchClearListener) {
        mOnSearchClearListener = onSearchClearListener;
    }

    /**
     * hidden true shows tv_hint and hides et_content, and false does the reverse; the value is
     * also stored in mViewInfo.
     */
    public void updateInhibitoryInputStatus(boolean hidden) {
        if (mViewInfo != null) {
            mViewInfo.inhibitoryInput = hidden;
            // click paging
            getHolder().<CommonHolder>$(R.id.tv_hint)
                    .visible(hidden);
            // edit paging
            getHolder().<CommonHolder>$(R.id.et_content)
                    .visible(!hidden);
        }
    }

    public SearchView setShowCommit(boolean isShow) {
        getHolder().<CommonHolder>$(R.id.tv_commit)
                .visible(isShow);
        // The 75dp right padding is applied whether the commit button is shown or hidden.
        getHolder().<CommonHolder>$(R.id.et_content)
                .paddingRightDp(75);
        return this;
    }

    public SearchView setShowCancel(boolean isShow) {
        getHolder().<CommonHolder>$(R.id.iv_cancel)
                .visible(isShow);
        /** search icon follows the cancel visibility */
        getHolder().<CommonHolder>$(R.id.iv_image)
                .visible(isShow);
        // These paddings and the size-12 text are applied for both values of isShow.
        getHolder().<CommonHolder>$(R.id.et_content)
                .paddingRightDp(90).paddingLeftDp(10)
                .textSize(12);
        return this;
    }

    public SearchView setEditTextRequestFocus() {
        // Focusability is set first because requestFocus has no effect on a view that cannot take
        // focus; the keyboard is not opened here.
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        return this;
    }

    public void setHeightDp(int height) {
        // Takes dp, unlike initLayout, which sets the height in pixels from the attribute.
        getHolder().<CommonHolder>$(R.id.rl)
                .heightDp(height);
    }

}
