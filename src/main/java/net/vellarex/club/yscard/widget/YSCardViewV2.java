/*
 * Shows the signed-in user's membership card on the "my" page: a header styled by card level, a
 * countdown to the card's end time, and a list of interpersonal and supply-demand items the user
 * can select and connect. Construction sets up the adapter, registers for events and, when logged
 * in, requests the card list through YSCardPresenter. Results come back through onBind, keyed by
 * action string. The card-list result builds the header and service card, then fires three
 * MyPresenter requests whose results fill the count, the push and update-time text, and the list.
 * mRenewFlag, set from the card, gates clicks and colouring. When the countdown finishes it sends
 * Update_Ys_Card_Info, which this view also receives, so the card list is requested again.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.DateUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commonmy.bean.MyMatchingInterpersonalSupplyDemandInfo;
import net.vellarex.club.commonmy.bean.MyPushNumAndUpdateTimeInfo;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.provider.IMyProvider;
import net.vellarex.club.commonmy.request.MyConnectionServicesRequest;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.event.YSCardEvent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.data.YSCardResources;
import net.vellarex.club.yscard.listener.OnMyConnectionServicesListener;
import net.vellarex.club.yscard.utils.YSCardDataUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 *   我的页面中的 我的名片
 */
public class YSCardViewV2 extends FrameLayout implements
        IView<WidgetHolder>,
        View.OnClickListener,
        OnEventListener,
        OnDestroyListener,
        OnAdapterListener,
        OnNetWorkBindListener {

    /**
     * Field initializers run before mHolder is assigned, so this getHolder call passes null to
     * WidgetHolder.getHolder; later getHolder calls pass the holder stored here.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Last connection-service count received for Get_My_Connection_Service_Num_V2; it is handed to
     * the service page when tv_service is clicked, and it is still null if clicked before that
     * result arrives.
     */
    private String mServiceNum;
    /**
     * Running countdown; startTimer disposes any previous one before replacing it, and onDestroy
     * disposes it and clears the field.
     */
    private Disposable mCountDownSubscribe;
    /**
     * Card end time in epoch milliseconds; setIntervalTime reads it on every countdown tick rather
     * than counting ticks.
     */
    private long mInvalidTime;
    /**
     * Renew status from transV2RenewStatusToV1: 0 normal, 1 renew, 2 invalid. It stays 0 until a
     * card is shown. Value 2 blocks item clicks and the connect button, greys the push and time
     * text, and turns off nested scrolling.
     */
    private int mRenewFlag;
    /**
     * True when the last connected selection held any item of type "2"; it is passed to the
     * service page that opens after a successful connection.
     */
    private boolean isConnSupplyDemand;
    /**
     * Boxed so it starts as null; it is set true after a successful connection post, so only the
     * next count result opens the service page, and then it is reset to false.
     */
    private Boolean isConnection;
    /**
     * Maps list items to the view types registered in initLayout. For example, a ListDTO with
     * tarType "1" gives 1 and a ListDTO with tarType "3" gives 2. The footer Object added after
     * the list gives 3. A ListDTO with an empty tarType, or a null item, falls through to 0, which
     * no registered layout uses.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof MyMatchingInterpersonalSupplyDemandInfo.ListDTO) {
                String tarType = ((MyMatchingInterpersonalSupplyDemandInfo.ListDTO) item).getTarType();
                if (!TextUtils.isNull(tarType)) {
                    if ("1".equals(tarType)) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            } else if (item instanceof Object) {
                // Any non-null item that is not a ListDTO matches here, which is how the plain
                // Object footer becomes type 3.
                return 3;
            }
            return 0;
        }
    };

    public YSCardViewV2(Context context) {
        this(context, null);
    }

    public YSCardViewV2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public YSCardViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here; init ignores its argument and only runs the layout, event
        // and data steps.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Order matters: initEvent sets item listeners on the adapter that initLayout configures,
        // and initData sends its request only after this view is registered for events.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The item view classes for types 1 and 2 come from a provider looked up by route path, so
        // this widget holds no direct reference to them.
        IMyProvider provider = RouteManager.navigation("/net_vellarex_my/provider/MyProvider", IMyProvider.class);
        // With no item animator, the notifyItemChanged call after a selection toggle redraws the
        // row without the default change animation.
        getHolder().f(R.id.rv_service_link_list, RecyclerView.class).setItemAnimator(null);
        getHolder().$(R.id.rv_service_link_list).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        // The layout numbers registered here must match the values returned by
        // mOnGetItemViewTypeListener.
        getHolder().$(CommonAdapter.class)
                .layout(provider.getMyInterpersonalItemViewClass(), 1)
                .layout(provider.getMySupplyDemandItemViewClass(), 2)
                .layout(YSCardBottomView.class, 3)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        // Registration lets onEvent receive login, logout, payment and card-update events;
        // onDestroy unregisters.
        EventManager.register(this);
        // 设置需要点击监听器的View
        getHolder().$(R.id.tv_service)
                .listener(this);
        getHolder().$(R.id.tv_look_right)
                .listener(this);
        getHolder().$(R.id.iv_header_bg)
                .listener(this);
        getHolder().$(R.id.tv_connection)
                .listener(this);
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
        EventManager.register(this);
    }

    @Override
    public void initData() {
        //获取用户的名片列表
        if (UserInfoManager.isLogin()) {
            // Nothing is requested when logged out; the result is handled in onBind under
            // Get_User_YSCard_List_V2.
            getHolder().$(YSCardPresenter.class)
                    .getUserYSCardListV2();
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // A token success, a card payment or a card-info update all reload the card list. Logout
        // only hides the view and leaves the shown data and the timer as they are.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            initData();
        } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            setVisibility(GONE);
        } else if (event.isIt(YSCardEvent.Card_Pay_Success)) {
            initData();
        } else if (event.isIt(MyEvent.Update_Ys_Card_Info)) {
            initData();
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Get_User_YSCard_List_V2".equals(action)) {
            // Data that is not a List becomes an empty list, so updateView finds no card and hides
            // the view. The service requests below are still sent either way.
            updateView(data instanceof List? (List<YSCardInfoV2>) data : new ArrayList<>());
            //请求我的用户链接下的数据
            updateServiceData();
        } else if ("Post_Connection_Service_V2".equals(action)) {
            if (success) {
                // Only a successful post arms the redirect; the count request sent by
                // updateServiceData then completes it in the Get_My_Connection_Service_Num_V2
                // branch.
                this.isConnection = true;
                updateServiceData();
            }
        } else if ("Get_My_Connection_Service_Num_V2".equals(action)) {
            if (data instanceof String) {
                String num = (String) data;
                setConnectionServiceNum(num);
                // Boolean.TRUE.equals copes with the initial null. For example, after a successful
                // post, the next count "4" updates tv_service, opens the service page with "4"
                // once, and clears the flag so later refreshes do not reopen it.
                if (Boolean.TRUE.equals(isConnection)) {
                    isConnection = false;
                    MyRouteUtils.goMyConnectionServicePageActivity(getContext(),num, isConnSupplyDemand, false);
                }
            }
        } else if ("Get_My_Push_Num_And_Update_Time_V2".equals(action)) {
            if (data instanceof MyPushNumAndUpdateTimeInfo) {
                MyPushNumAndUpdateTimeInfo info = (MyPushNumAndUpdateTimeInfo) data;
                setPushNumAndUpdateTime(info.getPushNum(), info.getUpdatedTs(), info.isAllConnected());
            }
        } else if ("Get_My_Matching_Interpersonal_Supply_Demand_Info_V2".equals(action)) {
            if (data instanceof MyMatchingInterpersonalSupplyDemandInfo) {
                MyMatchingInterpersonalSupplyDemandInfo info = (MyMatchingInterpersonalSupplyDemandInfo) data;
                setInterpersonalSupplyDemandInfo(info.getList());
            }
        }
        // Every branch returns false.
        return false;
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        if (item instanceof MyMatchingInterpersonalSupplyDemandInfo.ListDTO) {
            // Items cannot be clicked while the card is invalid.
            if (2 == mRenewFlag) {
                return;
            }
            MyMatchingInterpersonalSupplyDemandInfo.ListDTO dto = (MyMatchingInterpersonalSupplyDemandInfo.ListDTO) item;
            String connectStatus = dto.getConnectStatus();
            // A connectStatus that passes phone-number validation ends the click with no change.
            boolean isValid = TextUtils.isValidPhoneNumber(connectStatus);
            // Any status other than "2" toggles selection, and "2" opens a detail page. For
            // example, status "0" flips isSelect and redraws that row only; status "2" with
            // tarType "1" opens the user page for tarId.
            boolean select = !"2".equals(connectStatus);
            if (isValid) {
                return;
            } else if (select){
                // 选择或取消选择
                dto.setSelect(!dto.isSelect());
                getHolder().$(CommonAdapter.class).notifyItemChanged(position);
            } else {
                // 跳去详情页
                String tarType = dto.getTarType();
                boolean isPeopleJump = "1".equals(tarType);
                // Items with no tarType or no tarId have nowhere to go, so the click does nothing.
                if (TextUtils.isNull(tarType)) {
                    return;
                }
                if (isPeopleJump) {
                    String id = dto.getTarId();
                    if (TextUtils.isNull(id)) {
                        return;
                    }
                    MyRouteUtils.goMy(getContext(), id);
                } else {
                    String id = dto.getTarId();
                    if (TextUtils.isNull(id)) {
                        return;
                    }
                    SupplyDemandRouteUtil.goSupplyDemandDetail(getContext(), id);
                }
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Both flags come from mRenewFlag as 0 or 1. For example, mRenewFlag 2 gives isInvalid 1
        // and isRenew 0.
        int isInvalid = mRenewFlag == 2 ? 1 : 0;
        int isRenew = mRenewFlag == 1 ? 1 : 0;
        if (R.id.tv_service == id) {
            //我的名片服务 界面
            YsCardLogUtils.sendT172ClickLog(true, 24);
            // Uses the cached count string, without waiting for the count request.
            MyRouteUtils.goMyConnectionServicePageActivity(getContext(),mServiceNum, false);
        } else if (R.id.tv_look_right == id || R.id.iv_header_bg == id) {
            //点击等级的监听处理
            YSCardRouteUtils.goYSCardGradeActivityV2(getContext(), false, 0);
            //上报日志
            YsCardLogUtils.sendT035ClickLog(false, -666, isInvalid != 0 || isRenew != 0 ? 3 : 1);
        } else if (R.id.tv_connection == id) {
            //立即关联等核心服务
            if (isInvalid != 0) {
                // The connect button does nothing for an invalid card.
                return;
            }
            List<MyConnectionServicesRequest> chooseData
                    = YSCardDataUtils.getChooseData((List<MyMatchingInterpersonalSupplyDemandInfo.ListDTO>)getHolder().$(CommonAdapter.class).getItems());
            // With nothing chosen, the user gets a hint toast and no request is sent.
            if (chooseData.isEmpty()) {
                ToastUtils.showToast(ResUtils.getString(R.string.yscard_connection_services_tips));
                return;
            }
            if (mOnMyConnectionServicesListener != null) {
                mOnMyConnectionServicesListener.onConnectionServicesListener(chooseData);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering and disposing the countdown stop events and timer ticks from reaching this
        // view after it is destroyed.
        EventManager.unregister(this);
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
        }
        mCountDownSubscribe = null;
    }

    public void updateView(List<YSCardInfoV2> ysCardList) {
        // The card to show is chosen by YSCardDataUtils; null means there is no card to display.
        YSCardInfoV2 ysCardType = YSCardDataUtils.filterUserDefShowYSCardInfoV2(ysCardList);
        // 开始判断切换卡片状态
        boolean isEmptyCard = ysCardType == null;
        // A card that expired more than a month ago hides the view. Only a null card stops here,
        // so the header and service card are still updated while the view is hidden.
        boolean isOverdueOfOneMonth = YSCardDataUtils.isOutDateOverOneMonth(ysCardType);
        boolean isShow = !isEmptyCard && !isOverdueOfOneMonth;
        setVisibility(isShow ? VISIBLE : GONE);
        if (isEmptyCard) {
            // 卡片类型为空直接 return
            return;
        }
        // 设置头部信息
        updateHeaderInfoView(ysCardType);
        // 设置服务卡
        updateServiceCardView(ysCardType);
    }

    public void updateHeaderInfoView(YSCardInfoV2 ysCardType) {
        // level indexes every YSCardResources array below, so it must lie within their bounds.
        int level = ysCardType.getLevel();
        boolean isOutDate = ysCardType.isNeedRenew();
        int lineColor = ResUtils.getColor(YSCardResources.Interval_Lines_Colors[level]);
        getHolder().$(R.id.tv_grade_name)
                .visible(true);
        getHolder().$(R.id.tv_grade_name)
                .text(ysCardType.getName());
        getHolder().$(R.id.tv_grade_name)
                .textColorRes(YSCardResources.Level_Name_Colors[level]);
        getHolder().f(R.id.tv_grade_name, TextView.class)
                .setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable(YSCardResources.Level_Tab_Icons[level]),
                        null, null, null);

        getHolder().$(R.id.v_interval_line)
                .visible(true);
        getHolder().$(R.id.v_interval_line)
                .bgColor(lineColor);

        // The end time is formatted as a year-month-day string for the due-date text.
        final String formatDate = DateUtils.getTime(ysCardType.getCardEndTimeMillis(), "yyyy-MM-dd");
        getHolder().$(R.id.tv_look_right).visible(true);

        // The renew string and the formatted due-date string are both passed with isOutDate; the
        // holder's text overload chooses between them.
        getHolder().$(R.id.tv_look_right)
                .text(
                        isOutDate, R.string.yscard_renew_and_link_upgrade,
                        ResUtils.getString(R.string.common_date_due, formatDate)
                );

        getHolder().$(R.id.tv_look_right)
                .textColorRes(YSCardResources.Look_Rights_Colors[level]);

        getHolder().f(R.id.tv_look_right, TextView.class)
                .setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        ResUtils.getDrawable(YSCardResources.Look_Rights_Arrow_Icons[level]),
                        null);

        getHolder().$(R.id.iv_header_bg)
                .image(YSCardResources.Header_Bgs[level]);

        getHolder().$(R.id.cl_service_card)
                .bgRes(YSCardResources.Service_Card_Bgs[level]);
        getHolder().$(R.id.iv_service_title)
                .image(YSCardResources.Service_Title_Icons[level]);
        getHolder().$(R.id.iv_service_bottom_second_bg)
                .image(YSCardResources.Service_Bottom_Second_Bgs[level]);

        // 非过期名片的控件显示
        getHolder().$(R.id.v_interval_line)
                .visible(!isOutDate);
        getHolder().$(R.id.tv_look_right)
                .visible(!isOutDate);
        getHolder().$(R.id.tv_tips)
                .visible(!isOutDate);

        // 过期名片的控件显示
        getHolder().$(R.id.tv_expired_tips)
                .visible(isOutDate);

        // These out-of-date images run after the level-based images, so they replace them for
        // cards that need renewal.
        if (isOutDate) {
            getHolder().$(R.id.iv_header_bg)
                    .image(YSCardResources.Header_Bg_Out_Date);
            getHolder().$(R.id.iv_service_bottom_second_bg)
                    .image(YSCardResources.Service_Card_Bg_Out_Date);
            getHolder().$(R.id.iv_service_title)
                    .image(YSCardResources.Service_Title_Icon_Out_Date);
            getHolder().$(R.id.iv_service_bottom_second_bg)
                    .image(YSCardResources.Service_Bottom_Second_Bg_Out_Date);
        }
    }

    public void updateServiceCardView(YSCardInfoV2 ysCardInfoV2) {
        // mRenewFlag is set here, before onBind sends the service requests, so their results see
        // the current status. When the list has no card, this method is skipped and the previous
        // flag stays.
        int renewStatus = YSCardDataUtils.transV2RenewStatusToV1(ysCardInfoV2);
        mRenewFlag = renewStatus;
        boolean isNormal = renewStatus == 0;
        boolean isRenew = 1 == renewStatus;
        boolean isInvalid = 2 == renewStatus;
        // 设置有效期
        mInvalidTime = ysCardInfoV2.getCardEndTimeMillis();
        // 开启倒计时
        long endTime = mInvalidTime;
        long curTime = System.currentTimeMillis();
        // Remaining whole seconds. For example, an end time 90,500 ms away gives 90, and the
        // countdown starts. A card already past its end time gives zero or less, and no timer
        // starts.
        int seconds = (int) ((endTime - curTime) / 1000);
        if (seconds > 0) {
            startTimer(seconds);
        }

        getHolder().$(R.id.tv_service)
                .visible(isNormal, true, isRenew);

        getHolder().$(R.id.iv_service_right)
                .visible(isNormal, true, isRenew);
        // This runs after updateHeaderInfoView, so the expired tip and the tips visibility follow
        // the renew status rather than isNeedRenew.
        getHolder().$(R.id.tv_expired_tips)
                .visible(isInvalid);
        // INVISIBLE rather than GONE keeps the tips' space in the layout for an invalid card.
        getHolder().$(R.id.tv_tips)
                .visible(isInvalid ? INVISIBLE : VISIBLE);
    }

    public YSCardViewV2 setInterpersonalSupplyDemandInfo(List<MyMatchingInterpersonalSupplyDemandInfo.ListDTO> dataList) {
        // The service card is shown only for a non-empty list.
        getHolder().$(R.id.cl_service_card)
                .visible(dataList != null && !dataList.isEmpty());
        getHolder().$(CommonAdapter.class)
                .setItems(dataList);
        // 添加底部条目
        getHolder().$(CommonAdapter.class)
                .addItem(new Object());
        boolean visible = getHolder().$(R.id.cl_service_card).visible();
        boolean isInvalid = 2 == mRenewFlag;
        // Nested scrolling is disabled only when the service card is visible and the card is
        // invalid.
        boolean isNestedScrolling = !(visible && isInvalid);
        getHolder().f(R.id.rv_service_link_list, RecyclerView.class)
                .setNestedScrollingEnabled(isNestedScrolling);
        return YSCardViewV2.this;
    }

    public YSCardViewV2 setConnectionServiceNum(String connectionServiceNum) {
        mServiceNum = connectionServiceNum;
        // A null or empty count is shown as "0".
        getHolder().$(R.id.tv_service)
                .text(ResUtils.getString(R.string.yscard_connection_services_connection_num, TextUtils.isNull(connectionServiceNum) ? "0" : connectionServiceNum));
        return YSCardViewV2.this;
    }

    public YSCardViewV2 setPushNumAndUpdateTime(String pushNum, String updateTimeTS, boolean isAllConnected) {
        // An invalid card shows the push count as plain grey text.
        if (2 == mRenewFlag) {
            getHolder().$(R.id.tv_push_number)
                    .textColor(ResUtils.getColor(R.color.gray_666666))
                    .text(ResUtils.getString(R.string.yscard_connection_services_push_num, TextUtils.isNull(pushNum) ? "0" : pushNum))
                    .visible(true);
        } else {
            String num = TextUtils.isNull(pushNum) ? "0" : pushNum;
            SpannableString text = new SpannableString(ResUtils.getString(R.string.yscard_connection_services_push_num, num));
            // The span assumes the formatted text ends with the number followed by two more
            // characters. For example, text of length 12 with num "5" colours index 9 up to 10,
            // which is the "5" alone.
            text.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_FFFFFF)), text.length() - num.length() - 2, text.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            getHolder().$(R.id.tv_push_number)
                    .textColor(ResUtils.getColor(R.color.white_FFFFFF))
                    .text(text)
                    .visible(true);
        }
        if (!TextUtils.isNull(updateTimeTS)) {
            Calendar instance = Calendar.getInstance();
            // A non-numeric timestamp makes Long.parseLong throw.
            instance.setTimeInMillis(Long.parseLong(updateTimeTS));
            int year = instance.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added. Day 7 of month index 2 appears as "3.7"
            // after the year and a space.
            int month = instance.get(Calendar.MONTH) + 1;
            int date = instance.get(Calendar.DATE);
            getHolder().$(R.id.tv_time)
                    .text(
                            ResUtils.getString(R.string.yscard_connection_services_update_time, year + " " + month + "." + date)
                    )
                    .marginBottomDp(isAllConnected ? 18 : 10)
                    .textColor(ResUtils.getColor(2 == mRenewFlag ? R.color.gray_666666 : R.color.white_FFFFFF));
        }

        // The connect button is hidden once every item is connected.
        getHolder().$(R.id.tv_connection)
                .visible(!isAllConnected);

        return YSCardViewV2.this;
    }

    public YSCardViewV2 startTimer(int seconds) {
        // Disposing first keeps only one countdown alive when the card list reloads.
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
        }
        // intervalRange emits `seconds` values, the first at once and then one each second. With
        // seconds 3, ticks come at 0, 1 and 2 s and then the flow completes. Ticks are moved to
        // the main thread because they update views.
        mCountDownSubscribe = Flowable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> setIntervalTime())
                .doOnComplete(() -> {
                    if (mCountDownSubscribe != null) {
                        mCountDownSubscribe.dispose();
                    }
                    // The finished countdown sends the card-update event, which onEvent handles by
                    // reloading the card list.
                    EventManager.send(MyEvent.Update_Ys_Card_Info);
                })
                .doOnError(e -> {
                    if (mCountDownSubscribe != null) {
                        mCountDownSubscribe.dispose();
                    }
                })
                .subscribe();
        return YSCardViewV2.this;
    }
    /**
     * Handles a confirmed selection: it posts the connection, then records whether any type "2"
     * item was chosen, then logs the chosen tarIds split by type. Types other than "1" and "2" are
     * left out of the log.
     */
    private final OnMyConnectionServicesListener mOnMyConnectionServicesListener = list -> {
        getHolder().$(MyPresenter.class)
                .postConnectionServicesV2(list);
        // Reset before the scan so a selection with no type "2" item clears an earlier true value.
        isConnSupplyDemand = false;
        JsonArray peopleTar = new JsonArray();
        JsonArray supplyDemandTar = new JsonArray();
        for (MyConnectionServicesRequest item : list) {
            if ("2".equals(item.getType())) {
                isConnSupplyDemand =true;
                break;
            }
        }
        for (MyConnectionServicesRequest item : list) {
            if (item.getType().equals("1")) {
                peopleTar.add(item.getTarId());
            } else if (item.getType().equals("2")){
                supplyDemandTar.add(item.getTarId());
            }
        }
        YsCardLogUtils.sendT175ClickLog(peopleTar, supplyDemandTar);
    };

    private void setIntervalTime() {
        long time = mInvalidTime;
        long curTimeMillis = System.currentTimeMillis();
        // Remaining milliseconds, computed from the wall clock on every tick so the display does
        // not drift from the tick count.
        long diff = time - curTimeMillis;

        // Splits diff into days, hours, minutes and seconds. For example, 93,930,000 ms gives 1
        // day, 2 hours, 5 minutes and 30 seconds.
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = diff / (1000 * 60 * 60) - (days * 24);
        long minute = diff / (1000 * 60) - (days * 24 * 60) - (hours * 60);
        long second = diff / 1000 - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minute * 60);
        // Under one minute but still positive, the text shows "00:01" instead of "00:00".
        if (days == 0 && hours == 0 && minute == 0 && second > 0) {
            getHolder().$(R.id.tv_date_due)
                    .text(ResUtils.getString(R.string.common_equity_maturity_time) + "00:01");
        } else {
            // Days are folded into hours, so the text is total hours then minutes. For example, 1
            // day 2 h 5 min shows "26:05"; seconds are dropped.
            long day = 24 * days + hours;
            getHolder().$(R.id.tv_date_due)
                    .text(ResUtils.getString(R.string.common_equity_maturity_time)
                            + (day < 10 ? "0" + day : day)
                            + ":"
                            + (minute < 10 ? "0" + minute : minute));
        }
    }

    /**
     * Sends three requests whose results onBind routes to the count, the push and update-time
     * text, and the item list; it runs after every card-list result and after each successful
     * connection post.
     */
    private void updateServiceData() {
        getHolder().$(MyPresenter.class)
                .getMyConnectionServiceNumV2();
        getHolder().$(MyPresenter.class)
                .getMyPushNumAndUpdateTimeV2();
        getHolder().$(MyPresenter.class)
                .getMyMatchingInterpersonalSupplyDemandListV2(1, 30);
    }

}
