/*
 * Binds one membership-application record: a title from name and phone, the apply time, the
 * chamber's logo and name, a status badge, a reject reason, a re-apply button and an optional
 * company line. Status 2 drives the reject-only parts, statuses 0, 1 and 2 each pick a badge
 * drawable, and any other status hides the badge. Each optional view has its visibility set on
 * every path, so a bind never keeps state from the previous item. Unlike the sibling widgets,
 * bindView reads the final mHolder field directly instead of calling getHolder.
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
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.AuditRecordItemInfo;

/**
 * 审核记录的item
 */
public class ChamberMemberAuditItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<AuditRecordItemInfo, CommonHolder> {

    /**
     * Final and assigned once, after FrameLayout's constructor and before init; mHolder is null at
     * the moment it is passed to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberMemberAuditItemView(Context context) {
        this(context, null);
    }

    public ChamberMemberAuditItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberMemberAuditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, AuditRecordItemInfo data) {
        // Name only yields the name plus a trailing space, phone only yields just the phone, both
        // yield name, space, phone, and neither yields an empty title.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isNull(data.getName())) {
            builder.append(data.getName());
            builder.append(" ");
        }
        if (!TextUtils.isNull(data.getPhone())) {
            builder.append(data.getPhone());
        }
        mHolder.$(R.id.iv_title).text(builder.toString());
        //申请时间
        mHolder.$(R.id.iv_time).text(String.format(ResUtils.getString(R.string.chamber_member_apply_time), data.getJoinTime()));
        //商协logo
        mHolder.$(R.id.ifv_chamber_logo).image(data.getChamberLogo());
        //商协名称
        mHolder.$(R.id.tv_chamber_name).text(data.getChamberName());
        // The reason line needs status 2 and a remark; status 2 without a remark hides it but
        // still shows the re-apply button below.
        if (data.getStatus() == 2 && !TextUtils.isNull(data.getRejectRemark())) {
            mHolder.$(R.id.tv_reject_reson).visible(true).text(String.format(ResUtils.getString(R.string.chamber_member_reject_reason), data.getRejectRemark()));
        } else {
            mHolder.$(R.id.tv_reject_reson).visible(false);
        }
        //重新申请按钮
        mHolder.$(R.id.tv_re_apply_btn).visible(data.getStatus() == 2);
        // Status 1 uses the pass drawable, 0 the verifying drawable and 2 the reject drawable, set
        // as the view background; any other value hides the badge.
        if (data.getStatus() == 1) {
            mHolder.$(R.id.iv_audit_status).visible(true).bgRes(R.drawable.chamber_ic_aduit_status_pass);
        } else if (data.getStatus() == 0) {
            mHolder.$(R.id.iv_audit_status).visible(true).bgRes(R.drawable.chamber_ic_aduit_status_verify_ing);
        } else if (data.getStatus() == 2) {
            mHolder.$(R.id.iv_audit_status).visible(true).bgRes(R.drawable.chamber_ic_aduit_status_reject);
        } else {
            mHolder.$(R.id.iv_audit_status).visible(false);
        }

        // The company line needs both a non-zero type and a company name; type 0 hides it even
        // when a name is present.
        if (data.getType() != 0 && !TextUtils.isNull(data.getCompanyName())) {
            mHolder.$(R.id.iv_company).visible(true).text(data.getCompanyName());
        } else {
            mHolder.$(R.id.iv_company).visible(false);
        }
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_member_audit_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }
}
