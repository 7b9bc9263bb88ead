/*
 * Action menu for supply and demand. It offers close, publish, drafts and cooperation management.
 * Drafts and management navigate straight away and dismiss. Publish first goes through
 * LoginUtils.goLoginPage, and its callback requests the publish permission, sends a T047 click log
 * with value 6 and dismisses. The permission arrives as a string in onBind, and each code from "0"
 * to "4" leads to its own follow-up; any other value does nothing.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.dialog.CommonAddEnterpriseIdentityTipDialog;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;

/**
 * 说明:供需发布
 */
public class SupplyDemandPublishDialog extends BaseDialog<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.supply_demand_dialog_publish;
    }

    public SupplyDemandPublishDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The view with id "rl" and iv_close both only dismiss, per the first branch of onClick.
        $(R.id.rl).listener(this);
        $(R.id.iv_close).listener(this);
        $(R.id.iv_publish).listener(this);
        $(R.id.iv_draft).listener(this);
        $(R.id.iv_collected).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.rl == id || R.id.iv_close == id) {
            // 关闭
            dismiss();
        } else if (R.id.iv_publish == id) {
            // 发布合作-登录
            LoginUtils.goLoginPage(getActivityData(), isLogin -> {
                // The permission result is handled later in onBind, not here; dismiss runs right
                // after the request is sent.
                $(SupplyDemandDetailPresenter.class).getDemandHasPermissionV1();
                SupplyDemandLogUtils.sendT047ClickLog2(6);
                dismiss();
            });
        } else if (R.id.iv_draft == id) {
            // 草稿箱
            SupplyDemandRouteUtil.goSupplyDemandDraftActivity(getContext());
            dismiss();
        } else if (R.id.iv_collected == id) {
            // 合作管理
            SupplyDemandRouteUtil.goSupplyDemandManageActivity(getContext(), 2);
            dismiss();
        }
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> info, Object result, Object response, boolean success) {
        // Only a String result for "Get_Demand_Has_PermissionV1" is handled; the superclass still
        // receives every bind.
        if ("Get_Demand_Has_PermissionV1".equals(action) && result instanceof String) {
            String permission = (String) result;
            switch (permission) {
                // "0" shows CommonAddEnterpriseIdentityTipDialog, set for supply and demand with
                // setSupplyDemand(true).
                case "0":
                    // 添加企业身份
                    $(CommonAddEnterpriseIdentityTipDialog.class).setSupplyDemand(true)
                            .show();
                    break;
                case "1":
                    // 允许发布
                    SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(getContext());
                    break;
                case "2":
                    // 身份列表页
                    UserRouteUtils.goUserIdentityListActivity(getContext(), "0", "2", "4", false,
                            true);
                    break;
                case "3":
                    // "3" only shows the common_no_premission string as a toast, with no
                    // navigation.
                    ToastUtils.showToast(ResUtils.getString(R.string.common_no_premission));
                    break;
                case "4":
                    // 当前企业身份还在审核中
                    DialogUtils.show(getContext(), R.string.common_audit_tips, "",
                            null, null,
                            null, R.string.common_confirm);
                    break;
                default:
                    break;
            }
        }
        return super.onBind(action, bind, info, result, response, success);
    }

}
