/*
 * Shows a chamber's name, logo and member count in a card with a follow button, and keeps the
 * button in step with the chamber's follow state. setDetails stores the chamber key, activity id
 * and follow flag, then fills the card. A click on the follow view runs a follow or unfollow
 * request through ChamberPresenter behind a login check. The result comes back through onBind,
 * which updates the flag and the button only when the request succeeded.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.club.investment.R;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.request.FollowChamberRequest;

public class InviteInvestmentChamberInfoView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener {

    /**
     * Field initializers run after the FrameLayout super constructor and before init(attrs) in the
     * constructor body, so the holder exists by the time initLayout and initEvent call
     * getHolder().
     */
    private WidgetHolder mHolder = getHolder();
    // 商会ckey
    private String mCkey ;
    // 关注状态
    private boolean mFollowStatus = false;
    // 活动Id
    private String mActivityId = "";

    /**
     * The two shorter constructors chain here, so init runs exactly once for each instance. init
     * ignores its argument.
     */
    public InviteInvestmentChamberInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public InviteInvestmentChamberInfoView(Context context) {
        this(context, null);
    }

    public InviteInvestmentChamberInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.investment_widget_chamber_info, this);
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
        // The background is always loaded from the same fixed remote image, whatever chamber is
        // shown.
        getHolder().$(R.id.v_bg).image("https://cdn.example/test/activity/host-bg.png");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Only the follow view is wired to onClick. The rest of the card does not react to clicks.
        getHolder().$(R.id.cfv).listener(this);
    }

    /**
     * A failed follow or unfollow leaves mFollowStatus and the button unchanged, and any other
     * type is ignored. Returning false in every case lets other bind listeners see the result too.
     */
    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> info, Object bean, Object extra, boolean isSuccess) {
        LogUtils.d("onBind","  "+type+"  "+isSuccess);
        if("Activity_Post_Follow_Chamber".equals(type)){
            // 关注
            if(isSuccess){
                mFollowStatus = true;
                updateFollowStatus(true);
            }
        }else if("Activity_Post_Unfollow_Chamber".equals(type)){
            // 取消关注
            if(isSuccess){
                mFollowStatus = false;
                updateFollowStatus(false);
            }
        }
        return false;
    }

    /**
     * 更新关注状态
     * @param isFollow true 已关注 false 未关注
     */
    private void updateFollowStatus(boolean isFollow) {
        // The second argument encodes the state as "2" for followed and "1" for not followed. The
        // first argument is passed as null.
        getHolder().f(R.id.cfv, CommonFollowView.class).setFollowData(null,isFollow?"2":"1");
    }

    @Override
    public void onClick(View v) {
        int mId = v.getId();
        if (R.id.cfv == mId) {
            // 登录判断
            LoginUtils.goLoginPage(getContext(), userStatus -> {
                if(mFollowStatus){
                    // 取消关注
                    getHolder().$(ChamberPresenter.class).unFollowChamber(mCkey);
                }else{
                    // A follow request carries the chamber key, the activity id, a constant "2"
                    // and the current user's id. An unfollow needs only the key.
                    FollowChamberRequest request = new FollowChamberRequest(mCkey, mActivityId, "2", UserInfoManager.getId());
                    getHolder().$(ChamberPresenter.class).followChamber(request);
                }
            });
        }
    }

    /**
     * A null bean leaves the view untouched. Otherwise the key, follow flag and activity id are
     * stored before the button and labels refresh, so a later click acts on this chamber.
     */
    public InviteInvestmentChamberInfoView setDetails(ChamberInvestmentPromotionActivitiesInfo.ListDTO bean) {
        if(bean==null){
            return this;
        }
        mCkey = bean.getCkey();
        mFollowStatus = bean.getFollowChamber();
        mActivityId = bean.getId();
        updateFollowStatus(mFollowStatus);
        setChamberInfo(bean);
        return this;
    }

    /**
     * 填充布局
     */
    private void setChamberInfo(ChamberInvestmentPromotionActivitiesInfo.ListDTO bean) {
        getHolder().$(R.id.tv_name).text(bean.getCkeyName());
        // An empty system logo falls back to the bundled default drawable.
        getHolder().$(R.id.iv_logo).image(TextUtils.isNull(bean.getSystemLogo())?ResUtils.getDrawable(R.drawable.common_ic_ysh):bean.getSystemLogo());

        // An empty member count is treated as "0", and a count of "0" hides the label. For
        // example, a null count gives "0", so the label is hidden.
        String chamberNum = TextUtils.isNull(bean.getChamberNum())?"0":bean.getChamberNum();
        getHolder().$(R.id.tv_count)
                .text("已入驻"+bean.getChamberNum()+"名会员")
                .visible(!chamberNum.equals("0"));
    }
}
