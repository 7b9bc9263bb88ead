/*
 * A list row that shows a live's chamber logo as the header background and the chamber name as its
 * label. The adapter creates it and passes each LiveInfo to bindView. The view ignores the
 * CommonHolder argument and updates its own widget holder.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.live.R;

public class LiveOnLiveView extends RelativeLayout implements IView<WidgetHolder>, IBindView<LiveInfo, CommonHolder> {

    private WidgetHolder mHolder;

    public LiveOnLiveView(Context context) {
        this(context,null);
    }

    public LiveOnLiveView(Context context,
                          AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LiveOnLiveView(Context context,
                          AttributeSet attrs,
                          int defStyleAttr) {
        super(context,attrs,defStyleAttr);

        mHolder = getHolder();

        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater,
                               ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_on_live,this);

    }


    @Override
    public void initData() {

    }

    @Override
    public void init(Object args) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder,
                         int viewType,
                         View view,
                         int type,
                         LiveInfo data) {

        // Both data and its chamber must be non-null here, because the logo and name are read with
        // no check.
        LiveInfo.Chamber chamber = data.getChamber();
        getHolder().$(R.id.iv_header_bg).image(chamber.getSystemLogo());
        getHolder().$(R.id.tv_chamber_name).text(chamber.getName());
    }
}
