/*
 * Draws one audit-status chip: the status name, plus a background and text color that switch on
 * the item's selected flag.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.AuditStatusInfo;

public class ChamberAuditStatusView extends FrameLayout implements IView<WidgetHolder>, IBindView<AuditStatusInfo, CommonHolder> {
    /**
     * Assigned during field initialization, before init runs in the constructor, so bindView can
     * use it directly.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberAuditStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains here, so each instance inflates its layout through init.
        init(attrs);
    }

    public ChamberAuditStatusView(Context context) {
        this(context, null);
    }

    public ChamberAuditStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_chamber_audit_status, this);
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
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, AuditStatusInfo item) {
        // bindView reads mHolder directly rather than calling getHolder() as the other methods do.
        mHolder.$(R.id.tv_title).text(item.getName());
        // A selected item gets the fff4eb background and the theme_main text color; an unselected
        // one gets the white background and black_222222, so each bind resets both states.
        mHolder.$(R.id.tv_title).bgRes(item.isSelect() ? R.drawable.shape_14_5_solid_fff4eb_bg : R.drawable.shape_14_5_solid_ffffff_bg);
        mHolder.$(R.id.tv_title).textColor(ResUtils.getColor(item.isSelect() ? R.color.theme_main : R.color.black_222222));
    }
}
