/*
 * A live cover item that only supplies its layout through initRootView and its holder; the setup
 * steps do nothing.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;

public class ActivityLiveCoverItemView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Set from getHolder() while the instance is built, after the FrameLayout constructor returns.
     */
    private WidgetHolder mHolder = getHolder();

    public ActivityLiveCoverItemView(Context context) {
        this(context, null);
    }

    public ActivityLiveCoverItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * This constructor does not call init, so initLayout, initData and initEvent run only if a
     * caller invokes init.
     */
    public ActivityLiveCoverItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_live_cover_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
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
}
