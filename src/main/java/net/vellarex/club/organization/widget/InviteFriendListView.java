/*
 * Displays one entry of an invite list: avatar, display name, post, join type, an invited marker
 * and an audit status. bindView picks each text from string codes on InviteFriendListTitleInfo.
 * The type code decides between member and company naming, and the status code decides the label
 * and colour. TextUtils here is the project's own class, not the Android one.
 */
package net.vellarex.club.organization.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonorganization.bean.InviteFriendListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.organization.R;

/**
 * 邀请好友列表项
 */
public class InviteFriendListView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<InviteFriendListInfo.InviteFriendListTitleInfo, CommonHolder> {
    /**
     * 绑定内容
     */
    final private WidgetHolder mHolder;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.organization_widget_invite_friend_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    //--------------------------------------------------------------------------------------------

    public InviteFriendListView(Context context) {
        // Passing null attrs chains to the two-argument constructor.
        this(context, null);
    }

    public InviteFriendListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so mHolder is always set before init runs.
     */
    public InviteFriendListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void init(Object bindInfo) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View itemView, int position, InviteFriendListInfo.InviteFriendListTitleInfo bindInfo) {
        // The avatar value is passed to the holder as it is, without a default fallback.
        mHolder.$(R.id.iv_header_bg).image(bindInfo.uavatar);
        String type = bindInfo.type;
        // Type "0" shows the member name; any other value, null included, shows the company name.
        mHolder.$(R.id.tv_user_name).text("0".equals(type) ? bindInfo.memberName : bindInfo.companyName);
        mHolder.$(R.id.tv_post).text(bindInfo.memberPostName);

        String isInvited = bindInfo.flag;
        // The invited marker is shown only when flag is exactly "1".
        mHolder.$(R.id.tv_from).visible(!net.vellarex.club.commonysh.utils.TextUtils.isNull(isInvited) && isInvited.equals("1"));

        // Type "0" maps to the team join label; every other value maps to the personage join
        // label.
        mHolder.$(R.id.tv_type).text("0".equals(type) ?
                ResUtils.getString(R.string.organization_team_join) : ResUtils.getString(R.string.organization_personage_join));

        // Status "0" shows audit in blue, "2" shows no pass in red and "1" shows pass in green.
        // Any other value leaves tv_status with whatever text and colour it already held.
        String state = bindInfo.auditStatus;
        if ("0".equals(state)) {
            mHolder.$(R.id.tv_status).text(ResUtils.getString(R.string.common_audit)).textColor(ResUtils.getColor(R.color.blue_266BCB));
        } else if ("2".equals(state)) {
            mHolder.$(R.id.tv_status).text(ResUtils.getString(R.string.common_no_pass)).textColor(ResUtils.getColor(R.color.red_E02E24));
        } else if ("1".equals(state)) {
            mHolder.$(R.id.tv_status).text(ResUtils.getString(R.string.common_pass)).textColor(ResUtils.getColor(R.color.green_4AC43E));
        }

    }
}
