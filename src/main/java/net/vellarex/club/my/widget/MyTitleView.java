/*
 * A title row with an optional icon, a name, an "all" text, a right arrow and two split lines.
 * Each part is shown or styled through setters that return this, so callers chain them. Clicks on
 * the "all" text or the arrow go to onMore, which does nothing here and is left for subclasses to
 * override. The layout comes from initRootView, which subclasses may replace with their own
 * layout.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;

public class MyTitleView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Assigned after the FrameLayout constructor and before init, so getHolder first runs with
     * mHolder still null. Later calls return the stored holder.
     */
    private final WidgetHolder mHolder = getHolder();

    //region 系统实现
    public MyTitleView(Context context) {
        this(context, null);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }
    //endregion

    //region 初始化
    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Both the "all" text and the arrow are wired to the same handler, so either one triggers
        // onMore.
        getHolder().$(R.id.tv_all).listener(this);
        getHolder().$(R.id.iv_right).listener(this);
    }
    //endregion

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_all == id ||
                R.id.iv_right == id) {
            // The click is passed to onMore without handling it here. A subclass has to override
            // onMore for the tap to do anything.
            onMore();
        }
    }

    /**
     * Empty hook, so a base MyTitleView reacts to clicks on "all" or the arrow with nothing.
     */
    protected void onMore() {

    }

    public MyTitleView showImage(boolean show) {
        getHolder().$(R.id.iv).visible(show);
        return this;
    }

    public MyTitleView setImage(Object imageUrl) {
        getHolder().$(R.id.iv).image(imageUrl);
        return this;
    }

    public MyTitleView setName(Object name) {
        getHolder().$(R.id.tv).text(name);
        return this;
    }

    public MyTitleView setAll(Object name) {
        getHolder().$(R.id.tv_all).text(name);
        return this;
    }

    public MyTitleView setAllTextSize(int size) {
        getHolder().$(R.id.tv_all).textSize(size);
        return this;
    }

    public MyTitleView setArrow(Object resId) {
        getHolder().$(R.id.iv_right).image(resId);
        return this;
    }

    public MyTitleView setNameBold() {
        // This sets the bold default typeface on the TextView directly. setNameStyle instead
        // passes a style value through the holder.
        getHolder().f(R.id.tv, TextView.class).setTypeface(Typeface.DEFAULT_BOLD);
        return this;
    }

    public MyTitleView setNameStyle(int style) {
        getHolder().$(R.id.tv).textStyle(style);
        return this;
    }

    public MyTitleView setTitleBackGroundColorRes(int colorRes) {
        // colorRes is a colour resource id. It is resolved to a colour here before being set as
        // the background of R.id.cl_title.
        getHolder().$(R.id.cl_title).bgColor(ResUtils.getColor(colorRes));
        return this;
    }

    public MyTitleView showAll(boolean show) {
        getHolder().$(R.id.tv_all).visible(show);
        return this;
    }

    public MyTitleView showArrow(boolean show) {
        getHolder().$(R.id.iv_right).visible(show);
        return this;
    }

    public MyTitleView showSpiltLine(boolean show) {
        // showSpiltLine controls R.id.v, while showBottomSpiltLine controls the separate
        // R.id.v_bottom_line.
        getHolder().$(R.id.v).visible(show);
        return this;
    }

    public MyTitleView showBottomSpiltLine(boolean show) {
        getHolder().$(R.id.v_bottom_line).visible(show);
        return this;
    }
}
