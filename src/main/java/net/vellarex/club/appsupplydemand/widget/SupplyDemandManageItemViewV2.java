/*
 * A variant of the recommend item for managing listings. It uses its own layout and removes the
 * address, cooperation, amount and message-button steps, so the chip row holds only the trade
 * labels and the national trade labels. After the base bind, it adds a reason line and a status
 * icon worked out from auditStatus and status.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonscommon.bean.SupplyDemandIndustryLabelsInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;

public class SupplyDemandManageItemViewV2 extends SupplyDemandItemViewV2 {
    public SupplyDemandManageItemViewV2(Context context) {
        this(context, null);
    }

    public SupplyDemandManageItemViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandManageItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Overriding initRootView swaps in the manage layout, which must still contain every view
        // id the base bindView and the lines below use.
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_manage_item_v2, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandRecommendListInfo supplyDemandRecommendListInfo) {
        // The base bind runs first, so the reason text and status icon below are drawn on top of a
        // fully bound item.
        super.bindView(holder, viewType, itemView, position, supplyDemandRecommendListInfo);
        String auditStatus = supplyDemandRecommendListInfo.getAuditStatus();
        int status = supplyDemandRecommendListInfo.getStatus();
        String rejectReason = supplyDemandRecommendListInfo.getRejectReason();
        String frozenReason = supplyDemandRecommendListInfo.getFrozenReason();
        String closeReason = supplyDemandRecommendListInfo.getCloseReason();
        //原因：
        //1) 已驳回
        //2) 已冻结
        //3) 已关闭
        String reason = "";
        // Only the first matching case is shown. Rejection applies when auditStatus is "2",
        // freezing when auditStatus is "1" and status is 5, and closing when auditStatus is "1"
        // and status is 4, each only if its reason text is non-empty. For example, auditStatus
        // "1", status 4 and closeReason "sold" give the closed-reason text. An empty reason leaves
        // "" and hides tv_reason.
        if ("2".equals(auditStatus) && !TextUtils.isEmpty(rejectReason)) {
            reason = ResUtils.getString(R.string.common_review_failed_reason_format, rejectReason);
        } else if ("1".equals(auditStatus) && 5 == status && !TextUtils.isEmpty(frozenReason)) {
            reason = ResUtils.getString(R.string.common_freeze_reason_format, frozenReason);
        } else if ("1".equals(auditStatus) && 4 == status && !TextUtils.isEmpty(closeReason)) {
            reason = ResUtils.getString(R.string.common_supply_demand_closed_reason_format, closeReason);
        }
        getHolder().$(R.id.tv_reason).text(reason).visible(!TextUtils.isEmpty(reason));

        // Pending review needs both auditStatus "0" and status 1. Any other pair falls to the
        // switch on status alone, so auditStatus "0" with status 2 still shows the expired icon.
        // Statuses other than 2, 3 and 4 hide the icon.
        if ("0".equals(auditStatus) && 1 == status) {//待审核
            getHolder().$(R.id.iv_status).visible(true).image(R.drawable.common_ic_supply_demand_status_review);
        } else {
            switch (status) {
                case 2://已过期
                    getHolder().$(R.id.iv_status).visible(true).image(R.drawable.common_ic_supply_demand_status_expired);
                    break;
                case 3://已成交
                    getHolder().$(R.id.iv_status).visible(true).image(R.drawable.common_ic_supply_demand_status_success);
                    break;
                case 4://已终止
                    getHolder().$(R.id.iv_status).visible(true).image(R.drawable.common_ic_supply_demand_status_terminate);
                    break;
                default:
                    getHolder().$(R.id.iv_status).visible(false);
                    break;
            }
        }
    }

    /**
     * The empty overrides keep these three chips out of the row.
     */
    @Override
    protected void setAddress(String address) {
    }

    @Override
    protected void setCooperate(String intentionNum) {
    }

    @Override
    protected void setAmount(String amount) {
    }

    /**
     * Binding no longer sets the message button's visibility or tag. The private-message branch of
     * onClick therefore finds no item in the tag and does nothing.
     */
    @Override
    protected void setButton(String userId, SupplyDemandRecommendListInfo supplyDemandRecommendListInfo) {
    }

    @Override
    protected void setLabelManage(List<SupplyDemandIndustryLabelsInfo> labels) {
        if (labels == null || labels.isEmpty()) {
            return;
        }
        for (SupplyDemandIndustryLabelsInfo supplyDemandIndustryLabelsInfo : labels) {
            SupplyDemandLabelItemView view = new SupplyDemandLabelItemView(getContext());
            view.setName(supplyDemandIndustryLabelsInfo.getTradeName());
            getHolder().f(R.id.fl, FlexboxLayout.class).addView(view);
        }
    }
}
