/*
 * Shows one WeChat friend radar entry: avatar, name, an optional "position | chamber" line and a
 * chat area. bindView stores the entry's wxUserId in mWxUserId and fills the views. onClick uses
 * that id either to open an add-friend request from the chat area, or to open the user's home page
 * from the avatar, name or company line. The card's top margin depends on the row position, so the
 * first card sits closer to the top.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessageRadarDTOListInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 消息-系统消息-微信好友雷达
 */
public class MessageSystemRadarItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<MessageRadarDTOListInfo, CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Set by each bindView and read by onClick, so every click acts on the entry bound last.
     */
    private String mWxUserId;
    private final Context mContext;

    public MessageSystemRadarItemView(Context context) {
        this(context, null);
    }

    public MessageSystemRadarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSystemRadarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        mContext = context;
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_system_radar_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Three views share one handler; onClick groups the avatar, name and company ids into the
        // same home-page branch.
        mHolder.$(R.id.ll_chat).listener(this);// 聊天
        mHolder.$(R.id.iv_avatar).listener(this);// 头像
        mHolder.$(R.id.tv_name).listener(this);// 名字
        mHolder.$(R.id.tv_company).listener(this);// 公司
    }

    @Override
    public void onClick(View v) {
        if (R.id.ll_chat == v.getId()) {// 申请好友
            // getContext() must be a BaseActivity, or the cast throws ClassCastException. The id
            // is passed on here without any emptiness check.
            ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2((BaseActivity) getContext(), mWxUserId);
        } else if (R.id.iv_avatar == v.getId()
                || R.id.tv_name == v.getId()
                || R.id.tv_company == v.getId()
        ) {// 用户主页
            // The home page opens only when TextUtils.isNull accepts the stored id; otherwise the
            // click does nothing.
            if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(mWxUserId)) {
                MyRouteUtils.goMy(getContext(), mWxUserId);
            }
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MessageRadarDTOListInfo item) {
        // The first row (position 0) gets a 15dp top margin and every later row gets 24dp.
        mHolder.$(R.id.cl_card).marginTopDp(position == 0 ? 15f : 24f);
        mWxUserId = item.getWxUserId();
        mHolder.$(R.id.iv_avatar).image(item.getUavatar());
        mHolder.$(R.id.tv_name).text(item.getUname()).visible(true);
        String position1 = item.getPosition();
        String chamberName = item.getChamberName();
        // The company line is shown only when both position and chamber name pass
        // TextUtils.isNull. For example, "Manager" and "Trade Chamber" show "Manager | Trade
        // Chamber"; if either is missing, the line is hidden.
        if (net.vellarex.club.commonysh.utils.TextUtils.isNull(position1) || net.vellarex.club.commonysh.utils.TextUtils.isNull(chamberName)) {
            getHolder().$(R.id.tv_company).visible(false);
        } else {
            getHolder().$(R.id.tv_company).text(position1 + " | " + chamberName);
            getHolder().$(R.id.tv_company).visible(true);
        }
    }
}
