/*
 * Shows one ticket sign-in record as a RelativeLayout row: avatar, participant name and phone,
 * sign-in time and, when there is one, the name of whoever scanned the ticket. Construction
 * inflates activity_widget_sign_item through initRootView. The init step then gives the inner
 * rv_company list a linear manager and a CommonAdapter, stored in the holder under the "Company"
 * key, whose rows are ActivitySignCompanyView. bindView refills every field from an
 * ActivityTicketSignInfo each time the outer adapter binds this row, and it hides rv_company on
 * every bind.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityTicketSignInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityTicketSignItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ActivityTicketSignInfo, CommonHolder> {
    /**
     * Field initializers run after super() but before the rest of the constructor, so the holder
     * exists before init(attrs) reaches initLayout.
     */
    private WidgetHolder mHolder = getHolder();
    /**
     * Both holder lookups in initLayout use this key, so the adapter attached to rv_company and
     * the adapter given its item layout are fetched under the same name.
     */
    private static final String Company = "Company";

    public ActivityTicketSignItemView(Context context) {
        // The shorter constructors chain to the three-argument one, so init is called from that
        // constructor only.
        this(context, null);
    }

    public ActivityTicketSignItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityTicketSignItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parentView) {
        return WidgetHolder.initRootView(R.layout.activity_widget_sign_item, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_company)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class, Company));
        getHolder().$(CommonAdapter.class, Company).layout(ActivitySignCompanyView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ActivityTicketSignInfo activityTicketSignInfo) {
        // When TextUtils.isNull is true for the avatar, the bundled default head drawable is shown
        // instead of the URL.
        getHolder().$(R.id.iv_header_bg).image(TextUtils.isNull(activityTicketSignInfo.getUavatar()) ? ResUtils.getDrawable(R.drawable.common_ic_new_default_head) : activityTicketSignInfo.getUavatar());
        getHolder().$(R.id.tv_name).text(activityTicketSignInfo.getParticipantName());
        getHolder().$(R.id.tv_phone).text(activityTicketSignInfo.getParticipantPhone());
        getHolder().$(R.id.rv_company)
                .visible(false);
        // The sign-in time is inserted into the common_activity_sign_time format string rather
        // than shown on its own.
        getHolder().$(R.id.tv_time).text(ResUtils.getString(R.string.common_activity_sign_time, activityTicketSignInfo.getSignInTime()));
        // Text and background are set on every bind, but the row is visible only when the scanner
        // value is not null per TextUtils.isNull.
        getHolder().$(R.id.tv_qr_name).text(ResUtils.getString(R.string.common_activity_scan_name, activityTicketSignInfo.getScanner())).bg(ResUtils.getDrawable(R.drawable.shape_2_solid_f3f5f9))
                .visible(!TextUtils.isNull(activityTicketSignInfo.getScanner()));
    }
}
