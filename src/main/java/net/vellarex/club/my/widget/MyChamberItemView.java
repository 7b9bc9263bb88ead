/*
 * Row view for one ChamberOwnListInfo in the chamber list. It inflates its own layout through
 * WidgetHolder, and its bindView shows the chamber's system logo and name. The setup steps are
 * empty, so all content comes from bindView.
 */
package net.vellarex.club.my.widget;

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
import net.vellarex.club.my.R;
import net.vellarex.commonchamber.bean.ChamberOwnListInfo;

public class MyChamberItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberOwnListInfo, CommonHolder> {
    /**
     * Assigned by the field initializer before the constructor calls init(attrs), so init and
     * bindView both see it set.
     */
    private final WidgetHolder mHolder = getHolder();

    public MyChamberItemView(Context context) {
        this(context, null);
    }

    public MyChamberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyChamberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_chamber_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View childView, int position, ChamberOwnListInfo data) {
        // Writes through this view's own holder rather than the holder argument; image receives
        // whatever getSystemLogo returns.
        getHolder().$(R.id.iv).image(data.getSystemLogo());
        getHolder().$(R.id.tv).text(data.getChamberName());
    }
}
