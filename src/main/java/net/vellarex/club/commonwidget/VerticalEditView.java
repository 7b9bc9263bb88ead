/*
 * Renders one vertical form field: a title above content that is shown either in an editable
 * EditText or in a read-only TextView. The field also has required-star markers, a dropdown arrow,
 * a card or theme background, a bottom line and a phone-number hint. Settings are read from XML
 * attributes into a VerticalEditViewInfo, which initLayout applies to the inflated views, and
 * setViewInfo swaps in a new info and applies it again. The info's content is the shared value:
 * updateContent writes it into both views, the text watcher writes it while typing in edit mode,
 * and getContent reads it. init must run initAttr, then initLayout to fetch both content views,
 * then initEvent to attach listeners to the EditText.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.kd.functionwidget.editcell.type.EditEellInputType;
import net.vellarex.club.commonwidget.bean.VerticalEditViewInfo;
import net.vellarex.club.commonwidget.dialog.PhonePopWindow;
import net.vellarex.club.commonwidget.listener.TextChangeListener;

/**
 * 自定义表单-竖排 编辑项 包含标题和内容
 */
public class VerticalEditView extends RelativeLayout implements IWidget<WidgetHolder>, View.OnClickListener {
    //ViewHolder
    private final WidgetHolder mHolder = getHolder();

    /**
     * Holds every display setting and the current content, and setViewInfo replaces it as a whole.
     */
    private VerticalEditViewInfo mViewInfo;
    // 内容 条目是否获取焦点
    private boolean mHasFocus = false;

    /**
     * Both content views are looked up in initLayout and stay null before it, so methods that use
     * them directly need initLayout to have run.
     */
    private TextView mTvContent;
    private EditText mEtContent;

    // 监听文本变化 回调
    private TextChangeListener textChangeListener;

    public VerticalEditView(Context context) {
        this(context, null);
    }

    public VerticalEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // An existing info object is kept, and only its attribute-backed fields are overwritten.
        if (mViewInfo == null) {
            mViewInfo = new VerticalEditViewInfo();
        }
        // 将自定义属性取出来
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalEditView);

        // 标题
        mViewInfo.title = attributes.getString(R.styleable.VerticalEditView_vev_title_text);
        mViewInfo.titleTextColor = attributes.getColor(R.styleable.VerticalEditView_vev_title_text_color, Color.GRAY);
        // getDimension returns pixels for a declared size, but the fallback 16 is returned as is,
        // without any density scaling.
        mViewInfo.titleTextSize = (int) attributes.getDimension(R.styleable.VerticalEditView_vev_title_text_size, 16);
        mViewInfo.placeholderText = attributes.getString(R.styleable.VerticalEditView_vev_placeholder_text);
        // 内容
        mViewInfo.content = attributes.getString(R.styleable.VerticalEditView_vev_content_text);
        mViewInfo.placeholderTextColor = attributes.getColor(R.styleable.VerticalEditView_vev_placeholder_text_color, Color.GRAY);
        mViewInfo.contentTextColor = attributes.getColor(R.styleable.VerticalEditView_vev_content_text_color, Color.GRAY);
        mViewInfo.contentTextSize = (int) attributes.getDimension(R.styleable.VerticalEditView_vev_content_text_size, 16);
        mViewInfo.contentMarginTop = (int) attributes.getDimension(R.styleable.VerticalEditView_vev_content_text_margin_top, VerticalEditViewInfo.Default_Content_Margin_Top);
        // 是否显示提示必填
        mViewInfo.showContentNotNullTip = attributes.getBoolean(R.styleable.VerticalEditView_vev_show_content_not_null_tip, false);
        // 是否选择表格 还是活动页
        mViewInfo.isEditMode = attributes.getBoolean(R.styleable.VerticalEditView_vev_is_edit_mode, false);
        mViewInfo.isActivity = attributes.getBoolean(R.styleable.VerticalEditView_vev_is_activity, false);
        // 选择表格 是否显示 箭头 卡片
        mViewInfo.isShowArrow = attributes.getBoolean(R.styleable.VerticalEditView_vev_is_show_arrow, false);
        mViewInfo.isShowCard = attributes.getBoolean(R.styleable.VerticalEditView_vev_is_show_card, false);
        // 卡片是否选择 true->true卡片 false->空心卡片
        mViewInfo.isSelectCardTrue = attributes.getBoolean(R.styleable.VerticalEditView_vev_is_select_card_true, false);
        // 是否显示下 line
        mViewInfo.isShowBottomLine = attributes.getBoolean(R.styleable.VerticalEditView_vev_is_show_bottom_line, true);
        mViewInfo.isLimitLines = attributes.getBoolean(R.styleable.VerticalEditView_vev_is_limit_lines, false);
        // Defaults to 100 lines, and initLayout uses this value only when isLimitLines is true.
        mViewInfo.contentMaxLines = attributes.getInt(R.styleable.VerticalEditView_vev_content_max_lins, 100);
        // Zero means no fixed height, in which case initLayout makes the EditText single-line.
        mViewInfo.editHeight = (int) attributes.getDimension(R.styleable.VerticalEditView_vev_is_edit_height, 0);
        // 编辑输入框最大输入长度
        mViewInfo.inputMaxLength = attributes.getInt(R.styleable.VerticalEditView_vev_edit_input_max_length, VerticalEditViewInfo.Default_Max_Input_Length);
        // 编辑输入框类型
        mViewInfo.inputType = attributes.getString(R.styleable.VerticalEditView_vev_edit_input_type);

        // TypedArray 用完后需要调用recycle方法回收
        attributes.recycle();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_vertical_edit_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // data is the AttributeSet passed in by the constructor, and it is null when the view is
        // built from code with one argument.
        initAttr((AttributeSet) data);

        // initLayout must come before initEvent, because it assigns mEtContent, which initEvent
        // uses to attach its listeners.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        //=============标题=================
        //内容
        String content = mViewInfo.content;
        //内容字体大小
        int textSize = mViewInfo.contentTextSize;
        //内容字体上间距
        int marginTop = (int) mViewInfo.contentMarginTop;
        // 是否显示编辑样式
        boolean editMode = mViewInfo.isEditMode;

        // 标题
        getHolder().$(R.id.tv_title)
                .text(mViewInfo.title)
                .textColor(mViewInfo.titleTextColor)
                .textSize(mViewInfo.titleTextSize);

        // 编辑输入框
        getHolder().$(R.id.et_content)
                .text(content)
                .textSize(textSize)
                .hint(mViewInfo.placeholderText)
                .hintColor(mViewInfo.placeholderTextColor)
                .marginTopPx(marginTop)
                .visible(editMode);
        mEtContent = getHolder().f(R.id.et_content, EditText.class);
        mEtContent.setText(content);
        // Replaces any existing input filters with a single length limit. A later setMaxLength
        // call replaces it again.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mViewInfo.inputMaxLength)});
        // Called after mEtContent is assigned, since setInputType returns early while it is null.
        setInputType(mViewInfo.inputType);
        // A nonzero height fixes the EditText in pixels and keeps it multi-line, while zero makes
        // it single-line.
        if (mViewInfo.editHeight != 0) {
            getHolder().$(R.id.et_content).heightPx(mViewInfo.editHeight);
        } else {
            mEtContent.setSingleLine();
        }
        // 显示文字内容编辑样式
        getHolder().$(R.id.tv_content)
                .text(content)
                .textColor(mViewInfo.contentTextColor)
                .textSize(textSize)
                .marginTopPx(marginTop)
                .visible(!editMode);
        mTvContent = getHolder().f(R.id.tv_content, TextView.class);
        // setLines fixes the TextView at exactly that many lines, with overflow cut off and an
        // ellipsis at the end.
        if (mViewInfo.isLimitLines) {
            mTvContent.setLines(mViewInfo.contentMaxLines);
            mTvContent.setEllipsize(TextUtils.TruncateAt.END);
        }

        // 是否显示编辑项底部line
        getHolder().$(R.id.v_line)
                .visible(mViewInfo.isShowBottomLine);
        // 必填*（活动页）
        getHolder().$(R.id.iv_star_right)
                .visible(mViewInfo.isActivity && mViewInfo.showContentNotNullTip);
        // 必填*（不是活动页）
        getHolder().$(R.id.iv_star)
                .visible(!mViewInfo.isActivity && mViewInfo.showContentNotNullTip);

        //提示问号，表单模板编号为30且处于编辑模式时显示
        getHolder().$(R.id.iv_phone_question).visible(
                "30".equals(mViewInfo.yshFormTemplateId) && editMode
        );
        // 下拉箭头选择框
        getHolder().$(R.id.iv_arrows)
                .visible(mViewInfo.isShowArrow);
        //选择表格/活动主题背景
        String cachePath = mViewInfo.cachePath;
        String cacheName = mViewInfo.cacheName;
        String cardSkinUrlBg = mViewInfo.cardSkinUrlBg;
        // Background priority is a cached bitmap when both cachePath and cacheName are set,
        // otherwise the skin URL, otherwise the stock selected or unselected card, which shows
        // only when isShowCard is true.
        if (TextUtils.isEmpty(cachePath) || TextUtils.isEmpty(cacheName)) {
            if (!TextUtils.isEmpty(cardSkinUrlBg)) {
                getHolder().$(R.id.iv_card)
                        .image(cardSkinUrlBg)
                        .visible(true);
            } else {
                // 选择表格 是否显示 卡片,卡片是否选择
                getHolder().$(R.id.iv_card)
                        .visible(mViewInfo.isShowCard)
                        .image(mViewInfo.isSelectCardTrue ? R.drawable.common_ic_select_card_true : R.drawable.common_ic_select_card);
            }
        } else {
            // 表单 选择主题使用的背景
            Bitmap bitmap = BitmapUtils.getBitmap(cacheName, cachePath);
            getHolder().$(R.id.iv_card)
                    .image(bitmap)
                    .visible(true);
        }

        // 下拉选择框/省市区... 设置字体左图标
        if (mViewInfo.pulldownLeftIcon != 0) {
            Drawable leftIcon = ResUtils.getDrawable(mViewInfo.pulldownLeftIcon);// 左边图标
            leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
            mTvContent.setCompoundDrawables(leftIcon, null, null, null);
        } else {
            // Clears an icon left over from a previous info after setViewInfo.
            mTvContent.setCompoundDrawables(null, null, null, null);
        }

        // Runs last so the content is normalized: null or placeholder text becomes an empty
        // string, the placeholder is shown, and the text set above is overridden.
        updateContent(mViewInfo.content);
    }

    @Override
    public void initEvent() {
        // 输入框文本监听
        mEtContent.addTextChangedListener(mTextWatcher);

        // 点击问号，显示引导
        getHolder().$(R.id.iv_phone_question).listener(this);

        //输入框焦点监听
        mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When hidePhoneTipsStatus is true, focus changes never touch the phone tip.
                if (mViewInfo.hidePhoneTipsStatus) return;
                // Empty text hides the tip on both gaining and losing focus.
                if (TextUtils.isEmpty(mEtContent.getText())) {
                    getHolder().$(R.id.tv_tip).visible(false);// 处理输入框为空时失去焦点的情况
                    return;
                }
                // Validation runs only when focus leaves a field whose rule is member_phone.
                // Gaining focus with text leaves the tip as it was.
                if (!hasFocus && "member_phone".equals(mViewInfo.validationRule)) {
                    if (!isValidPhoneNumber(String.valueOf(mEtContent.getText()))) {
                        // 显示不是手机号的提示
                        getHolder().$(R.id.tv_tip).visible(true);
                    } else {
                        getHolder().$(R.id.tv_tip).visible(false);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_phone_question == id) {
            // The popup is placed using the screen coordinates of rl_content, shifted 27 dp right
            // and 60 dp up. With the box at (100, 800) and a density of 2, it lands at (154, 680).
            RelativeLayout rlContent = getHolder().f(R.id.rl_content, RelativeLayout.class);
            int[] location = new int[2];
            rlContent.getLocationOnScreen(location);
            getHolder().$(PhonePopWindow.class).showAtLocation(rlContent, Gravity.NO_GRAVITY,
                    (int) (location[0] + ResUtils.dpToPx(27)), location[1] - (int) ResUtils.dpToPx(60));

        }
    }

    /**
     * A null info is ignored. The watcher is already attached, so the setText calls during
     * relayout reach it. In edit mode this replaces the stored content with its trimmed form and
     * fires textChangeListener.
     */
    public VerticalEditView setViewInfo(VerticalEditViewInfo viewInfo) {
        if (viewInfo == null) return this;
        mViewInfo = viewInfo;
        initLayout();
        return this;
    }

    /**
     * Returns an empty string only when there is no info. After initLayout the content is not
     * null, because updateContent turns null into an empty string.
     */
    public String getContent() {
        if (mViewInfo == null) return "";
        return mViewInfo.content;
    }

    /**
     * 更新UI状态
     */
    public VerticalEditView updateUIVisibleStatus(boolean showArrow, boolean showBottomLine, boolean showContentNotNullTip) {
        // Only the left star is toggled here, without checking isActivity, and the right star
        // keeps its state.
        mViewInfo.isShowArrow = showArrow;
        mViewInfo.isShowBottomLine = showBottomLine;
        mViewInfo.showContentNotNullTip = showContentNotNullTip;
        mHolder.$(R.id.v_line)// 底部线
                .visible(mViewInfo.isShowBottomLine);
        mHolder.$(R.id.iv_star)// 必填*(不是活动页)
                .visible(mViewInfo.showContentNotNullTip);

        mHolder.$(R.id.iv_arrows)// 箭头
                .visible(mViewInfo.isShowArrow);
        return this;
    }

    /**
     * 切换编辑模式
     */
    public VerticalEditView changeMode(boolean isEdit) {
        // Leaving edit mode refreshes the TextView from the content typed into the EditText.
        // Entering edit mode does not rewrite the EditText.
        mViewInfo.isEditMode = isEdit;
        if (isEdit) {
            mTvContent.setVisibility(GONE);
            mEtContent.setVisibility(VISIBLE);
        } else {
            mTvContent.setVisibility(VISIBLE);
            mEtContent.setVisibility(GONE);

            updateContent(mViewInfo.content);
        }
        return this;
    }

    public VerticalEditView updateContent(String content) {
        // Text equal to the placeholder counts as empty, so passing the placeholder shown in the
        // TextView back in stores empty content rather than the placeholder.
        if (content == null || content.equals(mViewInfo.placeholderText) || content.isEmpty()) {
            mViewInfo.content = "";
            mEtContent.setText("");
            mTvContent.setText(mViewInfo.placeholderText);
            mTvContent.setTextColor(mViewInfo.placeholderTextColor);
        } else {
            mViewInfo.content = content;
            mTvContent.setText(content);
            mTvContent.setTextColor(mViewInfo.contentTextColor);
            // Content is stored before setText. Once the watcher is attached, edit mode then
            // overwrites it with the trimmed text, so " abc " is stored as "abc".
            mEtContent.setText(content);
        }
        // This path only hides the tip for empty content or shows it for an invalid number. A
        // valid number leaves its visibility as it was.
        if (!mViewInfo.hidePhoneTipsStatus) {
            if ("member_phone".equals(mViewInfo.validationRule)) {
                if (TextUtils.isEmpty(content)) {
                    getHolder().$(R.id.tv_tip).visible(false);
                } else if (!isValidPhoneNumber(String.valueOf(mEtContent.getText()))) {
                    // 显示不是手机号的提示
                    getHolder().$(R.id.tv_tip).visible(true);
                }
            }
        }
        return this;
    }

    /**
     * 更新内容文字颜色
     */
    public VerticalEditView updateTextColor(int color) {
        // Affects only the TextView, and the next updateContent call resets the color from the
        // info.
        mTvContent.setTextColor(color);
        return this;
    }

    /**
     * 设置输入框输入类型
     */
    public VerticalEditView setInputType(String inputType) {
        // Does nothing before initLayout or for an empty type. Strings other than TEXT and NUMBER
        // are ignored.
        if (mEtContent == null || TextUtils.isEmpty(inputType)) {
            return this;
        }
        if (inputType.equals(EditEellInputType.TEXT)) {
            // 文本
            mEtContent.setInputType(InputType.TYPE_CLASS_TEXT);// 文本输入类型
        } else if (inputType.equals(EditEellInputType.NUMBER)) {
            // 数字
            mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);// 数字输入类型
        }
        return this;
    }

    /**
     * 设置最大长度
     */
    public VerticalEditView setMaxLength(int maxLength) {
        // Replaces all filters, including the initial length filter built from inputMaxLength. The
        // info's inputMaxLength is left unchanged.
        if (mEtContent != null) {
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        return this;
    }

    // 输入框文本 监听
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only typing in edit mode updates the content. The stored value is trimmed, so
            // surrounding spaces never reach getContent through this path.
            if (mViewInfo.isEditMode) {
                String content = s.toString().trim();
                mViewInfo.content = content;
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(mViewInfo.content);
                }
                // 处理手机号验证
                if (mViewInfo.hidePhoneTipsStatus) return;
                if ("member_phone".equals(mViewInfo.validationRule)) {
                    // The tip is hidden as soon as the text reaches 11 characters, whether or not
                    // the number is valid. The full check runs on focus loss or in updateContent.
                    if (content.length() == 11) {
                        getHolder().$(R.id.tv_tip).visible(false);
                    }
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public VerticalEditView setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
        return this;
    }

    public EditText getEditText() {
        return mEtContent;
    }

    public void setMistakeShow(boolean status, String value) {
        // The message text is replaced on every call, including when status hides it.
        getHolder().$(R.id.tv_mistake_tip).text(value).visible(status);
    }

    /**
     * 判断是否为手机号
     */
    public static boolean isValidPhoneNumber(String mobile) {
        // Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9.
        // "13812345678" passes, while "12812345678" and any 10-digit number fail. A null argument
        // throws NullPointerException.
        return mobile.matches("^1[3-9]\\d{9}$");
    }

}
