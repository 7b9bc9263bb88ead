/*
 * Builds a labelled text widget: a title above either an editable EditText or a read-only TextView
 * preview, set up from XML attributes gathered into a VerticalEditViewInfo. Construction runs
 * init, in which initAttr reads the styled attributes into the info object, initLayout pushes that
 * info onto the child views found through the WidgetHolder, and initEvent attaches a text watcher.
 * The info object is the shared state: layout reads it, the watcher writes trimmed typed text back
 * into its content, and getContent returns it. setViewInfo swaps the info and re-runs layout, and
 * the setters only touch the EditText once layout has found it.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IWidget;
import net.kd.functionwidget.editcell.type.EditEellInputType;
import net.vellarex.club.commonwidget.bean.VerticalEditViewInfo;
import net.vellarex.club.commonwidget.listener.TextChangeListener;

public class VerticalEditViewV2 extends RelativeLayout implements IWidget<WidgetHolder> {
    /**
     * Field initializers run after the super constructor returns but before init(attrs) in the
     * constructor body, so this holder lookup happens before any layout work.
     */
    private final WidgetHolder mHolder = getHolder();
    private EditText mEtContent;
    private TextView mTvContent;
    /**
     * Holds both the configuration read by initLayout and the live content written by the text
     * watcher.
     */
    private VerticalEditViewInfo mViewInfo;
    private TextChangeListener textChangeListener;

    public VerticalEditViewV2(Context context) {
        this(context, null);
    }

    public VerticalEditViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalEditViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs the whole attribute, layout and event sequence, so the widget is fully built once
        // any constructor returns.
        init(attrs);
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // Kept if already present, so attribute values overwrite the fields of an existing info
        // rather than replacing the object.
        if (mViewInfo == null) {
            mViewInfo = new VerticalEditViewInfo();
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalEditView);
        mViewInfo.title = array.getString(R.styleable.VerticalEditView_vev_title_text);
        mViewInfo.titleTextColor = array.getColor(R.styleable.VerticalEditView_vev_title_text_color, Color.GRAY);
        // getDimension returns pixels and the cast truncates, so 14.6 becomes 14. The fallback 16
        // is taken as 16 pixels, not 16 sp.
        mViewInfo.titleTextSize = (int) array.getDimension(R.styleable.VerticalEditView_vev_title_text_size, 16);
        mViewInfo.placeholderText = array.getString(R.styleable.VerticalEditView_vev_placeholder_text);
        mViewInfo.content = array.getString(R.styleable.VerticalEditView_vev_content_text);
        mViewInfo.placeholderTextColor = array.getColor(R.styleable.VerticalEditView_vev_placeholder_text_color, Color.GRAY);
        mViewInfo.contentTextColor = array.getColor(R.styleable.VerticalEditView_vev_content_text_color, Color.GRAY);
        mViewInfo.contentTextSize = (int) array.getDimension(R.styleable.VerticalEditView_vev_content_text_size, 16);
        mViewInfo.contentMarginTop = (int) array.getDimension(R.styleable.VerticalEditView_vev_content_text_margin_top, VerticalEditViewInfo.Default_Content_Margin_Top);
        mViewInfo.showContentNotNullTip = array.getBoolean(R.styleable.VerticalEditView_vev_show_content_not_null_tip, false);
        mViewInfo.isEditMode = array.getBoolean(R.styleable.VerticalEditView_vev_is_edit_mode, false);
        mViewInfo.isActivity = array.getBoolean(R.styleable.VerticalEditView_vev_is_activity, false);
        mViewInfo.isShowArrow = array.getBoolean(R.styleable.VerticalEditView_vev_is_show_arrow, false);
        mViewInfo.isShowCard = array.getBoolean(R.styleable.VerticalEditView_vev_is_show_card, false);
        mViewInfo.isSelectCardTrue = array.getBoolean(R.styleable.VerticalEditView_vev_is_select_card_true, false);
        mViewInfo.isShowBottomLine = array.getBoolean(R.styleable.VerticalEditView_vev_is_show_bottom_line, true);
        mViewInfo.isLimitLines = array.getBoolean(R.styleable.VerticalEditView_vev_is_limit_lines, false);
        mViewInfo.contentMaxLines = array.getInt(R.styleable.VerticalEditView_vev_content_max_lins, 100);
        mViewInfo.editHeight = (int) array.getDimension(R.styleable.VerticalEditView_vev_is_edit_height, 0);
        mViewInfo.inputMaxLength = array.getInt(R.styleable.VerticalEditView_vev_edit_input_max_length, VerticalEditViewInfo.Default_Max_Input_Length);
        // Stays null when the attribute is absent. Title, placeholder and content behave the same
        // way.
        mViewInfo.inputType = array.getString(R.styleable.VerticalEditView_vev_edit_input_type);
        // The TypedArray must be recycled after the last read, so every value is copied into
        // mViewInfo first.
        array.recycle();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.widget_vertical_edit_view_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // The order matters: initLayout reads mViewInfo built by initAttr, and initEvent uses
        // mEtContent, which initLayout assigns.
        initAttr((AttributeSet) data);
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        String titleString = mViewInfo.title;
        String contentString = mViewInfo.content;
        int titleColor = mViewInfo.titleTextColor;
        String hintString = mViewInfo.placeholderText;
        int contentColor = mViewInfo.contentTextColor;
        int titleTextSize = mViewInfo.titleTextSize;
        int contentTextSize = mViewInfo.contentTextSize;
        int margin_top = mViewInfo.contentMarginTop;
        boolean isEditMode = mViewInfo.isEditMode;

        //标题
        getHolder().$(R.id.tv_title)
                .text(titleString)
                .textColor(titleColor)
                .textSize(titleTextSize);
        //编辑框
        getHolder().$(R.id.et_content)
                .text(contentString)
                .visible(isEditMode);
        // Assigned here, before setInputType on the line below, which does nothing while
        // mEtContent is null.
        mEtContent = getHolder().f(R.id.et_content, EditText.class);
        mEtContent.setText(contentString);
        mEtContent.setHint(hintString);
        //输入限制
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mViewInfo.inputMaxLength)});
        // Only the TEXT and NUMBER keys change the input type. A null, empty or unknown value
        // leaves the EditText's current type as it is.
        setInputType(mViewInfo.inputType);
        //预览
        getHolder().$(R.id.tv_content)
                .text(contentString)
                .textColor(contentColor)
                .textSize(contentTextSize)
                .visible(!isEditMode);
        mTvContent = getHolder().f(R.id.tv_content, TextView.class);
        // Only adds an end ellipsis. The line count of the preview is not set here.
        if (mViewInfo.isLimitLines) {
            mTvContent.setEllipsize(TextUtils.TruncateAt.END);
        }
        //星号
        getHolder().$(R.id.iv_star_right).visible(mViewInfo.isActivity && mViewInfo.showContentNotNullTip);
        getHolder().$(R.id.iv_star).visible(!mViewInfo.isActivity && mViewInfo.showContentNotNullTip);
    }

    @Override
    public void initEvent() {
        // The watcher is added only after initLayout has set the initial text, so building the
        // view fires no change callback.
        mEtContent.addTextChangedListener(mTextWatcher);
    }

    /**
     * Declared below the constructors but still initialized before init runs, because all field
     * initializers run ahead of the constructor body.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            LogUtils.d("哈哈哈哈哈", "===========" + charSequence);
            // In preview mode typed changes are ignored, so content keeps its configured value.
            if (mViewInfo.isEditMode) {
                // Stores the trimmed text, so typing "  ab " makes getContent return "ab" while
                // the EditText still shows the spaces.
                String content = charSequence.toString().trim();
                mViewInfo.content = content;
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(mViewInfo.content);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public VerticalEditViewV2 setViewInfo(VerticalEditViewInfo viewInfo) {
        if (viewInfo == null) {
            return this;
        }
        // The new info is used as given. Re-running initLayout calls setText on the EditText while
        // the watcher is attached, so in edit mode the content is re-trimmed and the listener is
        // notified once more.
        mViewInfo = viewInfo;
        //更新布局
        initLayout();
        return this;
    }

    /**
     * 获取内容
     */
    public String getContent() {
        // Returns the empty string only when no info exists. It can still return null when no
        // content attribute was given and nothing has been typed.
        if (mViewInfo == null) {
            return "";
        }
        return mViewInfo.content;
    }

    /**
     * 输入类型
     */
    public VerticalEditViewV2 setInputType(String type) {
        if (mEtContent != null) {
            // Matching is exact and case-sensitive against the EditEellInputType constants.
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(EditEellInputType.TEXT)) {
                    mEtContent.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (type.equals(EditEellInputType.NUMBER)) {
                    mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
        }
        return this;
    }

    /**
     * 设置最大长度
     */
    public VerticalEditViewV2 setMaxLength(int maxLength) {
        if (mEtContent != null) {
            // Like initLayout, this replaces every existing filter with a single length limit. It
            // has no effect if called before layout has found the EditText.
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        return this;
    }

    public VerticalEditViewV2 setTextChangeListener(TextChangeListener textChangeListener) {
        // Only one listener is kept. Passing null stops notifications, since the watcher checks
        // for null before calling it.
        this.textChangeListener = textChangeListener;
        return this;
    }
}
