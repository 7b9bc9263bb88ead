/*
 * Drives the venture introduction page. initData requests the venture introduction and the
 * activity rule from ChamberPresenter, and onBind caches both results in fields while filling in
 * the time range, the cashback rate and the banner. Click handling reads those cached fields, so
 * each button does nothing until its data has arrived. The start-recommend button runs an ordered
 * set of checks that ends in a register prompt, an end-of-activity prompt or the share dialog.
 * goVenture sets a flag before opening the registration web page, and onStart uses that flag to
 * refetch the introduction once the user comes back. Share-poster requests arrive on the event bus
 * and are shown through the card provider.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.data.ChamberResources;
import net.vellarex.club.appchamber.dialog.ChamberYSCardRecommendShareDialog;
import net.vellarex.club.appchamber.widget.ChamberVentureCashbackBannerView;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.SimpleOnCustomBaseDialogListener;
import net.vellarex.club.commonyscard.bean.YSCardShareInfo;
import net.vellarex.club.commonyscard.provider.IYsCardProvider;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.bean.ChamberSettledActivityRuleInfo;
import net.vellarex.commonchamber.bean.ChamberYSCardVentureIntroductionInfo;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Title:ChamberVentureIntroductionActivity
 * Description: 创投
 */
public class ChamberVentureIntroductionActivity extends BaseActivity<CommonHolder> {
    private static final String BG_IMAGE = "https://cdn.example/app/yscard/venture_ic_intrduction_bg_2.png";
    /**
     * Stays null until the introduction result is bound; every click path that reads it checks for
     * null first.
     */
    private ChamberYSCardVentureIntroductionInfo mIntroductionInfo;
    /**
     * Stays null until the rule result is bound; a rule click before then is ignored.
     */
    private ChamberSettledActivityRuleInfo mRuleInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.chamber_activity_venture_introduction;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_bg).image(BG_IMAGE);
    }

    @Override
    public void initEvent() {
        // All six ids share the onClick below; each pair of background and text views leads to the
        // same target.
        setOnClickListener(R.id.iv_rule, R.id.iv_my_recommend_bg, R.id.tv_my_recommend
                , R.id.iv_total_income_bg, R.id.tv_total_income, R.id.iv_start_recommend);
    }

    @Override
    public void initData() {
        $(ChamberPresenter.class).getYSCardVentureIntroduction();
        // The rule is requested by the key "YSK_ACTIVITIES_RULE", and its result is bound under
        // "Settled_Activity_Rule_Info".
        $(ChamberPresenter.class).settledActivityRuleInfo("YSK_ACTIVITIES_RULE");
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Acts only on the share-poster event and only when its payload is a YSCardShareInfo. The
        // card provider is looked up by its route path, and that provider builds the dialog.
        if (event.isIt(ChamberEvent.Show_YSCard_Share_Poster_Dialog)
                && event.getData() instanceof YSCardShareInfo) {
            //显示分享海报弹窗
            YSCardShareInfo info = (YSCardShareInfo) event.getData();
            IYsCardProvider provide = $(IYsCardProvider.class, "/net_vellarex_yscard/provider/YsCardProvider");
            provide.getSharePosterDialog(ChamberVentureIntroductionActivity.this, info).show();
        }
    }

    /**
     * Set only by goVenture, just before the registration web page opens.
     */
    private boolean mIsGoVenture = false;
    @Override
    protected void onStart() {
        super.onStart();

        if (mIsGoVenture) {
            // Cleared before refetching, so later returns to this page from other screens do not
            // repeat the request.
            mIsGoVenture = false;
            $(ChamberPresenter.class).getYSCardVentureIntroduction();
        }
    }

    /**
     * Backs the end-of-activity prompt. Cancelling does nothing, and confirming still opens the
     * share dialog. mIntroductionInfo and its brokerage rules are already known to be non-null and
     * non-empty here, because the prompt is shown only after the earlier checks in onClick pass.
     */
    private final CustomBaseDialogListener mShareTipsialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            ChamberVentureIntroductionActivity.this.$(ChamberYSCardRecommendShareDialog.class).setCardListData(mIntroductionInfo.getBrokerageRules()).show();
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Until the rule has been bound, tapping the rule icon has no effect.
        if (R.id.iv_rule == id) {
            if (mRuleInfo == null) {
                return;
            }
            ChamberRouteUtils.goChamberActivityRuleActivity(this, mRuleInfo.getRuleName(), mRuleInfo.getRuleContent());
        } else if (R.id.tv_my_recommend == id || R.id.iv_my_recommend_bg == id) {
            goMyRecommend();
        } else if (R.id.tv_total_income == id || R.id.iv_total_income_bg == id) {
            goTotalIncome();
        } else if (R.id.iv_start_recommend == id) {
            // The checks run in order. Status "1" returns silently, and so do a missing
            // introduction or empty brokerage rules. A user who has not joined the venture is
            // prompted to register. Status "3" asks for confirmation first. Any other case opens
            // the share dialog at once. For example, status "3", a joined venture and two rules
            // lead to the end prompt, and confirming shows the dialog with those two rules.
            if (mIntroductionInfo != null && "1".equals(mIntroductionInfo.getStatus())) {
                return;
            }

            if (mIntroductionInfo == null || null == mIntroductionInfo.getBrokerageRules()
                    || mIntroductionInfo.getBrokerageRules().isEmpty()) {
                return;
            }

            if (mIntroductionInfo.getYshJointVentureInfoVO() == null
                    || !mIntroductionInfo.getYshJointVentureInfoVO().isJoinVenture()) {
                // The right-hand "go register" button calls goVenture; the cancel button only
                // closes the dialog.
                DialogUtils.show(this, R.string.chamber_invite_you_is_not_register_associate_please_finish_register
                        , new SimpleOnCustomBaseDialogListener() {
                            @Override
                            public void onRight(Object data) {
                                goVenture();
                            }
                        }, null, R.string.cancel, R.string.chamber_invite_go_register);
                return;
            }

            if (mIntroductionInfo != null && "3".equals(mIntroductionInfo.getStatus())) {
                DialogUtils.show(this, R.string.chamber_recommend_activity_end_tips
                        , mShareTipsialogListener, null, R.string.cancel, R.string.common_confirm);
                return;
            }


            $(ChamberYSCardRecommendShareDialog.class).setCardListData(mIntroductionInfo.getBrokerageRules()).show();
        }
    }

    @Override
    public boolean onBind(String operationKey, Object operation, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        // Caches the introduction before filling the views, so the click checks above see the
        // latest data, including the refetch made from onStart.
        if (ChamberApis.Get_YSCard_Venture_Introduction.equals(operationKey)) {
            if (data instanceof ChamberYSCardVentureIntroductionInfo) {
                ChamberYSCardVentureIntroductionInfo info = (ChamberYSCardVentureIntroductionInfo) data;
                mIntroductionInfo = info;
                // The range is shown only when both ends are present. Each value is parsed as a
                // long timestamp, formatted by TimeUtils and joined with "-".
                if (!TextUtils.isNull(info.getStartTime()) && !TextUtils.isNull(info.getEndTime())) {
                    String startTime = TimeUtils.getFormatYmdC(Long.valueOf(info.getStartTime()));
                    String endTime = TimeUtils.getFormatYmdC(Long.valueOf(info.getEndTime()));
                    $(R.id.tv_time).text(startTime + "-" + endTime);
                }

                // The rate is shown with a percent sign appended, e.g. 15 becomes "15%".
                getHolder().$(R.id.tv_cashback).text(info.getMaxRate() + "%");

                // With rules, the banner gets the data and the start button is fully opaque.
                // Without them, the banner shows its empty layout and the button is dimmed to 0.6.
                // onClick separately ignores taps when the rules are empty.
                if (info.getBrokerageRules() != null && !info.getBrokerageRules().isEmpty()) {
                    ChamberVentureCashbackBannerView view = f(R.id.cvcbv, ChamberVentureCashbackBannerView.class);
                    view.setData(info.getBrokerageRules());
                    f(R.id.iv_start_recommend, ImageView.class).setAlpha(1.0f);
                } else {
                    ChamberVentureCashbackBannerView view = f(R.id.cvcbv, ChamberVentureCashbackBannerView.class);
                    view.setEmptyLayout();
                    f(R.id.iv_start_recommend, ImageView.class).setAlpha(0.6f);
                }

            }
        } else if ("Settled_Activity_Rule_Info".equals(operationKey)) {
            if (data instanceof ChamberSettledActivityRuleInfo) {
                mRuleInfo = (ChamberSettledActivityRuleInfo) data;
            }
        }

        return super.onBind(operationKey, operation, netWorkBindInfo, data, extra, success);
    }

    /**
     * The URL comes from the card provider and opens in the shared web activity under a localized
     * title.
     */
    private void goMyRecommend() {
        IYsCardProvider provide = $(IYsCardProvider.class, "/net_vellarex_yscard/provider/YsCardProvider");
        String url = provide.getMyRecommendUrl();
        String title = ResUtils.getString(R.string.chamber_my_recommend);
        WebRouteUtil.goWebActivity(this, title, url, false);
    }

    private void goTotalIncome() {
        IYsCardProvider provide = $(IYsCardProvider.class, "/net_vellarex_yscard/provider/YsCardProvider");
        String url = provide.getEarningOverviewUrl();
        String title = ResUtils.getString(R.string.chamber_total_income);
        WebRouteUtil.goWebActivity(this, title, url, false);
    }

    /**
     * The flag is set before leaving, so onStart refetches the introduction when the user returns
     * from registering. The query is appended directly, e.g. a base address X becomes
     * X?activityType=yshCard.
     */
    private void goVenture() {
        mIsGoVenture = true;
        String url = ChamberResources.getBecomeAssociateWap() + "?activityType=yshCard";
        String title = ResUtils.getString(R.string.chamber_invite_become_associate);
        WebRouteUtil.goWebActivity(this, title, url, false);
    }
}
