/*
 * Loads the user's cards from YSCardPresenter, sorts them by level from low to high, and shows one
 * YSCardBannerItemViewV2 per card in a BGABanner set up as a carousel with neighbouring cards
 * peeking in at the sides. A pay-success event from EventManager is held until the next successful
 * list load, when it may open the level benefits screen. After each load the view picks the page
 * to show, may open the renew dialog, keeps only the selected card animating and reports the
 * selected card to an optional OnListener. onDestroy releases the item views and unregisters from
 * events.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.functionwidget.common.transformer.ZoomOutPageTransformer;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardLevelBenefitsInfo;
import net.vellarex.club.commonyscard.event.YSCardEvent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.dialog.YSCardRenewDialog;
import net.vellarex.club.yscard.utils.YSCardDataUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 有伸卡页顶部Banner View(包含最新的vip卡样式)
 */
public class YSCardBannerViewV2 extends FrameLayout
        implements IView<WidgetHolder>, OnDestroyListener, OnEventListener {

    private WidgetHolder mHolder = getHolder();

    private BGABanner mYSCardBanner;
    /**
     * Replaced on each successful load; its order is the page order and matches mItemViewV2List
     * index for index.
     */
    private List<YSCardInfoV2> mYSCardList = new ArrayList<>();
    private List<YSCardBannerItemViewV2> mItemViewV2List;
    private OnListener mListener;
    /**
     * Index of the page last selected; it starts at 0 and is the page restored on every load after
     * the first.
     */
    private int mLastItemPosition;

    /**
     * True only until the first updateView finishes; it chooses between the user's default card
     * and the last selected page.
     */
    private boolean isFirstUpdateView = true;
    private YSCardInfoV2 mPaySuccessInfo;

    public YSCardBannerViewV2(@NonNull Context context) {
        this(context, null);
    }

    public YSCardBannerViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public YSCardBannerViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_banner_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        mYSCardBanner = getHolder().f(R.id.bgab_yscard_list, BGABanner.class);
        mYSCardBanner.setAutoPlayAble(false);
        mYSCardBanner.setIndicatorVisibility(false);
    }

    @Override
    public void initEvent() {
        EventManager.register(this);
    }

    @Override
    public void initData() {
        getYSCardListData();
    }

    @Override
    public void onDestroy() {
        // Item views exist only after a load has run. Each one gets onDestroy before the event
        // registration is dropped.
        if (mItemViewV2List != null) {
            for (int i = 0; i < mItemViewV2List.size(); i++) {
                mItemViewV2List.get(i).onDestroy();
            }
        }
        EventManager.unregister(this);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // 当有伸卡支付状态变化，且支付成功。记录一下，后续有伸卡列表刷新完，都要看一下是否需要跳转到相同类型的权益转化界面
        if (event.isIt(YSCardEvent.Card_Pay_Success)) {
            mPaySuccessInfo = (YSCardInfoV2) event.getData();
        }
    }

    /*=================================ui相关 start=========================================*/

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    /* 获取有伸卡列表数据 */
    private void getYSCardListData() {
        getHolder().$(YSCardPresenter.class)
                .getUserYSCardListV2(new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String msg, Object result, Response<?> response) {
                // 赋值
                mYSCardList = result instanceof List ? (List<YSCardInfoV2>) result : new ArrayList<>();
                // 需要对有伸卡列表进行一次顺序排列(等级从低到高)
                mYSCardList = YSCardDataUtils.sortYSCardListByLevelLowToHeight(mYSCardList);
                // 刷新页面相关
                goLevelBenefitsAfterPaySuccess();
                updateView();
            }
        });
    }

    /* 支付成功跳转到 权益转化界面 */
    private void goLevelBenefitsAfterPaySuccess() {
        // Nothing happens without both a list and a pending payment. Otherwise the pending payment
        // is cleared after the loop whether or not a jump happened, so one event leads to at most
        // one jump.
        if (mYSCardList == null) return;
        if (mPaySuccessInfo == null) return;

        // 遍历，判断是否需要跳转
        int payLevel = mPaySuccessInfo.getLevel();
        // Only the first card whose level equals the paid card's level is examined, and the loop
        // stops there either way. For example, a paid level 2 with sorted levels 1, 2, 3 stops at
        // index 1 and routes only if that card's benefit list is non-empty. The route uses the
        // paid card's id.
        for (int i = 0; i < mYSCardList.size(); i++) {
            YSCardInfoV2 info = mYSCardList.get(i);
            if (payLevel != info.getLevel()) continue;
            List<YSCardLevelBenefitsInfo> benefitsList = info.getBenefitList();
            if (benefitsList != null && !benefitsList.isEmpty()) {
                // 有数据，跳转到权益转换框 LevelBenefits
                YsCardLogUtils.sendT250ClickLog();
                YSCardRouteUtils.goLevelBenefits(getContext(), mPaySuccessInfo.getId() + "");
            }
            break;
        }
        // 清空重置支付成功的数据
        mPaySuccessInfo = null;
    }

    private void updateView() {
        // Fresh item views are built on every load. The banner gets a copy of the list, while
        // mItemViewV2List keeps the same views for animation control and onDestroy.
        mItemViewV2List = new ArrayList<>();
        int size = mYSCardList.size();
        // An empty list hides this whole view with GONE, not only the banner.
        setVisibility(size > 0 ? VISIBLE : GONE);
        // 遍历数据，进行添加到BGABanner里面
        for (int index = 0; index < size; index++) {
            YSCardInfoV2 info = mYSCardList.get(index);
            // 设置数据到itemView中
            YSCardBannerItemViewV2 itemViewV2 = new YSCardBannerItemViewV2(getContext());
            itemViewV2.setYSCardInfo(info);
            mItemViewV2List.add(itemViewV2);
        }
        mYSCardBanner.setData(new ArrayList<>(mItemViewV2List));

        updateViewToCardMode();
        updateViewToRecountSize();

        // 将有伸卡列表进行一次筛选，找出最适合用户展示的有伸卡，并显示
        YSCardInfoV2 showInfo = YSCardDataUtils.filterUserDefShowYSCardInfoV2(mYSCardList);
        checkShowRenewDialog(showInfo);
        // 设置默认显示位置(第一次刷新的时候设置为用户默认的那个卡位置，否则就设置为最近一次显示的那个卡位置即可)
        int showIndex = isFirstUpdateView
                ? YSCardDataUtils.filterUserYSCardInfoV2Position(showInfo, mYSCardList)
                : mLastItemPosition;
        // The listener is called directly because selecting the page that is already current
        // raises no page-selected callback. The range check keeps an index outside the list from
        // reaching get().
        mYSCardBanner.setCurrentItem(showIndex);
        if (mListener != null && showIndex >= 0 && showIndex < mYSCardList.size()) {
            mListener.onPageSelected(showIndex, mYSCardList.get(showIndex));
        }
        isFirstUpdateView = false;
    }

    /* 设置卡片模式UI */
    private void updateViewToCardMode() {
        // The 30 dp side padding lets the neighbouring cards show at the edges; the 16 dp page
        // margin is the gap between cards.
        int minmargin = (int) ResUtils.dpToPx(30);
        int pagemargin = (int) ResUtils.dpToPx(16);
        final ViewPager viewPager = mYSCardBanner.getViewPager();
        if (viewPager == null) return;
        // 设置缩放动画
        ZoomOutPageTransformer pageTransformer = new ZoomOutPageTransformer();
        pageTransformer.setMinScaleY(1f);
        viewPager.setPageTransformer(false, pageTransformer);
        // 设置页面裁剪和边距
        ViewGroup pngr = (ViewGroup) viewPager.getParent();
        // Both clipping flags are turned off so pages drawn in the padding, and scaled by the
        // transformer, stay visible.
        pngr.setClipChildren(false);
        viewPager.setClipToPadding(false);
        // 设置缓存的页面数量
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPadding(minmargin, 0, minmargin, 0);
        viewPager.setPageMargin(pagemargin);
        // 监听viewPager
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateViewOnPageSelected(position);
            }
        });
    }

    private void updateViewOnPageSelected(int position) {
        // Only the selected card animates: the previous card is cleared when the page changes,
        // then the new one starts. Positions index mItemViewV2List directly, so they must match
        // the current pages.
        if (position != mLastItemPosition) {
            // 停止上一个item的动画
            mItemViewV2List.get(mLastItemPosition).clearAnimate();
        }
        mItemViewV2List.get(position).startAnimate();
        mLastItemPosition = position;
        if (mListener == null) return;

        YSCardInfoV2 info = mYSCardList.get(position);
        mListener.onPageSelected(position, info);
    }

    /**
     * 按固定宽高比例(1.5671642)重新计算Banner高度
     * */
    private void updateViewToRecountSize() {
        float ratio = 1.5671642f;
        // Height is the screen width less 60 dp, the sum of the two 30 dp side paddings, divided
        // by the ratio. At 1080 px wide and density 3 this is (1080 - 180) / 1.5671642 ≈ 574.3,
        // cut to 574 px, and both this view and the banner get it.
        int height = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(60)) / ratio);
        getLayoutParams().height = height;
        mYSCardBanner.getLayoutParams().height = height;
    }

    private void checkShowRenewDialog(YSCardInfoV2 ySCardInfo) {
        // No card means no check. Otherwise the server is asked with the card id, and the renew
        // dialog opens only when the result is the Integer 1.
        if (ySCardInfo == null) return;
        getHolder().$(YSCardPresenter.class)
                .checkShowTipWindow(String.valueOf(ySCardInfo.getId())
                        , new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String msg, Object result, Response<?> response) {
                if (!(result instanceof Integer)) return;
                int showTips = (int) result;
                if (1 == showTips) {
                    getHolder().$(YSCardRenewDialog.class)
                            .setYSCardInfo(ySCardInfo)
                            .show();
                }
            }
        });
    }

    public interface OnListener {
        void onPageSelected(int position, YSCardInfoV2 info);
    }

}
