/*
 * A member row, inflated from organization_view_member_v2, that shows avatar, preferred name, post
 * and unit, a flexbox list of duty tags, and a follow control for anyone other than the current
 * user. Construction runs initLayout, initEvent and initData in that order. initLayout attaches
 * the holder's CommonAdapter to rv_post, so bindView only has to hand it data.dutiesList. onClick
 * sends UserEvent.User_Follow with the clicked view's tag as payload.
 */
package net.vellarex.club.organization.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.flexbox.FlexboxLayoutManager;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.club.organization.R;

public class OrganizationMemberFollowView extends RelativeLayout implements IView<WidgetHolder>, IBindView<OrganizationDepartmentAndMemberInfo, CommonHolder>, View.OnClickListener {

    private static final Object TAG = "OrganizationMemberView";
    /**
     * Shared holder; bindView reaches the container, follow control and duty adapter through it
     * instead of through the holder passed in.
     */
    private final WidgetHolder mHolder;

    public OrganizationMemberFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public OrganizationMemberFollowView(Context context) {
        this(context, null);
    }

    public OrganizationMemberFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.organization_view_member_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        getHolder().$(R.id.rv_post)
                .layoutManager(flexboxLayoutManager)
                .adapter(getHolder().$(CommonAdapter.class));
        // Each entry in the duty list is rendered as an OrganizationVipLevelInfoView.
        getHolder().$(CommonAdapter.class).layout(OrganizationVipLevelInfoView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_right).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.cfv == id) {
            // The payload is the tag, which bindView sets on the follow control to the bound
            // member, and only when that control is shown.
            EventManager.send(UserEvent.User_Follow, v.getTag());
        }
    }

    @Override
    public void bindView(CommonHolder $, int viewType, View convertView, int position, OrganizationDepartmentAndMemberInfo data) {
        $.$(R.id.iv_header_bg).image(data.uavatar);
        // 优先展示真实姓名
        String memberName = data.name;
        // Falls back to uname when the real name is empty, so an empty name with uname "abc" shows
        // "abc".
        if (net.vellarex.club.commonysh.utils.TextUtils.isNull(memberName)) {
            memberName = data.uname;
        }
        $.$(R.id.tv_user_name).text(memberName);
        // INVISIBLE rather than GONE keeps the line's space when there is no identity or when both
        // post and unit are empty.
        if (data.identityVO == null) {
            getHolder().$(R.id.ll_container).visible(View.INVISIBLE);
        } else if (net.vellarex.club.commonysh.utils.TextUtils.isNull(data.identityVO.post) && net.vellarex.club.commonysh.utils.TextUtils.isNull(data.identityVO.unit)) {
            getHolder().$(R.id.ll_container).visible(View.INVISIBLE);
        } else {
            getHolder().$(R.id.ll_container).visible(true);
        }
        $.$(R.id.tv_post).text(data.identityVO == null ? "" : data.identityVO.post);
        // The " | " separator appears only before a present unit: post "Manager" with unit "Sales"
        // reads "Manager | Sales", and with no unit tv_company stays empty.
        $.$(R.id.tv_company).text(data.identityVO != null && !net.vellarex.club.commonysh.utils.TextUtils.isNull(data.identityVO.unit) ? " | " + data.identityVO.unit : "");
        // A 15 dp top gap separates groups. The else branch resets the gap to 0 so a recycled row
        // drops an earlier item's margin.
        if (data.isInterval) {
            $.$(R.id.root).marginTopPx(ResUtils.dpToPx(15));
        } else {
            $.$(R.id.root).marginTopPx(ResUtils.dpToPx(0));
        }
        boolean hasFollow = true;
        String wxUserId = data.wxUserId;
        // A member without a wxUserId, or the current user themself, gets no follow control.
        if (android.text.TextUtils.isEmpty(wxUserId) || UserInfoManager.getId().equals(wxUserId)) {
            hasFollow = false;
        }
        CommonFollowView cfv = getHolder().f(R.id.cfv, CommonFollowView.class);
        // The tag and follow state are set only for a followable member; in every other case the
        // control is hidden with GONE.
        if (hasFollow) {
            cfv.setTag(data);
            cfv.setFollowData(wxUserId, data.followStatus);
        }
        LogUtils.d("CommonFollowView", hasFollow + "-->" + wxUserId);
        cfv.setVisibility(hasFollow ? VISIBLE : GONE);
        getHolder().$(R.id.iv_right).visible(false);
        getHolder().$(CommonAdapter.class).setItems(data.dutiesList);
    }

    @Override
    public void initData() {

    }
}
