/*
 * A pager-indicator tab title that restyles its tv_title child when the indicator selects or
 * deselects it. onSelected applies the selected text color, background drawable and bold weight,
 * and onDeselected applies the normal ones. Both read the four style fields directly, and those
 * fields start at 0 until their setters run, so the setters must be called before the indicator
 * first selects or deselects this tab. Every constructor ends in init, which runs initLayout,
 * initEvent and initData in that order; all three are empty here. setText and setMargin return
 * this so they can be chained.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.vellarex.club.course.R;

/**
 * 文件名称    CourseOtherListTabTitleView
 * 类概要描述  item
 */

public class CourseOtherListTabTitleView extends FrameLayout implements IView<WidgetHolder>,
        IPagerTitleView {
    //mHolder为必须声明，方便调用getHolder()
    private final WidgetHolder mHolder = getHolder();
    /**
     * Color value passed as-is to textColor in onSelected; it stays 0 until setSelectedColor is
     * called.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    /**
     * Drawable resource id that onSelected resolves through ResUtils.getDrawable.
     */
    protected int mSelectedBg;
    protected int mNormalBg;

    //以下3个重载构造是方便通过new调用时init()能被正常触发
    public CourseOtherListTabTitleView(Context context) {
        // Delegates to the two-argument constructor so that construction with new still reaches
        // init.
        this(context, null);
    }

    public CourseOtherListTabTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseOtherListTabTitleView(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so the view is fully constructed before the holder is first used.
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.course_widget_other_list_tab_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // The mHolder field initializer calls this method while mHolder is still null, so that
        // first call passes null to WidgetHolder.getHolder.
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object arg) {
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
        // The selected state uses bold text; onDeselected switches it back to normal, so the tab
        // width can change between the two states.
        getHolder().$(R.id.tv_title)
                .textColor(mSelectedColor)
                .bg(ResUtils.getDrawable(mSelectedBg))
                .textStyle(Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        getHolder().$(R.id.tv_title)
                .textColor(mNormalColor)
                .bg(ResUtils.getDrawable(mNormalBg))
                .textStyle(Typeface.NORMAL);
    }

    /**
     * Fluent setter for the tab caption; it returns this so calls such as
     * setText(name).setMargin(l, r) can be chained.
     */
    public CourseOtherListTabTitleView setText(String name) {
        getHolder().$(R.id.tv_title).text(name);
        return this;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int mSelectedColor) {
        this.mSelectedColor = mSelectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int mNormalColor) {
        this.mNormalColor = mNormalColor;
    }

    public int getSelectedBg() {
        return mSelectedBg;
    }

    public void setSelectedBg(int mSelectedBg) {
        this.mSelectedBg = mSelectedBg;
    }

    public int getNormalBg() {
        return mNormalBg;
    }

    public void setNormalBg(int mNormalBg) {
        this.mNormalBg = mNormalBg;
    }

    /**
     * 可调整2个TitleView的取中聚拢间距
     */
    public CourseOtherListTabTitleView setMargin(int leftMarginPx,int rightMarginPx){
        // The margins go on ll_root inside the inflated layout, not on this FrameLayout, and are
        // taken as raw pixels.
        getHolder().$(R.id.ll_root).marginLeftPx(leftMarginPx).marginRightPx(rightMarginPx);
        return this;
    }
}
