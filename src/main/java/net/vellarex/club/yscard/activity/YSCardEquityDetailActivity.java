/*
 * Shows one equity detail image: initData reads its address from the launching intent and loads it
 * into iv_detail_img, while layout and event setup do nothing.
 */
package net.vellarex.club.yscard.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonyscard.intent.YSCardIntent;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.yscard.R;

public class YSCardEquityDetailActivity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.yscard_activity_equity_detail;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        String detailImg = getIntent().getStringExtra(YSCardIntent.Equity_Detail_Img);
        // When TextUtils.isNull reports the extra as missing, no load is started and the view
        // keeps its layout default.
        if (!TextUtils.isNull(detailImg)) {
            $(R.id.iv_detail_img).image(detailImg);
        }
    }
}
