/*
 * Shows a promotion's install and register counts. initData reads a code from the launching intent
 * and requests the summary, and onBind fills the two text views when a matching successful
 * response arrives.
 */
package net.vellarex.club.promotion.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.commonpromotion.bean.PromotionSummaryInfo;
import net.vellarex.club.commonpromotion.intent.PromotionIntent;
import net.vellarex.club.commonpromotion.presenter.SrdPresenter;
import net.vellarex.club.promotion.R;

public class PromotionSummaryActivity extends BaseActivity<CommonHolder> {
    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Returns a layout resource id rather than an inflated view, leaving the base class to
        // build the root view from it.
        return R.layout.promotion_activity_summary;
    }

    @Override
    public void initEvent() {

    }


    @Override
    public void initData() {
        String spmcode = getIntent().getStringExtra(PromotionIntent.Promotion_Phone);
        // Without the extra no request is sent, so both counts keep whatever the layout shows by
        // default.
        if (spmcode == null) {
            return;
        }
        $(SrdPresenter.class).getPromotionSummary(spmcode);
    }

    @Override
    public boolean onBind(String url, Object request, NetWorkBindInfo<?> bindInfo, Object response, Object errMsg, boolean isSuccess) {
        // Only the summary response is handled here, but every callback, matching or not, is still
        // passed on to super.
        if ("Get_Promotion_Summary".equals(url)) {
            if (isSuccess && response instanceof PromotionSummaryInfo) {
                PromotionSummaryInfo info = (PromotionSummaryInfo)response;
                // An empty or null count leaves the current text as it is instead of blanking it.
                if (!TextUtils.isEmpty(info.installCount)) {
                    $(R.id.tv_promotion_summary_install).text(info.installCount);
                }
                if (!TextUtils.isEmpty(info.registerCount)) {
                    $(R.id.tv_promotion_summary_register).text(info.registerCount);
                }
            }
        }
        return super.onBind(url, request, bindInfo, response, errMsg, isSuccess);
    }
}
