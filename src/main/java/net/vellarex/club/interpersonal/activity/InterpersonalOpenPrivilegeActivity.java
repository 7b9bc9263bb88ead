/*
 * Shows a privilege-purchase screen. It has a four-page carousel of privilege cards tied to four
 * icons, a card-level picker and a benefits view filled from a card-list request, and a nav bar
 * that fades in as the page scrolls. initData builds the carousel and starts a five-second timer
 * that advances it. Icon clicks, item clicks and page selections keep the highlighted icon and the
 * banner page in step through the two setImage overloads. The card list arrives in onBind, is kept
 * in mCardList and is handed to both card widgets, whose listeners forward level changes to each
 * other. A pay-success event routes onward after a one-second delay, based on the From extra, and
 * then closes the screen.
 */
package net.vellarex.club.interpersonal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGAViewPager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.transformer.ScaleInTransformer;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalPrivilegeInfo;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonyscard.bean.YSCardInfo;
import net.vellarex.club.commonyscard.bean.YSCardListInfo;
import net.vellarex.club.commonyscard.event.YSCardEvent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.listener.OnInterpersonalYsCardListener;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalMemberBenefitsView;
import net.vellarex.club.interpersonal.widget.InterpersonalOpenYsCardView;
import net.vellarex.club.interpersonal.widget.InterpersonalPrivilegeItemView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 人脉-开通特权
 */
public class InterpersonalOpenPrivilegeActivity extends BaseActivity<CommonHolder> {

    /**
     * Found in initLayout; initPrivilege dereferences it, so initLayout must run before initData.
     */
    private BGABanner mBanner;
    /**
     * Page index the timer treats as current, in the range 0 to 3; it is updated by onPageSelected
     * only while isAutoScroll is true, or by the timer when it finds the banner elsewhere.
     */
    private int mBannerPosition = 0;
    /**
     * Banner index last requested by an icon click through setImage(id, true); it stays -1 until
     * such a click.
     */
    private int mScrollPage = -1;
    /**
     * Starts true so the first page selection is recorded; after the first timer tick it is true
     * only around the timer's own setCurrentItem call.
     */
    private boolean isAutoScroll = true;
    /**
     * Periodic carousel timer; it is replaced in initTimer and disposed in onDestroy.
     */
    private Disposable mCountDownSubscribe;
    /**
     * Launch source from the intent: "1" or "2" chooses where to go after a successful purchase,
     * and any other value or null just closes the screen.
     */
    private String mFrom;
    private String mUserId;

    /**
     * Remote image loaded into the header background view in initLayout.
     */
    private static final  String mHeadBg = "https://cdn.example/app/interpersonal/common_ic_interpersonal_open_privilege_bg.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.interpersonal_activity_open_privilege;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_header_bg).image(mHeadBg);
        mBanner = f(R.id.banner, BGABanner.class);

        CommonAdapter adapter = $(CommonAdapter.class);
        adapter.layout(InterpersonalPrivilegeItemView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent, mFrom and mUserId stay null, so a later pay success only finishes the
        // activity.
        if (null != intent) {
            mFrom = intent.getStringExtra(InterpersonalIntents.From);
            mUserId = intent.getStringExtra(InterpersonalIntents.User_Id);
        }

        // Builds the carousel and starts its timer before the card list is requested; the list's
        // result comes back through onBind.
        initPrivilege();
        $(YSCardPresenter.class).getYSCardList();
    }

    @Override
    public void initEvent() {
        // All four icons go to onClick, which highlights the tapped icon and also moves the banner
        // to its page.
        setOnClickListener(R.id.iv_news, R.id.iv_identity, R.id.iv_chat, R.id.iv_interpersonal);
        f(R.id.nsv, NestedScrollView.class).setOnScrollChangeListener(mOnScrollChangeListener);

        // The two card widgets are cross-wired: a level change in either one is forwarded to the
        // other through these listeners.
        f(R.id.ioycv, InterpersonalOpenYsCardView.class).setOnInterpersonalYsCardListener(mOnInterpersonalYsCardListener);
        f(R.id.imbv, InterpersonalMemberBenefitsView.class).setOnInterpersonalYsCardListener(mOnMemberBenefitsListener);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);

        if (event.isIt(YSCardEvent.Card_Pay_Success)) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_buy_success));
            // The one-second delay leaves the success toast visible before the screen navigates
            // away.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // "1" opens the user's own page and "2" opens the add-friend request for
                    // mUserId; finish() runs in every case, including when mFrom matches neither.
                    if ("1".equals(mFrom)) {
                        MyRouteUtils.goMyWithIntercept(InterpersonalOpenPrivilegeActivity.this, mUserId);
                    } else if ("2".equals(mFrom)) {
                        InterpersonalRouteUtil.goInterpersonalApplyAddFriendActivityV2(InterpersonalOpenPrivilegeActivity.this, mUserId, 0);
                    }
                    finish();
                }
            }, 1000L);
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object result, Object extra, boolean success) {
        if ("Get_YSCard_List".equals(tag) && result instanceof YSCardListInfo) {
            YSCardListInfo info = (YSCardListInfo) result;
            // The field is overwritten even with a null or empty list, but the widgets are filled
            // only when the list has entries, so they keep their previous content otherwise.
            mCardList = info.cardList;
            if (null != mCardList && !mCardList.isEmpty()) {
                f(R.id.ioycv, InterpersonalOpenYsCardView.class).setCardList(mCardList);
                f(R.id.imbv, InterpersonalMemberBenefitsView.class).initBanner(mCardList);
            }
        }
        // Always delegates, so the base class also sees every bind result, including the card
        // list.
        return super.onBind(tag, sender, bindInfo, result, extra, success);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the carousel timer so it no longer drives the banner after the activity is
        // destroyed.
        if (null != mCountDownSubscribe) {
            mCountDownSubscribe.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The true argument moves the banner as well, unlike item clicks and page changes, which
        // only repaint the icons.
        if (R.id.iv_news == id) {
            setImage(R.id.iv_news, true);
        } else if (R.id.iv_identity == id) {
            setImage(R.id.iv_identity, true);
        } else if (R.id.iv_chat == id) {
            setImage(R.id.iv_chat, true);
        } else if (R.id.iv_interpersonal == id) {
            setImage(R.id.iv_interpersonal, true);
        }
    }

    @Override
    public void onClickItemView(int position, Object tag, int viewId, View itemView, Object data, View view) {
        super.onClickItemView(position, tag, viewId, itemView, data, view);

        // Item tags carry a type from 1 to 4 that maps to one icon; an icon is repainted without
        // scrolling the banner, and other types are ignored.
        if (tag instanceof InterpersonalPrivilegeInfo) {
            int type = ((InterpersonalPrivilegeInfo) tag).getType();
            if (1 == type) {
                setImage(R.id.iv_news, false);
            } else if (2 == type) {
                setImage(R.id.iv_identity, false);
            } else if (3 == type) {
                setImage(R.id.iv_chat, false);
            } else if (4 == type) {
                setImage(R.id.iv_interpersonal, false);
            }
        }
    }

    /**
     * Forwards the given type to the click logger.
     */
    private void sendLog(final Integer type) {
        InterpersonalLogUtils.sendT186ClickLog(type);
    }

    /**
     * 初始化特权数据
     */
    private void initPrivilege() {
        // The four types, 1 to 4, line up with banner positions 0 to 3 and with the four icons in
        // the same order; onPageSelected and setImage depend on this order.
        List<InterpersonalPrivilegeInfo> list = new ArrayList<>(4);
        list.add(new InterpersonalPrivilegeInfo(ResUtils.getString(R.string.interpersonal_unlock_boss_information), 1));
        list.add(new InterpersonalPrivilegeInfo(ResUtils.getString(R.string.interpersonal_business_association_identity), 2));
        list.add(new InterpersonalPrivilegeInfo(ResUtils.getString(R.string.interpersonal_add_friends_chat_endlessly), 3));
        // Only the last entry passes the extra true flag.
        list.add(new InterpersonalPrivilegeInfo(ResUtils.getString(R.string.interpersonal_accurate_matching_network), 4, true));
        // 轮播项视图已在下方直接填充数据
        mBanner.setAdapter(new BGABanner.Adapter<InterpersonalPrivilegeItemView, InterpersonalPrivilegeInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, InterpersonalPrivilegeItemView itemView, InterpersonalPrivilegeInfo model, int position) {
            }
        });

        // Each page view is built and filled here, and setData receives the finished views.
        List<View> viewList = new ArrayList<>(4);
        for (InterpersonalPrivilegeInfo info : list) {
            InterpersonalPrivilegeItemView itemView = new InterpersonalPrivilegeItemView(this);
            itemView.setData(info);
            viewList.add(itemView);
        }
        mBanner.setData(viewList);

        // Turning off child clipping, plus the 30dp side margins below, lets the neighbouring
        // pages show at the edges of the narrower pager.
        mBanner.setClipChildren(false);
        BGAViewPager viewPager = mBanner.getViewPager();
        viewPager.setPageMargin((int) ResUtils.dpToPx(16));
        // An offscreen limit of 4 covers every page, so all four views stay attached and keep
        // their state while they are off screen.
        viewPager.setOffscreenPageLimit(4);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        params.leftMargin = (int) ResUtils.dpToPx(30);
        params.rightMargin = (int) ResUtils.dpToPx(30);
        viewPager.setLayoutParams(params);
        // Scales pages while they move between the centre and the sides.
        viewPager.setPageTransformer(true, new ScaleInTransformer());

        mBanner.setAutoPlayInterval(5000);
        // The banner's own autoplay is off, so the interval set above has no effect here;
        // initTimer does the advancing instead.
        mBanner.setAutoPlayAble(false);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selections made while the flag is true, such as the first one or a timer
                // step, update mBannerPosition; a manual swipe leaves it stale on purpose so the
                // timer can notice the move.
                if (isAutoScroll) {
                    mBannerPosition = position;
                }
                // Converts the 0-based position to the 1-based privilege type; for example,
                // position 2 gives page 3, which highlights the chat icon.
                int page = position + 1;
                if (1 == page) {
                    setImage(R.id.iv_news);
                } else if (2 == page) {
                    setImage(R.id.iv_identity);
                } else if (3 == page) {
                    setImage(R.id.iv_chat);
                } else if (4 == page) {
                    setImage(R.id.iv_interpersonal);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initTimer();
    }

    public void initTimer() {
        // Disposes any earlier timer first, so calling this again never leaves two timers
        // advancing the banner.
        if (null != mCountDownSubscribe) {
            mCountDownSubscribe.dispose();
        }
        // Ticks every 5000 ms and handles each tick on the main thread, because it touches the
        // banner.
        mCountDownSubscribe = Flowable.interval(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    //防止手动滑动后，又执行了初始化的轮播图
                    if (mBannerPosition == mBanner.getCurrentItem()) {
                        // The flag brackets the call so a selection reported during it is recorded
                        // as the timer's position; the next index wraps from 3 back to 0, so
                        // positions go 0, 1, 2, 3, 0.
                        isAutoScroll = true;
                        mBanner.setCurrentItem(mBannerPosition + 1 > 3 ? 0 : mBannerPosition + 1);
                        isAutoScroll = false;
                    } else {
                        // The banner is not where the timer left it, so the timer adopts the
                        // user's page and skips advancing on this tick. For example, if
                        // mBannerPosition is 3 and the user swiped to 1, this tick stores 1 and
                        // the next tick moves to 2.
                        mBannerPosition = mBanner.getCurrentItem();
                    }
                })
                .doOnComplete(() -> {
                    // On completion or error the subscription is disposed.
                    if (null != mCountDownSubscribe) {
                        mCountDownSubscribe.dispose();
                    }
                })
                .doOnError(throwable -> {
                    if (null != mCountDownSubscribe) {
                        mCountDownSubscribe.dispose();
                    }
                })
                .subscribe();
    }

    /**
     * Paints the matching icon as selected and shows its marker, and paints the other three as
     * unselected. An id that matches no icon clears all four and leaves the banner where it is.
     */
    private void setImage(int id, boolean scrollBanner) {
        boolean isSelectNews = false;
        if (R.id.iv_news == id) {
            isSelectNews = true;
        }
        $(R.id.iv_news).image(ResUtils.getDrawable(isSelectNews ? R.drawable.interpersonal_ic_news_selected : R.drawable.interpersonal_ic_news_unselect));
        $(R.id.iv_news_selected).visible(isSelectNews);

        boolean isSelectIdentity = false;
        if (R.id.iv_identity == id) {
            isSelectIdentity = true;
        }
        $(R.id.iv_identity).image(ResUtils.getDrawable(isSelectIdentity ? R.drawable.interpersonal_ic_member_selected : R.drawable.interpersonal_ic_member_unselect));
        $(R.id.iv_identity_selected).visible(isSelectIdentity);

        boolean isSelectChat = false;
        if (R.id.iv_chat == id) {
            isSelectChat = true;
        }
        $(R.id.iv_chat).image(ResUtils.getDrawable(isSelectChat ? R.drawable.interpersonal_ic_message_selected : R.drawable.interpersonal_ic_message_unselect));
        $(R.id.iv_chat_selected).visible(isSelectChat);

        boolean isSelectInterpersonal = false;
        if (R.id.iv_interpersonal == id) {
            isSelectInterpersonal = true;
        }
        $(R.id.iv_interpersonal).image(ResUtils.getDrawable(isSelectInterpersonal ? R.drawable.interpersonal_ic_matching_networks_selected : R.drawable.interpersonal_ic_matching_networks_unselect));
        $(R.id.iv_interpersonal_selected).visible(isSelectInterpersonal);

        // Maps the selected icon to banner index 0 to 3, in the same order as the privilege list
        // built in initPrivilege.
        if (scrollBanner) {
            if (isSelectNews) {
                mScrollPage = 0;
                mBanner.setCurrentItem(0);
            } else if (isSelectIdentity) {
                mScrollPage = 1;
                mBanner.setCurrentItem(1);
            } else if (isSelectChat) {
                mScrollPage = 2;
                mBanner.setCurrentItem(2);
            } else if (isSelectInterpersonal) {
                mScrollPage = 3;
                mBanner.setCurrentItem(3);
            }
        }
    }

    /**
     * Same icon repaint as the two-argument version, but it never moves the banner, so calling it
     * from onPageSelected does not set the page again.
     */
    private void setImage(int id) {
        boolean isCheckNews = false;
        if (R.id.iv_news == id) {
            isCheckNews = true;
        }
        $(R.id.iv_news).image(ResUtils.getDrawable(isCheckNews ? R.drawable.interpersonal_ic_news_selected : R.drawable.interpersonal_ic_news_unselect));
        $(R.id.iv_news_selected).visible(isCheckNews);

        boolean isCheckIdentity = false;
        if (R.id.iv_identity == id) {
            isCheckIdentity = true;
        }
        $(R.id.iv_identity).image(ResUtils.getDrawable(isCheckIdentity ? R.drawable.interpersonal_ic_member_selected : R.drawable.interpersonal_ic_member_unselect));
        $(R.id.iv_identity_selected).visible(isCheckIdentity);

        boolean isCheckChat = false;
        if (R.id.iv_chat == id) {
            isCheckChat = true;
        }
        $(R.id.iv_chat).image(ResUtils.getDrawable(isCheckChat ? R.drawable.interpersonal_ic_message_selected : R.drawable.interpersonal_ic_message_unselect));
        $(R.id.iv_chat_selected).visible(isCheckChat);

        boolean isCheckInterpersonal = false;
        if (R.id.iv_interpersonal == id) {
            isCheckInterpersonal = true;
        }
        $(R.id.iv_interpersonal).image(ResUtils.getDrawable(isCheckInterpersonal ? R.drawable.interpersonal_ic_matching_networks_selected : R.drawable.interpersonal_ic_matching_networks_unselect));
        $(R.id.iv_interpersonal_selected).visible(isCheckInterpersonal);
    }

    private Integer mNavBarViewBottom;

    /**
     * Fades the nav bar's white background in across the first stretch of scrolling, measured by
     * the bar's bottom edge minus the status bar height.
     */
    private final NestedScrollView.OnScrollChangeListener mOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The bar's bottom is measured once, on the first scroll event, after layout has run,
            // and is cached for later events.
            if (null == mNavBarViewBottom) {
                NavBarView barView = f(R.id.nbv_bar, NavBarView.class);
                mNavBarViewBottom = barView.getBottom() - ResUtils.getStatusBarHeight();
            }
            // A non-positive height sends every positive scroll to the opaque branch, so divide is
            // only reached when mNavBarViewBottom is above zero.
            if (scrollY <= 0) {
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(Color.argb(0, 255, 255, 255));//AGB由0-255
            } else if (scrollY <= mNavBarViewBottom) { //滑动距离不超过导航栏底部时，背景透明度渐变
                BigDecimal divide = divide(scrollY, mNavBarViewBottom);
                // Alpha grows in step with the scroll: with a height of 200 and a scrollY of 50,
                // the ratio is 0.25 and alpha is 63, because the cast drops the .75.
                int alpha = (int) (divide.doubleValue() * 255);
                int color = Color.argb(alpha, 255, 255, 255);
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(color);
            } else {
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(Color.argb(255, 255, 255, 255));//AGB由0-255
            }
        }
    };


    /**
     * Returns top / bottom as a BigDecimal with 20 decimal places, rounded half-up; BigDecimal
     * throws ArithmeticException when bottom is zero.
     */
    public static BigDecimal divide(int top, int bottom) {
        BigDecimal b1 = new BigDecimal(top);
        BigDecimal b2 = new BigDecimal(bottom);
        return b1.divide(b2, 20, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Card list from the latest Get_YSCard_List result; it is null until that result arrives.
     */
    private List<YSCardInfo> mCardList;

    private final OnInterpersonalYsCardListener mOnInterpersonalYsCardListener = new OnInterpersonalYsCardListener() {
        @Override
        public void onOpenYsCardListener(int openLevel) {
            if (null != mCardList && !mCardList.isEmpty()) {
                for (YSCardInfo item : mCardList) {
                    if (item.level == openLevel) {
                        break;
                    }
                }
            }
        }

        // Keeps the benefits view on the level just picked in the card view.
        @Override
        public void onChangeYsCardListener(int changeLevel) {
            f(R.id.imbv, InterpersonalMemberBenefitsView.class).changeMemberBenefits(changeLevel);
        }
    };

    /**
     * Listener for the benefits view; only level changes are acted on, and they are pushed back to
     * the card view.
     */
    private final OnInterpersonalYsCardListener mOnMemberBenefitsListener = new OnInterpersonalYsCardListener() {
        @Override
        public void onOpenYsCardListener(int openLevel) {

        }

        @Override
        public void onChangeYsCardListener(int changeLevel) {
            // Mirrors a level change in the benefits view onto the card picker.
            f(R.id.ioycv, InterpersonalOpenYsCardView.class).changeLevel(changeLevel);
        }
    };
}
