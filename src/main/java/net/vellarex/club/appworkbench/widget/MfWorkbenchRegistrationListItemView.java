/*
 * Shows one registration row of an activity's audit list. bindView stores the row's
 * WorkbenchActivityAuditApplyInfo in mItem and fills in the name, the phone and a right-hand
 * label; onClick reads that stored item to decide where a tap goes. The label and its target
 * depend on the audit status: "0" opens the registration details, and any other value opens the
 * participant's personal page. Taps on the name or phone also open the personal page. Both
 * personal-page paths stop with a toast when TextUtils.isNull reports no participant user id.
 */
package net.vellarex.club.appworkbench.widget;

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
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityAuditApplyInfo;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;

public class MfWorkbenchRegistrationListItemView
        extends FrameLayout
        implements IView<WidgetHolder>,
        IBindView<WorkbenchActivityAuditApplyInfo, CommonHolder>,
        View.OnClickListener {
    /**
     * Set by bindView and read by onClick, so a click always acts on the item most recently bound
     * to this view.
     */
    private WorkbenchActivityAuditApplyInfo mItem;

    public MfWorkbenchRegistrationListItemView(Context context) {
        this(context, null);
    }

    public MfWorkbenchRegistrationListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MfWorkbenchRegistrationListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Field initializers run after super() returns and before the constructor body calls
     * init(attrs), so this holder is assigned before initEvent looks up the child views.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.workbenth_widget_registration_list_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        // All three views share this one listener, and onClick tells them apart by view id.
        getHolder().$(R.id.tv_right).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.tv_phone).listener(this);

    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_right == v.getId()) {
            // This is the same "0" test that bindView uses to choose the details label, so the
            // action matches the text shown.
            if ("0".equals(mItem.getAuditStatus())) {
                // Only the details route sends this click log; the personal-page routes send none.
                WorkBenchLogUtils.sendT071ClickLog(LogManager.mCKey);
                WorkbenchRouteUtil.goMfWorkbenchRegistrationDetailsActivity(getContext(), mItem.getActivityId(), mItem.getId());
            } else {
                if (TextUtils.isNull(mItem.getParticipantUserId())) {
                    ToastUtils.showToast(R.string.common_go_home_page_not_register);
                    return;
                }
                MyRouteUtils.goMy(getContext(), mItem.getParticipantUserId());
            }
        } else if (R.id.tv_name == v.getId() || R.id.tv_phone == v.getId()) {
            if (TextUtils.isNull(mItem.getParticipantUserId())) {
                ToastUtils.showToast(R.string.common_go_home_page_not_register);
                return;
            }
            MyRouteUtils.goMy(getContext(), mItem.getParticipantUserId());
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchActivityAuditApplyInfo item) {
        this.mItem = item;

        holder.$(R.id.tv_name).text(item.getParticipantName());
        holder.$(R.id.tv_phone).text(item.getParticipantPhone());
        holder.$(R.id.tv_right).text(ResUtils.getString("0".equals(mItem.getAuditStatus()) ? R.string.common_registration_details : R.string.common_other_home_page));
        // Position 0 gets a 16dp top margin and every other row gets 0, so only the first row is
        // offset.
        holder.$(R.id.cl).marginTopDp(position == 0 ? Float.valueOf(16) : 0F);


    }
}
