/*
 * Inflates the share-and-follow layout into itself and does nothing more: it binds no data,
 * registers no listeners, and its initLayout, initEvent and initData hooks are empty. All
 * constructors funnel into the three-argument one, which calls init after the field initializer
 * has set mHolder.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.home.R;

/**
 * The share-and-follow strip that {@link net.vellarex.club.home.provider.ShareFollowViewProvider}
 * hands to other modules by class; they create it and fill it themselves.
 */
public class ShareFollowView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Computed before init(attrs) runs. During this call mHolder is still null, so
     * WidgetHolder.getHolder receives null together with this view.
     */
    private final WidgetHolder mHolder = getHolder();

    public ShareFollowView(Context context) {
        this(context, null);
    }

    public ShareFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_share_follow, this);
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
}
