/*
 * Shows the income fee rules as HTML in a WebView with a transparent background. initData fetches
 * the rules, and the callback loads them as UTF-8 HTML when its request value is a String.
 */
package net.vellarex.club.appwallet.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;

/***
 * 收益规则
 */
public class WalletMyIncomeFeeRulesActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_activity_my_income_fee_rules;
    }

    @Override
    public void initLayout() {
        // A transparent background lets the layout behind the page show through.
        f(R.id.wv, WebView.class).setBackgroundColor(ResUtils.getColor(android.R.color.transparent));
    }

    @Override
    public void initData() {
        $(WalletPresenter.class).getMyIncomeFeeRules(new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String address, Object request, Response<?> response) {
                // The HTML is taken from the callback's request argument, not from the response. A
                // value of any other type loads nothing, and the view stays blank.
                if (request instanceof String) {
                    final String data = (String) request;
                    f(R.id.wv, WebView.class).loadData(data, "text/html; charset=utf-8", "UTF-8");
                }
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
