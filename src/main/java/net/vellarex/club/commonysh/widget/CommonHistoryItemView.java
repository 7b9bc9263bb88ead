/*
 * Shows one search-history entry: bindView puts the title of a
 * ChamberSocialOrganizationDirectorySearchInfo into the tv child. The rest is the same
 * WidgetHolder setup used by the other widgets, with empty init hooks.
 */
package net.vellarex.club.commonysh.widget;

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
import net.vellarex.club.commonysh.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectorySearchInfo;

public class CommonHistoryItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberSocialOrganizationDirectorySearchInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    /**
     * Unlike the other widgets, each constructor calls its own super and repeats the holder setup
     * instead of chaining. The one-argument form passes null to init, which ignores its argument
     * anyway.
     */
    public CommonHistoryItemView(Context context) {
        super(context);
        mHolder = getHolder();
        init(null);
    }

    public CommonHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public CommonHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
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
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.common_widget_search_history_item, this);
    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ChamberSocialOrganizationDirectorySearchInfo data) {
        // Uses mHolder directly rather than getHolder, relying on the constructor having stored
        // it. data must be non-null because getTitle is called without a check.
        mHolder.$(R.id.tv).text(data.getTitle());
    }
}
