/*
 * Offers three publishing choices: graphic dynamic, video dynamic and supply/demand. Each choice
 * records its type in mCurrentType and requests dynamicHasPermissionV1 from DynamicPresenter. The
 * reply arrives in onBind under the path Dynamic_Has_Permission_V1, which passes the String result
 * and the recorded type to PublishPremissionRouteUtil.goPage and then dismisses. The AIGC tip's
 * visibility comes from MMKV during initLayout.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnPublishListener;
import net.vellarex.club.commonysh.utils.PublishPremissionRouteUtil;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 图文动态、视频动态、供需
 */
public class CommonPublishDialog extends BaseDialog<CommonHolder> {
    private OnPublishListener mOnPublishListener;
    // 1 图文动态, 2 供需, 3 视频动态
    private int mCurrentType = 1;
    /**
     * Its right action opens the social organization application page with this dialog's context,
     * and its left action does nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object view) {

        }

        @Override
        public void onRight(Object view) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(CommonPublishDialog.this.getContext(), null);
        }
    };

    public CommonPublishDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.common_dialog_publish;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        // Reads the stored AIGC switch, defaulting to false when nothing was saved, so the tip
        // stays hidden unless the flag is true.
        Boolean aBoolean = MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch, false);
        $(R.id.iv_aigc_tip).visible(aBoolean);
    }

    @Override
    public void initEvent() {
        $(R.id.fl_root).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.rl_graphic_dynamics).listener(this);
        $(R.id.rl_video_dynamics).listener(this);
        $(R.id.rl_supply_demand).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both the backdrop fl_root and the cancel text close the dialog without any permission
        // request.
        if (R.id.fl_root == id || R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.rl_graphic_dynamics == id) {//图文动态
            // The type must be stored before the request because onBind reads mCurrentType when
            // the reply arrives. Tapping another option before the reply changes the type goPage
            // receives.
            mCurrentType = 1;
            $(DynamicPresenter.class).dynamicHasPermissionV1("");
        } else if (R.id.rl_video_dynamics == id) {//视频动态
            mCurrentType = 3;
            $(DynamicPresenter.class).dynamicHasPermissionV1("");
        } else if (R.id.rl_supply_demand == id) {//供需/产品/服务
            mCurrentType = 2;
            $(DynamicPresenter.class).dynamicHasPermissionV1("");
        }
    }

    @Override
    public boolean onBind(String path, Object bindTag, NetWorkBindInfo<?> netWorkBindInfo, Object
            result, Object extra, boolean success) {
        // Other paths fall through to the base class. The dialog dismisses even when the result is
        // not a String, and no page opens in that case.
        if ("Dynamic_Has_Permission_V1".equals(path)) {
            if (result instanceof String) {
                PublishPremissionRouteUtil.goPage((String) result, mCurrentType, null, getContext());
            }

            dismiss();
        }

        return super.onBind(path, bindTag, netWorkBindInfo, result, extra, success);
    }

    /**
     * 通知业务层
     *
     * @param isSupplyDemand 是否是供需
     */
    private void setPublishType(boolean isSupplyDemand) {
        if (mOnPublishListener != null) {
            switch (mCurrentType) {
                case 1:
                    mOnPublishListener.OnGraphicDynamicsListener(isSupplyDemand);
                    break;
                case 2:
                    mOnPublishListener.OnSupplyDemandListener(isSupplyDemand);
                    break;
                case 3:
                    mOnPublishListener.OnVideoDynamicsListener(isSupplyDemand);
                    break;
                default:
                    break;
            }
            dismiss();
        }
    }

    public CommonPublishDialog setOnSupplyDemandListener(OnPublishListener listener) {
        this.mOnPublishListener = listener;

        return this;
    }

    /**
     * 是否显示供需发布类型
     *
     * @param isShow 是否显示
     */
    public CommonPublishDialog setShowSupplyDemand(boolean isShow) {
        // Shows or hides the supply/demand row. While hidden it takes no taps, so clicks cannot
        // set mCurrentType to 2.
        $(R.id.rl_supply_demand).visible(isShow);
        return this;
    }
}
