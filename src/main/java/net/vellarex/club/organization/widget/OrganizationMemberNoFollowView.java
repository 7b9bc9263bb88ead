/*
 * A member row, inflated from organization_view_member_v2, that shows avatar, preferred name, post
 * and unit, and a flexbox list of duty tags, with no follow control and with the right arrow
 * hidden. Construction runs initLayout, initEvent and initData in order. initLayout binds rv_post
 * to the holder's CommonAdapter, which renders each duty as an OrganizationVipLevelInfoView.
 * bindView then resets every field per item, so recycled rows carry nothing over.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.organization.R;

public class OrganizationMemberNoFollowView extends RelativeLayout implements IView<WidgetHolder>, IBindView<OrganizationDepartmentAndMemberInfo, CommonHolder>, View.OnClickListener {

    private static final Object TAG = "OrganizationMemberView";
    /**
     * Holder created in the constructor; initLayout, initEvent and bindView all go through
     * getHolder(), which receives this field.
     */
    private final WidgetHolder mHolder;

    public OrganizationMemberNoFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public OrganizationMemberNoFollowView(Context context) {
        this(context, null);
    }

    public OrganizationMemberNoFollowView(Context context, AttributeSet attrs) {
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
        // A flexbox layout manager lets the duty tags wrap onto further lines instead of forming
        // one scrolling row.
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
        // Only a view whose id is cfv triggers the follow event, with the view's tag as payload.
        // This class sets no tag of its own.
        if (R.id.cfv == id) {
            EventManager.send(UserEvent.User_Follow, v.getTag());
        }
    }

    @Override
    public void bindView(CommonHolder $, int viewType, View convertView, int position, OrganizationDepartmentAndMemberInfo data) {
        $.$(R.id.iv_header_bg).image(data.uavatar);
        // 优先展示真实姓名
        String memberName = data.name;
        // Real name first, then uname: an empty name with uname "abc" shows "abc".
        if (net.vellarex.club.commonysh.utils.TextUtils.isNull(memberName)) {
            memberName = data.uname;
        }
        $.$(R.id.tv_user_name).text(memberName);
        // The post/unit line is made INVISIBLE, which keeps its height, when the identity is
        // missing or both of its fields are empty.
        if (data.identityVO == null) {
            getHolder().$(R.id.ll_container).visible(View.INVISIBLE);
        } else if (net.vellarex.club.commonysh.utils.TextUtils.isNull(data.identityVO.post) && net.vellarex.club.commonysh.utils.TextUtils.isNull(data.identityVO.unit)) {
            getHolder().$(R.id.ll_container).visible(View.INVISIBLE);
        } else {
            getHolder().$(R.id.ll_container).visible(true);
        }
        $.$(R.id.tv_post).text(data.identityVO == null ? "" : data.identityVO.post);
        // The unit is prefixed with " | " only when present, so post "Manager" and unit "Sales"
        // render as "Manager | Sales".
        $.$(R.id.tv_company).text(data.identityVO != null && !net.vellarex.club.commonysh.utils.TextUtils.isNull(data.identityVO.unit) ? " | " + data.identityVO.unit : "");
        // isInterval adds a 15 dp top margin; otherwise the margin is reset to 0 so recycled rows
        // lose any earlier gap.
        if (data.isInterval) {
            $.$(R.id.root).marginTopPx(ResUtils.dpToPx(15));
        } else {
            $.$(R.id.root).marginTopPx(ResUtils.dpToPx(0));
        }
        // The right arrow is hidden on every bind in this variant.
        getHolder().$(R.id.iv_right).visible(false);
        getHolder().$(CommonAdapter.class).setItems(data.dutiesList);
    }

    @Override
    public void initData() {

    }
}
