/*
 * A tab title for a MagicIndicator common navigator. onSelected and onDeselected restyle the
 * single tv_title text with the colors and background resources stored in four fields. The owner
 * must set those fields through the setters before a tab is selected, because they are read only
 * at that moment. onEnter and onLeave are empty, so the style switches on selection instead of
 * blending during a swipe.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.vellarex.club.home.R;

public class HomeTabTitleView extends FrameLayout implements IView<WidgetHolder>, IPagerTitleView {
    private final WidgetHolder mHolder = getHolder();
    /**
     * 默认选中的背景
     */
    protected int mSelectedBg;
    /**
     * 默认非选中的背景
     */
    protected int mNormalBg;
    /**
     * 默认选中的字体颜色。
     */
    protected int mSelectedColor;
    /**
     * 默认非选中的字体颜色。
     */
    protected int mNormalColor;

    public HomeTabTitleView(Context context) {
        super(context, null);
    }

    public HomeTabTitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public HomeTabTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.home_widget_tab_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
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

    @Override
    public void onSelected(int index, int totalCount) {
        // Selected state uses size 18, bold, mSelectedColor and the drawable that
        // ResUtils.getDrawable returns for mSelectedBg.
        getHolder().$(R.id.tv_title).textSize(18).textColor(mSelectedColor).bg(ResUtils.getDrawable(mSelectedBg)).textStyle(Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Deselected state drops to size 15 with normal weight and the mNormalBg background; the
        // 18/15 pair is the only size change between states.
        getHolder().$(R.id.tv_title).textSize(15).textColorRes(mNormalColor).bg(ResUtils.getDrawable(mNormalBg)).textStyle(Typeface.NORMAL);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    /**
     * 设置文本
     */
    public HomeTabTitleView setText(String str) {
        // Returns this so that calls such as setText and setMargin can be chained.
        getHolder().$(R.id.tv_title).text(str);
        return this;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    /**
     * A new color or background takes effect only at the next onSelected or onDeselected; the
     * current look is not refreshed here.
     */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public int getSelectedBg() {
        return mSelectedBg;
    }

    public void setSelectedBg(int selectedBg) {
        mSelectedBg = selectedBg;
    }

    public int getNormalBg() {
        return mNormalBg;
    }

    public void setNormalBg(int normalBg) {
        mNormalBg = normalBg;
    }

    public HomeTabTitleView setMargin(int marginStart, int marginEnd) {
        // Margins are applied in pixels to the inner ll_root, not to this view's own layout
        // params.
        getHolder().$(R.id.ll_root).marginLeftPx(marginStart).marginRightPx(marginEnd);
        return this;
    }
}
