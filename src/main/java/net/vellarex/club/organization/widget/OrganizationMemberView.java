/*
 * A member row, inflated from organization_view_member_v2, that shows a member's details and duty
 * tags, with a right-side entry that opens a private-message screen with that member. bindView
 * stores the bound member as the tag of iv_right and hides the entry on the current user's own
 * row. onClick reads the member back from that tag, resolves a display name and id, opens the
 * conversation, and reports a click log only when the current activity is the main one.
 */
package net.vellarex.club.organization.widget;

import android.content.Context;
import android.text.TextUtils;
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
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.organization.R;

public class OrganizationMemberView extends RelativeLayout implements IView<WidgetHolder>, IBindView<OrganizationDepartmentAndMemberInfo, CommonHolder>, View.OnClickListener {

    private static final Object TAG = "OrganizationMemberView";
    /**
     * Holder obtained in the constructor; it is used both to bind views and to fetch the
     * interpersonal provider in onClick.
     */
    private final WidgetHolder mHolder;

    public OrganizationMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public OrganizationMemberView(Context context) {
        this(context, null);
    }

    public OrganizationMemberView(Context context, AttributeSet attrs) {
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
        getHolder().$(CommonAdapter.class).layout(OrganizationVipLevelInfoView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_right).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_right == id) {
            Object tag = v.getTag();
            // The tag is set to the bound member in bindView. Any other tag, including null, makes
            // the click do nothing.
            if (tag instanceof OrganizationDepartmentAndMemberInfo) {
                OrganizationDepartmentAndMemberInfo exchangeObj = (OrganizationDepartmentAndMemberInfo) tag;
                // 优先展示真实姓名
                String memberName = exchangeObj.name;
                // The name fallback here uses android.text.TextUtils.isEmpty, while bindView uses
                // the app's own isNull check.
                if (TextUtils.isEmpty(memberName)) {
                    memberName = exchangeObj.uname;
                }
                String wxUserId = exchangeObj.wxUserId;
                // Without a wxUserId there is no one to message, so the click stops before any
                // navigation or logging.
                if (TextUtils.isEmpty(wxUserId)) {
                    return;
                }
                MessageRouteUtil.goPrivateLetterActivity(getContext(), memberName, wxUserId);
                // 当前页面为主页面时上报点击日志
                if (ActivityUtils.getMainClass() == ActivityUtils.getCurrentClass()) {
                    // The provider is resolved through the holder by its route path, and the
                    // click-log call is made with fixed arguments 12 and 5.
                    getHolder().$(IInterpersonalProvider.class, new Object[]{"/ysh_club_interpersonal/provider/InterpersonalProvider"}).sendT041ClickLog(12, 5);
                }
            }
        }
    }

    @Override
    public void bindView(CommonHolder $, int viewType, View convertView, int position, OrganizationDepartmentAndMemberInfo data) {
        $.$(R.id.iv_header_bg).image(data.uavatar);
        // 优先展示真实姓名
        String memberName = data.name;
        // Real name first, then uname: an empty name with uname "abc" displays "abc".
        if (net.vellarex.club.commonysh.utils.TextUtils.isNull(memberName)) {
            memberName = data.uname;
        }
        $.$(R.id.tv_user_name).text(memberName);
        // The post/unit line becomes INVISIBLE, keeping its height, when the identity is null or
        // both post and unit are empty.
        if (data.identityVO == null) {
            getHolder().$(R.id.ll_container).visible(View.INVISIBLE);
        } else if (net.vellarex.club.commonysh.utils.TextUtils.isNull(data.identityVO.post) && net.vellarex.club.commonysh.utils.TextUtils.isNull(data.identityVO.unit)) {
            getHolder().$(R.id.ll_container).visible(View.INVISIBLE);
        } else {
            getHolder().$(R.id.ll_container).visible(true);
        }
        $.$(R.id.tv_post).text(data.identityVO == null ? "" : data.identityVO.post);
        // " | " is prepended only when a unit exists, so post "Manager" with unit "Sales" reads
        // "Manager | Sales".
        $.$(R.id.tv_company).text(data.identityVO != null && !net.vellarex.club.commonysh.utils.TextUtils.isNull(data.identityVO.unit) ? " | " + data.identityVO.unit : "");
        // A 15 dp top margin marks a group boundary; the else branch resets it to 0 for recycled
        // rows.
        if (data.isInterval) {
            $.$(R.id.root).marginTopPx(ResUtils.dpToPx(15));
        } else {
            $.$(R.id.root).marginTopPx(ResUtils.dpToPx(0));
        }
        // The tag is refreshed on every bind so that onClick always acts on the member currently
        // shown, not one from an earlier binding.
        getHolder().$(R.id.iv_right).tag(data);
        // fl_right is hidden when the row's wxUserId equals the current user's id, so users cannot
        // message themselves from here.
        getHolder().$(R.id.fl_right).visible(!UserInfoManager.getId().equals(data.wxUserId));
        getHolder().$(CommonAdapter.class).setItems(data.dutiesList);
    }

    @Override
    public void initData() {

    }
}
