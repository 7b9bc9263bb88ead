/*
 * Renders one ecological partner entry, a logo image and a name, as a list item view. Each
 * constructor funnels into the three-argument one, which calls init, and init runs the empty
 * layout, data and event hooks in that order. All content comes from the SDEPTopicMediumInfo that
 * the adapter hands to bindView for each position.
 */
package net.vellarex.club.sdep.widget;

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
import net.vellarex.club.commonsdep.bean.SDEPTopicMediumInfo;
import net.vellarex.club.sdep.R;

public class SDEEcologicalPartnerItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPTopicMediumInfo, CommonHolder> {

    /**
     * Java runs this initializer after the superclass constructor and before init, so mHolder is
     * still null when its own initializer passes it to getHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public SDEEcologicalPartnerItemView(Context context) {
        this(context, null);
    }

    public SDEEcologicalPartnerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEEcologicalPartnerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_ecological_partner_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SDEPTopicMediumInfo data) {
        // Logo and name are written on every bind, so a reused item view is overwritten with the
        // new position's values.
        getHolder().$(R.id.iv_header_bg).image(data.getLogo());
        getHolder().$(R.id.tv_name).text(data.getName());
    }


}
