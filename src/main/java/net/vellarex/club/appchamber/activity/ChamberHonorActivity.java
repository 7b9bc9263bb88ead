/*
 * Shows a chamber's honor article. initData sends the chamber key from the intent to the
 * presenter, and a successful "Type_Chamber_Honner" binding stores the result and renders it. A
 * StateView injected over rl_content shows an empty layout when the info, its article or the
 * article's HTML is missing. Otherwise it shows the content and loads the HTML into
 * ArticleWebView. A failed binding leaves the view unchanged.
 */
package net.vellarex.club.appchamber.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.nukc.stateview.StateView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.commonchamber.bean.ChamberHonnerInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberHonnorPresenter;

public class ChamberHonorActivity extends BaseActivity<CommonHolder> {
    private StateView mStateView;

    private String mCkey;
    private ChamberHonnerInfo mChamberHonnerInfo;

    @Override
    public void initData() {
        mCkey = getIntent().getStringExtra(ChamberIntents.Chamber_CKey);
        $(ChamberHonnorPresenter.class).chamberHonor(mCkey);
    }

    @Override
    public void initLayout() {
        CommonHolder commonHolder = $(R.id.rl_content);
        // setContent depends on this StateView, so initLayout must run before a binding result
        // arrives.
        mStateView = StateView.inject(commonHolder.getView());
        mStateView.setEmptyResource(R.layout.widget_holder_empty_v2);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.chamber_activity_chamber_honor;
    }

    @Override
    public boolean onBind(String bindKey, Object transData, @NonNull NetWorkBindInfo<?> sendInfo, Object receiverData, Object extra, boolean success) {
        if (success && bindKey.equals("Type_Chamber_Honner")) {
            // A null payload leaves the field null, which setContent renders as the empty state.
            mChamberHonnerInfo = (ChamberHonnerInfo) receiverData;
            setContent();
        }
        return super.onBind(bindKey, transData, sendInfo, receiverData, extra, success);
    }

    /**
     * Checks in order and stops at the first gap: a missing info object, article, or empty HTML
     * each show the empty layout.
     */
    private void setContent() {
        if (null == mChamberHonnerInfo) {
            mStateView.showEmpty();
            return;
        }

        ChamberHonnerInfo.ArticleDTO articleDTO = mChamberHonnerInfo.getArticle();
        if (null == articleDTO) {
            mStateView.showEmpty();
            return;
        }

        String html = articleDTO.getContentHtml();
        if (TextUtils.isEmpty(html)) {
            mStateView.showEmpty();
            return;
        }

        mStateView.showContent();
        ArticleWebView articleWebView = f(R.id.awv, ArticleWebView.class);
        articleWebView.loadData(html);
    }
}
