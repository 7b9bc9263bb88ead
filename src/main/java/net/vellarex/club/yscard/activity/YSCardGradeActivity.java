/*
 * Shows the membership card grade screen: a swipeable banner of card levels, with each level's
 * benefits, coupons, rights, customer service and ecological services below it. Loading runs as a
 * chain of presenter calls answered in onBind: all benefits first, then the card list, then the
 * highest-card info, and on first entry the upgrade offer. The card list handler merges the full
 * benefit catalogue into each card, picks the starting card from the held level or the intent
 * level, and calls updateUI. The banner's page listener also calls updateUI on each swipe. The
 * entry type from the intent switches on a secretary layout, and payment, free claim and upgrade
 * results either reload the list or reopen the screen.
 */
package net.vellarex.club.yscard.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleClickableSpan;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.librarynetwork.utils.GsonUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonyscard.bean.YSCardBenefitItemVO;
import net.vellarex.club.commonyscard.bean.YSCardEcologicalServiceVO;
import net.vellarex.club.commonyscard.bean.YSCardHighestInfo;
import net.vellarex.club.commonyscard.bean.YSCardInfo;
import net.vellarex.club.commonyscard.bean.YSCardListInfo;
import net.vellarex.club.commonyscard.event.YSCardEvent;
import net.vellarex.club.commonyscard.intent.YSCardIntent;
import net.vellarex.club.commonyscard.listener.OnYSCardUpgradeSuccessListener;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.request.YSCardUpgradeRequest;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.QiYuServiceUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.dialog.YSCardUpgradeDialog;
import net.vellarex.club.yscard.listener.OnYSCardUpgradePromptListener;
import net.vellarex.club.yscard.utils.YSCardResUtils;
import net.vellarex.club.yscard.utils.YSCardShareUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;
import net.vellarex.club.yscard.widget.YSCardBannerView;
import net.vellarex.club.yscard.widget.YSCardDiscountCouponView;
import net.vellarex.club.yscard.widget.YSCardEcologicalServiceView;
import net.vellarex.club.yscard.widget.YSCardExclusiveCustomerServiceView;
import net.vellarex.club.yscard.widget.YSCardRightView;
import net.vellarex.club.yscard.widget.YSCardServiceItemView;
import net.vellarex.club.yscard.widget.YSCardUpgradePromptView;

import org.greenrobot.eventbus.Subscribe;

/**
 * mLevel and mCurrCardInfo are set together in onPageSelected and in the list handler, and
 * describe the card the banner shows; mCardList holds the last list response, and updateUI reads
 * all three.
 */
public class YSCardGradeActivity extends BaseActivity<CommonHolder> {

    /**
     * Top bar height in pixels, status bar plus 44dp, fixed when the class loads; it is both the
     * bar's height and the scroll distance over which the bar fades from clear to white.
     */
    private static final float TOP_BAR_HEIGHT = ResUtils.getStatusBarHeight() + ResUtils.dpToPx(44);
    /**
     * Tag that picks the benefit grid adapter out of the $ lookup, while Ecological_Service picks
     * the service list adapter; each tag is bound to its own item view class in initLayout.
     */
    private static final String Benefit = "Benefit";
    private static final String Ecological_Service = "Ecological_Service";

    //卡等级
    private int mCardLevel;
    //入口类型
    private int mIntoType;
    //支付成功后是否关闭页面
    private boolean mIsFinish;
    //是否是小秘书
    private boolean isSecretary;
    //当前卡等级
    public int mLevel = 1;

    //当前卡信息
    public YSCardInfo mCurrCardInfo;
    //是否续费
    private boolean mIsRenew;
    //滑动y
    public int mScrollY = 0;
    //卡列表
    private YSCardListInfo mCardList;
    //权益列表
    private List<YSCardBenefitItemVO> mBenefitList = new ArrayList<>();

    private boolean mIsUpgradeConfig = false; //是否有升级入口
    /**
     * Card code from the last Get_High_YSCard response; the free upgrade button, the prompt view
     * and the first-entry upgrade query all send it.
     */
    private String mUpgradeCardcode; //卡code

    /**
     * Cleared after the first automatic upgrade query, so later Get_High_YSCard answers, such as
     * those after a refresh, don't open the dialog again.
     */
    private boolean mIsFirstEntry = true;// 默认第一次打开
    private boolean mIsShowUpgradeDialog; //默认不弹升级窗口

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.yscard_activity_detail;
    }

    @Override
    public void initLayout() {
        // Pads the bar below the status bar so its text sits in the 44dp under it, and sets the
        // total height to TOP_BAR_HEIGHT.
        $(R.id.tv_top).paddingTopPx(ResUtils.getStatusBarHeight()).heightPx(TOP_BAR_HEIGHT);
        // Benefits use a grid with a span count of 4, and ecological services use a separate list;
        // each adapter is found by its tag.
        $(R.id.rv).gridManager(true, 4).adapter($(CommonAdapter.class, Benefit));
        $(CommonAdapter.class, Benefit).layout(YSCardServiceItemView.class);
        $(R.id.rv_service).linearManager(true).adapter($(CommonAdapter.class, Ecological_Service));
        $(CommonAdapter.class, Ecological_Service).layout(YSCardEcologicalServiceView.class);
        $(R.id.tv_agreement).text(buildUrlSpanString());
        // Replaces the default highlight drawn when the agreement link is tapped with the
        // black_00000000 color resource.
        f(R.id.tv_agreement, TextView.class).setHighlightColor(ResUtils.getColor(net.vellarex.club.commonysh.R.color.black_00000000));
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_purchase_history,
                R.id.tv_share,
                R.id.tv_left_bt,
                R.id.tv_right_bt,
                R.id.iv_back,
                R.id.tv_buy,
                R.id.tv_contact,
                R.id.iv_free_upgrade);
        // Fades the top bar in over the first TOP_BAR_HEIGHT pixels of scroll, and keeps mScrollY
        // so updateUI knows whether the bar is still translucent.
        f(R.id.nsv, NestedScrollView.class).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mScrollY = scrollY;
                if (scrollY < TOP_BAR_HEIGHT) {
                    // Alpha grows linearly with scroll and uses float division. With a 200 px bar,
                    // scrollY 100 gives 100 * 255 / 200 = 127.5, which is cast to 127.
                    int alpha = (int) (scrollY * 255 / TOP_BAR_HEIGHT);
                    f(R.id.tv_top, TextView.class).setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    // While the bar is faded, the card background shows through it, so the text
                    // color follows the level of the shown card.
                    $(R.id.tv_top).textColor(ResUtils.getColor(YSCardResUtils.getCardTopBarTextColor(mLevel)));
                    $(R.id.iv_back).image(R.drawable.ic_white_back);
                } else if (scrollY >= TOP_BAR_HEIGHT && oldScrollY < TOP_BAR_HEIGHT) {
                    // The switch to a solid white bar and a dark back icon runs only when the
                    // scroll crosses the bar height, so later frames further down don't reset the
                    // views.
                    $(R.id.tv_top).bg(R.color.white_FFFFFF).textColor(ResUtils.getColor(R.color.black_000000));
                    $(R.id.iv_back).image(R.drawable.common_ic_back);
                }
            }
        });
        f(R.id.v_banner, YSCardBannerView.class).setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each swipe makes the selected card current and redraws it. Positions match
                // because mCardList is the same list the list handler passed to the banner.
                mLevel = mCardList.cardList.get(position).level;
                mCurrCardInfo = mCardList.cardList.get(position);
                updateUI(mLevel, mCurrCardInfo);
            }
        });
        //升级提示
        f(R.id.yscupv,YSCardUpgradePromptView.class).setOnUpgradePromptListener(mOnYSCardUpgradePromptListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // -1 means no level was requested; the list handler honors only levels 1..n.
            mCardLevel = intent.getIntExtra(YSCardIntent.Card_Level, -1);
            mIntoType = intent.getIntExtra(YSCardIntent.Into_Grade_Type, 0);
            mIsFinish = intent.getBooleanExtra(YSCardIntent.Is_Finish, false);
            // Entry types 2, 3 and 4 switch to secretary mode: the service block replaces the
            // content block, and updateUI later hides the grade and header actions when no card is
            // held.
            if (3 == mIntoType || 4 == mIntoType || 2 == mIntoType) {
                isSecretary = true;
                $(R.id.cl_service).visible(isSecretary);
                $(R.id.ll_content).visible(!isSecretary);
            }
            mIsShowUpgradeDialog = intent.getBooleanExtra(YSCardIntent.Is_Show_Upgrade_Dialog, false); //默认false
            LogUtils.d(this,"mIsShowUpgradeDialog->"+mIsShowUpgradeDialog);
        }
        // Types 3 and 2 each have their own secretary title; every other type, including 4, uses
        // the generic one.
        if (3 == mIntoType) {
            $(R.id.tv_secretary).text(ResUtils.getString(R.string.yscard_supply_demand_secretary));
        } else if (2 == mIntoType) {
            $(R.id.tv_secretary).text(ResUtils.getString(R.string.yscard_ysh_secretary));
        } else {
            $(R.id.tv_secretary).text(ResUtils.getString(R.string.yscard_secretary));
        }

        // Starts the load chain: the benefit response requests the card list, which in turn
        // requests the highest-card info.
        $(YSCardPresenter.class).getAllBenefit();
        YsCardLogUtils.sendYSCardGradeActivityEnterPageLog(this);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(YSCardEvent.Card_Pay_Success)) {
            if (isSecretary) {
                // In secretary mode a finished payment drops the requested level, so the reload
                // below lands on the newly held card rather than the one passed in.
                mCardLevel = 0;
            }
            //支付成功,销毁页面.
            if (mIsFinish) {
                finish();
                return;
            }
            // Reloads the list, which reruns the benefit merge, the card selection and the upgrade
            // check.
            $(YSCardPresenter.class).getYSCardList();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (R.id.tv_purchase_history == vId) {//购买记录
            YSCardRouteUtils.goYsCardBuyRecordActivity(this);
        } else if (R.id.tv_share == vId) {//分享
            //防止快速点击事件
            if (FastClickUtil.isFastClick()) {
                // Drops a second tap in quick succession, so only one image load and share runs.
                return;
            }
            shareCard();
        } else if (R.id.iv_back == vId) {//返回
            onBackPressed();
        } else if (R.id.tv_contact == vId) {//联系客服
            QiYuServiceUtils.goOnLineService(this);
            //T060
            YsCardLogUtils.sendT060ClickLog(GsonUtils.creatJsonString(mCurrCardInfo));
        } else if (R.id.iv_free_upgrade == vId) {
            //免费升级
            YSCardUpgradeRequest yscardupgraderequest = new YSCardUpgradeRequest();
            // Uses the code from the last Get_High_YSCard answer; the result comes back under
            // Upgrade_YSCard_Free.
            yscardupgraderequest.setCardCode(mUpgradeCardcode);
            $(YSCardPresenter.class).upgradeYSCardFree(yscardupgraderequest);
        }
    }

    /**
     * Handles each presenter response by tag, then returns super.onBind's result for every tag.
     * Most branches first check the result's type, so a response without the expected object skips
     * that UI update.
     */
    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object extra, boolean isSucceed) {
        if ("Get_YSCard_List".equals(tag)) { //获取卡列表
            if (result instanceof YSCardListInfo) {
                mCardList = (YSCardListInfo) result;
                // Renewal is true for renewFlag 1 or 2 only.
                mIsRenew = 1 == mCardList.renewFlag || 2 == mCardList.renewFlag;
                LogUtils.d(this,"mCardList->"+mCardList.toString());
                f(R.id.v_banner, YSCardBannerView.class).setCardList(mCardList.cardList);
                // The grade badge shows only when a card is held (level above 0), colored for that
                // level.
                if (mCardList.level > 0) {
                    $(R.id.v_grade_circle).visible(true).bgRes(YSCardResUtils.getGradeCircleBg(mCardList.level));
                    $(R.id.tv_grade).visible(true).bgRes(YSCardResUtils.getGradeTextBg(mCardList.level)).textColor(ResUtils.getColor(YSCardResUtils.getGradeTextColor(mCardList.level))).text(ResUtils.getString(R.string.yscard_curr_grade, mCardList.gradeName));
                } else {
                    $(R.id.v_grade_circle).visible(false);
                    $(R.id.tv_grade).visible(false);
                }
                //设置卡权益数据
                int imgIndex = 0;
                // Walks every card to copy user data onto its services, find the held card's index
                // and rebuild its benefit list.
                for (YSCardInfo cardInfo : mCardList.cardList) {
                    LogUtils.d(this,"cardInfo->"+cardInfo.toString());
                    if (null != cardInfo.ecologicalServiceVOS && cardInfo.ecologicalServiceVOS.size() > 0) {
                        for (YSCardEcologicalServiceVO vo : cardInfo.ecologicalServiceVOS) {
                            // Each ecological service gets the user's promoter rank and referee
                            // flag, so the service items can read them without the list.
                            vo.userPromoterRank = mCardList.promoterRank;
                            vo.userRefereeFlag = mCardList.refereeFlag;
                        }
                    }
                    // Remembers where the held card sits; if no card's level matches, imgIndex
                    // stays 0, the first card.
                    if (cardInfo.level == mCardList.level) {
                        imgIndex = mCardList.cardList.indexOf(cardInfo);
                    }
                    // Copies the catalogue through a JSON round trip so each card gets its own
                    // objects; setting a status on one card's copy leaves the other cards and
                    // mBenefitList unchanged.
                    List<YSCardBenefitItemVO> temps = new ArrayList<>();
                    for (YSCardBenefitItemVO vo : mBenefitList) {
                        temps.add((YSCardBenefitItemVO) GsonUtils.creatObject(GsonUtils.creatJsonString(vo), YSCardBenefitItemVO.class));
                    }
                    // A card with no benefit list gets the whole catalogue, with every status at
                    // 0.
                    if (null == cardInfo.benefitItemVOS || 0 == cardInfo.benefitItemVOS.size()) {
                        cardInfo.benefitItemVOS = temps;
                    } else {
                        // With an empty catalogue there is nothing to merge into, so the card
                        // keeps its own list.
                        if (0 == temps.size()) {
                            continue;
                        }
                        // The card's list is replaced by the catalogue copy in catalogue order,
                        // with status 1 wherever the card has a status-1 entry with the same
                        // benefitCode. Example: catalogue A, B, C and card entries B=1, D=1 give
                        // A=0, B=1, C=0, and D is dropped.
                        for (YSCardBenefitItemVO vo : cardInfo.benefitItemVOS) {
                            for (YSCardBenefitItemVO temp : temps) {
                                if (temp.benefitCode.equals(vo.benefitCode)) {
                                    if (vo.benefitStatus == 1) {
                                        temp.benefitStatus = 1;
                                    }
                                }
                            }
                        }
                        cardInfo.benefitItemVOS = temps;
                    }
                }

                // An explicit level from the intent overrides the held card, on the assumption
                // that levels 1..n sit at list indexes 0..n-1. For example, level 3 selects index
                // 2. A level outside 1..n, such as the default -1, is ignored and the held card is used.
                // Payment success and free claim set mCardLevel to 0, so later reloads fall back
                // to the held card.
                if ((isSecretary || 1 == mIntoType) && 0 < mCardLevel && mCardLevel <= mCardList.cardList.size()) {
                    imgIndex = mCardLevel - 1;
                }
                // Sets the current card before updateUI reads it, and moves the banner to the same
                // index so the page and the content agree.
                mLevel = mCardList.cardList.get(imgIndex).level;
                mCurrCardInfo = mCardList.cardList.get(imgIndex);
                f(R.id.v_banner, YSCardBannerView.class).setPosition(imgIndex);
                updateUI(mLevel, mCurrCardInfo);
                //获取升级信息
                $(YSCardPresenter.class).getHighYSCard();
            }
        } else if ("Get_All_Benefit".equals(tag)) {//获取全部权益
            if (result instanceof List) {
                // Statuses are zeroed so the catalogue works as a clean template; the list handler
                // then sets status 1 per card.
                mBenefitList = (List<YSCardBenefitItemVO>) result;
                for (YSCardBenefitItemVO vo : mBenefitList) {
                    vo.benefitStatus = 0;
                }
                // The title shows the size of the catalogue.
                getHolder().$(R.id.tv_right_title).text(ResUtils.getString(R.string.yscard_right_title, mBenefitList.size()));
            }
            // The card list is requested even when the benefit call fails. In that case
            // mBenefitList stays empty, and the copy loop in Get_YSCard_List adds no benefits.
            $(YSCardPresenter.class).getYSCardList();
        } else if ("Buy_YSCard_Free".equals(tag)) {
            LogUtils.d(this,"success->"+isSucceed);
            //原卡免费领取
            if (isSucceed){
                // Clearing the requested level makes the reload select the card now held.
                mCardLevel = 0;
                $(YSCardPresenter.class).getYSCardList();
            }
        } else if ("Upgrade_YSCard_Free".equals(tag)) {
            if (isSucceed) {
                // A successful upgrade opens a new grade screen at the viewed card's level,
                // announces Upgrade_Success, and closes this screen; the dialog's success listener
                // does the same.
                YSCardRouteUtils.goYSCardGradeActivityV2(this, mCurrCardInfo.level, true, false, 0);
                EventManager.send(YSCardEvent.Upgrade_Success);
                finish();
            } else {
                //升级失败，提示刷新
                DialogUtils.show(this, R.string.yscard_no_upgrade_refresh, mUpgradeRefreshCustomBaseDialogListener, null, null, R.string.yscard_refresh_page);
            }
        } else if ("Get_Upgrade_YSCard_By_Old_Card_Code".equals(tag)) {

            //弹出升级弹窗
            if (result instanceof YSCardHighestInfo) {
                YSCardHighestInfo mYSCardHighestInfo = (YSCardHighestInfo) result;
                // The dialog gets the highest-card info, the viewed card's grade name and the
                // upgrade code; any other result shows the refresh prompt instead.
                $(YSCardUpgradeDialog.class)
                        .setCardCode(mYSCardHighestInfo
                                , mCurrCardInfo.gradeName
                                , mUpgradeCardcode)
                        .setOnYSCardUpgradeSuccessListener(mOnYSCardUpgradeSuccessListener)
                        .show();
            } else {
                DialogUtils.show(this, R.string.yscard_no_upgrade_refresh, mUpgradeRefreshCustomBaseDialogListener, null, null, R.string.yscard_refresh_page);
            }
        } else if ("Get_High_YSCard".equals(tag)) {

            LogUtils.d(this,"Get_High_YSCard");
            //根据最高卡信息判断是否有升级入口
            if (result instanceof YSCardHighestInfo) {
                YSCardHighestInfo mYSCardHighestInfo = (YSCardHighestInfo) result;
                mIsUpgradeConfig = mYSCardHighestInfo.isUpgradeConfig();
                mUpgradeCardcode = mYSCardHighestInfo.getCardCode();

                // The upgrade entry shows only while the viewed card is the held one; the nested
                // ternaries below reduce to isNow && mIsUpgradeConfig.
                boolean isNow = mCurrCardInfo.level == mCardList.level; //如果是当前的卡的话则显示，否则隐藏
                $(R.id.cl_free_upgrade).visible(isNow ? (mIsUpgradeConfig ? true : false) : false);

                $(R.id.yscupv).visible(isNow ? (mIsUpgradeConfig ? true : false) : false);

                //首次进入时弹出升级弹窗
                if (mIsUpgradeConfig && isNow && mIsFirstEntry) {
                    // With an upgrade configured and the held card shown, the upgrade query runs
                    // by itself once per screen; later answers don't repeat it.
                    mIsFirstEntry = false; //重置为false
                    $(YSCardPresenter.class).getUpgradeYSCardByOldCardCode(mUpgradeCardcode);
                }

            } else {
                // Without highest-card info both upgrade views are hidden, while mIsUpgradeConfig
                // and mUpgradeCardcode keep their earlier values.
                $(R.id.cl_free_upgrade).visible(false);
                $(R.id.yscupv).visible(false);
            }
        }
        return super.onBind(tag, request, netWorkBindInfo, result, extra, isSucceed);
    }

    /**
     * 分享
     */
    private final String mShareCover = "https://static.example/app/card/card_share_cover2.png";

    private void shareCard() {
        // A loading indicator covers the screen while the cover image downloads.
        $(LoadingProxy.class).show(false);
        // The loading indicator is closed in onResourceReady, or in onLoadFailed if the image
        // load fails.
        Glide.with(this).asBitmap().load(mShareCover).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                $(LoadingProxy.class).close();
                // The shared title carries the user's nickname, and the loaded bitmap is passed as
                // both image arguments.
                YSCardShareUtils.shareCard(ResUtils.getString(R.string.common_share_yscard_title, UserInfoManager.getNickName()), resource, resource, null);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                $(LoadingProxy.class).close();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    private SpannableString buildUrlSpanString() {
        // The text is the tip followed by the agreement name, and indexOf finds where the name
        // starts. For example, a 10-character tip and a 4-character name give a span from 10 to
        // 14.
        String cardAgreement = ResUtils.getString(R.string.yscard_card_agreement_tip) + ResUtils.getString(R.string.yscard_user_agreement);

        String name = ResUtils.getString(R.string.yscard_user_agreement);
        int startIndex = cardAgreement.indexOf(name);
        int endIndex = startIndex + name.length();

        SpannableString spannableString = new SpannableString(cardAgreement);
        SimpleClickableSpan sizeClickableSpan = new SimpleClickableSpan(new int[]{0, 1}) {
            @Override
            public void onClick(View widget) {
                // Tapping the name opens the card agreement page in the web screen.
                WebRouteUtil.goWebActivity(YSCardGradeActivity.this, ResUtils.getString(R.string.yscard_user_agreement_1), "https://h5.example/cardAgreement", false);
            }
        };
        // The whole text is set grey first; the name range then gets the click handler and the red
        // color.
        spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.black_666666)), 0, cardAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeClickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.red_FF5604)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Redraws everything tied to the chosen card: level backgrounds, the upgrade entry, the
     * secretary header items and the content sections. mCardList must already be loaded, since the
     * isNow and secretary checks read its held level.
     */
    private void updateUI(int level, YSCardInfo currCardInfo) {
        $(R.id.iv_background).image(YSCardResUtils.getCardBgImg(level));
        $(R.id.iv_right).image(YSCardResUtils.getExclusiveRightBg(level));
        $(R.id.cl).bgRes(YSCardResUtils.getCardBg(level));
        // The text color changes only while the bar is still translucent; once the user has
        // scrolled past, the solid bar keeps its dark text.
        if (mScrollY < TOP_BAR_HEIGHT) {
            $(R.id.tv_top).textColor(ResUtils.getColor(YSCardResUtils.getCardTopBarTextColor(mLevel)));
        }

        // On first load Get_High_YSCard has not answered yet, so mIsUpgradeConfig is still false
        // here and the entry stays hidden until that handler sets it.
        boolean isNow = currCardInfo.level == mCardList.level; //如果是当前的卡的话则显示，否则隐藏

        $(R.id.cl_free_upgrade).visible(isNow ? (mIsUpgradeConfig ? true : false) : false);
        $(R.id.yscupv).visible(isNow ? (mIsUpgradeConfig ? true : false) : false);

        if (isNow && mIsUpgradeConfig){
            // The finger animation starts only when the prompt view is shown.
            f(R.id.yscupv, YSCardUpgradePromptView.class).startFingerAnimator();
        }

        if (isSecretary) {
            //设置隐藏
            $(R.id.tv_grade).visible(mCardList.level > 0 ? View.VISIBLE : View.INVISIBLE);
            $(R.id.v_grade_circle).visible(mCardList.level > 0 ? View.VISIBLE : View.INVISIBLE);
            $(R.id.tv_purchase_history).visible(mCardList.level > 0 ? View.VISIBLE : View.INVISIBLE);
            $(R.id.tv_share).visible(mCardList.level > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if ($(R.id.tv_right_bt).visible()) {
            // A right button on its own gets 46dp margins on both sides; next to the left button,
            // its margins are 0.
            $(R.id.tv_right_bt).marginRightDp($(R.id.tv_left_bt).visible() ? 0 : 46).marginLeftDp($(R.id.tv_left_bt).visible() ? 0 : 46);
        }


        // The benefit grid shows the merged list built in the card list handler.
        $(CommonAdapter.class, Benefit).setItems(currCardInfo.benefitItemVOS);
        LogUtils.d(this,"---------------------------------------------------");
        for (YSCardBenefitItemVO vo : currCardInfo.benefitItemVOS) {
            LogUtils.d(this,"vo->"+vo.toString());
        }
        LogUtils.d(this,"---------------------------------------------------");
        // The coupon view also gets the held level, alongside the viewed card.
        f(R.id.v_coupon, YSCardDiscountCouponView.class).setGrade(currCardInfo, mCardList.level);
        f(R.id.v_right, YSCardRightView.class).setData(currCardInfo);
        f(R.id.v_exclusive_customer_service, YSCardExclusiveCustomerServiceView.class).setData(currCardInfo);
        $(CommonAdapter.class, Ecological_Service).setItems(currCardInfo.ecologicalServiceVOS);
    }

    /**
     * Turns a price into text: whole numbers lose the decimal, so 12.0 gives "12"; other values
     * use String.valueOf with one trailing "0" cut if present, so 9.5 stays "9.5".
     */
    private String getPrice(double price) {
        int priceInt = (int) price;
        return price == priceInt ? String.valueOf(priceInt) : (String.valueOf(price).endsWith("0") ? String.valueOf(price).substring(0, String.valueOf(price).length() - 1) : String.valueOf(price));
    }

    //点击升级提示，获取升级信息
    private OnYSCardUpgradePromptListener mOnYSCardUpgradePromptListener = new OnYSCardUpgradePromptListener() {
        @Override
        public void onClick() {
            // Asks for the upgrade offer with the stored code; the answer opens the dialog under
            // Get_Upgrade_YSCard_By_Old_Card_Code.
            $(YSCardPresenter.class).getUpgradeYSCardByOldCardCode(mUpgradeCardcode);
        }
    };

    //升级成功确认监听
    private OnYSCardUpgradeSuccessListener mOnYSCardUpgradeSuccessListener = new OnYSCardUpgradeSuccessListener() {
        @Override
        public void onSuccess() {
            //升级成功，重新打开详情页
            YSCardRouteUtils.goYSCardGradeActivityV2(YSCardGradeActivity.this, mCurrCardInfo.level, true, false, 0);
            EventManager.send(YSCardEvent.Upgrade_Success);
            finish();
        }

        // A failed upgrade in the dialog shows the same refresh prompt as the other failure paths.
        @Override
        public void onFailed() {
            //升级失败，提示刷新
            DialogUtils.show(YSCardGradeActivity.this, R.string.yscard_no_upgrade_refresh, mUpgradeRefreshCustomBaseDialogListener, null, null, R.string.yscard_refresh_page);
        }
    };

    /**
     * Refresh prompt shown after a failed or unavailable upgrade. The left button does nothing
     * here; the right button broadcasts Update_Old_YSCard_Data and requests the highest-card info
     * again, which reruns the upgrade entry check.
     */
    private CustomBaseDialogListener mUpgradeRefreshCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object what) {

        }

        @Override
        public void onRight(Object what) {
            //刷新列表
            EventManager.send(YSCardEvent.Update_Old_YSCard_Data);
            //刷新升级信息
            $(YSCardPresenter.class).getHighYSCard();
        }
    };

}
