/*
 * Shows a rules page whose title and HTML body both come from the intent. initData puts the title
 * in the center of the nav bar and loads the HTML string into the article web view. Nothing is
 * fetched over the network, and layout and event setup do nothing.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.commonchamber.intent.ChamberIntents;

/**
 * @Description: 活动规则
 */
public class ChamberActivityRuleActivity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_invite_rule;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent, neither the title nor the body is set, so the page stays blank.
        if (intent != null) {
            String htmlContent = intent.getStringExtra(ChamberIntents.Html_Content);
            String title = intent.getStringExtra(ChamberIntents.Web_Title);
            f(R.id.nbv_bar, NavBarView.class).setCenterText(title);
            f(R.id.awv, ArticleWebView.class).loadData(htmlContent);
        }
    }
}
