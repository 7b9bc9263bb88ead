/*
 * One leader card in a leadership style list. bindView copies the ListDTO's leader image, name and
 * post name into iv, tv_name and tv_post. The init hooks run on construction but are empty, so all
 * the content comes from bindView.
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
import net.vellarex.commonchamber.bean.ChamberLeadershipStyleInfo;

/**
 * 商会名家-风采 item
 */
public class ChamberLeadershipStyleView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberLeadershipStyleInfo.ListDTO, CommonHolder> {
    /**
     * Initialized during field setup, before the constructor's init call, so later lookups go
     * through this stored holder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberLeadershipStyleView(Context context) {
        this(context, null);
    }

    public ChamberLeadershipStyleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberLeadershipStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_leadership_style, this);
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberLeadershipStyleInfo.ListDTO bean) {
        // All three views are rewritten on every bind, so a reused card shows only the latest
        // bean's values.
        getHolder().$(R.id.iv).image(bean.getLeaderImg());
        getHolder().$(R.id.tv_name).text(bean.getLeaderName());
        getHolder().$(R.id.tv_post).text(bean.getPostName());
    }
}
