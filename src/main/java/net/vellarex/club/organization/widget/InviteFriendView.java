/*
 * A tappable card, inflated from organization_widget_invite_friend, that shows the user's invite
 * count taken from a ContactsInfo item and opens the invite-friend screen when its container is
 * tapped. Each constructor first obtains the WidgetHolder and then runs init, which calls
 * initLayout, initData and initEvent in that order. Of these, only initEvent does any work: it
 * registers this view as the click listener of rl_container. bindView fills tv_count, and onClick
 * routes by view id.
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
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonorganization.bean.ContactsInfo;
import net.vellarex.club.organization.R;

public class InviteFriendView extends FrameLayout implements IView<WidgetHolder>, IBindView<ContactsInfo, CommonHolder>, View.OnClickListener {
    /**
     * Holder for the inflated layout. Each constructor assigns it from getHolder() before init
     * runs, because initEvent and bindView dereference it.
     */
    private final WidgetHolder mHolder;

    public InviteFriendView(Context context) {
        super(context);
        mHolder = getHolder();
        init(null);
    }

    public InviteFriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public InviteFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.organization_widget_invite_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
        mHolder.$(R.id.rl_container).listener(this);
    }

    @Override
    public void bindView(CommonHolder $, int viewType, View convertView, int position, ContactsInfo data) {
        // Concatenating with an empty string turns the int count into text, so a count of 3 is
        // shown as "3". The value comes from this view's own holder, not from the holder passed
        // in.
        mHolder.$(R.id.tv_count).text(data.myInviteCount+"");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_container){
            // The route path is started from whichever activity is currently in front, not from
            // this view's context.
            RouteManager.start("/net_vellarex_organization/activity/InviteFriendActivity", ActivityUtils.getCurrentActivity());
        }
    }
}
