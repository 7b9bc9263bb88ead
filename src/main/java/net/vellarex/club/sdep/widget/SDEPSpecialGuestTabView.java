/*
 * Serves as a MagicIndicator pager tab title whose text switches between a normal look and a
 * selected look. Callers set the colors and sizes through the setters, and the indicator then
 * calls onSelected and onDeselected to apply one set or the other. onEnter and onLeave are empty,
 * so nothing changes while the pager scrolls and the look jumps at the moment of selection.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.vellarex.club.sdep.R;

/**
 * 描述：专家团tab
 */
public class SDEPSpecialGuestTabView extends FrameLayout implements IView<WidgetHolder>, IPagerTitleView {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Colors and sizes start at 0 and are read only in onSelected and onDeselected, so the setters
     * must run before the indicator first selects or deselects a tab.
     */
    protected int mNormalColor;
    protected int mSelectedColor;

    protected int mNormalSize;
    protected int mSelectedSize;

    public SDEPSpecialGuestTabView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPSpecialGuestTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPSpecialGuestTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_special_guest_tab, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Selected style: selected color, bold weight, and mSelectedSize passed straight to
        // textSize.
        getHolder().$(R.id.tv_title).textColor(mSelectedColor).textStyle(Typeface.BOLD).textSize(mSelectedSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Restores the normal color, regular weight and mNormalSize, mirroring onSelected.
        getHolder().$(R.id.tv_title).textColor(mNormalColor).textStyle(Typeface.NORMAL).textSize(mNormalSize);
    }

    /**
     * 设置标题
     */
    public SDEPSpecialGuestTabView setText(String content) {
        getHolder().$(R.id.tv_title).text(content);
        return this;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedSize(int selectedSize) {
        mSelectedSize = selectedSize;
    }

    public void setNormalSize(int normalSize) {
        mNormalSize = normalSize;
    }

    public SDEPSpecialGuestTabView setMargin(int left, int right) {
        // Values are pixels and are applied to the inner fl_root view, not to this view's own
        // layout params.
        getHolder().$(R.id.fl_root).marginLeftPx(left).marginRightPx(right);
        return this;
    }
}
