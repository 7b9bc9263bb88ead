/*
 * Shows a single "hot activity" card, filled from the first item of a bound result. Results arrive
 * through onBind under one of two tags. "Get_Popular_Activities" carries a plain list, and
 * "Get_New_Activities" carries a CommonNewActivityInfo that wraps a list. The chosen item is kept
 * in mPopularActivitiesInfo, and onClick reads it later to decide where the apply button and the
 * card navigate. To send an article id with the request, call setArticleId before getDate.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.bean.CommonNewActivityInfo;
import net.vellarex.club.commonysh.bean.CommonPopularActivitiesInfo;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 描述：热门活动
 */
public class CommonPopularActivitiesView extends RelativeLayout implements IView<WidgetHolder>, OnBindListener,
        View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Holds the first item of the latest non-empty bound list. It stays null until then, and while
     * it is null the apply and card clicks return early.
     */
    private CommonPopularActivitiesInfo mPopularActivitiesInfo;
    /**
     * Set by getDate. When true, the apply button always opens activity details and skips the
     * status and type checks.
     */
    private boolean mIsNewActivityDetails = false;
    /**
     * Passed to the presenter by getDate. It stays empty unless setArticleId is called first.
     */
    private String mArticleId = "";

    public CommonPopularActivitiesView(Context context) {
        this(context, null);
    }

    public CommonPopularActivitiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPopularActivitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AttributeSet is passed as init's data argument, but init does not use it. init only
        // runs layout, data and event setup, in that order.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.common_widget_popular_activities, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Makes this view the click listener for the apply button, both "more" views and the whole
        // card. onClick then tells them apart by view id.
        getHolder().$(R.id.tv_apply).listener(this);
        getHolder().$(R.id.tv_more).listener(this);
        getHolder().$(R.id.iv_more).listener(this);
        getHolder().$(R.id.cl).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_apply == id) {
            if (mPopularActivitiesInfo == null) {
                return;
            }
            if (mIsNewActivityDetails) {
                ActivityRouteUtil.goActivityDetailsActivity(getContext(),
                        mPopularActivitiesInfo.getId(), ChamberActivityUtils.isNewActivity(mPopularActivitiesInfo.getActivityType()));
            } else {
                String status = mPopularActivitiesInfo.getStatus();
                String type = mPopularActivitiesInfo.getType();
                // If status or type is missing, the click does nothing.
                if (TextUtils.isNull(status) || TextUtils.isNull(type)) {
                    return;
                }
                // Statuses "4", "1", "2" and "3" all route the same way. Type "2" opens
                // invite-investment details, and any other type opens activity details with a flag
                // taken from the activity type. Any other status does nothing.
                if ("4".equals(status)) {
                    if ("2".equals(type)) {
                        InvestmentRouteUtil.goInviteInvestmentDetailsActivity(getContext(), mPopularActivitiesInfo.getId());
                    } else {
                        ActivityRouteUtil.goActivityDetailsActivity(getContext(),
                                mPopularActivitiesInfo.getId(), ChamberActivityUtils.isNewActivity(mPopularActivitiesInfo.getActivityType()));
                    }
                } else if ("1".equals(status) || "2".equals(status)) {
                    if ("2".equals(type)) {
                        InvestmentRouteUtil.goInviteInvestmentDetailsActivity(getContext(), mPopularActivitiesInfo.getId());
                    } else {
                        ActivityRouteUtil.goActivityDetailsActivity(getContext(),
                                mPopularActivitiesInfo.getId(), ChamberActivityUtils.isNewActivity(mPopularActivitiesInfo.getActivityType()));
                    }
                } else if ("3".equals(status)) {
                    if ("2".equals(type)) {
                        InvestmentRouteUtil.goInviteInvestmentDetailsActivity(getContext(),
                                mPopularActivitiesInfo.getId());
                    } else {
                        ActivityRouteUtil.goActivityDetailsActivity(getContext(),
                                mPopularActivitiesInfo.getId(), ChamberActivityUtils.isNewActivity(mPopularActivitiesInfo.getActivityType()));
                    }
                }
            }
        } else if (R.id.tv_more == id || R.id.iv_more == id) {
            // Both "more" controls send the same "Activity_Hot" event, and they do so whether or
            // not any data has been bound.
            EventManagerUtils.sendActivity(getContext(), "Activity_Hot");
        } else if (R.id.cl == id) {
            // mPopularActivitiesInfo is only set once a non-empty list has been bound, so a click
            // before that does nothing.
            if (mPopularActivitiesInfo == null) {
                return;
            }
            ActivityRouteUtil.goActivityDetailsActivity(getContext(), mPopularActivitiesInfo.getId(), ChamberActivityUtils.isNewActivity(mPopularActivitiesInfo.getActivityType()));
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object result, Object extra, boolean success) {
        // onBind always returns false. With a list, the first item is stored and rendered. For
        // this tag, any other result type hides the card.
        if ("Get_Popular_Activities".equals(tag)) {
            if (result instanceof List) {
                List<CommonPopularActivitiesInfo> data = (List<CommonPopularActivitiesInfo>) result;
                // An empty list leaves the card and any earlier info unchanged. Under the other
                // tag, an empty list hides the card instead.
                if (!data.isEmpty()) {
                    mPopularActivitiesInfo = data.get(0);
                    setPopularActivitiesInfo(mPopularActivitiesInfo);
                }
            } else {
                getHolder().$(R.id.cl).visible(false);
            }
        } else if ("Get_New_Activities".equals(tag)) {
            // A non-empty wrapped list is rendered through the V2 path. An empty list or a result
            // of another type hides the card.
            if (result instanceof CommonNewActivityInfo) {
                CommonNewActivityInfo bean = (CommonNewActivityInfo) result;
                List<CommonPopularActivitiesInfo> list = bean.getList();
                if (!list.isEmpty()) {
                    mPopularActivitiesInfo = list.get(0);
                    setPopularActivitiesInfoV2(mPopularActivitiesInfo);
                } else {
                    getHolder().$(R.id.cl).visible(false);
                }
            } else {
                getHolder().$(R.id.cl).visible(false);
            }
        }
        return false;
    }

    private void setPopularActivitiesInfo(CommonPopularActivitiesInfo info) {
        getHolder().$(R.id.tv_content).text(info.getActivityName());
        getHolder().$(R.id.iv).image(info.getHeadImage());
        // Both times must be numeric strings, because Long.parseLong throws NumberFormatException
        // for anything else, including null.
        long endTime = Long.parseLong(info.getActivityEndTime());
        long starTime = Long.parseLong(info.getActivityStartTime());
        String liveActivityTime = TimeUtils.getLiveActivityTime(starTime, endTime);
        getHolder().$(R.id.tv_time).text(liveActivityTime);
        // The label is chosen by activityButtonType: 2 gives apply, 3 gives in progress, 4 gives
        // live streaming, 5 gives watch, and any other value gives detail.
        int buttonType = info.getActivityButtonType();
        if (buttonType == 2) {
            getHolder().$(R.id.tv_apply).text(R.string.common_apply_activity);
        } else if (buttonType == 3) {
            getHolder().$(R.id.tv_apply).text(R.string.common_my_status_in_progress);
        } else if (buttonType == 4) {
            getHolder().$(R.id.tv_apply).text(R.string.common_live_streaming);
        } else if (buttonType == 5) {
            getHolder().$(R.id.tv_apply).text(R.string.common_watch);
        } else {
            getHolder().$(R.id.tv_apply).text(R.string.common_detail);
        }
    }

    private void setPopularActivitiesInfoV2(CommonPopularActivitiesInfo info) {
        getHolder().$(R.id.tv_content).text(info.getActivityName());
        getHolder().$(R.id.iv).image(info.getHeadImage());
        long endTime = Long.parseLong(info.getActivityEndTime());
        long starTime = Long.parseLong(info.getActivityStartTime());
        String liveActivityTime = TimeUtils.getLiveActivityTime(starTime, endTime);
        getHolder().$(R.id.tv_time).text(liveActivityTime);
        // Unlike the first path, the label here comes from the status string. An empty status
        // counts as 0.
        int buttonType;
        if (TextUtils.isNull(info.getStatus())) {
            buttonType = 0;
        } else {
            // A status that is not numeric makes Integer.parseInt throw.
            buttonType = Integer.parseInt(info.getStatus());
        }
        // Status "4" shows apply and "3" shows watch. Any other value, including the 0 used for an
        // empty status, leaves tv_apply with whatever text it already had.
        if (buttonType == 4) {
            getHolder().$(R.id.tv_apply).text(R.string.common_apply_activity);
        } else if (buttonType == 3) {
            getHolder().$(R.id.tv_apply).text(R.string.common_watch);
        }
    }

    public void getDate(boolean isNewActivityDetails) {
        LogUtils.d("获取数据", isNewActivityDetails);
        // The flag is stored before the request, so any apply click after this call uses the new
        // mode.
        this.mIsNewActivityDetails = isNewActivityDetails;
        // Asks the presenter for new activities with the arguments 1 and 10, filtered by the
        // current mArticleId.
        getHolder().$(CommonYshPresenter.class).newActivityList(1, 10, mArticleId);
    }

    public void setTitle(String title) {
        getHolder().$(R.id.tv_title).text(title);
    }

    public void setArticleId(String articleId) {
        this.mArticleId = articleId;
    }
}
