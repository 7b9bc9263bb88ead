/*
 * Binds a recommended-friend message. The sender avatar and the time are always set. The
 * recommended user's name and avatar come from msgObject's WxUserVO, or, when msgObject is absent,
 * from the msg string parsed as JSON with Gson. Both sources fill the same two views,
 * tv_recommend_friend_name and iv_recommend_friend_header.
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

/**
 * 私信-发送 - 推荐好友展示
 */
public class MessageSendRecommendFriendView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    /**
     * Assigned during field initialisation; every lookup goes through getHolder(), which passes
     * this field to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessageSendRecommendFriendView(Context context) {
        this(context, null);
    }

    public MessageSendRecommendFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(attrs);
    }

    public MessageSendRecommendFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater tempInflater, ViewGroup tempViewParent) {
        return WidgetHolder.initRootView(R.layout.message_widget_send_recommend_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo messageListInfo) {
        getHolder().$(R.id.iv_header_bg).image(messageListInfo.fromUserAvatar);
        PrivateLetterMessageInfo.MsgObjectInfo info = messageListInfo.msgObject;
        if (info != null) {
            // When WxUserVO is null, the name and header are not written and keep the previous
            // binding's values.
            PrivateLetterMessageInfo.MsgObjectInfo.WxUserVODTO objectInfo = info.getWxUserVO();
            if (objectInfo != null) {
                getHolder().$(R.id.tv_recommend_friend_name).text(objectInfo.getUserName());
                getHolder().$(R.id.iv_recommend_friend_header).image(objectInfo.getAvatar());
            }
        } else {
            // 无 msgObject 时从 msg 的 json 中解析用户信息
            String msg = messageListInfo.msg;
            if (!TextUtils.isNull(msg)) {
                // A new Gson is built on each binding. The JSON must match
                // InterpersonalUserFriendInfo, whose getWxUserVO supplies the same name and
                // avatar. Malformed JSON makes fromJson throw, and nothing here catches it.
                Gson gson2 = new Gson();
                InterpersonalUserFriendInfo userFriend = gson2.fromJson(msg, InterpersonalUserFriendInfo.class);
                // Each level of the parsed result is null-checked. If the friend info or its
                // WxUserVO is missing, the name and header keep their earlier values.
                if (userFriend != null) {
                    InterpersonalUserInfo userInfo = userFriend.getWxUserVO();
                    if (userInfo != null) {
                        getHolder().$(R.id.tv_recommend_friend_name).text(userInfo.getUserName());
                        getHolder().$(R.id.iv_recommend_friend_header).image(userInfo.getAvatar());
                    }
                }
            }
        }
        // The time is written on every path, including when neither source yields a user.
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(messageListInfo.createdTs));
    }
}
