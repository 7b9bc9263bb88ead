/*
 * Renders a membership card whose colours and artwork follow its level, together with a due date
 * or a live countdown, rotating logos and a selectable list of matched contact and supply-demand
 * entries that can be submitted for connection service. An outside caller passes card data to
 * setCardInfo. That method styles the views and fires presenter requests, and each result comes
 * back through onBind, keyed by a tag string, which then fills the matching views. Event-bus
 * events reload the logos or refresh the card, and clicks either navigate or post the selected
 * entries. State is shared across these paths in mDetailInfo, mImgList, mRenewFlag, isConnection
 * and mServiceNum. onDestroy must run to unregister from the bus, stop the countdown and cancel
 * the animator.
 */
package net.vellarex.club.yscard.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.librarysketch.RoundSketchImageView;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commonmy.bean.MyMatchingInterpersonalSupplyDemandInfo;
import net.vellarex.club.commonmy.bean.MyPushNumAndUpdateTimeInfo;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.provider.IMyProvider;
import net.vellarex.club.commonmy.request.MyConnectionServicesRequest;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ScrollRoundImageView;
import net.vellarex.club.commonyscard.bean.YSCardHighestInfo;
import net.vellarex.club.commonyscard.event.YSCardEvent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YsCardLogUtils;
import net.vellarex.commonchamber.bean.ChamberOwnInfo;
import net.vellarex.commonchamber.bean.ChamberOwnListInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own listener for view clicks, presenter bind results, bus events, adapter item
 * clicks and page destruction, so every callback in this class works on the same fields.
 */
public class YSCardView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnBindListener, OnEventListener, OnDestroyListener, OnAdapterListener {

    /**
     * Assigned once in the constructor; every later getHolder call hands this value back to
     * WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder;

    private static final String mExpiredCardLeveBg = "https://cdn.example/app/yscard/common_ic_yscard_level_0_bg.png";
    /**
     * Indexed as level - 1 for card levels 1 to 7, so level 3 reads entry 2; both this array and
     * mCardBg have seven entries and are read with the same index.
     */
    private static final String[] mCardLeveBg = {
            "https://cdn.example/app/yscard/common_ic_yscard_level_1_bg.png",
            "https://cdn.example/app/yscard/common_ic_yscard_level_2_bg.png",
            "https://cdn.example/app/yscard/common_ic_yscard_level_3_bg.png",
            "https://cdn.example/app/yscard/common_ic_yscard_level_4_bg.png",
            "https://cdn.example/app/yscard/common_ic_yscard_level_5_bg.png",
            "https://cdn.example/app/yscard/common_ic_yscard_level_6_bg.png",
            "https://cdn.example/app/yscard/common_ic_yscard_level_7_bg.png"
    };

    private static final String mCardBg[] = {
            "https://cdn.example/app/yscard/common_ic_connection_service_bg1.png",
            "https://cdn.example/app/yscard/common_ic_connection_service_bg2.png",
            "https://cdn.example/app/yscard/common_ic_connection_service_bg3.png",
            "https://cdn.example/app/yscard/common_ic_connection_service_bg4.png",
            "https://cdn.example/app/yscard/common_ic_connection_service_bg5.png",
            "https://cdn.example/app/yscard/common_ic_connection_service_bg6.png",
            "https://cdn.example/app/yscard/common_ic_connection_service_bg7.png",
    };

    public YSCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder has to exist before init runs, because initLayout and initEvent look up every
        // view and the adapter through it.
        mHolder = getHolder();
        init(attrs);
    }

    public YSCardView(Context context) {
        this(context, null);
    }

    public YSCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Inflates yscard_widget_card with this FrameLayout as its root.
        return WidgetHolder.initRootView(R.layout.yscard_widget_card, YSCardView.this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Layout comes first so the adapter and views exist before initEvent attaches listeners to
        // them.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The provider supplies the item view classes for view types 1 and 2; YSCardBottomView
        // renders type 3.
        IMyProvider provider = RouteManager.navigation("/net_vellarex_my/provider/MyProvider", IMyProvider.class);
        getHolder().$(R.id.rv)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class))
        ;
        // Each layout class is registered under the number that mOnGetItemViewTypeListener returns
        // for a bean.
        getHolder().$(CommonAdapter.class)
                .layout(provider.getMyInterpersonalItemViewClass(), 1)
                .layout(provider.getMySupplyDemandItemViewClass(), 2)
                .layout(YSCardBottomView.class, 3)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener)
        ;
    }

    /**
     * Maps a bean to a view type. A ListDTO with tarType "1" gives 1, and any other non-empty
     * tarType gives 2. A ListDTO with an empty tarType falls through to 0.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object bean, CommonAdapter<T> commonAdapter) {
            // 0 - 默认 || 1 - 人脉 || 2 - 供求
            if (bean instanceof MyMatchingInterpersonalSupplyDemandInfo.ListDTO) {
                String tarType = ((MyMatchingInterpersonalSupplyDemandInfo.ListDTO) bean).getTarType();
                if (!TextUtils.isNull(tarType)) {
                    if ("1".equals(tarType)) return 1;
                    else return 2;
                }
            } else if (bean instanceof Object) {
                return 3;
            }
            // Reached for a null bean or a ListDTO with no tarType.
            return 0;
        }
    };

    @Override
    public void initEvent() {
        // Registers for onEvent; onDestroy unregisters, so the two calls must stay paired.
        EventManager.register(this);
        getHolder().$(R.id.tv_service)
                .listener(this);

        getHolder().$(R.id.tv_look_right)
                .listener(this);

        getHolder().$(R.id.tv_connection)
                .listener(this);

        getHolder().$(R.id.iv_look_upgrade_plan)
                .listener(this);

        // Routes item taps to onClickItemView and onClickItemChildView below.
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public void initData() {
        UserInfoManager.isLogin();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // After a token success the logo list is rebuilt and the card detail is requested again.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            loadData();
            getHolder().$(YSCardPresenter.class)
                    .getUserYSCardDetail();
        } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            // Logout only empties the logo list. The card stays as drawn until new data arrives
            // through setCardInfo.
            if (null != mImgList) mImgList.clear();
        } else if (event.isIt(YSCardEvent.Card_Pay_Success)) {
            getHolder().$(YSCardPresenter.class)
                    .getUserYSCardDetail();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_service == id) {
            YsCardLogUtils.sendT172ClickLog(true, 24);
            // mServiceNum holds the last count received through setConnectionServiceNum and is
            // null until that call.
            MyRouteUtils.goMyConnectionServicePageActivity(getContext(), mServiceNum, true);

        } else if (R.id.tv_look_right == id) {
            YSCardRouteUtils.goYSCardGradeActivity(getContext(), false, 0);

            // mRenewFlag values 1 and 2 send a different value in the click log than other values
            // do.
            if (2 == mRenewFlag || 1 == mRenewFlag) {
                YsCardLogUtils.sendT035ClickLog(false, -666, 3);
            } else {
                YsCardLogUtils.sendT035ClickLog(false, -666, 1);
            }

        } else if (R.id.tv_connection == id) {
            // With mRenewFlag 2 the list is blurred over, so submitting is ignored.
            if (2 == mRenewFlag) return;

            List<MyConnectionServicesRequest> list = getChooseData();
            // Nothing selected: the user gets a tip and no request is sent.
            if (list.isEmpty()) {
                ToastUtils.showToast(ResUtils.getString(R.string.yscard_connection_services_tips));
                return;
            }
            onConnectionServicesListener(list);

        } else if (R.id.iv_look_upgrade_plan == id) {
            // Reads the level from mDetailInfo, which setCardInfo sets.
            YSCardRouteUtils.goYSCardGradeActivity(getContext(), mDetailInfo.getLevel(),0, true);
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup order does not matter here, but all three steps are needed: the bus listener,
        // the countdown and the infinite animator each keep a reference to this view.
        EventManager.unregister(this);
        if (null != mCountDownSubscribe) mCountDownSubscribe.dispose();
        mCountDownSubscribe = null;
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = null;
    }

    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object bean, Object extra, boolean isSuccess) {
        // Dispatches on the presenter tag. Each branch checks the bean type before casting, so a
        // result of the wrong type is ignored.
        if ("Get_Own_Chamber_List".equals(tag)) {
            if (bean instanceof ChamberOwnInfo) {
                List<ChamberOwnListInfo> list = ((ChamberOwnInfo) bean).getList();
                // Replaces the logos with the new page, in list order.
                mImgList.clear();
                for (ChamberOwnListInfo info : list) {
                    mImgList.add(info.getSystemLogo());
                }
                // Shows 2 logos at once when the card has an upgrade config and 4 otherwise, and
                // shrinks the due-date text to match.
                getHolder().f(R.id.sriv, ScrollRoundImageView.class)
                        .setShowCount(null != mDetailInfo && mDetailInfo.isUpgradeConfig() ? 2 : 4)
                        .startAnimation(mImgList);

                getHolder().$(R.id.tv_date_due)
                        .textSize(null != mDetailInfo && mDetailInfo.isUpgradeConfig() ? 12 : 13);
            }
        } else if ("Get_My_Connection_Service_Num".equals(tag)) {
            if (bean instanceof String) {
                setConnectionServiceNum((String) bean);
                // Boolean.TRUE.equals also handles the unset null value. The flag is cleared
                // before navigating so that a later count refresh does not open the page again.
                if (Boolean.TRUE.equals(isConnection)) {
                    isConnection = false;
                    MyRouteUtils.goMyConnectionServicePageActivity(getContext(), mServiceNum, isConnSupplyDemand, true);
                }
            }
        } else if ("Get_My_Push_Num_And_Update_Time".equals(tag)) {
            if (bean instanceof MyPushNumAndUpdateTimeInfo) {
                MyPushNumAndUpdateTimeInfo info = (MyPushNumAndUpdateTimeInfo) bean;
                setPushNumAndUpdateTime(
                        info.getPushNum(),
                        info.getUpdatedTs(),
                        info.isAllConnected()
                );
            }
        } else if ("Get_My_Matching_Interpersonal_Supply_Demand_Info".equals(tag)) {
            if (bean instanceof MyMatchingInterpersonalSupplyDemandInfo) {
                setInterpersonalSupplyDemandInfo(((MyMatchingInterpersonalSupplyDemandInfo) bean).getList());
            }
        } else if ("Post_Connection_Service".equals(tag)) {
            // After a successful post, isConnection is set so that the count refresh it triggers
            // also opens the service page. The push count and the list are reloaded as well, this
            // time with a page size of 10.
            if (isSuccess) {
                isConnection = true;
                getHolder().$(MyPresenter.class)
                        .getMyConnectionServiceNum();
                getHolder().$(MyPresenter.class)
                        .getMyPushNumAndUpdateTime();
                getHolder().$(MyPresenter.class)
                        .getMyMatchingInterpersonalSupplyDemandList(1, 10);
            }
        }
        // Returns false for every tag.
        return false;
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        if (any instanceof MyMatchingInterpersonalSupplyDemandInfo.ListDTO) {
            // Selection is blocked while the list is blurred.
            if (2 == mRenewFlag) return;

            MyMatchingInterpersonalSupplyDemandInfo.ListDTO bean = (MyMatchingInterpersonalSupplyDemandInfo.ListDTO) any;
            String connectStatus = bean.getConnectStatus();
            if (TextUtils.isValidPhoneNumber(connectStatus)) {
                return;
            }
            // Entries with any status other than "2" toggle their selection flag, which
            // getChooseData reads later. Status "2" entries open the target's detail page instead.
            if (!"2".equals(connectStatus)) {
                bean.setSelect(!bean.isSelect());
                getHolder().$(CommonAdapter.class)
                        .notifyItemChanged(position);
            } else {
                String tarType = bean.getTarType();
                // Entries without a type or a target id do nothing.
                if (TextUtils.isNull(tarType)) {
                    return;
                }
                // 1 为人脉, 2 为供求
                if ("1".equals(tarType)) {
                    String tarId = bean.getTarId();
                    if (!TextUtils.isNull(tarId)) {
                        MyRouteUtils.goMy(getContext(), tarId);
                    }
                } else {
                    String tarId = bean.getTarId();
                    if (!TextUtils.isNull(tarId)) {
                        SupplyDemandRouteUtil.goSupplyDemandDetail(getContext(), tarId);
                    }
                }
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
    }

    ///////////////////////////////////////////////////////////////////////////
    // data
    ///////////////////////////////////////////////////////////////////////////
    private List<String> mImgList;
    /**
     * Nullable: null and false both mean no navigation is pending. It is set to true only after a
     * successful connection post.
     */
    private Boolean isConnection;
    /**
     * True when the last submitted batch held at least one type "2" entry; it is passed to the
     * service page.
     */
    private boolean isConnSupplyDemand;
    private String mServiceNum;
    /**
     * Current countdown subscription. It is disposed before a new one starts and in onDestroy.
     */
    private Disposable mCountDownSubscribe;
    /**
     * Card end time in epoch milliseconds, read by setIntervalTime on each tick.
     */
    private long mInvalidTime;
    private YSCardHighestInfo mDetailInfo;
    /**
     * Compared with 1 and 2 throughout the class; the value 2 switches the list to its blurred,
     * read-only state.
     */
    private int mRenewFlag;

    public void setCardInfo(YSCardHighestInfo data) {
        mDetailInfo = data;
        // An empty card code or status "3" hides the whole widget and skips every request.
        if (TextUtils.isNull(data.getCardCode()) || "3".equals(data.getStatus())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setCardInfo(data.getLevel(), data);
            // Three independent requests; their results arrive in onBind in any order.
            getHolder().$(MyPresenter.class)
                    .getMyConnectionServiceNum();
            getHolder().$(MyPresenter.class)
                    .getMyPushNumAndUpdateTime();
            getHolder().$(MyPresenter.class)
                    .getMyMatchingInterpersonalSupplyDemandList(1, 30);
            // Logos are loaded only the first time, while mImgList is still null. Later calls
            // reuse the list that token events refresh.
            if (null == mImgList) loadData();
            // The bouncing finger hint runs only for cards with an upgrade config.
            if (data.isUpgradeConfig()) {
                startAnimator();
            }
        }
    }

    public void loadData () {
        // A new list replaces the old one before the request, so onBind always fills a non-null
        // list.
        mImgList = new ArrayList<>();
        if (UserInfoManager.isLogin()) {
            // The request is delayed 500 ms and is only made while logged in; it asks for page 1
            // with 20 items.
            postDelayed(() -> getHolder().$(ChamberPresenter.class)
                    .getChamberOwnList(UserInfoManager.getId(), 1, 20), 500);
        }
    }


    public YSCardView setCardInfo(int level, YSCardHighestInfo data) {
        boolean upgradeConfig = data.isUpgradeConfig();

        long mills = 0;
        int remainingDay = data.getRemainingDay();
        // With at least a day left, the due date and the day count are shown as text. With an
        // upgrade config the date is formatted from cardEndTs; otherwise the server's
        // getCardEndTime string is used.
        if (remainingDay >= 1) {
            String cardEndTs = data.getCardEndTs();
            // An empty cardEndTs gives 0 millis.
            mills = !TextUtils.isNull(cardEndTs) ? Long.parseLong(cardEndTs) : 0;
            getHolder().$(R.id.tv_date_due)
                    .text(ResUtils.getString(R.string.common_date_due, upgradeConfig ? TimeUtils.getYMD(mills) : data.getCardEndTime()) + " " + ResUtils.getString(R.string.common_remaining_days, data.getRemainingDay()));
        } else {
            // With less than a day left, a per-second countdown runs until cardEndTs. For example,
            // an end time 7,200,000 ms away gives remainTime 7200, so 7200 ticks.
            String cardEndTs = data.getCardEndTs();
            if (!TextUtils.isNull(cardEndTs)) {
                mInvalidTime = Long.parseLong(cardEndTs);
                long cuttentMills = System.currentTimeMillis();
                int remainTime = (int) (mInvalidTime - cuttentMills) / 1000;
                // An end time already passed, or an empty cardEndTs, starts no timer and leaves
                // the due-date text as it was.
                if (remainTime > 0) startTimer(remainTime);
            }
        }
        // Matches the text size that onBind sets when the logos are already loaded.
        if (null != mImgList && mImgList.size() > 0) {
            getHolder().$(R.id.tv_date_due)
                    .textSize(mDetailInfo.isUpgradeConfig() ? 12 : 13);
        }
        // Upgrade-config cards show the finger, the upgrade-plan entry and its tips, and hide
        // tv_look_right; other cards show the reverse.
        getHolder().$(R.id.iv_finger)
                .visible(upgradeConfig);
        getHolder().$(R.id.iv_look_upgrade_plan)
                .visible(upgradeConfig);
        getHolder().$(R.id.tv_more_right_tips)
                .visible(upgradeConfig);
        getHolder().$(R.id.tv_look_right)
                .visible(!upgradeConfig);
        {   // 查看更多权益, 右边的箭头
            // Clears the view's background, removes its side padding and draws the arrow to the
            // right of the text.
            getHolder().f(R.id.tv_look_right, TextView.class)
                    .setBackgroundResource(0);

            Drawable drawable = ResUtils.getDrawable(R.drawable.yscard_ic_right_arrow);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // set here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            getHolder().$(R.id.tv_look_right)
                    .text(ResUtils.getString(R.string.common_look_right))
                    .paddingRightDp(0)
                    .paddingLeftDp(0)
            ;
            getHolder().f(R.id.tv_look_right, TextView.class)
                    .setCompoundDrawables(null, null, drawable, null);
        }
        getHolder().$(R.id.tv_service)
                .visible(true);
        getHolder().$(R.id.iv_service_right)
                .visible(true);


        // Upgrade-config cards get an extra label after the level name.
        getHolder().$(R.id.tv_grade)
                .text(data.getName() + (upgradeConfig ? " " + ResUtils.getString(R.string.yscard_free_rejuvenation_upgrade) : ""));
        getHolder().$(R.id.tv_expired_tips)
                .visible(false);
        getHolder().$(R.id.tv_tips)
                .visible(true);
        // Levels outside 1 to 7 leave the artwork and colours from the previous call in place.
        if (level > 0 && level <= 7) {
            getHolder().$(R.id.iv_card_bg).image(mCardLeveBg[level - 1]);
            getHolder().$(R.id.iv_second_bg).image(mCardBg[level - 1]);
            // Each level sets the same five views: service icon, list panel background, grade text
            // colour, and the two button backgrounds.
            switch (level) {
                case 1:
                    getHolder().$(R.id.iv_service)
                            .image(ResUtils.getDrawable(R.drawable.common_ic_connection_service_level1));
                    getHolder().$(R.id.cl).bgRes(R.drawable.shape_12_solid_e9e9ea);
                    getHolder().$(R.id.tv_grade).textColor(ResUtils.getColor(R.color.black_353842));
                    getHolder().$(R.id.tv_service).bgRes(R.drawable.shape_16_solid_353842);
                    getHolder().$(R.id.tv_connection).bgRes(R.drawable.shape_20_solid_353842);
                    break;
                case 2:
                    getHolder().$(R.id.iv_service)
                            .image(ResUtils.getDrawable(R.drawable.common_ic_connection_service_level2));
                    getHolder().$(R.id.cl).bgRes(R.drawable.shape_12_solid_fff3da);
                    getHolder().$(R.id.tv_grade).textColor(ResUtils.getColor(R.color.brown_5B3801));
                    getHolder().$(R.id.tv_service).bgRes(R.drawable.shape_16_solid_5b3801);
                    getHolder().$(R.id.tv_connection).bgRes(R.drawable.shape_20_solid_5b3801);
                    break;
                case 3:
                    getHolder().$(R.id.iv_service)
                            .image(ResUtils.getDrawable(R.drawable.common_ic_connection_service_level3));
                    getHolder().$(R.id.cl).bgRes(R.drawable.shape_12_solid_ebe1ff);
                    getHolder().$(R.id.tv_grade).textColor(ResUtils.getColor(R.color.purple_2C015B));
                    getHolder().$(R.id.tv_service).bgRes(R.drawable.shape_16_solid_2c015b);
                    getHolder().$(R.id.tv_connection).bgRes(R.drawable.shape_20_solid_2c015b);
                    break;
                case 4:
                    getHolder().$(R.id.iv_service)
                            .image(ResUtils.getDrawable(R.drawable.common_ic_connection_service_level4));
                    getHolder().$(R.id.cl).bgRes(R.drawable.shape_12_solid_ffece1);
                    getHolder().$(R.id.tv_grade).textColor(ResUtils.getColor(R.color.brown_5B1F01));
                    getHolder().$(R.id.tv_service).bgRes(R.drawable.shape_16_solid_5b1f01);
                    getHolder().$(R.id.tv_connection).bgRes(R.drawable.shape_20_solid_5b1f01);
                    break;
                case 5:
                    getHolder().$(R.id.iv_service)
                            .image(ResUtils.getDrawable(R.drawable.common_ic_connection_service_level5));
                    getHolder().$(R.id.cl).bgRes(R.drawable.shape_12_solid_e1fcff);
                    getHolder().$(R.id.tv_grade).textColor(ResUtils.getColor(R.color.green_014E5B));
                    getHolder().$(R.id.tv_service).bgRes(R.drawable.shape_16_solid_014e5b);
                    getHolder().$(R.id.tv_connection).bgRes(R.drawable.shape_20_solid_014e5b);
                    break;
                case 6:
                    getHolder().$(R.id.iv_service)
                            .image(ResUtils.getDrawable(R.drawable.common_ic_connection_service_level6));
                    getHolder().$(R.id.cl).bgRes(R.drawable.shape_12_solid_e1e8ff);
                    getHolder().$(R.id.tv_grade).textColor(ResUtils.getColor(R.color.blue_01095B));
                    getHolder().$(R.id.tv_service).bgRes(R.drawable.shape_16_solid_01095b);
                    getHolder().$(R.id.tv_connection).bgRes(R.drawable.shape_20_solid_01095b);
                    break;
                case 7:
                    getHolder().$(R.id.iv_service)
                            .image(ResUtils.getDrawable(R.drawable.common_ic_connection_service_level7));
                    getHolder().$(R.id.cl).bgRes(R.drawable.shape_12_solid_ffefe1);
                    getHolder().$(R.id.tv_grade).textColor(ResUtils.getColor(R.color.brown_5B2F01));
                    getHolder().$(R.id.tv_service).bgRes(R.drawable.shape_16_solid_5b2f01);
                    getHolder().$(R.id.tv_connection).bgRes(R.drawable.shape_20_solid_5b2f01);
                    break;
                default:
                    getHolder().$(R.id.iv_service)
                            .image(ResUtils.getDrawable(R.drawable.common_ic_connection_service_level1));
                    getHolder().$(R.id.cl).bgRes(R.drawable.shape_12_solid_e9e9ea);
                    getHolder().$(R.id.tv_grade).textColor(ResUtils.getColor(R.color.black_353842));
                    getHolder().$(R.id.tv_service).bgRes(R.drawable.shape_16_solid_353842);
                    getHolder().$(R.id.tv_connection).bgRes(R.drawable.shape_20_solid_353842);
                    break;
            }
        }

        return this;
    }

    public YSCardView setInterpersonalSupplyDemandInfo(List<MyMatchingInterpersonalSupplyDemandInfo.ListDTO> list) {
        // The list panel is visible only when the list has at least one entry.
        getHolder().$(R.id.cl).visible(null != list && !list.isEmpty());
        getHolder().$(CommonAdapter.class)
                .setItems(list);
        // A plain Object is appended after the entries. getItemViewType maps it to type 3, the
        // footer.
        getHolder().$(CommonAdapter.class)
                .addItem(new Object());
        // In renew state 2 the list stops nested scrolling and is covered by a blurred snapshot of
        // itself.
        if (getHolder().$(R.id.cl).visible() && 2 == mRenewFlag) {
            getHolder().f(R.id.rv, RecyclerView.class)
                    .setNestedScrollingEnabled(false);
            getHolder().$(R.id.iv).visible(true);
            // The snapshot is taken later in setBlurry, after the new items have had time to draw.
            setBlurry();
        } else {
            getHolder().$(R.id.iv).visible(false);
            getHolder().f(R.id.rv, RecyclerView.class)
                    .setNestedScrollingEnabled(true);
        }
        return this;
    }


    public YSCardView setConnectionServiceNum(String serviceNum) {
        mServiceNum = serviceNum;
        getHolder().$(R.id.tv_service)
                .text(ResUtils.getString(R.string.yscard_connection_services_connection_num, TextUtils.isNull(serviceNum) ? "0" : serviceNum));
        return this;
    }

    public YSCardView setPushNumAndUpdateTime(String pushNum, String updatedTs, boolean connectedAll) {
        // Renew state 2 shows the push count in a single faded colour. Otherwise only the number
        // is highlighted.
        if (2 == mRenewFlag) {
            getHolder().$(R.id.tv_push_number)
                    .textColor(ResUtils.getColor(R.color.white_FFFFFF_20))
                    .text(ResUtils.getString(R.string.yscard_connection_services_push_num, TextUtils.isNull(pushNum) ? "0" : pushNum))
                    .visible(true);
        } else {
            // num is never null, so the span offsets below can use its length.
            String num = TextUtils.isNull(pushNum) ? "0" : pushNum;
            SpannableString spannableString = new SpannableString(ResUtils.getString(R.string.yscard_connection_services_push_num, num));
            // The span assumes the formatted string ends with the number followed by exactly two
            // characters. For a 20-character string with num "12", characters 16 to 18 are
            // coloured.
            spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.text_2)), spannableString.length() - num.length() - 2, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            getHolder().$(R.id.tv_push_number)
                    .textColor(ResUtils.getColor(R.color.gray_666666))
                    .text(spannableString)
                    .visible(true);
        }

        // updatedTs is parsed as epoch milliseconds and shown as year, then month.day. Calendar
        // months start at 0, hence the + 1.
        if (!TextUtils.isNull(updatedTs)) {
            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(Long.parseLong(updatedTs));
            int yy = ca.get(Calendar.YEAR);
            int mm = ca.get(Calendar.MONTH) + 1;
            int dd = ca.get(Calendar.DAY_OF_MONTH);

            // The bottom margin grows from 10 to 18 dp once every entry is connected.
            getHolder().$(R.id.tv_time)
                    .text(ResUtils.getString(R.string.yscard_connection_services_update_time, yy + " " + mm + "." + dd))
                    .marginBottomDp(connectedAll ? 18 : 10)
                    .textColor(ResUtils.getColor(2 == mRenewFlag ? R.color.gray_CCCCCC : R.color.gray_666666))
            ;

        }
        // The connect button is hidden once every entry is connected.
        getHolder().$(R.id.tv_connection)
                .visible(!connectedAll);

        return this;
    }

    public YSCardView startTimer(int time) {
        // Disposes any running countdown so that two timers never update the same text.
        if (null != mCountDownSubscribe) {
            mCountDownSubscribe.dispose();
        }
        // Emits time values one second apart, starting immediately. When the last value has been
        // handled it completes, reloads the logos and asks for the highest card again.
        mCountDownSubscribe = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Each tick recomputes the remaining time from the clock instead of counting
                    // ticks.
                    setIntervalTime();
                })
                .doOnComplete(() -> {
                    if (null != mCountDownSubscribe) {
                        mCountDownSubscribe.dispose();
                    }
                    loadData();
                    getHolder().$(YSCardPresenter.class)
                            .getHighYSCard();
                })
                .doOnError(throwable -> {
                    if (null != mCountDownSubscribe) {
                        mCountDownSubscribe.dispose();
                    }
                })
                .subscribe();
        return this;
    }

    private void setIntervalTime() {
        long nowTime = System.currentTimeMillis();
        long diff = mInvalidTime - nowTime;

        // Splits the remaining milliseconds into days, hours, minutes and seconds. For example,
        // 90,061,000 ms gives 1 d, 1 h, 1 min, 1 s, and the text shows the hours total and minutes
        // as "25:01".
        long day = diff / (1000 * 60 * 60 * 24);
        long hour = (diff / (1000 * 60 * 60) - day * 24);
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        LogUtils.d(this, "diff->" + diff + ", day->" + day + ", hour->" + hour + ", min->" + min + ", sec->" + sec + ", mInvalidTime->" + mInvalidTime + ", date->" + nowTime);
        // In the final minute, when only seconds are left, the text shows "00:01" rather than
        // "00:00".
        if (day == 0 && hour == 0 && min == 0 && sec > 0) {
            getHolder().$(R.id.tv_date_due)
                    .text(ResUtils.getString(R.string.common_equity_maturity_time) + "00:01");
        } else {
            // Hours and minutes below 10 get a leading zero; there is no upper limit, so
            // three-digit hour totals can appear.
            getHolder().$(R.id.tv_date_due)
                    .text(ResUtils.getString(R.string.common_equity_maturity_time) +
                            ((day * 24 + hour) < 10 ? "0" + (day * 24 + hour) : (day * 24 + hour)) +
                            ":" +
                            (min < 10 ? "0" + min : min));
        }
    }

    private void setBlurry() {
        // The 100 ms delay lets cl_layout draw the new rows before its drawing cache is captured.
        getHandler().postDelayed(() -> {
            View view = getHolder().$(R.id.cl_layout).getView();
            view.setDrawingCacheEnabled(true);
            // Destroying the cache before rebuilding it forces a fresh snapshot of the current
            // content.
            view.destroyDrawingCache();
            view.buildDrawingCache();
            Bitmap drawingCache = view.getDrawingCache();
            // Glide blurs the snapshot with radius 25 and places it into the overlay iv.
            Glide.with(this)
                    .load(drawingCache)
                    .transform(new BlurTransformation(25))
                    .into(getHolder().f(R.id.iv, RoundSketchImageView.class));
        }, 100);

    }

    private List<MyConnectionServicesRequest> getChooseData() {
        List<MyConnectionServicesRequest> list = new ArrayList<>();
        List<MyMatchingInterpersonalSupplyDemandInfo.ListDTO> items = getHolder().$(CommonAdapter.class)
                .getItems();
        // No items gives an empty list, which the connect click turns into a tip.
        if (null == items || items.isEmpty()) {
            return list;
        }

        for (Object item : items) {
            // Skips the footer Object and any entry without a type, so only typed, selected
            // entries become requests.
            if (!(item instanceof MyMatchingInterpersonalSupplyDemandInfo.ListDTO)) continue;
            MyMatchingInterpersonalSupplyDemandInfo.ListDTO bean = (MyMatchingInterpersonalSupplyDemandInfo.ListDTO) item;
            String tarType = bean.getTarType();
            if (TextUtils.isNull(tarType)) {
                continue;
            }
            if (bean.isSelect()) {
                MyConnectionServicesRequest request = new MyConnectionServicesRequest();
                request.setUid(bean.getUid());
                request.setId(bean.getId());
                request.setTarId(bean.getTarId());
                request.setType(tarType);
                list.add(request);
            }
        }
        return list;
    }

    private void onConnectionServicesListener(List<MyConnectionServicesRequest> list) {
        getHolder().$(MyPresenter.class)
                .postConnectionServices(list);
        // Set before the scan so that a batch with no type "2" entry leaves it false.
        isConnSupplyDemand = false;
        JsonArray arrayPerson = new JsonArray();
        JsonArray arrayBox = new JsonArray();

        for (MyConnectionServicesRequest request : list) {
            if ("2".equals(request.getType())) {
                isConnSupplyDemand = true;
                break;
            }
        }

        // The click log gets target ids split into type "1" and type "2" arrays; other types are
        // posted but not logged.
        for (MyConnectionServicesRequest request : list) {
            if (request.getType().equals("1")) {
                arrayPerson.add(request.getTarId());
            } else if (request.getType().equals("2")) {
                arrayBox.add(request.getTarId());
            }
        }
        YsCardLogUtils.sendT175ClickLog(arrayPerson, arrayBox);
    }

    //私有化,借助外部引用对其进行操作、并且在页面消亡时，释放掉，避免内存泄漏
    private ObjectAnimator mAnimator;

    /**
     * A running animator is left alone, so repeated setCardInfo calls do not restart it. A stopped
     * one is dropped and a new one is built.
     */
    public void startAnimator() {
        if (mAnimator != null) {
            if (mAnimator.isRunning()) {
                return;
            } else {
                mAnimator.cancel();
                mAnimator = null;
            }
        }

        // Moves the finger down 6 dp and back over one second, repeating until it is ended or
        // cancelled.
        mAnimator = ObjectAnimator
                .ofFloat(
                        getHolder().f(R.id.iv_finger, ImageView.class),
                        "translationY",
                        0,
                        ResUtils.dpToPx(6),
                        0);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.start();
    }

    /**
     * Ends the animation but keeps the reference, so a later startAnimator finds it stopped and
     * replaces it.
     */
    public void endAnimator() {
        if (mAnimator == null) {
            return;
        }
        if (mAnimator.isRunning()) {
            mAnimator.end();
        }
    }

}
