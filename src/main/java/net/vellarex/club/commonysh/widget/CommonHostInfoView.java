/*
 * Displays a chamber's name, logo and member count with a follow button, and sends follow or
 * unfollow requests when that button is clicked. Callers fill the view through setDetails or the
 * individual setters. onClick reads mCkey, tarId and mFollowStatus to choose the request. onBind,
 * acting as the network listener, flips mFollowStatus and redraws the follow view only when one of
 * two tagged results reports success. Clicks never change the state themselves, so the button
 * reflects the last confirmed outcome.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.bean.CommonHostInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.request.FollowChamberRequest;

public class CommonHostInfoView extends FrameLayout implements IView<WidgetHolder>,
        View.OnClickListener, OnNetWorkBindListener {
    public static final String Activity_Type = "2";
    public static final String Picture_Live_Type = "5";
    protected String mCkey;
    private String mCurrentType = "";
    private WidgetHolder mHolder;
    /**
     * Decides in onClick whether the next click unfollows or follows. It is set by setDetails and
     * by successful onBind results.
     */
    protected boolean mFollowStatus = false;
    protected String tarId = "";
    protected boolean mIsActivityClassify = false;
    /**
     * When true, a successful follow also hides the follow view; it is set through
     * updateFollowedViewShowStatus.
     */
    private boolean mShowStatus = false;

    public CommonHostInfoView(Context context) {
        this(context, null);
    }

    public CommonHostInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHostInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.cfv).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.common_widget_host_info, this);
    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public boolean onBind(String tag, Object reqest, NetWorkBindInfo<?> netWorkInfo,
                          Object serverResponse, Object extra, boolean result) {
        // A failed follow leaves everything unchanged. On success the flag is set before
        // updateFollowStatus, so the next click sends an unfollow. The method returns false for
        // every tag.
        if ("Activity_Post_Follow_Chamber".equals(tag)) {
            if (result) {
                mFollowStatus = true;
                if (mShowStatus)
                    (getHolder().f(R.id.cfv, CommonFollowView.class)).setVisibility(GONE);
                updateFollowStatus(true);
            }
        } else if ("Activity_Post_Unfollow_Chamber".equals(tag) && result) {
            mFollowStatus = false;
            updateFollowStatus(false);
        }
        return false;
    }

    /**
     * 更新关注
     */
    protected void updateFollowStatus(boolean isFollow) {
        // The activity-classify flag is applied before the data. A followed state is passed as "2"
        // and an unfollowed one as "1", with null as the first argument.
        getHolder().f(R.id.cfv, CommonFollowView.class).setIsActivityClassify(mIsActivityClassify).setFollowData(null, isFollow ? "2" : "1");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.cfv == id) {
            // The request is sent from the callback given to goLoginPage, and mFollowStatus is
            // read when that callback runs, not when the click happens.
            LoginUtils.goLoginPage(getContext(), status -> {
                        if (mFollowStatus)
                            getHolder().$(ChamberPresenter.class).unFollowChamber(mCkey);
                        else {
                            // mCkey is null and tarId is empty unless setDetails, setCkey or
                            // setTarId ran first. "4" and the current user id complete the
                            // request.
                            FollowChamberRequest request = new FollowChamberRequest(mCkey, tarId, "4", UserInfoManager.getId());
                            getHolder().$(ChamberPresenter.class).followChamber(request);
                        }
                    }
            );
        }
    }

    public CommonHostInfoView setIsActivityClassify(boolean isActivityClassify) {
        mIsActivityClassify = isActivityClassify;
        return this;
    }

    /**
     * 设置详情查看
     */
    public CommonHostInfoView setDetails(CommonHostInfo hostInfo) {
        // A null hostInfo leaves the view untouched. Otherwise the key, follow state and id are
        // copied before updateFollowStatus, so both the button and later clicks use the new
        // chamber.
        if (null == hostInfo) return this;
        mCkey = hostInfo.getCkey();
        mFollowStatus = hostInfo.isFollowStatu();
        tarId = hostInfo.getId();
        updateFollowStatus(mFollowStatus);
        setChamberInfo(hostInfo);
        return this;
    }


    public CommonHostInfoView hideFollowView() {
        getHolder().$(R.id.cfv).visible(false);
        return this;
    }

    private void setChamberInfo(CommonHostInfo hostInfo) {
        getHolder().$(R.id.tv_name).text(hostInfo.getCkeyName());
        // Falls back to the common_ic_ysh drawable when TextUtils.isNull reports the logo as
        // empty.
        getHolder().$(R.id.iv_logo).image(TextUtils.isNull(hostInfo.getChamberLogo()) ? ResUtils.getDrawable(R.drawable.common_ic_ysh) : hostInfo.getChamberLogo());
        // The label is built from the raw member count, but it is hidden whenever the fallback
        // value is "0". For example, "12" shows 已入驻12名会员, while null, an empty value or "0" hides
        // the row.
        String chamberNum = TextUtils.isNull(hostInfo.getChamberNum()) ? "0" : hostInfo.getChamberNum();
        getHolder().$(R.id.tv_count).text("已入驻" + hostInfo.getChamberNum() + "名会员").visible(!"0".equals(chamberNum));
    }

    public void updateFollowedViewShowStatus(boolean showStatus) {
        mShowStatus = showStatus;
    }

    public void setType(String type) {
        mCurrentType = type;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public void setCkey(String ckey) {
        mCkey = ckey;
    }

    /**
     * 获取关注对象
     */
    public CommonFollowView getCommonFollowView() {
        return getHolder().f(R.id.cfv, CommonFollowView.class);
    }

    /**
     * 设置是会员标签
     */
    public void setHostLableTextColor(int colorId) {
        getHolder().$(R.id.tv_host).textColorRes(colorId);
    }

    /**
     * 设置会员名称颜色
     */
    public void setHostNameTextColor(int colorId) {
        getHolder().$(R.id.tv_name).textColorRes(colorId);
    }
}
