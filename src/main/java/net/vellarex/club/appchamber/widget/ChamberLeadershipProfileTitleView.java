/*
 * Base section widget that inflates a title layout and sets its text through setTitle. The
 * constructor runs init, which calls initLayout, initEvent and initData in that order. Subclasses
 * swap the layout through initRootView and extend these hooks, so their overrides run from this
 * constructor before any subclass constructor body.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;

/**
 * 综合页-标题
 */
public class ChamberLeadershipProfileTitleView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();

    public ChamberLeadershipProfileTitleView(Context context) {
        this(context, null);
    }

    public ChamberLeadershipProfileTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberLeadershipProfileTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_leadership_profile_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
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

    /**
     * 设置标题
     */
    public ChamberLeadershipProfileTitleView setTitle(Object title) {
        // Takes an Object so that subclasses can pass a string resource id. Any layout a subclass
        // swaps in must still contain a tv view for this lookup.
        getHolder().$(R.id.tv).text(title);
        return this;
    }
}
