/*
 * Binds a received friend-recommendation message into a RelativeLayout inflated from
 * message_widget_receive_recommend_friend. When msgObject is present, bindView takes the
 * recommended user's name and avatar from its WxUserVO. Otherwise it parses the msg string as JSON
 * into InterpersonalUserFriendInfo and reads that object's WxUserVO. The sender header, time and
 * official badge are set on both paths, and the init steps are empty.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserInfo;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class MessageReceiveRecommendFriendView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    /**
     * Holder created during field initialization and passed back to WidgetHolder.getHolder on each
     * getHolder call.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessageReceiveRecommendFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The one- and two-argument constructors delegate here, so init runs on every construction
        // path.
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MessageReceiveRecommendFriendView(Context context) {
        this(context, null);
    }

    public MessageReceiveRecommendFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.message_widget_receive_recommend_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo data) {
        getHolder().$(R.id.iv_header_bg).image(data.toUserAvatar);

        PrivateLetterMessageInfo.MsgObjectInfo msgObjectInfo = data.msgObject;
        // The msgObject path is taken whenever msgObject is non-null, even if msg also holds JSON.
        // A null WxUserVO leaves the name and avatar views untouched.
        if (null != msgObjectInfo) {
            PrivateLetterMessageInfo.MsgObjectInfo.WxUserVODTO user = msgObjectInfo.getWxUserVO();
            if (null != user) {
                getHolder().$(R.id.tv_recommend_friend_name).text(user.getUserName());
                getHolder().$(R.id.iv_recommend_friend_header).image(user.getAvatar());
            }
        } else {
            String friendInfoJson = data.msg;
            // A null or empty msg, according to TextUtils.isNull, skips parsing and leaves the
            // name and avatar views as they were.
            if (!TextUtils.isNull(friendInfoJson)) {
                // Gson maps the JSON text onto InterpersonalUserFriendInfo. Each level is
                // null-checked because fromJson can return null and the nested user object can be
                // missing from the JSON.
                InterpersonalUserFriendInfo friendInfo = new Gson().fromJson(friendInfoJson, InterpersonalUserFriendInfo.class);
                if (null != friendInfo) {
                    InterpersonalUserInfo info = friendInfo.getWxUserVO();
                    if (null != info) {
                        getHolder().$(R.id.tv_recommend_friend_name).text(info.getUserName());
                        getHolder().$(R.id.iv_recommend_friend_header).image(info.getAvatar());
                    }
                }
            }
        }

        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.createdTs));
        // A userType of "2" shows the official badge; any other value hides it.
        if ("2".equals(data.userType)) {
            getHolder().$(R.id.iv_official).visible(true);
        } else {
            getHolder().$(R.id.iv_official).visible(false);
        }
    }
}
