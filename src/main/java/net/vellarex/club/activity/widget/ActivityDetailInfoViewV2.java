/*
 * Fills the activity detail header from one ActivityNewInfo and handles the actions started from
 * it. setDetailInfo stores the response's parts in fields, then calls one private setter per
 * section: times, address, live entry, ticket, follow button, labels and special topics. After
 * that it decides the address/service container's visibility from the rows those setters left
 * visible. Taps on navigation, play, service and follow open dialogs or send presenter requests,
 * and the results come back through onBind by type string. The user info result starts live
 * playback, and the follow result toggles the stored status. setApplyListInfo separately feeds
 * applicant entries into a marquee.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.dialog.ActivityServiceIntroduceDialog;
import net.vellarex.club.activity.listener.OnActivityInfoTopClickListener;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.commonactivity.bean.ActivityApplyListInfo;
import net.vellarex.club.commonactivity.bean.ActivityLabelInfo;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;
import net.vellarex.club.commonactivity.bean.KdUserInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityFollowStatusRequest;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonwidget.MarqueeView;
import net.vellarex.club.commonwidget.dialog.NavigationDialog;
import net.vellarex.club.commonwidget.util.MarqueeFactory;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 注释:活动详情-原生活动详情（V2）
 *
 */
public class ActivityDetailInfoViewV2 extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener, OnAdapterListener {
    /**
     * Field initializers run after super() and before the constructor body, so this holder is
     * assigned before init() binds any views through getHolder().
     */
    private WidgetHolder mHolder = getHolder();
    private ActivityNewInfo.ApplyInfo mApplyInfo;
    private ActivityNewInfo.AuthInfo mAuthInfo;
    private ActivityNewInfo.ActivityDetailsInfo mDetailInfo;
    private ActivityNewInfo.AddressInfo mAddressInfo;
    private ActivityNewInfo.LiveInfo mLiveInfo;
    private ActivityNewInfo.TicketInfo mTicketInfo;
    private List<ActivityLabelInfo> mLabels;
    private List<ActivityNewInfo.SpecialActivityVOS> mSpecialList;
    private String mCkey;
    private String mKdOpenId;
    private String mAddress;
    /**
     * "1" is read as followed and any other value as not followed; the follow toggle switches
     * between "1" and "2".
     */
    private String mFollowStatus;
    private OnActivityInfoTopClickListener mOnActivityInfoTopClickListener;
    private boolean isFinishLoginLive = true;
    /**
     * True only when the response's ticket type is "1"; setTicket changes nothing when it is
     * false.
     */
    private boolean mIsOpenTicket = false;
    /**
     * Set when a follow request is sent and cleared in onBind, so repeated taps cannot send
     * overlapping requests.
     */
    private boolean mIsChangingFollow = false;

    public ActivityDetailInfoViewV2(Context context) {
        this(context, null);
    }

    public ActivityDetailInfoViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityDetailInfoViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs argument is passed on but init ignores it; layout runs before events, so the
        // list adapter exists before item listeners are attached.
        init(attrs);
    }

    public void setOnActivityInfoTopClickListener(OnActivityInfoTopClickListener listener) {
        mOnActivityInfoTopClickListener = listener;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.activity_widget_detail_info_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // 关联专题列表适配器
        getHolder().$(R.id.rv_special).linearManager(false).adapter(getHolder().$(CommonAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                outRect.left = pos == 0 ? (int) ResUtils.dpToPx(12) : 0;
                outRect.right = (int) ResUtils.dpToPx(12);
            }
        });
        // Each special topic row is built and bound by ActivityDetailSpecialItemView.
        getHolder().$(CommonAdapter.class).layout(ActivityDetailSpecialItemView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        //查看地址
        getHolder().$(R.id.tv_navigation).listener(this);
        //播放
        getHolder().$(R.id.iv_play).listener(this);
        //服务
        getHolder().$(R.id.cl_service).listener(this);
        getHolder().$(R.id.tv_add_follow).listener(this);

        // Item clicks are handled in onClickItemView, which only reacts to special topic items.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_navigation == id) {
            // Without address info the tap does nothing; the dialog receives the combined address
            // string built in setAddress.
            if (mAddressInfo != null) { //地址弹窗
                getHolder().$(NavigationDialog.class)
                        .setLongitudeAndLatitude(mAddressInfo.getLatitude(), mAddressInfo.getLongitude(), mAddress)
                        .show();
            }
        } else if (R.id.iv_play == id) { //直播
            // Without live info the user only sees a toast and no user info request is made.
            if(mLiveInfo==null){
                ToastUtils.showToast(ResUtils.getString(R.string.activity_live_data_empty_tips));
                return;
            }
            // The open id is loaded lazily: on the first tap user info is requested, and onBind
            // stores the id and calls goLive; later taps play directly.
            if (TextUtils.isNull(mKdOpenId)) {
                getHolder().$(ActivityPresenter.class).getUserInfo(UserInfoManager.getToken());
            } else goLive();
        } else if (R.id.cl_service == id) {
            // Both dialog values are read at tap time; with no ticket info the limit passed is 0.
            getHolder().$(ActivityServiceIntroduceDialog.class)
                    .setHasRealName(mDetailInfo != null && "1".equals(mDetailInfo.getRealNameTicket()))
                    .setLimitCount(mTicketInfo != null ? mTicketInfo.getLimitPerPerson() : 0)
                    .show();
        } else if (R.id.tv_add_follow == id) {
            //change follow status
            if (mIsChangingFollow)
                return;

            mIsChangingFollow = true;
            // Asks for "2" when currently followed and "1" otherwise; mFollowStatus is not changed
            // here but only in onBind after a successful response.
            ActivityFollowStatusRequest request = new ActivityFollowStatusRequest("1".equals(mFollowStatus) ? "2" : "1", mDetailInfo.getId(), 3);
            getHolder().$(ActivityPresenter.class).changeFollowStatus(request);

            // The log label is based on the status before the toggle, e.g. a tap while followed
            // logs the unfollow action.
            ActivityLogUtils.sendT275ClickLog(mDetailInfo.getId(), "1".equals(mFollowStatus) ? "取消关注" : "关注");
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Opens the special topic's detail screen by its id; the click log also needs the current
        // activity id, so it is skipped before setDetailInfo has run.
        if (item instanceof ActivityNewInfo.SpecialActivityVOS) {
            String itemId = ((ActivityNewInfo.SpecialActivityVOS) item).getId();
            SDEPRouteUtil.goSDEPSpecialDetailActivity(getContext(), itemId);
            if (mDetailInfo != null) {
                ActivityLogUtils.sendT279ClickLog(itemId, mDetailInfo.getId());
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    public void setDetailInfo(ActivityNewInfo data) {
        // A null response or one without activity info leaves every field and view as it was.
        if (data == null || data.getActivityInfo() == null) return;
        mAuthInfo = data.getAuthInfo();
        mDetailInfo = data.getActivityInfo();
        mAddressInfo = data.getAddressInfo();
        mLiveInfo = data.getLiveInfo();
        mTicketInfo = data.getTicketsVO();
        mIsOpenTicket = "1".equals(data.getTicketType());
        mFollowStatus = data.getFollowStatus();

        mLabels = data.getLabels();
        mSpecialList = data.getThematicActivityVOS();
        mApplyInfo = data.getApplyInfo();

        getHolder().$(R.id.tv_title).text(mDetailInfo.getActivityName());
        getHolder().$(R.id.iv_cover).imageDefault(mDetailInfo.getHeadImage(), R.drawable.activity_ic_detail_cover_def);

        // The section setters read the fields assigned above, so those assignments must come
        // first.
        setActivityTime();
        setApplyTime();
        setAddress();
        setLiveInfo();
        mCkey = mDetailInfo.getCkey();
        setTicket();
        updateFollowStatus();
        setLabels();
        setSpecials();

        // The divider appears only when both the address row and the service entry are visible,
        // and the container when either is; this must run after setAddress and setTicket have set
        // their visibility.
        getHolder().$(R.id.v_address_line)
                .visible(getHolder().$(R.id.ll_address).visible()
                        && getHolder().$(R.id.cl_service).visible());
        getHolder().$(R.id.cl_address_and_service)
                .visible(getHolder().$(R.id.ll_address).visible()
                        || getHolder().$(R.id.cl_service).visible());
        getHolder().$(R.id.tv_real_name_buy_ticket_enter).visible(mDetailInfo != null && "1".equals(mDetailInfo.getRealNameTicket()));
        // The per-person limit hint shows only for a positive limit; 0 or a missing ticket hides
        // it.
        getHolder().$(R.id.tv_number_limit).visible(mTicketInfo != null && mTicketInfo.getLimitPerPerson() > 0);
    }

    private void setLiveInfo() {
        // Visibility is set in both branches, so a later response without the live entrance hides
        // a play button shown earlier.
        if (mAuthInfo != null && mAuthInfo.isShowLiveEntrance()) {
            getHolder().$(R.id.iv_play).visible(true);
        } else {
            getHolder().$(R.id.iv_play).visible(false);
        }
    }

    private void goLive() {
        mLiveInfo.getLiveType();
        String link = mLiveInfo.getLink();
        // The token is appended as a further query parameter, e.g. "…?id=5" becomes
        // "…?id=5&token=abc".
        link = link + "&token=" + mKdOpenId;
        // Launches from the current foreground activity cast to BaseActivity, passing the
        // activity's ckey and id.
        ActivityPolyvLiveUtils.goLiveActivityByAddress((BaseActivity) ActivityUtils.getCurrent(),
                link, mCkey, "", mDetailInfo.getId());
    }

    private void setAddress() {
        if (mAddressInfo == null) {
            getHolder().$(R.id.ll_address).visible(false);
            return;
        }
        // Parts are concatenated in province, city, area, detail order with no separators.
        mAddress = mAddressInfo.getProvince() + mAddressInfo.getCity() + mAddressInfo.getArea() + mAddressInfo.getAddressInfo();
        // Navigation needs a latitude as well as a non-empty address; because it implies the
        // address, the row's visibility follows isVisibleAddress.
        boolean isVisibleAddress = !TextUtils.isNull(mAddress),
                isVisibleNavigation = !TextUtils.isNull(mAddressInfo.getLatitude()) && isVisibleAddress;

        getHolder().$(R.id.tv_address).text(mAddress).visible(isVisibleAddress);
        getHolder().$(R.id.tv_navigation).visible(isVisibleNavigation);
        getHolder().$(R.id.ll_address).visible(isVisibleNavigation || isVisibleAddress);
    }

    /**
     * 报名时间
     */
    private void setApplyTime() {
        ImageTwoTextView view = getHolder().f(R.id.imgtv_sign_up, ImageTwoTextView.class);
        String applyStartTime = mDetailInfo.getApplyStartTime(), applyEndTime = mDetailInfo.getApplyEndTime();
        // Times are parsed as numeric strings; a missing side becomes "" and the row is hidden
        // unless both are present, though the key and value are still filled.
        String start = !android.text.TextUtils.isEmpty(applyStartTime) ? TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(applyStartTime)) : "";
        String end = !android.text.TextUtils.isEmpty(applyEndTime) ? TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(applyEndTime)) : "";
        if (android.text.TextUtils.isEmpty(applyStartTime) || android.text.TextUtils.isEmpty(applyEndTime))
            view.setVisibility(GONE);
        else view.setVisibility(VISIBLE);
        view.setKey(ResUtils.getString(R.string.common_registration_time));
        view.setValue(TimeUtils.getStartEndTime(start, end));
        view.setSingleLineValue();
    }

    private void setActivityTime() {
        //活动日期
        ImageTwoTextView view = getHolder().f(R.id.imgtv_activity, ImageTwoTextView.class);
        String activityTimeStart = mDetailInfo.getActivityStartTime();
        String activityTimeEnd = mDetailInfo.getActivityEndTime();
        // Unlike the registration row, this row is never hidden; a missing side just formats as
        // "".
        String start = !android.text.TextUtils.isEmpty(activityTimeStart) ? TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityTimeStart)) : "";
        String end = !android.text.TextUtils.isEmpty(activityTimeEnd) ? TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityTimeEnd)) : "";
        view.setKey(ResUtils.getString(R.string.common_activity_time));
        view.setValue(TimeUtils.getStartEndTime(start, end));
        view.setSingleLineValue();
    }

    private void setTicket() {
        // When purchase is not open, the ticket views keep whatever state they already had.
        if (mTicketInfo != null && mIsOpenTicket) {//开放购票
            boolean isEarlyBirdTicket = "1".equals(mTicketInfo.getEarlyBird());
            boolean isFreeTicket = "1".equals(mTicketInfo.getTicketType());

            // The early bird badge wins over the free one and is 78dp wide, the free badge 38dp;
            // with neither flag the badge is hidden.
            getHolder().$(R.id.iv_ticket_status)
                    .image(isEarlyBirdTicket ? R.drawable.activity_ic_early_bird_ticket : R.drawable.activity_ic_free_ticket)
                    .visible(isEarlyBirdTicket || isFreeTicket)
                    .widthDp(isEarlyBirdTicket ? 78 : 38);

            // A free ticket shows no price; otherwise the early bird price takes priority over the
            // normal price.
            getHolder().$(R.id.tv_price)
                    .text(isFreeTicket ? "" : getPrice(isEarlyBirdTicket ? mTicketInfo.getEarlyBirdPrice() : mTicketInfo.getTicketPrice()));

            // The normal price is shown struck through only beside an early bird price.
            getHolder().$(R.id.tv_original_price)
                    .text(mTicketInfo.getTicketPrice())
                    .visible(isEarlyBirdTicket);
            getHolder().f(R.id.tv_original_price, TextView.class).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // A missing sale time counts as 0; present values must be numeric strings for
            // Long.valueOf.
            long start = mTicketInfo.getSaleStartTime() != null ? Long.valueOf(mTicketInfo.getSaleStartTime()) : 0,
                    end = mTicketInfo.getSaleEndTime() != null ? Long.valueOf(mTicketInfo.getSaleEndTime()) : 0;
            // The range uses the month-day format when both ends fall in the same year and the
            // full year-month-day format otherwise.
            String ticketTimeStr = TimeUtils.isSameYear(start, end)
                    ? TimeUtils.getFormatMouthDay(start) + "-" + TimeUtils.getFormatMouthDay(end)
                    : TimeUtils.getFormatYmdC(start) + "-" + TimeUtils.getFormatYmdC(end);
            getHolder().$(R.id.tv_price_time)
                    .text(ticketTimeStr + ResUtils.getString(R.string.activity_early_bird_ticket_time))
                    .visible(isEarlyBirdTicket);

            // The time/address block's top margin is 32dp when the early bird rows are shown and
            // 12dp otherwise.
            getHolder().$(R.id.ll_time_address_info).marginTopDp(isEarlyBirdTicket ? 32 : 12);
            // mTicketInfo is non-null inside this branch, so the service entry is always shown
            // while ticket purchase is open.
            getHolder().$(R.id.cl_service).visible(mTicketInfo != null);
        }
    }

    private void updateFollowStatus() {
        boolean isFollowed = "1".equals(mFollowStatus);
        Drawable drawable = ResUtils.getDrawable(isFollowed ? R.drawable.common_ic_special_and_activity_detail_followed
                : R.drawable.common_ic_special_and_activity_detail_add_follow);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set to its
        // intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getHolder().$(R.id.tv_add_follow)
                .text(isFollowed ? R.string.common_followed : R.string.common_follow);
        getHolder().f(R.id.tv_add_follow, TextView.class).setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Prefixes the price with the currency symbol string and sizes only the first character at
     * 14dp, e.g. a price of "99" gives the symbol at 14dp followed by "99" at the view's size.
     */
    private SpannableString getPrice(String price) {
        String priceWithRmb = ResUtils.getString(R.string.common_rmb_symbol) + price;
        SpannableString spannableString = new SpannableString(priceWithRmb);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setLabels() {
        // With no labels the method returns early and the label view keeps its earlier text and
        // visibility.
        if (mLabels == null || mLabels.isEmpty()) return;

        StringBuilder labels = new StringBuilder();
        for (ActivityLabelInfo l : mLabels) {
            // Labels are joined with no separator between them.
            labels.append(l.getLabel());
        }
        getHolder().$(R.id.tv_label).text(labels.toString()).visible(true);
    }

    private void setSpecials() {
        // An empty or missing list leaves the adapter and list visibility unchanged.
        if (mSpecialList == null || mSpecialList.isEmpty()) return;
        getHolder().$(CommonAdapter.class).setItems(mSpecialList);
        getHolder().$(R.id.rv_special).visible(true);
    }

    public void setApplyListInfo(List<ActivityApplyListInfo> data) {
        // An empty list returns early and leaves any running marquee as it is.
        if (data.size() == 0) {
            return;
        }
        // Each call builds a fresh factory with the new data and restarts flipping on the same
        // marquee view.
        MarqueeFactory<LinearLayout, ActivityApplyListInfo> mMarqueeFactory = new ActivityMarqueeComplexView(getContext());
        mMarqueeFactory.setData(data);
        mHolder.f(R.id.marqueeView, MarqueeView.class).setMarqueeFactory(mMarqueeFactory);
        mHolder.f(R.id.marqueeView, MarqueeView.class).startFlipping();
    }

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object extra, boolean isSuccess) {
        // Only these two result types are handled, and every call returns false.
        if ("Get_User_Info".equals(type)) {
            if (result instanceof KdUserInfo) {
                KdUserInfo kdUserInfo = (KdUserInfo) result;
                mKdOpenId = kdUserInfo.getKdOpenId();
                goLive();
            }
        } else if ("Change_Activity_Follow_Status".equals(type)) {
            if (isSuccess) {
                // The local status flips only on success, but the in-progress flag is cleared
                // either way so the user can tap again after a failure.
                mFollowStatus = "1".equals(mFollowStatus) ? "2" : "1";
                updateFollowStatus();
            }
            mIsChangingFollow = false;
        }
        return false;
    }
}
