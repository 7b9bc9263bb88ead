/*
 * Shows the invite introduction: a remote background image, the user's joined-invite count, and
 * buttons for the invite list and for sharing. The constructor's init loads the background and
 * wires the two clicks. When logged in it also requests the invite overview from ChamberPresenter;
 * otherwise it writes "0". onBind writes the count once a ChamberInviteJoinOverviewInfo arrives,
 * and a token-success event repeats the request.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.commonchamber.bean.ChamberInviteJoinOverviewInfo;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class ChamberInviteIntroduceView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener, View.OnClickListener , OnEventListener {

    private WidgetHolder mHolder = getHolder();
    /**
     * Remote address of the background image that initLayout hands to iv_introduce_bg; it is
     * assigned before the constructor body calls init.
     */
    private String Bg_Image = "https://cdn.example/app/chamber/chamber_invite_introduce_bg.png";

    public ChamberInviteIntroduceView(Context context) {
        this(context, null);
    }

    public ChamberInviteIntroduceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteIntroduceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object parameter) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        mHolder.$(R.id.iv_introduce_bg).image(Bg_Image);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_introduce, this);
    }

    @Override
    public void initData() {
        boolean isLogin = UserInfoManager.isLogin();
        if (!isLogin) {
            // Without a login the count shows a bare "0" rather than the formatted tips string.
            mHolder.$(R.id.tv_revenue_invite).text("0");
        } else {
            mHolder.$(ChamberPresenter.class).inviteJoinOverview();
        }
    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.tv_go_invite_list).listener(this);
        mHolder.$(R.id.tv_invite_btn).listener(this);
    }

    /**
     * Goes by the views, not the parameter names: name fills tv_activity_time and date fills
     * tv_total_amount.
     */
    public void setData(String name, String date) {
        mHolder.$(R.id.tv_total_amount).text(date);
        mHolder.$(R.id.tv_activity_time).text(name);
    }

    @Override
    public boolean onBind(String apiKey, Object sender, NetWorkBindInfo<?> bindInfo, Object apiResult, Object cacheResult, boolean success) {
        if (ChamberApis.Invite_Join_Overview.equals(apiKey) && apiResult instanceof ChamberInviteJoinOverviewInfo) {
            ChamberInviteJoinOverviewInfo info = (ChamberInviteJoinOverviewInfo) apiResult;
            // The join count is substituted into the chamber_invite_total_tips string resource, so
            // that resource's format argument decides how the number appears.
            mHolder.$(R.id.tv_revenue_invite).text(ResUtils.getString(R.string.chamber_invite_total_tips, info.getJoinCount()));
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The invite button opens nothing itself; it broadcasts Click_Invite_Share through
        // EventManager for whichever subscriber handles sharing.
        if (R.id.tv_go_invite_list == id) {
            ChamberRouteUtils.goChamberInviteListActivity(getContext());
        } else if (R.id.tv_invite_btn == id) {
            //点击邀请好友按钮
            EventManager.send(ChamberEvent.Click_Invite_Share);
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // Refreshing on token success lets onBind replace the "0" shown while logged out with the
        // real count.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            mHolder.$(ChamberPresenter.class).inviteJoinOverview();
        }
    }
}
