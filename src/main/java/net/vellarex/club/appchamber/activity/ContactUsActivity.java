/*
 * Shows one HTML page in two modes, chosen by the FromAgreement intent extra. In agreement mode it
 * sets the nav title from the intent and requests the agreement details by id. Otherwise it
 * requests contact-us content for the chamber key. onBind handles only successful results and
 * loads each result's HTML into the article web view. For contact-us content, a StateView created
 * in initLayout switches between the content and an empty layout, so setContent depends on
 * initLayout having already run.
 */
package net.vellarex.club.appchamber.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.nukc.stateview.StateView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.commonchamber.bean.AgreementListInfo;
import net.vellarex.commonchamber.bean.ChamberHonnerInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberEnterPersenter;
import net.vellarex.commonchamber.presenter.ContactUsPresenter;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity<CommonHolder> {
    public String mCkey;
    private boolean mFromAgreement = false;
    private String mAgreementId = "";
    private ChamberHonnerInfo mContactUsInfo;
    private StateView mStateView;
    @Override
    public void initData() {
        mFromAgreement = getIntent().getBooleanExtra(ChamberIntents.FromAgreement, false);
        // In agreement mode mCkey is never set, so it stays null.
        if (mFromAgreement) {
            mAgreementId = getIntent().getStringExtra(ChamberIntents.Agreement_Id);
            String title = getIntent().getStringExtra(ChamberIntents.Agreement_Title);
            NavBarView bar = f(R.id.nbv_bar, NavBarView.class);
            bar.setCenterText(title);
            $(ChamberEnterPersenter.class).getAgreementDetails(mAgreementId);
        } else {
            mCkey = getIntent().getStringExtra(ChamberIntents.Chamber_CKey);
            $(ContactUsPresenter.class).contactUs(mCkey);
        }
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.chamber_activity_contact_us;
    }

    @Override
    public void initLayout() {
        // The StateView is injected over rl_content and given the shared empty layout, which
        // setContent shows when there is no HTML.
        mStateView = StateView.inject($(R.id.rl_content).getView());
        mStateView.setEmptyResource(R.layout.widget_holder_empty_v2);
    }

    @Override
    public boolean onBind(String operationKey, Object operation, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        // Only bindings with success set to true update the page. Others pass straight to the base
        // class.
        if (success) {
            // The payloads are cast without a type check, so each key must carry the matching bean
            // type.
            if(operationKey.equals("Get_Contact_Us")){
                mContactUsInfo = (ChamberHonnerInfo) data;
                setContent();
            } else if (operationKey.equals("Get_Agreement_Details")) {
                // Agreement results bypass the StateView; a null payload simply leaves the web
                // view unchanged.
                AgreementListInfo info = (AgreementListInfo) data;
                if (info != null) {
                    ArticleWebView wv = f(R.id.awv, ArticleWebView.class);
                    wv.loadData(info.content);
                }
            }
        }
        return super.onBind(operationKey, operation, netWorkBindInfo, data, extra, success);
    }

    private void setContent() {
        // Either a null result or empty HTML shows the empty layout instead of the web view.
        if (mContactUsInfo != null && !TextUtils.isEmpty(mContactUsInfo.contentHtml)) {
            mStateView.showContent();
            ArticleWebView wv = f(R.id.awv, ArticleWebView.class);
            wv.loadData(mContactUsInfo.contentHtml);
        } else {
            mStateView.showEmpty();
        }
    }

    @Override
    public void initEvent() {

    }
}
