/*
 * A frame layout built from widget_round_image_text that shows an optional image (R.id.iv) and a
 * text (R.id.tv) inside a container (R.id.layout). The constructor runs init, whose initAttr reads
 * the ritv_ attributes into a RoundImageTextViewInfo. initLayout then applies those values to the
 * child views through the WidgetHolder. The public setters each change one child property after
 * construction and return this so calls can be chained.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.bean.RoundImageTextViewInfo;

public class RoundImageTextView extends FrameLayout implements IWidget<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Carries attribute values from initAttr to initLayout; created on the first initAttr call and
     * reused on any later one.
     */
    private RoundImageTextViewInfo mRoundImageTextViewInfo;

    public RoundImageTextView(Context context) {
        this(context, null);
    }

    public RoundImageTextView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public RoundImageTextView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        init(set);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.widget_round_image_text, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initAttr((AttributeSet) data);
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initAttr(AttributeSet set) {
        if (mRoundImageTextViewInfo == null) {
            mRoundImageTextViewInfo = new RoundImageTextViewInfo();
        }
        // With a null AttributeSet, as from the one-argument constructor, values come only from
        // the theme or the fallbacks below.
        TypedArray typedArray = getContext().obtainStyledAttributes(set, R.styleable.RoundImageTextView);
        // Dimensions are truncated to whole pixels; 0 means unset and leaves the container size to
        // the layout XML.
        mRoundImageTextViewInfo.Layout_Width = (int) typedArray.getDimension(R.styleable.RoundImageTextView_ritv_layout_width, 0);
        mRoundImageTextViewInfo.Layout_Height = (int) typedArray.getDimension(R.styleable.RoundImageTextView_ritv_layout_height, 0);
        mRoundImageTextViewInfo.Layout_Background = typedArray.getResourceId(R.styleable.RoundImageTextView_ritv_layout_background, 0);

        mRoundImageTextViewInfo.Image_Width = (int) typedArray.getDimension(R.styleable.RoundImageTextView_ritv_image_width, ResUtils.dpToPx(12));
        mRoundImageTextViewInfo.Image_Height = (int) typedArray.getDimension(R.styleable.RoundImageTextView_ritv_image_height, ResUtils.dpToPx(12));
        mRoundImageTextViewInfo.Image_Background = typedArray.getResourceId(R.styleable.RoundImageTextView_ritv_image_background, 0);
        // The image is hidden by default, and initLayout ignores the other image values unless
        // this is true.
        mRoundImageTextViewInfo.Image_Visible = typedArray.getBoolean(R.styleable.RoundImageTextView_ritv_image_visible, false);

        mRoundImageTextViewInfo.Text = typedArray.getString(R.styleable.RoundImageTextView_ritv_text);
        mRoundImageTextViewInfo.Text_Color = typedArray.getColor(R.styleable.RoundImageTextView_ritv_text_color, Color.WHITE);
        // The fallback is 14dp converted to pixels; initLayout converts the value with pxTodp before
        // textSize, which expects dp or sp units.
        mRoundImageTextViewInfo.Text_Size = (int) typedArray.getDimension(R.styleable.RoundImageTextView_ritv_text_size, ResUtils.dpToPx(14));
        mRoundImageTextViewInfo.Text_Bold = typedArray.getBoolean(R.styleable.RoundImageTextView_ritv_text_bold, false);

        typedArray.recycle();
    }

    @Override
    public void initLayout() {
        int layoutWidth = mRoundImageTextViewInfo.Layout_Width;
        int layoutHeight = mRoundImageTextViewInfo.Layout_Height;
        // Both sizes must be positive; giving only one of them has no effect.
        if ((layoutWidth > 0) && (layoutHeight > 0)) {
            setLayoutWidthAndHeight(layoutWidth, layoutHeight);
        }
        // The background is applied even when unset, as resource id 0.
        setLayoutBackground(mRoundImageTextViewInfo.Layout_Background);

        // When this is false, the image view keeps whatever visibility and size the layout XML
        // gives it.
        if (mRoundImageTextViewInfo.Image_Visible == true) {
            getHolder().$(R.id.iv)
                    .visible(true)
                    .widthPx(mRoundImageTextViewInfo.Image_Width)
                    .heightPx(mRoundImageTextViewInfo.Image_Height)
                    .image(mRoundImageTextViewInfo.Image_Background);
        }

        // Color and size always apply, using the white and 14dp fallbacks when the attributes are
        // absent.
        getHolder().$(R.id.tv)
                .textColor(mRoundImageTextViewInfo.Text_Color)
        .textSize(ResUtils.pxTodp(mRoundImageTextViewInfo.Text_Size));
        String content = mRoundImageTextViewInfo.Text;
        // An empty or null text leaves the text from the layout XML as it is.
        if (TextUtils.isEmpty(content) == false) {
            getHolder().$(R.id.tv).text(content);
        }
        // Bold is only ever switched on here; false leaves the style from the XML.
        if (mRoundImageTextViewInfo.Text_Bold == true) {
            getHolder().$(R.id.tv).textStyle(Typeface.BOLD);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Sizes are in pixels, the same unit initAttr reads from the attributes.
     */
    public RoundImageTextView setLayoutWidthAndHeight(int width, int height) {
        getHolder().$(R.id.layout)
                .widthPx(width)
                .heightPx(height);
        return this;
    }

    public RoundImageTextView setLayoutBackground(int res) {
        getHolder().$(R.id.layout)
                .setBackgroundResource(R.id.layout, res);
        return this;
    }

    public RoundImageTextView setImageWidthAndHeight(int width, int height) {
        getHolder().$(R.id.iv)
                .widthPx(width)
                .heightPx(height);
        return this;
    }

    public RoundImageTextView setImageVisible(boolean visible) {
        getHolder().$(R.id.iv).visible(visible);
        return this;
    }

    public RoundImageTextView setImageBackground(int drawableId) {
        getHolder().$(R.id.iv).image(drawableId);
        return this;
    }

    /**
     * Same as setImageBackground, but passes a string source to the holder instead of a drawable
     * id.
     */
    public RoundImageTextView setImage(String path) {
        getHolder().$(R.id.iv).image(path);
        return this;
    }

    public RoundImageTextView setContent(Object text) {
        getHolder().$(R.id.tv).text(text);
        return this;
    }

    /**
     * Takes a color resource id and resolves it, whereas initLayout passes an already resolved
     * color.
     */
    public RoundImageTextView setTextColor(int colorId) {
        getHolder().$(R.id.tv).textColor(ResUtils.getColor(colorId));
        return this;
    }

    /**
     * The value goes to the holder unchanged, so it must be in the unit textSize expects, not the
     * pixel value kept in Text_Size.
     */
    public RoundImageTextView setTextSize(float textSize) {
        getHolder().$(R.id.tv).textSize(textSize);
        return this;
    }

    public RoundImageTextView setTextStyle(int typeface) {
        getHolder().$(R.id.tv).textStyle(typeface);
        return this;
    }

    /**
     * Margins here are given in dp, while the size setters above take pixels.
     */
    public RoundImageTextView setImageMarginLeft(int marginLeft) {
        getHolder().$(R.id.iv).marginLeftDp(marginLeft);
        return this;
    }

    public RoundImageTextView setImageMarginRight(int marginRight) {
        getHolder().$(R.id.iv).marginRightDp(marginRight);
        return this;
    }

    public RoundImageTextView setTextMarginRight(int marginRight) {
        getHolder().$(R.id.tv).marginRightDp(marginRight);
        return this;
    }

    public ImageView getImage() {
        // Exposes the image child so callers can configure it directly.
        return getHolder().f(R.id.iv, ImageView.class);
    }
}
