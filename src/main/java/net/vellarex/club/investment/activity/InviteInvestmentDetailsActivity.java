/*
 * Shows the details of one invite-investment activity, whose id comes from the launching intent,
 * and handles sign-up, live viewing, sharing, navigation and business-card exchange for it.
 * initData asks the promotion presenter for the details. Replies come back to onBind, keyed by
 * string; the details reply fills the header view, builds one or two tabs and sets up the bottom
 * status bar. When the apply status is "1", a card button appears, and a chain of presenter calls
 * runs through onBind: exchange state, then the card list on click, then the exchange, then the
 * state again. Sign-up screens are started with request code 2045, and a RESULT_OK for that code
 * refetches the details.
 */
package net.vellarex.club.investment.activity;

import ando.file.core.FileOpener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commoninvestment.bean.BusinessCardInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.ExchangeCardInfo;
import net.vellarex.club.commoninvestment.bean.ExchangeCardStateInfo;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commoninvestment.request.ChamberInvestmentPromotionActivitiesRequest;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.dialog.NavigationDialog;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.fragment.InviteInvesmentSeatNumberFragment;
import net.vellarex.club.investment.fragment.InviteInvestmentDetailsFragment;
import net.vellarex.club.investment.listener.InviteInvestmentDetailsBottomListener;
import net.vellarex.club.investment.listener.OnInvestmentPromotionActivitiesListener;
import net.vellarex.club.investment.widget.InvestmentActivitiesView;
import net.vellarex.club.investment.widget.InviteInvestmentDetailsBottomView;
import net.vellarex.commonchamber.intent.ChamberIntents;

/**
 * 【邀约投资详情】界面
 */
@NoneSmartSwipe
public class InviteInvestmentDetailsActivity extends BaseActivity<CommonHolder> {

    /**
     * Header view for the details and the share and navigation actions; it stays hidden until the
     * first details reply.
     */
    private InvestmentActivitiesView mInvestmentPromotionView;
    private MagicIndicator mMagicIndicator;
    private ConsecutiveViewPager mViewPager;
    /**
     * Created once in initLayout and reused on every refetch, so initTab replaces its items
     * instead of building a new adapter.
     */
    private CommonFragmentStatePagerAdapter mContentAdapter;

    /**
     * Activity id sent with every presenter request; initData overwrites it with the intent extra,
     * which getStringExtra returns as null when the extra is absent.
     */
    private String mId = "";
    /**
     * Latest details from the Get_Investment_Details reply; null until then, and most readers
     * return early while it is null.
     */
    private ChamberInvestmentPromotionActivitiesInfo.ListDTO mDetailsInfo;

    private InviteInvestmentDetailsBottomView iidbBottom;

    /**
     * True only when the details' applyStatus is "1"; decides whether the card button is shown and
     * the exchange state is queried.
     */
    private boolean mShowSendBusinessCard;

    private ExchangeCardStateInfo mExChangeCardStateInfo;
    /**
     * Copied from mExChangeCardStateInfo in updateBusinessCardBt and read by onClick; while it is
     * null, clicks on the card button do nothing.
     */
    private String mExchangeCardState;
    /**
     * Set from the card list reply and never cleared, so a card chosen in an earlier reply is kept
     * across later ones.
     */
    private String mDefaultBusinessCardId;

    /**
     * Built on the first share tap and reused for later taps.
     */
    private List<ShareItemInfo> mShareItemInfoList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returned as a layout resource id; the base class takes an Object here.
        return R.layout.investment_activity_invite_investment_details;
    }

    @Override
    public void initLayout() {
        mInvestmentPromotionView = f(R.id.ipv, InvestmentActivitiesView.class);
        // Registered before any data arrives, so share or navigation taps made before the details
        // load reach the null checks in these callbacks.
        mInvestmentPromotionView.setOnInvestmentPromotionActivitiesListener(mOnInvestmentPromotionActivitiesListener);
        iidbBottom = f(R.id.iidb_botton_view, InviteInvestmentDetailsBottomView.class);
        mMagicIndicator = f(R.id.mi_tab, MagicIndicator.class);
        mViewPager = f(R.id.vp, ConsecutiveViewPager.class);
        // Starts empty; initTab fills it on the first details reply.
        mContentAdapter = new CommonFragmentStatePagerAdapter(this);

        $(R.id.iv_send_business_card).listener(this);
    }

    @Override
    public void initEvent() {
        // Clicks on the card button are handled in onClick below.
        $(R.id.iv_send_business_card).listener(this);

        // All three sign-up callbacks start the register screen with request code 2045, which
        // onActivityResult matches in order to refetch the details. goApplyDetails passes true and
        // the loaded details, while the other two pass false and null.
        iidbBottom.setInviteInvestmentDetailsBottomListener(new InviteInvestmentDetailsBottomListener() {
            @Override
            public void onUnderway() {
                goLive();
            }

            @Override
            public void registrationRejected() {
                //重新报名 
                InvestmentRouteUtil.goChamberInvestmentPromotionRegisterActivity(
                        InviteInvestmentDetailsActivity.this, false, null, mId, 2045);
            }

            @Override
            public void toSignUp() {
                //立即报名 
                InvestmentRouteUtil.goChamberInvestmentPromotionRegisterActivity(
                        InviteInvestmentDetailsActivity.this, false, null, mId, 2045);
            }

            @Override
            public void goApplyDetails() {
                //报名详情 
                InvestmentRouteUtil.goChamberInvestmentPromotionRegisterActivity(
                        InviteInvestmentDetailsActivity.this, true, mDetailsInfo, mId, 2045);
            }
        });
    }

    /**
     * Opens the live stream for the activity. Type "1" opens the address through the mini-program
     * helper and type "2" offers a browser chooser. Missing details, an empty type or address, or
     * any other type does nothing.
     */
    private void goLive() {
        if (mDetailsInfo == null) {
            return;
        }
        String zhiboAddressType = mDetailsInfo.getZhiboAddressType();
        String zhiboAddress = mDetailsInfo.getZhiboAddress();
        if (TextUtils.isEmpty(zhiboAddressType) || TextUtils.isEmpty(zhiboAddress)) {
            return;
        }

        if ("1".equals(zhiboAddressType)) {
            WeChatUtils.openCloudMeetingLiveMiniProgram(this, zhiboAddress);
        } else if ("2".equals(zhiboAddressType)) {
            FileOpener.INSTANCE.openBrowser(this, zhiboAddress, ResUtils.getString(R.string.common_please_select_a_browser), false, null);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(InvestmentIntent.Invite_Investment_Activity_Id);
        }

        // The reply arrives in onBind under the key Get_Investment_Details.
        $(ChamberInvestmentPromotionPresenter.class).getInvestmentActivityDetails(mId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // With state "0" the card list is fetched so a card can be exchanged, and with "2" the
        // card mini-program opens. State "1" needs no branch because updateBusinessCardBt disables
        // the button for it.
        if (R.id.iv_send_business_card == id) {
            if ("0".equals(mExchangeCardState)) {
                $(ChamberInvestmentPromotionPresenter.class).getCardList();
            } else if ("2".equals(mExchangeCardState)) {
                WeChatUtils.openMiniProgram(this, AppGradles.Ip_Business_Card_Path);
            }
        }
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Each branch handles one presenter reply, and control always reaches super.onBind at the
        // end, whatever the branch.
        if ("Get_Investment_Details".equals(key)) {
            if (data instanceof ChamberInvestmentPromotionActivitiesInfo.ListDTO) {
                mDetailsInfo = (ChamberInvestmentPromotionActivitiesInfo.ListDTO) data;
                // Assigned before initTab and updateActivityStatus because both read mDetailsInfo
                // and return early while it is null.
                mDetailsInfo.setIdentifier(2);
                mInvestmentPromotionView.initView(mDetailsInfo);
                mInvestmentPromotionView.setVisibility(View.VISIBLE);

                initTab();

                // Runs after the tabs are built and may start the exchange-state query when the
                // apply status is "1".
                updateActivityStatus();
            }
        } else if (key.equals("Exchange_Card_State")) {
            if (data instanceof ExchangeCardStateInfo) {
                mExChangeCardStateInfo = (ExchangeCardStateInfo) data;
                // Refreshes the button image and the state that onClick reads.
                updateBusinessCardBt();
            }
        } else if (key.equals("Get_Business_Card_List")) {
            // A null list skips the loop, so the decision below then depends only on any id kept
            // from an earlier reply.
            ArrayList<BusinessCardInfo> businessCardInfoArrayList = (ArrayList<BusinessCardInfo>) data;
            if (businessCardInfoArrayList != null && businessCardInfoArrayList.size() > 0) {
                // The last card with selected "1" wins. For cards A ("0"), B ("1") and C ("1"),
                // the id becomes C's.
                for (BusinessCardInfo businessCardInfo : businessCardInfoArrayList) {
                    if (businessCardInfo.selected.equals("1")) {
                        mDefaultBusinessCardId = businessCardInfo.cardId;
                    }
                }
            }
            // With no default card, the card-creation mini-program opens; otherwise the exchange
            // request is sent for this activity with that card.
            if (net.vellarex.club.commonysh.utils.TextUtils.isNull(mDefaultBusinessCardId)) {
                WeChatUtils.openMiniProgram(InviteInvestmentDetailsActivity.this, AppGradles.Create_Ip_Business_Card_Path);
            } else {
                $(ChamberInvestmentPromotionPresenter.class).exchangeCard(
                        mId, String.valueOf(2), mDefaultBusinessCardId);
            }
        } else if (key.equals("Exchange_Card")) {
            if (data instanceof ExchangeCardInfo) {
                ExchangeCardInfo exchangeCardInfo = (ExchangeCardInfo) data;
                // When autoReturnStatus is false, the button shows the sent image and is disabled
                // at once. The state query below then calls updateBusinessCardBt, which may
                // replace that image according to the returned state.
                if (exchangeCardInfo.autoReturnStatus == false) {
                    $(R.id.iv_send_business_card)
                            .image(ResUtils.getDrawable(R.drawable.investment_ic_business_card_send_success))
                            .isEnabled(false);
                }
                $(ChamberInvestmentPromotionPresenter.class).getExchangeCardState(mId, String.valueOf(2));
            }
        }
        return super.onBind(key, sender, bindInfo, data, extra, isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2045 is the request code of every register launch above. The countdown is closed before
        // the refetch, and the new details reply rebuilds the tabs and bottom status.
        if (resultCode == Activity.RESULT_OK && requestCode == 2045) {
            if (iidbBottom != null) {
                iidbBottom.closeCountDown();
            }
            $(ChamberInvestmentPromotionPresenter.class).getInvestmentActivityDetails(mId);// 报名成功,重新获取一次详情
        }
    }

    /**
     * State "0" shows the send image, enabled. State "2" shows the exchanged image, enabled, and a
     * click opens the card mini-program. State "1" shows the sent image, disabled. Any other value
     * still updates mExchangeCardState but leaves the button as it was.
     */
    private void updateBusinessCardBt() {
        if (mExChangeCardStateInfo != null) {
            mExchangeCardState = mExChangeCardStateInfo.exchangeCardState;
            if ("0".equals(mExchangeCardState)) {
                $(R.id.iv_send_business_card)
                        .image(ResUtils.getDrawable(R.drawable.investment_ic_send_business_card))
                        .isEnabled(true);
            } else if ("2".equals(mExchangeCardState)) {
                $(R.id.iv_send_business_card)
                        .image(ResUtils.getDrawable(R.drawable.investment_ic_business_card_exchange_success))
                        .isEnabled(true);
            } else if ("1".equals(mExchangeCardState)) {
                $(R.id.iv_send_business_card)
                        .image(ResUtils.getDrawable(R.drawable.investment_ic_business_card_send_success))
                        .isEnabled(false);
            }
        }
    }

    //初始化此确定按钮状态
    private void updateActivityStatus() {
        if (mDetailsInfo == null) {
            return;
        }

        // The setters only pass values in; the final updateActivityStatus call on the bottom view
        // applies them, so it stays last in the chain.
        iidbBottom.setStatus(mDetailsInfo.status, mDetailsInfo.applyStatus)
                .setActivityTime(mDetailsInfo.activityStartTime, mDetailsInfo.activityEndTime)
                .setApplyTime(mDetailsInfo.applyStartTime, mDetailsInfo.applyEndTime)
                .updateActivityStatus();

        // 报名状态为 1 时显示递名片按钮并查询交换状态
        mShowSendBusinessCard = mDetailsInfo.applyStatus.equals(String.valueOf(1));
        if (mShowSendBusinessCard) {
            $(ChamberInvestmentPromotionPresenter.class).getExchangeCardState(
                    mId, String.valueOf(2));
        }

        // Runs for every status, so a refetch that changes the apply status away from "1" hides
        // the button again.
        $(R.id.iv_send_business_card).visible(mShowSendBusinessCard);
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        if (mDetailsInfo == null) {
            return;
        }

        LogUtils.d("initTab", "  applyStatus  " + mDetailsInfo.applyStatus);
        // The two lists run in parallel: title i belongs to fragment i.
        List<String> tabDataList = new ArrayList<>();
        List<Object> fragmentList = new ArrayList<>();
        tabDataList.add(ResUtils.getString(R.string.investment_activity_title));

        InviteInvestmentDetailsFragment inviteInvestmentDetailsFragment = new InviteInvestmentDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ChamberIntents.Invite_Investment_Details, mDetailsInfo);
        inviteInvestmentDetailsFragment.setArguments(bundle);
        fragmentList.add(inviteInvestmentDetailsFragment);

        // An extraSeat of "1" adds a seating tab that gets the activity id; otherwise there is one
        // tab and the indicator is hidden.
        if ("1".equals(mDetailsInfo.extraSeat)) {
            tabDataList.add(ResUtils.getString(R.string.investment_seating_plan));

            InviteInvesmentSeatNumberFragment inviteInvesmentSeatNumberFragment = new InviteInvesmentSeatNumberFragment();
            Bundle seatNumberfragmentPage = new Bundle();
            seatNumberfragmentPage.putString(InvestmentIntent.Invite_Investment_Activity_Id, mDetailsInfo.id);
            seatNumberfragmentPage.putBoolean(ActivityIntents.Is_Chamber_Activity, false);
            inviteInvesmentSeatNumberFragment.setArguments(seatNumberfragmentPage);
            fragmentList.add(inviteInvesmentSeatNumberFragment);
            mMagicIndicator.setVisibility(View.VISIBLE);
        } else {
            mMagicIndicator.setVisibility(View.GONE);
        }

        // The first load sets all the items. Later loads replace items index by index, so with two
        // tabs both are swapped for new fragments carrying the new details.
        if (mContentAdapter.getCount() == 0) {
            mContentAdapter.setItems(true, fragmentList);
        } else {
            for (int counter = 0; counter < fragmentList.size(); counter++) {
                mContentAdapter.replaceItem(counter, fragmentList.get(counter));
            }
        }

        // The adapter and navigator are set again on every load, so the pager and the titles
        // follow the newly built lists.
        mViewPager.setAdapter(mContentAdapter);
        MagicIndicatorInfo magicIndicatorInfo = new MagicIndicatorInfo(
                ResUtils.getColor(R.color.black_333333),
                ResUtils.getColor(R.color.theme_main),
                ResUtils.getColor(R.color.theme_main),
                2,
                1
        );
        AppCommonNavigator commonNavigator = new AppCommonNavigator(this, mViewPager, tabDataList, magicIndicatorInfo);
        commonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selected tab in step with pager scrolling and page changes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iidbBottom != null) {
            // Stops the bottom view's countdown so it does not keep running after the screen is
            // gone.
            iidbBottom.closeCountDown();
        }
    }

    // 分享监听
    private final OnInvestmentPromotionActivitiesListener mOnInvestmentPromotionActivitiesListener =
            new OnInvestmentPromotionActivitiesListener() {
                @Override
                public void onShare() {
                    // 分享工具
                    if (mShareItemInfoList == null) {
                        // Both items use media and action type strings that disposeShare compares
                        // against to choose the share path.
                        mShareItemInfoList = new ArrayList<>();
                        // 微信好友
                        ShareItemInfo wechat = ShareItemInfo.build(
                                "\u5fae\u4fe1",
                                "\u5206\u4eab",
                                R.drawable.common_ic_wechat_friends,
                                R.string.common_wechat_friends);
                        mShareItemInfoList.add(wechat);
                        //更多
                        ShareItemInfo qr = ShareItemInfo.build(
                                "\u5176\u5b83",
                                "\u5206\u4eab",
                                R.drawable.common_ic_share_qr_code,
                                R.string.common_share_qr_code);
                        mShareItemInfoList.add(qr);
                    }
                    ShareUtils.goSharePage(InviteInvestmentDetailsActivity.this, mShareItemInfoList, mSimpleOnShareResultListener);
                }

                @Override
                public void onNavigation() {
                    // Returns when there are no details or no address, so the dialog only opens
                    // with coordinates.
                    if (mDetailsInfo == null || mDetailsInfo.yshAddressVO == null) {
                        return;
                    }
                    NavigationDialog navigationDialog = InviteInvestmentDetailsActivity.this.$(NavigationDialog.class);
                    navigationDialog.setLongitudeAndLatitude(mDetailsInfo.yshAddressVO.latitude, mDetailsInfo.yshAddressVO.longitude).show();
                }
            };

    /**
     * The first share item shows a loading dialog and starts the image share; the second opens the
     * generated-image share screen. When details are loaded, a share record request is posted for
     * the activity on either path.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener listener, OnDialogListener onDialogListener) {
            String mediaType = shareInfo.getMediaType();
            String ActionType = shareInfo.getActionType();
            if ("\u5fae\u4fe1".equals(mediaType)
                    && "\u5206\u4eab".equals(ActionType)) {
                // 分享到微信
                InviteInvestmentDetailsActivity.this.$(LoadingProxy.class).show(false);
                shareInvestmentPromotionActivities();

            } else if ("\u5176\u5b83".equals(mediaType)
                    && "\u5206\u4eab".equals(ActionType)) {
                //分享生成的图片，更多按钮
                InvestmentRouteUtil.goChamberShareInvestmentPromotionActivitiesActivity(
                        InviteInvestmentDetailsActivity.this,
                        mDetailsInfo
                );
            }

            if (mDetailsInfo != null) {
                ChamberInvestmentPromotionActivitiesRequest request = new ChamberInvestmentPromotionActivitiesRequest();
                request.setActivityId(mDetailsInfo.getId());
                InviteInvestmentDetailsActivity.this.$(ChamberInvestmentPromotionPresenter.class).postShareInvestmentPromotionActivities(request);
            }
        }
    };

    /**
     * 分享邀约投资图片
     */
    private void shareInvestmentPromotionActivities() {
        // Closes the loading dialog shown by disposeShare, since no image load will follow to
        // close it.
        if (mDetailsInfo == null) {
            $(LoadingProxy.class).close();
            return;
        }
        String image = mDetailsInfo.getListImage();
        if (TextUtils.isEmpty(image)) {
            return;
        }


        // Glide loads the list image asynchronously and hands the bitmap to the overload below,
        // which closes the loading dialog and shares.
        Glide.with(this)
                .asBitmap()
                .load(image)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareInvestmentPromotionActivities(resource);
                    }

                    // Nothing needs clearing here because the bitmap is only passed on and is not
                    // shown in a view.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Reached only through the one-argument method, after its null check on mDetailsInfo.
     */
    private void shareInvestmentPromotionActivities(@NonNull Bitmap image) {
        $(LoadingProxy.class).close();// 关闭加载框

        ShareUtils.shareInvestmentPromotionActivities(
                UserInfoManager.getNickName(),
                mDetailsInfo.getActivityName(),
                image,
                image,
                mDetailsInfo.getId(),
                null
        );
    }

}
