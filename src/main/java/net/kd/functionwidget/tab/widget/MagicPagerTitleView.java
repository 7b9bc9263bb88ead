/*
 * Extends the MagicIndicator color-transition tab title so a title can also switch background
 * resource and typeface when selected, scale between minScale and full size while the pager
 * scrolls, and optionally jump between the two colors instead of blending them. Each of the four
 * indicator callbacks first lets the parent run, then stores its arguments in the shared Record
 * and applies the extra styling. invalidate2 replays the stored calls, so styling changed through
 * the setters after a callback can be reapplied without waiting for the next scroll.
 */
package net.kd.functionwidget.tab.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MagicPagerTitleView extends ColorTransitionPagerTitleView {
    protected float minScale;
    protected int selectedBgRes;
    protected int normalBgRes;
    protected Typeface selectedTypeFace;
    protected Typeface normalTypeFace;
    /**
     * Holds the arguments of the latest callbacks; the selected and deselected flags are kept
     * mutually exclusive, as are enter and leave, which invalidate2 relies on.
     */
    protected Record record;
    protected boolean noColorTransition;

    public MagicPagerTitleView(Context context) {
        super(context);
        record = new Record();
        // -1 means no background; the callbacks only set a resource when the id is positive.
        selectedBgRes = -1;
        normalBgRes = -1;
        selectedTypeFace = Typeface.DEFAULT;
        normalTypeFace = Typeface.DEFAULT;
        minScale = 1f; // 1f表示不缩放
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        record.onSelectedIndex = index;
        record.onSelectedTotalCount = totalCount;
        record.isSelected = true;
        record.isDeselected = false;
        // A non-positive id leaves whatever background the view already has.
        if (selectedBgRes > 0) {
            setBackgroundResource(selectedBgRes);
        }
        // With noColorTransition the text takes the solid selected color; otherwise color is left
        // to the parent's callbacks.
        if (noColorTransition) {
            setTextColor(mSelectedColor);
        }
        // A null typeface keeps the current one.
        if (selectedTypeFace != null) {
            setTypeface(selectedTypeFace);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        record.onDeselectedIndex = index;
        record.onDeselectedTotalCount = totalCount;
        record.isDeselected = true;
        record.isSelected = false;
        if (normalBgRes > 0) {
            setBackgroundResource(normalBgRes);
        }
        if (noColorTransition) {
            setTextColor(mNormalColor);
        }
        if (normalTypeFace != null) {
            setTypeface(normalTypeFace);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 从minScale放大到1
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        if (noColorTransition) {
            // Overwrites the blended color the parent just set, choosing by the last selection
            // callback; for example, a title still marked deselected stays mNormalColor for the
            // whole swipe.
            setTextColor(record.isSelected ? mSelectedColor : mNormalColor);
        }
        record.onEnterIndex = index;
        record.onEnterTotalCount = totalCount;
        record.onEnterEnterPercent = enterPercent;
        record.onEnterLeftToRight = leftToRight;
        record.isEnter = true;
        record.isLeave = false;
        // Only a minScale other than 1 touches the scale, so at the default the view's scale is
        // left alone. Example: minScale 0.8 and enterPercent 0.5 give 0.8 + 0.2 × 0.5 = 0.9, and
        // enterPercent 1 reaches full size.
        if (minScale > 1 || minScale < 1) {
            setScaleX(minScale + (1.0f - minScale) * enterPercent);
            setScaleY(minScale + (1.0f - minScale) * enterPercent);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 从1缩放到minScale
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        if (noColorTransition) {
            setTextColor(record.isSelected ? mSelectedColor : mNormalColor);
        }
        record.onLeaveIndex = index;
        record.onLeaveTotalCount = totalCount;
        record.onLeaveLeavePercent = leavePercent;
        record.onLeaveLeftToRight = leftToRight;
        record.isLeave = true;
        record.isEnter = false;
        // Mirror of onEnter: with minScale 0.8, leavePercent 0.5 gives 1 + (-0.2) × 0.5 = 0.9 and
        // leavePercent 1 ends at 0.8; a minScale above 1 enlarges leaving titles instead.
        if (minScale > 1 || minScale < 1) {
            setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
            setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
        }
    }

    /**
     * Returns this for chaining; the new value takes effect at the next enter or leave call, or at
     * invalidate2.
     */
    public MagicPagerTitleView setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    public MagicPagerTitleView setNoColorTransition(boolean noColorTransition) {
        this.noColorTransition = noColorTransition;
        return this;
    }

    public float getMinScale() {
        return minScale;
    }

    public int getSelectedBgRes() {
        return selectedBgRes;
    }

    //选中状态背景资源
    public void setSelectedBgRes(int selectedBgRes) {
        this.selectedBgRes = selectedBgRes;
    }

    public int getNormalBgRes() {
        return normalBgRes;
    }

    //普通背景资源
    public void setNormalBgRes(int normalBgRes) {
        this.normalBgRes = normalBgRes;
    }

    public void setNormalTypeFace(Typeface normalTypeFace) {
        this.normalTypeFace = normalTypeFace;
    }

    public void setSelectedTypeFace(Typeface selectedTypeFace) {
        this.selectedTypeFace = selectedTypeFace;
    }

    /**
     * Replays the recorded callbacks with their stored arguments. Because the flag pairs are
     * exclusive, at most one selection call and one enter/leave call run, selection first, so the
     * enter/leave color and scale are applied last. Nothing runs for a title that has had no
     * callbacks yet.
     */
    public void invalidate2() {
        if (record == null) {
            return;
        }
        if (record.isSelected) {
            onSelected(record.onSelectedIndex, record.onSelectedTotalCount);
        }
        if (record.isDeselected) {
            onDeselected(record.onDeselectedIndex, record.onDeselectedTotalCount);
        }
        if (record.isEnter) {
            onEnter(record.onEnterIndex, record.onEnterTotalCount, record.onEnterEnterPercent, record.onEnterLeftToRight);
        }
        if (record.isLeave) {
            onLeave(record.onLeaveIndex, record.onLeaveTotalCount, record.onLeaveLeavePercent, record.onLeaveLeftToRight);
        }
    }

    /**
     * Plain holder written only by the four callbacks; invalidate2 reads the package-private
     * argument fields back.
     */
    public static class Record {
        public boolean isSelected;
        int onSelectedIndex;
        int onSelectedTotalCount;

        public boolean isDeselected;
        int onDeselectedIndex;
        int onDeselectedTotalCount;

        public boolean isEnter;
        int onEnterIndex;
        int onEnterTotalCount;
        float onEnterEnterPercent;
        boolean onEnterLeftToRight;

        public boolean isLeave;
        int onLeaveIndex;
        int onLeaveTotalCount;
        float onLeaveLeavePercent;
        boolean onLeaveLeftToRight;
    }
}
