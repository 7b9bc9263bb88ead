/*
 * Row in a new-follower list that shows the follower's avatar, name, follow time and a follow
 * button. The constructors chain to the three-argument one, which runs init, but every init hook
 * is empty, so all of the row's content comes from bindView. Each bind reads the NewFriendInfo and
 * its nested WxUserVOInfo, and falls back to empty strings when the nested user is null. Tapping
 * the avatar opens that user's profile.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.NewFriendInfo;
import net.vellarex.club.commonmy.bean.WxUserVOInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.club.my.R;

/**
 * 描    述： 新朋友Item
 */

public class NewFriendView extends FrameLayout implements IView<WidgetHolder>, IBindView<NewFriendInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public NewFriendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public NewFriendView(Context context) {
        this(context, null);
    }

    public NewFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_new_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, NewFriendInfo newFriendInfo) {
        // A new click listener replaces the old one on every bind; it reads wxUserVO when tapped,
        // not at bind time, and passes an empty id if the user is null.
        getHolder().$(R.id.iv_header_bg).image(newFriendInfo.wxUserVO == null ? "" : newFriendInfo.wxUserVO.avatar).listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouteUtils.goMy(getContext(), newFriendInfo.wxUserVO == null ? "" : newFriendInfo.wxUserVO.userId);
            }
        });

        getHolder().$(R.id.tv_user_name).text(newFriendInfo.wxUserVO != null ? newFriendInfo.wxUserVO.userName : "");
        getHolder().$(R.id.tv_time).text(TimeUtils.getFormatDate(newFriendInfo.followTime));


        CommonFollowView commonFollowView = (CommonFollowView) getHolder().$(R.id.cfv).getView();

        WxUserVOInfo wxUserVOInfo = newFriendInfo.wxUserVO;
        // The follow button needs a user id, so it is set up only when the nested user exists and
        // its id is non-empty; a null wxUserVO, for example, leaves the button hidden.
        boolean userIdNotEmpty = wxUserVOInfo != null && !TextUtils.isEmpty(wxUserVOInfo.userId);

        if (userIdNotEmpty) {
            commonFollowView.setFollowData(wxUserVOInfo.userId, newFriendInfo.followStatus);
        }
        // Visibility is set on every bind, not only in the true case, so a recycled row that last
        // showed a follow button hides it for a row without a user id.
        getHolder().$(R.id.cfv).visible(userIdNotEmpty);
    }

    @Override
    public void initData() {


    }

}
