/*
 * A row widget that pairs a left label and a content text with a switch, inflated from
 * card_widget_switch. The constructor reads the csv_ XML attributes in initAttr to set texts,
 * colors, sizes, boldness and the initial checked state, and the chained setters change the same
 * views later. The checked state lives only in the sw view, which setChecked, isChecked and both
 * listener setters reach through the holder.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.card.R;
import net.vellarex.club.commonwidget.CommonSwitchView;

public class CardSwitchView extends LinearLayout implements IWidget<WidgetHolder>, View.OnClickListener {
    /**
     * Fallback text size in dp for both texts when the XML gives none.
     */
    private static final int Default_Text_Size = 16;
    /**
     * Resolved once, when the class is initialised, and used as the fallback color for both the
     * left and the content text.
     */
    private static final int Default_Left_Text_Color = ResUtils.getColor(R.color.text_1);
    private final WidgetHolder mHolder;

    public CardSwitchView(Context context) {
        this(context, null);
    }

    public CardSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null here, so getHolder passes null to WidgetHolder.getHolder; the
        // stored result is reused afterwards.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_switch, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
        // The cast expects the AttributeSet the constructors pass, which is null when the view is
        // built from code.
        initAttr((AttributeSet) obj);
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // With null attrs every read below falls back to its default: no text, the text_1 color,
        // 16 dp, not bold and unchecked.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CardSwitchView);
        String lText = typedArray.getString(R.styleable.CardSwitchView_csv_left_text);
        int lColor = typedArray.getColor(R.styleable.CardSwitchView_csv_left_text_color, Default_Left_Text_Color);
        // getDimension returns pixels. The fallback of 16 is converted from dp to pixels first,
        // then passed through pxTodp below.
        float defaultSizePx = ResUtils.dpToPx(Default_Text_Size);
        int lSize = (int) typedArray.getDimension(R.styleable.CardSwitchView_csv_left_text_size, defaultSizePx);
        boolean isBold = typedArray.getBoolean(R.styleable.CardSwitchView_csv_left_text_bold, false);
        String cText = typedArray.getString(R.styleable.CardSwitchView_csv_content_text);
        int cColor = typedArray.getColor(R.styleable.CardSwitchView_csv_content_text_color, Default_Left_Text_Color);
        int cSize = (int) typedArray.getDimension(R.styleable.CardSwitchView_csv_content_text_size, defaultSizePx);
        boolean checked = typedArray.getBoolean(R.styleable.CardSwitchView_csv_checked, false);

        //左侧文案设置
        getHolder().$(R.id.tv_left).text(lText).textSize(ResUtils.pxTodp(lSize))
                .textColor(lColor).textStyle(isBold ? Typeface.BOLD : Typeface.NORMAL);
        //内容文案
        getHolder().$(R.id.tv_content).text(cText).textSize(ResUtils.pxTodp(cSize))
                .textColor(cColor);
        //Switch视图
        getHolder().f(R.id.sw, Switch.class).setChecked(checked);
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public CardSwitchView setChecked(boolean checked) {
        // A state change here fires any listener set through setOnCheckedChangeListener, just as a
        // user toggle would.
        getHolder().f(R.id.sw, Switch.class).setChecked(checked);
        return this;
    }

    public boolean isChecked() {
        return getHolder().f(R.id.sw, Switch.class).isChecked();
    }

    public CardSwitchView setLeftText(String txt) {
        getHolder().$(R.id.tv_left).text(txt);
        return this;
    }

    /**
     * 设置Switch左侧文字
     *
     * @param res 文字
     * @return this
     */
    public CardSwitchView setLeftText(int res) {
        getHolder().$(R.id.tv_left).text(res);
        return this;
    }

    public CardSwitchView setLeftColor(int res) {
        getHolder().$(R.id.tv_left).textColor(ResUtils.getColor(res));
        return this;
    }

    /**
     * Takes dp directly, while the XML path converts pixels back to dp before the same textSize
     * call.
     */
    public CardSwitchView setLeftSizeDp(int dp) {
        getHolder().$(R.id.tv_left).textSize(dp);
        return this;
    }

    public CardSwitchView isBold(boolean isBold) {
        getHolder().$(R.id.tv_left).textStyle(isBold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public CardSwitchView setUserCanSwitch(boolean canSwitch) {
        // Unlike the other methods, this one looks up sw as CommonSwitchView, so the layout's sw
        // view must be that class for the call to work.
        getHolder().f(R.id.sw, CommonSwitchView.class).setUserCanSwitch(canSwitch);
        return this;
    }

    public CardSwitchView setContentText(Object data) {
        getHolder().$(R.id.tv_content).text(data);
        return this;
    }

    public CardSwitchView setContentColor(int res) {
        getHolder().$(R.id.tv_content).textColor(ResUtils.getColor(res));
        return this;
    }

    public CardSwitchView setContentSizeDp(int dp) {
        getHolder().$(R.id.tv_content).textSize(dp);
        return this;
    }

    public CardSwitchView setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        getHolder().f(R.id.sw, Switch.class).setOnCheckedChangeListener(listener);
        return this;
    }

    public CardSwitchView setClickListener(OnClickListener listener) {
        // The listener goes on the switch itself, not on this row; the row's own onClick does
        // nothing.
        getHolder().f(R.id.sw, Switch.class).setOnClickListener(listener);
        return this;
    }

    @Override
    public void onClick(View v) {

    }
}
