/*
 * Models one live-room chat message, with its sender held in a nested User, and converts it into
 * Polyv SDK objects: either an answer event or a question message. Both conversions pass the
 * content through PLVChatroomPresenter.convertSpecialString and then
 * PLVTextFaceLoader.messageToSpan, using a 16dp face size and the application context, and store
 * the resulting spans as the objects of the new message. isAnswerMe and isQuestionMe classify a
 * message by its event string and compare it against a given user ID.
 */
package net.kd.polyvlivemodel.bean;

import com.easefun.polyv.livecommon.module.modules.chatroom.presenter.PLVChatroomPresenter;
import com.easefun.polyv.livecommon.module.utils.span.PLVTextFaceLoader;
import com.easefun.polyv.livescenes.chatroom.PolyvQuestionMessage;
import com.plv.socket.event.chat.PLVTAnswerEvent;
import com.plv.socket.user.PLVSocketUserBean;
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.plv.thirdpart.blankj.utilcode.util.Utils;

public class ChatMessageInfo {

    public String id;
    public User user;
    public String content;
    public long time;
    public String s_userId;

    /**
     * 消息事件类型
     */
    public String event;

    /**
     * 消息来源类型
     */
    public String sourceType;

    public static class User {
        public String nick;
        public String pic;
        public String userId;

        /**
         * 会话ID
         */
        public String sessionId;
        public String userType;
        public boolean banned;
        public String channelId;
        public String actor;

        @Override
        public String toString() {
            return "User{" +
                    "nick='" + nick + '\'' +
                    ", pic='" + pic + '\'' +
                    ", userId='" + userId + '\'' +
                    ", sessionId='" + sessionId + '\'' +
                    ", userType='" + userType + '\'' +
                    ", banned=" + banned +
                    ", channelId='" + channelId + '\'' +
                    ", actor='" + actor + '\'' +
                    '}';
        }
    }

    public String getUserPic() {
        if (user == null || user.pic == null) return "";

        return user.pic.startsWith("http") ? user.pic : "https:" + user.pic;
    }

    /**
     * user must be non-null, because its fields are read without a check. The channel ID comes
     * from the argument, not from user.channelId. The message id is stored as the event's room ID.
     */
    public PLVTAnswerEvent toPLVTAnswerEvent(String channelId) {
        PLVTAnswerEvent answerEvent = new PLVTAnswerEvent();
        PLVSocketUserBean userBean = new PLVSocketUserBean();
        userBean.setNick(user.nick);
        userBean.setPic(user.pic);
        userBean.setUserId(user.userId);
        userBean.setUserType(user.userType);
        userBean.setBanned(user.banned);
        userBean.setChannelId(channelId);
        userBean.setActor(user.actor);
        answerEvent.setRoomId(id);
        answerEvent.setUser(userBean);

        answerEvent.setObjects((Object[]) PLVTextFaceLoader.messageToSpan(PLVChatroomPresenter.convertSpecialString(content),
                new int[]{ConvertUtils.dp2px(16)}, Utils.getApp()));
        answerEvent.setContent(content);
        // Content containing "liveimages." is marked as an image message; any other content leaves
        // the message type unset.
        if ((content != null) && content.contains("liveimages.")) {
            answerEvent.setMsgType("image");
        }
        answerEvent.setS_userId(s_userId);
        answerEvent.setTime(time);
        return answerEvent;
    }

    public PolyvQuestionMessage toPolyvQuestionMessage() {
        PolyvQuestionMessage questionMessage = new PolyvQuestionMessage(content);
        questionMessage.setObjects((Object[]) PLVTextFaceLoader.messageToSpan(PLVChatroomPresenter.convertSpecialString(content),
                new int[]{ConvertUtils.dp2px(16)}, Utils.getApp()));
        return questionMessage;
    }

    /**
     * 是否为回复给该用户的答复
     */
    public boolean isAnswerMe(String userId) {
        // When event is "T_ANSWER", s_userId must be non-null. For any other event the &&
        // short-circuits to false without reading s_userId.
        return "T_ANSWER".equals(event) && s_userId.equals(userId);
    }

    /**
     * 用户是否是提问者
     */
    public boolean isQuestionMe(String userId) {
        // When event is "S_QUESTION", both user and user.userId must be non-null. Any other event
        // returns false before they are read.
        return "S_QUESTION".equals(event) && user.userId.equals(userId);
    }

    @Override
    public String toString() {
        return "ChatMessageInfo{" +
                "id='" + id + '\'' +
                ", user=" + user +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", s_userId='" + s_userId + '\'' +
                ", event='" + event + '\'' +
                ", sourceType='" + sourceType + '\'' +
                '}';
    }
}
