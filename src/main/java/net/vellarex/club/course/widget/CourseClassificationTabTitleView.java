/*
 * Renders one tab title for a MagicIndicator navigator. The view inflates its own title layout,
 * and the navigator drives it through onSelected and onDeselected. Those two methods restyle the
 * tv_title text between two sets of color, background drawable, weight and size. Callers fill
 * those sets through the setters and set the caption with setText before the tab is shown. onEnter
 * and onLeave do nothing, so the style switches at once rather than blending while the pager
 * scrolls.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.vellarex.club.course.R;

public class CourseClassificationTabTitleView extends FrameLayout implements IView<WidgetHolder> , IPagerTitleView {

    /**
     * Set by a field initializer, which Java runs after the FrameLayout constructor returns but
     * before init(attrs), so the holder is in place when the init chain runs; each later lookup
     * passes it back to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * Styling pairs read only by onSelected and onDeselected. They all stay 0 until a setter runs,
     * so they must be set before the navigator first selects or deselects this tab. The Bg values
     * are drawable resource ids resolved through ResUtils.getDrawable, not colors.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    protected int mSelectedBg;
    protected int mNormalBg;
    protected int mSelectedSize;
    protected int mNormalSize;

    public CourseClassificationTabTitleView(@NonNull Context context) {
        this(context , null);
    }

    public CourseClassificationTabTitleView(@NonNull Context context,
                                            @Nullable AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public CourseClassificationTabTitleView(@NonNull Context context,
                                            @Nullable AttributeSet attrs,
                                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.course_widget_classification_tab_title , this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder ,this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * The data argument, which is the AttributeSet from the constructor, is not read; only the
     * three init hooks run, in order, and all of them are empty here.
     */
    @Override
    public void init(Object data) {
        this.initLayout();
        this.initEvent();
        this.initData();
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
        ((CommonHolder) getHolder()
                .$(R.id.tv_title)
                .textColor(mSelectedColor)
                .bg(ResUtils.getDrawable(mSelectedBg))
                .textStyle(Typeface.BOLD))
                .textSize(mSelectedSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        ((CommonHolder) getHolder()
                .$(R.id.tv_title)
                .textColor(mNormalColor)
                .bg(ResUtils.getDrawable(mNormalBg))
                .textStyle(Typeface.NORMAL))
                .textSize(mNormalSize);
    }

    public CourseClassificationTabTitleView setText(@NonNull String text){
        ((CommonHolder) getHolder()
                .$(R.id.tv_title))
                .text(text);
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

    public void setSelectedSize(int selectedSize) {
        mSelectedSize = selectedSize;
    }

    public void setNormalSize(int normalSize) {
        mNormalSize = normalSize;
    }

    /**
     * Sets the left and right margins in pixels on ll_root, not on the title text, so dp values
     * must be converted by the caller. Returns this so it can be chained with setText.
     */
    public CourseClassificationTabTitleView setMargin(int left , int right){
        ((CommonHolder) getHolder()
                .$(R.id.ll_root)
                .marginLeftPx(left))
                .marginRightPx(right);
        return this;
    }
}
