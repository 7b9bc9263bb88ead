/*
 * Binds one joined-chamber row, showing the chamber logo and name, with a divider under every row
 * except the last. It implements IBindView2, so bindView also receives the list total it needs for
 * that check. The constructor runs layout, data and event setup in that order, all empty here.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseview.IView;
import net.vellarex.club.home.R;
import net.vellarex.commonchamber.bean.ChamberInfo;

public class HomeMyJoinedChamberItemView extends FrameLayout implements
        IView<WidgetHolder>, IBindView2<ChamberInfo, CommonHolder> {

    /**
     * Holder captured once in the constructor; getHolder passes it, together with this view, to
     * WidgetHolder.getHolder on every lookup.
     */
    private final WidgetHolder mHolder;

    public HomeMyJoinedChamberItemView(Context context) {
        this(context, null);
    }

    public HomeMyJoinedChamberItemView(Context context,
                                       AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMyJoinedChamberItemView(Context context,
                                       AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_my_joined_chamber_item, this);
    }

    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView,
                         int position, ChamberInfo info, int total) {
        //商会logo
        getHolder().$(R.id.iv_logo).image(info.getSystemLogo());
        //商会名称
        getHolder().$(R.id.tv_chamber_name).text(info.getName());
        //是否显示分割线
        boolean isShowLine = (position + 1) != total;
        getHolder().$(R.id.v_line).visible(isShowLine);
    }
}
