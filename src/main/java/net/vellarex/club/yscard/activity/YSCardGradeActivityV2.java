/*
 * This activity shows the detail page for one membership card grade. Picking a card in the banner
 * stores it in mCurYSCardInfo and updates the background, the renew tips and the header, then
 * fetches that card's introduction detail over the network. When the detail arrives, the privilege
 * and case sections are reordered and filled, the menu views get their content and the buy view
 * gets the card. Scrolling the app bar changes the menu style, hides or shows the floating
 * assistant button after a delay and recolors the nav bar. A pay-success event either closes the
 * page or reloads the header and banner.
 */
package net.vellarex.club.yscard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.librarylogiccanvas.widget.CanvasView;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionDetailInfo;
import net.vellarex.club.commonyscard.event.YSCardEvent;
import net.vellarex.club.commonyscard.intent.YSCardIntent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.data.YSCardResources;
import net.vellarex.club.yscard.dialog.YSCardAssistantDialog;
import net.vellarex.club.yscard.dialog.YSCardUpgradeSuccessDialog;
import net.vellarex.club.yscard.helper.YSCardFloatingAnimateHelper;
import net.vellarex.club.yscard.utils.YSCardViewUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;
import net.vellarex.club.yscard.widget.YSCardBannerViewV2;
import net.vellarex.club.yscard.widget.YSCardBuyViewV2;
import net.vellarex.club.yscard.widget.YSCardCaseIntroductionView;
import net.vellarex.club.yscard.widget.YSCardHeaderView;
import net.vellarex.club.yscard.widget.YSCardMenuPrivilegeTabLayoutView;
import net.vellarex.club.yscard.widget.YSCardMenuPrivilegeTabView;
import net.vellarex.club.yscard.widget.YSCardPrivilegedIntroductionView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 会员等级详情页面
 */
public class YSCardGradeActivityV2 extends BaseActivity<CommonHolder> {
    // 当前等级会员卡信息
    private YSCardInfoV2 mCurYSCardInfo;
    // 当前等级会员卡详情信息
    private YSCardIntroductionDetailInfo mCurDetailInfo;
    // 上一次的顶部留白值
    private int mLastVerticalOffset;
    // FloatingAssistant 动画控制
    private YSCardFloatingAnimateHelper mFloatingAnimateHelper = new YSCardFloatingAnimateHelper();
    // 是否显示瞄点栏
    private boolean isShowMenuView = true;

    // 支付成功后是否关闭页面
    private boolean mIsFinish = false;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id rather than an inflated View, so the declared return type
        // is Object.
        return R.layout.yscard_activity_grade_v2;
    }

    @Override
    public void initLayout() {
        // 初始化Scroll，设置滑动距离最小值
        initScrollView();
        // 初始化View以适应全面屏
        initViewToFitFullScreen();
        // 初始化瞄点详情View
        initMenuPrivilegeView();
        // 初始化FloatingAssistant view
        initFloatingAssistantView();
    }

    @Override
    public void initEvent() {
        // 设置Scroll，顶部留白改变监听
        f(R.id.abl_top, AppBarLayout.class).addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // 更新view
            updateViewWhenScrollChange(verticalOffset);
        });
        // 设置瞄点View可以移动
        f(R.id.tb_nav_bar, Toolbar.class).setOnTouchListener((v, event) -> {
            // 是否显示瞄点view
            if (isShowMenuView) {
                // While the menu view is shown, the toolbar keeps its normal touch handling.
                // Otherwise the menu-toggle listener has stretched the toolbar to screen height,
                // so it covers the scroll area and its touches are passed on below.
                return false;
            }
            // 需要额外偏移操作metaEvent
            event.setLocation(event.getX(), event.getY() + Math.abs(mLastVerticalOffset));

            // The event is shifted by the absolute app bar offset before it reaches the scroll
            // container. For example, with mLastVerticalOffset at -120, a touch at y=50 arrives at
            // y=170. mLastVerticalOffset changes only in the delayed scroll check, so it can trail
            // the real offset by up to 200 ms.
            return f(R.id.rl_top_scroll, RelativeLayout.class).dispatchTouchEvent(event);
        });
        // 轮播切换监听
        f(R.id.yscbv_yscard_banner, YSCardBannerViewV2.class).setOnListener((position, ysCardInfo) -> {
            // 当前等级会员卡信息
            mCurYSCardInfo = ysCardInfo;
            // 更新view
            updateViewByCardLevel();
            // 更新Renew view
            updateRenewViewByRewNewTips();

            // 卡片切换：发送t258
            YsCardLogUtils.sendT258ClickLog(ysCardInfo.getLevel());
        });
        // 购买view
        f(R.id.yscbv_buy, YSCardBuyViewV2.class).setOnListener((isNotPaid, showRenewView, isUpdatePx, bottomPx) -> {
            // 是否显示assistant view
            $(R.id.fab_yscard_assistant).visible(isNotPaid || showRenewView);

            // 调整瞄点View的BottomPx
            $(R.id.yscmptv_menu_privilege).marginBottomPx(isUpdatePx ? bottomPx : 0);

            // 调整Scroll的BottomDp
            int bottomDp = isUpdatePx ? bottomPx : 48;
            // While the menu view is shown, the scroll container gets no bottom margin. Otherwise
            // it gets bottomPx from the buy view, or 48 when no pixel value is given. For example,
            // if isUpdatePx is false and the menu is hidden, the margin is 48dp.
            bottomDp = isShowMenuView ? 0 : bottomDp;
            // The same number is applied in px or dp depending on isUpdatePx, so the fallback 48
            // is only ever read as dp.
            if (isUpdatePx) {
                $(R.id.rl_top_scroll).marginBottomPx(bottomDp);
            } else {
                $(R.id.rl_top_scroll).marginBottomDp(bottomDp);
            }
        });
        // FloatingAssistant view 点击监听
        $(R.id.fab_yscard_assistant).listener((View.OnClickListener) v -> {
            // 发送t246
            YsCardLogUtils.sendT246ClickLog();
            // 打开YSCardAssistantDialog
            $(YSCardAssistantDialog.class).show();
        });
        // 菜单瞄点View 点击监听
        f(R.id.yscmptlv_menu_privilege, YSCardMenuPrivilegeTabLayoutView.class).setOnListener(() -> {
            // Collapses the app bar, which fires the offset listener above and so updates the menu
            // style, the floating button and the nav bar.
            f(R.id.abl_top, AppBarLayout.class).setExpanded(false);
        });
        // 菜单瞄点View 切换监听
        f(R.id.yscmptv_menu_privilege, YSCardMenuPrivilegeTabView.class).setOnListener(isShowMenuView -> {
            // 是否显示瞄点view
            this.isShowMenuView = isShowMenuView;
            // 调整Nav Bar的Height
            $(R.id.tb_nav_bar).heightPx(isShowMenuView ? YSCardResources.Nav_Bar_Height : ResUtils.getScreenHeight());
        });
    }

    @Override
    public void initData() {
        // With no intent, mIsFinish stays false and no dialog is shown.
        Intent intent = getIntent();
        if (intent != null) {
            // 是否是旧的详情页面
            boolean isOldGradeDetail = intent.getBooleanExtra(YSCardIntent.Is_Old_Grade_Detail, false);
            // 支付成功后是否关闭页面
            mIsFinish = intent.getBooleanExtra(YSCardIntent.Is_Finish, false);
            // 是否显示升级成功提示框
            if (isOldGradeDetail) {
                // The upgrade success dialog is shown only when the old-grade-detail extra is
                // true.
                $(YSCardUpgradeSuccessDialog.class).show();
            }
        }

        // 发送页面进入埋点
        YsCardLogUtils.sendYSCardGradeActivityEnterPageLog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar icons are set to the light style after the base onCreate runs.
        super.onCreate(savedInstanceState);

        // 调整状态栏字体颜色为白色
        ScreenUtils.setStatusBarFontIconDark(this, false);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // The base handling runs first for every event. This class adds handling for pay success
        // only.
        super.onEvent(event);

        // mIsFinish comes from the launching intent. When it is true, a successful payment closes
        // the page instead of refreshing it.
        if (event.isIt(YSCardEvent.Card_Pay_Success)) {
            if (mIsFinish) {
                // 关闭页面
                finish();
            } else {
                // 支付成功，更新界面
                updateViewWhenYsCardBuySuccess();
            }
        }
    }

    // 初始化Scroll，设置滑动距离最小值
    private void initScrollView() {
        YSCardViewUtils.fixAppBarLayout(f(R.id.abl_top, AppBarLayout.class));
    }

    // 初始化View以适应全面屏
    private void initViewToFitFullScreen() {
        // 调整Nav Bar的Height
        $(R.id.tb_nav_bar).heightPx(YSCardResources.Nav_Bar_Height);
        // 调整NavBarView的Height
        $(R.id.nbv_bar).heightPx(YSCardResources.Nav_Bar_Height);
        // 调整NavBarView的paddingTopPx
        $(R.id.nbv_bar).paddingTopPx(ResUtils.getStatusBarHeight());
        // 调整Header的MarginTopPx
        $(R.id.yschv_header).marginTopPx(YSCardResources.Nav_Bar_Height);
        // 调整Banner的MarginTopPx
        $(R.id.yscbv_yscard_banner).marginTopPx(YSCardResources.Nav_Bar_Height);
    }

    // 初始化瞄点详情View
    private void initMenuPrivilegeView() {
        // The tab view's RecyclerView is handed to the tab layout view, so both views work on the
        // same menu list.
        YSCardMenuPrivilegeTabView menuPrivilegeTabView = f(R.id.yscmptv_menu_privilege, YSCardMenuPrivilegeTabView.class);
        RecyclerView recyclerView = menuPrivilegeTabView.getMenuItemRecyclerView();
        YSCardMenuPrivilegeTabLayoutView menuPrivilegeTabLayoutView = f(R.id.yscmptlv_menu_privilege, YSCardMenuPrivilegeTabLayoutView.class);
        menuPrivilegeTabLayoutView.setMenuItemRecyclerView(recyclerView);
    }

    // 初始化FloatingAssistant view
    private void initFloatingAssistantView() {
        YSCardMenuPrivilegeTabLayoutView menuPrivilegeTabLayoutView = f(R.id.yscmptlv_menu_privilege, YSCardMenuPrivilegeTabLayoutView.class);
        // 初始化FloatingAnimateHelper
        mFloatingAnimateHelper = new YSCardFloatingAnimateHelper();
        // The helper animates the assistant button. The scroll handler and the tab layout view
        // share this one instance, so they read the same isHiding state.
        mFloatingAnimateHelper.setImageView(f(R.id.fab_yscard_assistant, ImageView.class));
        // 设置给瞄点详情View
        menuPrivilegeTabLayoutView.setYSCardFloatingAnimateHelper(mFloatingAnimateHelper);
    }

    // 获取会员卡详情
    public void getIntroductionDetail() {
        // mCurYSCardInfo must be set before this is called. The caller shown,
        // updateViewByCardLevel, checks it for null first.
        String yscardId = "" + mCurYSCardInfo.getId();

        $(YSCardPresenter.class).getIntroductionDetail(yscardId, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String api, Object data, Response<?> response) {
                // Data that is not a detail object, including null, is replaced by an empty
                // instance, so parsing and the view updates still run. The buy view gets the card
                // only after the detail has been applied.
                mCurDetailInfo = data instanceof YSCardIntroductionDetailInfo ? (YSCardIntroductionDetailInfo) data : new YSCardIntroductionDetailInfo();
                // 解析后台返回数据
                mCurDetailInfo.parseContentJSONString();
                // 更新View
                updateIntroductionViews();
                // 更新BuyView
                YSCardGradeActivityV2.this.f(R.id.yscbv_buy, YSCardBuyViewV2.class).setYSCardInfo(mCurYSCardInfo);
            }
        });
    }

    // 更新Renew view
    private void updateRenewViewByRewNewTips() {
        // Renew tips are shown only when the current card reports it is renewed.
        if (mCurYSCardInfo == null) {
            return;
        }

        // 更新view
        $(R.id.tv_renew_tips).visible(mCurYSCardInfo.isRenewed());
    }

    // update View By CardLevel
    private void updateViewByCardLevel() {
        if (mCurYSCardInfo == null) {
            return;
        }
        // The level is used as an index into the page background arrays. For example, level 3
        // reads Page_Bgs[3] and Page_Second_Bgs[3].
        int ysCradLevel = mCurYSCardInfo.getLevel();
        // 等级超出背景资源范围时不更新
        if (ysCradLevel > 6) {
            // Levels above 6 return here, so the header is not updated and no detail request is
            // made for that card.
            return;
        }
        // 调整当前背景色id
        f(R.id.cv_first_bg, CanvasView.class).setGradientColors(YSCardResources.Page_Bgs[ysCradLevel]);
        // 重绘背景
        f(R.id.cv_first_bg, CanvasView.class).invalidate();
        // 设置当前背景图id
        $(R.id.iv_second_bg).image(YSCardResources.Page_Second_Bgs[ysCradLevel]);
        // 更新header
        f(R.id.yschv_header, YSCardHeaderView.class).setYSCardInfo(mCurYSCardInfo);
        // 获取会员卡详情
        getIntroductionDetail();
    }

    // 当，TopScroll 发生改变时，更新View
    private void updateViewWhenScrollChange(int verticalOffset) {
        YSCardMenuPrivilegeTabLayoutView menuPrivilegeTabLayoutView = f(R.id.yscmptlv_menu_privilege, YSCardMenuPrivilegeTabLayoutView.class);
        AppBarLayout appBarLayout = f(R.id.abl_top, AppBarLayout.class);
        // 发送给MenuView
        menuPrivilegeTabLayoutView.updateMenuStyle(!(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()));

        // Every offset change schedules this check 200 ms later, using the offset captured at that
        // time. A new offset while the button is not hiding records the offset and hides the
        // button. If the button is hiding, it is shown again, including when scrolling stops and
        // the offset matches the recorded one.
        getRootView().postDelayed(() -> {
            boolean isChangedValue = mLastVerticalOffset != verticalOffset;
            boolean isHiding = mFloatingAnimateHelper.isHiding;

            if (isChangedValue && !isHiding) {
                mLastVerticalOffset = verticalOffset;
                // 隐藏FloatingButton
                mFloatingAnimateHelper.hideFloatingButton();
            } else if (isHiding) {
                // 显示FloatingButton
                mFloatingAnimateHelper.showFloatingButton();
            }
        }, 200);

        // 更新Nav Bar
        YSCardViewUtils.updateNavBarWhenScrollChange(this, verticalOffset, R.drawable.yscard_ic_detaile_page_navbar_back_white, R.drawable.yscard_ic_detaile_page_navbar_back_black, R.color.white, R.color.black_000000);
    }

    // 更新详情数据
    private void updateIntroductionViews() {
        YSCardPrivilegedIntroductionView privilegedIntroductionView = f(R.id.yscpiv_privileged_introduce, YSCardPrivilegedIntroductionView.class);
        YSCardCaseIntroductionView caseIntroductionView = f(R.id.yscciv_case_introduce, YSCardCaseIntroductionView.class);
        YSCardMenuPrivilegeTabLayoutView menuPrivilegeTabLayoutView = f(R.id.yscmptlv_menu_privilege, YSCardMenuPrivilegeTabLayoutView.class);
        YSCardMenuPrivilegeTabView menuPrivilegeTabView = f(R.id.yscmptv_menu_privilege, YSCardMenuPrivilegeTabView.class);

        // 是否特权信息在案例之前
        boolean isPrivilegedAheadOfCase = mCurDetailInfo.isPrivilegedAheadOfCase();

        // 特权信息顶部距离
        int privilegedMarginTop = isPrivilegedAheadOfCase ? 20 : 15;
        // 特权信息顶部控件id
        int privilegedAboveId = isPrivilegedAheadOfCase ? R.id.tv_renew_tips : R.id.yscciv_case_introduce;
        // 案例信息顶部距离
        int caseMarginTop = isPrivilegedAheadOfCase ? 15 : 20;
        // 案例信息顶部控件id
        int caseAboveId = isPrivilegedAheadOfCase ? R.id.yscpiv_privileged_introduce : R.id.tv_renew_tips;

        // 特权信息
        $(R.id.yscpiv_privileged_introduce).addRule(RelativeLayout.BELOW, privilegedAboveId);
        // When privileges come first, the privilege section sits below the renew tips with 20dp
        // and the case section sits below it with 15dp. Otherwise the two sections swap places and
        // margins.
        $(R.id.yscpiv_privileged_introduce).marginTopDp(privilegedMarginTop);
        // 案例信息
        $(R.id.yscciv_case_introduce).addRule(RelativeLayout.BELOW, caseAboveId);
        $(R.id.yscciv_case_introduce).marginTopDp(caseMarginTop);

        // 特权信息
        privilegedIntroductionView.setYSCardInfo(mCurYSCardInfo);
        // The content getters read the fields filled by parseContentJSONString in the network
        // callback, so that call must run before this method.
        privilegedIntroductionView.setIntroductionContent(mCurDetailInfo.getPrivilegedContent());
        // 案例信息
        caseIntroductionView.setYSCardInfo(mCurYSCardInfo);
        caseIntroductionView.setIntroductionContent(mCurDetailInfo.getCaseContent());
        // Menu信息
        menuPrivilegeTabLayoutView.setIntroductionContent(mCurDetailInfo.getMenuContent());
        // Both menu views get the same menu content, in step with the RecyclerView they share.
        menuPrivilegeTabView.setIntroductionContent(mCurDetailInfo.getMenuContent());
    }

    // 当，YsCard 购买成功时，更新View
    private void updateViewWhenYsCardBuySuccess() {
        // 更新Header
        f(R.id.yschv_header, YSCardHeaderView.class).initData();
        // 更新Banner
        f(R.id.yscbv_yscard_banner, YSCardBannerViewV2.class).initData();

    }
}
