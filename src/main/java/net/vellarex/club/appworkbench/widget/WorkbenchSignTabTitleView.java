/*
 * Shows a tab title for the MagicIndicator navigator: a title text and an optional count label,
 * inflated from its own layout through WidgetHolder. The navigator sets the text, count, both
 * colors and margins. The indicator then calls onSelected and onDeselected, which switch the title
 * between the selected color in bold and the normal color in regular weight, both at size 14.
 * Colors are read only inside those callbacks, so they must be set before the first selection
 * change.
 */
package net.vellarex.club.appworkbench.widget;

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
import net.vellarex.club.appworkbench.R;

public class WorkbenchSignTabTitleView extends FrameLayout implements IView<WidgetHolder>, IPagerTitleView {

    /**
     * Title color used by onSelected. It stays 0 until setSelectedColor is called, and
     * mNormalColor works the same way for onDeselected.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    /**
     * The field initializer calls getHolder while mHolder is still null, so that first call passes
     * null to WidgetHolder.getHolder and keeps its result.
     */
    private final WidgetHolder mHolder = getHolder();

    public WorkbenchSignTabTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run once super returns, so mHolder is set before init
        // runs.
        init(attrs);
    }

    public WorkbenchSignTabTitleView(Context context) {
        this(context, null);
    }

    public WorkbenchSignTabTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_sign_tab_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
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
        getHolder().$(R.id.tv_title).textSize(14).textColor(mSelectedColor).textStyle(Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        getHolder().$(R.id.tv_title).textSize(14).textColor(mNormalColor).textStyle(Typeface.NORMAL);
    }

    /**
     * Left empty, so the title does not blend colors while the user scrolls. It changes only in
     * the selected and deselected callbacks.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    public WorkbenchSignTabTitleView setText(String text) {
        getHolder().$(R.id.tv_title).text(text);
        return this;
    }

    /**
     * The label shows only when count is non-zero and isShowCount is true. Its text is still
     * filled from workbench_count_person, so count 0 still sets text, just hidden.
     */
    public WorkbenchSignTabTitleView setCount(int count, boolean isShowCount){
        getHolder().$(R.id.tv_count).visible(count != 0 && isShowCount).
                text(ResUtils.getString(R.string.workbench_count_person,count));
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

    /**
     * Values are pixels and go on the ll_root element of the inflated layout, not on this view's
     * own layout params.
     */
    public WorkbenchSignTabTitleView setMargin(int left, int right){
        getHolder().$(R.id.ll_root)
                .marginLeftPx(left).marginRightPx(right);
        return this;
    }
}
