/*
 * A form row widget: a left label with an asterisk slot, a centre value shown as either read-only
 * text or an edit field, a right image and icon, and an optional bottom content text. The
 * constructor calls init, which runs initAttr to read the XML attributes and apply them through
 * the holder, then initEvent to wire clicks, focus and the optional text watcher. mEnableEdit
 * decides which of tv_center and et_center the centre setters and getCenterText act on. Every
 * callback goes to one OnCardSubTitleListener and is dropped while none is set.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardSubTitleListener;

/**
 * 功能描述: 二级标题
 */
public class CardSubTitleView extends LinearLayout implements
        IWidget<WidgetHolder>, View.OnClickListener {

    /**
     * Fallback size in dp, converted to pixels before it is passed to getDimension, so an unset
     * size ends up as 16dp after the later px-to-dp conversion.
     */
    private static final int Default_Text_Size = 16;
    /**
     * These colours are resolved once, when the class is loaded, and the same values are then
     * reused for every instance.
     */
    private static final int Default_Left_Text_Color = ResUtils.getColor(R.color.text_2);
    private static final int Default_Center_Edit_Text_Color = ResUtils.getColor(R.color.text_1);
    private static final int Default_Center_Edit_Text_Hint_Color = ResUtils.getColor(R.color.text_4);
    /**
     * Field initializers run after the LinearLayout constructor and before init(attrs), so the
     * holder exists by the time initAttr uses it.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * 是否显示必填标志
     */
    private boolean mIsShowAsterisk = false;
    /**
     * True makes et_center the active centre view and false makes tv_center active. Every centre
     * setter and getCenterText branch on this flag.
     */
    private boolean mEnableEdit = false;
    private OnCardSubTitleListener mClickListener;
    /**
     * This flag is only read in initEvent, so the text watcher is attached at construction or
     * never.
     */
    private boolean mIsOpenEditListener;


    public CardSubTitleView(Context context) {
        this(context, null);
    }

    public CardSubTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSubTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the one-argument constructor attrs is null, and every attribute then falls back to
        // its default below.
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.card_widget_sub_title, this);
    }

    @Override
    public void init(Object input) {
        // initAttr must run first: initEvent reads mIsOpenEditListener from it. Also, the initial
        // et_center text is written before the watcher is attached, so that text does not reach
        // centerEditTextListener.
        initAttr((AttributeSet) input);
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CardSubTitleView);
        // 左侧文案
        mEnableEdit = ta.getBoolean(R.styleable.CardSubTitleView_cstv_enable_edit, false);
        final String leftText = ta.getString(R.styleable.CardSubTitleView_cstv_left_text);
        // The (int) cast truncates fractional pixels; for example, 15sp at a scale of 2.75 gives
        // 41.25 and becomes 41.
        final int leftTextSize = (int) ta.getDimension(R.styleable.CardSubTitleView_cstv_left_text_size,
                ResUtils.dpToPx(Default_Text_Size));
        final int leftTextColor = ta.getColor(R.styleable.CardSubTitleView_cstv_left_text_color,
                Default_Left_Text_Color);
        final boolean leftTextBold = ta.getBoolean(R.styleable.CardSubTitleView_cstv_left_text_bold,
                false);
        mIsShowAsterisk = ta.getBoolean(R.styleable.CardSubTitleView_cstv_left_show_asterisk,
                false);

        // 中间文本
        final String centerEditText = ta.getString(R.styleable.CardSubTitleView_cstv_center_edit_text);
        final int centerEditTextSize = (int) ta.getDimension(R.styleable.CardSubTitleView_cstv_center_edit_text_size,
                ResUtils.dpToPx(Default_Text_Size));
        final int centerEditTextColor = ta.getColor(R.styleable.CardSubTitleView_cstv_center_edit_text_color,
                Default_Center_Edit_Text_Color);
        final String centerEditHintText = ta.getString(R.styleable.CardSubTitleView_cstv_center_edit_hint_text);
        final int centerEditHintTextColor = ta.getColor(R.styleable.CardSubTitleView_cstv_center_edit_hint_text_color,
                Default_Center_Edit_Text_Hint_Color);
        final boolean centerVisible = ta.getBoolean(R.styleable.CardSubTitleView_cstv_center_visible,
                true);

        // 右侧图片
        final Drawable rightImage = ta.getDrawable(R.styleable.CardSubTitleView_cstv_right_image);
        final int rightImageWidth = (int) ta.getDimension(R.styleable.CardSubTitleView_cstv_right_image_width, 0);
        final int rightImageHeight = (int) ta.getDimension(R.styleable.CardSubTitleView_cstv_right_image_height, 0);
        // 右侧图标
        final Drawable rightIcon = ta.getDrawable(R.styleable.CardSubTitleView_cstv_right_icon);
        final int rightIconWidth = (int) ta.getDimension(R.styleable.CardSubTitleView_cstv_right_icon_width, 0);
        final int rightIconHeight = (int) ta.getDimension(R.styleable.CardSubTitleView_cstv_right_icon_height, 0);
        // 是否开启edit文本监听
        mIsOpenEditListener = ta.getBoolean(R.styleable.CardSubTitleView_cstv_is_open_edit_listener, false);
        // 底部文本
        final String contentText = ta.getString(R.styleable.CardSubTitleView_cstv_content_text);

        // 左侧
        getHolder().$(R.id.tv_left)
                .textColor(leftTextColor)
                .textSize(ResUtils.pxTodp(leftTextSize))
                .textStyle(leftTextBold ? Typeface.BOLD : Typeface.NORMAL);

        // INVISIBLE rather than GONE keeps the asterisk's space, so the left text sits in the same
        // place with or without it.
        if (mIsShowAsterisk) {
            getHolder().$(R.id.tv_asterisk).visible(View.VISIBLE);
        } else {
            getHolder().$(R.id.tv_asterisk).visible(View.INVISIBLE);
        }
        getHolder().$(R.id.tv_left).text(leftText);

        // 中间
        getHolder().$(R.id.tv_center).visible(centerVisible ? mEnableEdit ? View.GONE : View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.tv_center)
                .text(centerEditText)
                .textColor(centerEditTextColor)
                .textSize(ResUtils.pxTodp(centerEditTextSize));
        // The XML text goes to both centre views, so a later setEnableEdit shows that value in
        // either mode.
        getHolder().$(R.id.et_center)
                .text(centerEditText)
                .textColor(centerEditTextColor)
                .textSize(ResUtils.pxTodp(centerEditTextSize))
                .visible(mEnableEdit);
        // The hint and hint colour exist only on the edit field; tv_center shows none.
        getHolder().f(R.id.et_center, EditText.class).setHint(centerEditHintText);
        getHolder().f(R.id.et_center, EditText.class).setHintTextColor(centerEditHintTextColor);

        // 右侧图片
        getHolder().$(R.id.iv_right_image)
                .image(rightImage)
                .widthPx(rightImageWidth)
                .heightPx(rightImageHeight)
                .visible(rightImage != null);
        // 右侧图标
        getHolder().$(R.id.iv_right_icon)
                .image(rightIcon)
                .widthPx(rightIconWidth)
                .heightPx(rightIconHeight);

        // 底部文本
        setContentText(contentText);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // et_center is registered here, but onClick has no branch for its id; interaction with the
        // edit field reaches the listener through the focus callback below.
        getHolder().$(R.id.et_center).listener(this);
        getHolder().$(R.id.iv_right_image).listener(this);
        getHolder().$(R.id.tv_center).listener(this);
        getHolder().$(R.id.iv_right_icon).listener(this);
        if (mIsOpenEditListener) {
            getHolder().f(R.id.et_center, EditText.class).addTextChangedListener(mSimpleTextWatcher);
        }
        getHolder().f(R.id.et_center, EditText.class).setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // Only gaining focus notifies clickEdit; losing focus is ignored.
                if (!isFocus) {
                    return;
                }
                if (mClickListener == null) {
                    return;
                }
                mClickListener.clickEdit(CardSubTitleView.this);
            }
        });
    }

    /**
     * Instance initializers run before the constructor body, so this watcher is already non-null
     * when init reaches initEvent.
     */
    private final SimpleTextWatcher mSimpleTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (mClickListener == null) {
                return;
            }
            // The current text is read back through the holder rather than taken from the Editable
            // argument.
            mClickListener.centerEditTextListener(CardSubTitleView.this, getHolder().$(R.id.et_center).text());
        }
    };

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (mClickListener == null) {
            return;
        }
        // tv_center and iv_right_icon both report clickCenterText, and iv_right_image reports
        // clickImage; any other id is ignored.
        if (R.id.tv_center == id) {
            mClickListener.clickCenterText(this);
        } else if (R.id.iv_right_image == id) {
            mClickListener.clickImage(this);
        } else if (R.id.iv_right_icon == id) {
            mClickListener.clickCenterText(this);
        }
    }

    /**
     * 设置点击监听事件
     *
     * @param listener {@link OnCardSubTitleListener}
     */
    public CardSubTitleView setOnClickListener(OnCardSubTitleListener listener) {
        // This is an overload, not an override: a View.OnClickListener still goes to the View
        // method. It returns this so that setter calls can be chained.
        mClickListener = listener;
        return this;
    }

    /**
     * 添加星号标志
     */
    private void addAsterisk(String strTitle) {
        // The span covers only the character right after the title; for "Name" it is 4..5.
        // SPAN_EXCLUSIVE_INCLUSIVE makes the span grow if text is appended at its end.
        final SpannableString spannableString = new SpannableString(strTitle + ResUtils.getString(R.string.card_asterisk));
        final ForegroundColorSpan fcs = new ForegroundColorSpan(ResUtils.getColor(R.color.orange_F93809));
        final int start = strTitle.length();
        final int end = start + 1;
        spannableString.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getHolder().$(R.id.tv_left).text(spannableString);
    }

    public CardSubTitleView setLeftText(String text) {
        getHolder().$(R.id.tv_left).text(text);
        return this;
    }

    public CardSubTitleView setLeftTextSizeDp(int textSizeDp) {
        // The value is used as dp directly, unlike initAttr, which converts XML pixels back to dp
        // first.
        getHolder().$(R.id.tv_left).textSize(textSizeDp);
        return this;
    }

    public CardSubTitleView setLeftTextColor(int color) {
        // This takes a colour resource id and resolves it through ResUtils.getColor; the same
        // holds for the other colour setters below.
        getHolder().$(R.id.tv_left).textColor(ResUtils.getColor(color));
        return this;
    }

    public CardSubTitleView isBold(boolean isBlod) {
        getHolder().$(R.id.tv_left).textStyle(isBlod ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public CardSubTitleView setCenterTextVisible(boolean visible) {
        // This affects only the active centre view and uses INVISIBLE, so the view keeps its space
        // when hidden.
        if (mEnableEdit) {
            getHolder().$(R.id.et_center).visible(visible ? View.VISIBLE : View.INVISIBLE);
        } else {
            getHolder().$(R.id.tv_center).visible(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    public CardSubTitleView setEnableEdit(boolean enableEdit) {
        mEnableEdit = enableEdit;
        // This swaps visibility with GONE but does not copy text between the two views, so text
        // set in one mode stays behind in the other view.
        getHolder().$(R.id.et_center).visible(mEnableEdit ? View.VISIBLE : View.GONE);
        getHolder().$(R.id.tv_center).visible(mEnableEdit ? View.GONE : View.VISIBLE);
        return this;
    }

    public CardSubTitleView setCenterEditText(String text) {
        // Text written now lands only in the active view, so switch the mode with setEnableEdit
        // before setting the text.
        if (mEnableEdit) {
            getHolder().$(R.id.et_center).text(text);
        } else {
            getHolder().$(R.id.tv_center).text(text);
        }
        return this;
    }

    public CardSubTitleView setCenterEditTextSize(int textSizeDp) {
        if (mEnableEdit) {
            getHolder().$(R.id.et_center).textSize(textSizeDp);
        } else {
            getHolder().$(R.id.tv_center).textSize(textSizeDp);
        }
        return this;
    }

    public CardSubTitleView setCenterEditTextColor(int color) {
        if (mEnableEdit) {
            getHolder().$(R.id.et_center).textColor(ResUtils.getColor(color));
        } else {
            getHolder().$(R.id.tv_center).textColor(ResUtils.getColor(color));
        }
        return this;
    }

    public CardSubTitleView setCenterEditHintText(String hintText) {
        getHolder().f(R.id.et_center, EditText.class).setHint(hintText);
        return this;
    }

    public CardSubTitleView setCenterEditHintTextColor(int color) {
        getHolder().f(R.id.et_center, EditText.class).setHintTextColor(ResUtils.getColor(color));
        return this;
    }

    public CardSubTitleView setRightImage(String path) {
        // Setting an image always makes the right image visible, even if XML hid it for having no
        // drawable.
        getHolder().$(R.id.iv_right_image).image(path).visible(true);
        return this;
    }

    public CardSubTitleView setRightImage(int imageRes) {
        getHolder().$(R.id.iv_right_image).image(imageRes).visible(true);
        return this;
    }

    public CardSubTitleView setRightImageWidth(int width) {
        // Width is in pixels, the same unit initAttr passes from getDimension.
        getHolder().$(R.id.iv_right_image).widthPx(width);
        return this;
    }

    public CardSubTitleView setRightImageHeight(int height) {
        getHolder().$(R.id.iv_right_image).heightPx(height);
        return this;
    }

    public CardSubTitleView setRightIcon(int iconRes) {
        // Unlike setRightImage, this leaves the icon's visibility unchanged.
        getHolder().$(R.id.iv_right_icon).image(iconRes);
        return this;
    }

    public CardSubTitleView setRightIconWidth(int width) {
        getHolder().$(R.id.iv_right_icon).widthPx(width);
        return this;
    }

    public CardSubTitleView setRightIconHeight(int height) {
        getHolder().$(R.id.iv_right_icon).heightPx(height);
        return this;
    }

    public String getCenterText() {
        // The text is read from the active view only; after a mode switch, text from the other
        // view is not returned.
        if (mEnableEdit) {
            return getHolder().$(R.id.et_center).text();
        } else {
            return getHolder().$(R.id.tv_center).text();
        }
    }

    public CardSubTitleView setContentText(Object contentText) {
        // Any non-null object is shown, while null hides the row.
        getHolder().$(R.id.tv_content).text(contentText)
                .visible(contentText != null);
        return this;
    }

}
