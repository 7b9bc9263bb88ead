/*
 * Shows one expert from the think-tank list as a row with portrait, name, identities line and a
 * flag badge. The constructors chain to the three-argument one, which calls init. The layout, data
 * and event hooks are empty, so all the work happens in bindView, which the adapter calls for each
 * position with an SDEPGuestInfo.
 */
package net.vellarex.club.sdep.widget;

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
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.sdep.R;

// 专家智库
public class SDEPExpertThinkTankItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SDEPGuestInfo, CommonHolder> {

    /**
     * This initializer runs before init, and mHolder is still null at the moment getHolder
     * receives it here.
     */
    private WidgetHolder mHolder = getHolder();

    public SDEPExpertThinkTankItemView(Context context) {
        this(context, null);
    }

    public SDEPExpertThinkTankItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPExpertThinkTankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_exper_think_tank_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SDEPGuestInfo data) {
        getHolder().$(R.id.iv_head).image(data.getPortrait());
        getHolder().$(R.id.tv_user_name).text(data.getName());
        getHolder().$(R.id.tv_user_title).text(data.getIdentities());
        // The badge is shown only when isFreeLimitStatus is true. Its visibility is set on every
        // bind, so a reused row does not keep another expert's badge.
        getHolder().$(R.id.tv_flag).visible(data.isFreeLimitStatus());
    }
}
