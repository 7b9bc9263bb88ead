/*
 * A single marquee item view: it inflates chamber_widget_marquee and implements IBindView for
 * String items. Its bindView and lifecycle hooks are empty, so each item shows the layout exactly
 * as inflated.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;

public class ChamberInviteMarqueeItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {

    /**
     * Final, and set from getHolder before the constructor body runs init; no hook in this class
     * reads it.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberInviteMarqueeItemView(Context context) {
        this(context, null);
    }

    public ChamberInviteMarqueeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteMarqueeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object parameter) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_marquee, this);
    }

    @Override
    public void initData() {

    }


    /**
     * The item string, position and view type are received here but not applied to any view.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, String item) {

    }

    @Override
    public void initEvent() {

    }
}
