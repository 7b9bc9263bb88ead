/*
 * Shows read-only text: the nav bar title comes from the UserIntents.EditTitle extra and the body
 * text view from UserIntents.EditContent, both read once in initData from the launching intent.
 */
package net.vellarex.club.appuser.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.intent.UserIntents;

public class TextDetailsActivity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.user_activity_text_detail;
    }

    @Override
    public void initData() {
        NavBarView nbv_bar = (NavBarView) f(R.id.nbv_bar, NavBarView.class);
        nbv_bar.setCenterText(getIntent().getStringExtra(UserIntents.EditTitle));

        $(R.id.tv_des).text(getIntent().getStringExtra(UserIntents.EditContent));
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }
}
