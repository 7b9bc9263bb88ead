/*
 * Shows a one-line follow notice in the private-letter list. bindView picks one of two string
 * resources by comparing the message's sender id with the signed-in user's id from
 * UserInfoManager, and formats it with the recipient's name.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;

/**
 * 私信-发送消息-关注展示
 */
public class MessageSendFollowView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    /**
     * Assigned during field initialisation, before any constructor body runs; bindView writes
     * through this field directly.
     */
    private final WidgetHolder mHolder = getHolder();
    private static final Object TAG = "MessageSendFollowView";

    public MessageSendFollowView(Context context) {
        super(context);
    }

    public MessageSendFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MessageSendFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater tempInflater, ViewGroup tempViewParent) {
        return WidgetHolder.initRootView(R.layout.message_widget_send_follow_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo messageListInfo) {
        String msgType = messageListInfo.msgType;
        PrivateLetterMessageInfo.MsgObjectInfo info = messageListInfo.msgObject;
        // All three of msgType, fromUserId and toUserName must be non-empty. Otherwise tv_follow
        // is not written and keeps the text from any earlier binding of this view.
        if (!TextUtils.isEmpty(msgType) && !TextUtils.isEmpty(messageListInfo.fromUserId) && !TextUtils.isEmpty(messageListInfo.toUserName)) {
            // UserInfoManager.getId() is the receiver of equals, so it must not be null here. When
            // it matches fromUserId, the current user made the follow and the "you" wording is
            // used; otherwise the "other" wording is used. Both are filled with toUserName.
            if (UserInfoManager.getId().equals(messageListInfo.fromUserId)) {
                // 自己添加好友
                mHolder.$(R.id.tv_follow).text(ResUtils.getString(R.string.message_business_follow_message_you, messageListInfo.toUserName));
            } else {
                // 他人添加好友
                mHolder.$(R.id.tv_follow).text(ResUtils.getString(R.string.message_business_follow_message_other, messageListInfo.toUserName));
            }
        }
    }
}
