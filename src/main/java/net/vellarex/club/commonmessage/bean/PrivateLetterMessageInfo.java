/*
 * Models one page of private messages, with both users' avatars and the other user's type held at
 * page level. Each entry names sender and receiver, a msgType and a MsgObjectInfo holding card,
 * demand and duration fields. Most fields are public and are read and written directly rather than
 * through accessors.
 */
package net.vellarex.club.commonmessage.bean;

import java.util.List;

/**
 * 私信记录分页列表；双方头像和对方的用户类型在外层
 */
public class PrivateLetterMessageInfo {
    public List<PrivateLetterMessageListInfo> list;
    public String fromUserAvatar;
    public String toUserAvatar;
    public String userType;

    /**
     * 一条私信；msgType 为消息类型（1 文字，3 供需，4 名片，6 语音，10 关注），layout_type 为本地的条目样式
     */
    public static class PrivateLetterMessageListInfo {
        public int id;
        public String fromUserId;
        public MsgObjectInfo msgObject;
        public String msg;
        /**
         * A String here, while MessageSendRequest takes an int msgType, so values convert between
         * the two forms.
         */
        public String msgType;
        public int layout_type;
        public String fromUserAvatar;
        public String toUserName;
        public boolean msgLimit;
        public String toUserId;
        public String toUserAvatar;
        public String userType;
        /**
         * A long here, unlike the String timestamps in the other message beans.
         */
        public long createdTs;
    }

    public static class MsgObjectInfo {
        public String cardId;
        public String fromUserId;
        /**
         * wxUserVO and hideAvatar are the only private fields here, reachable just through their
         * getters.
         */
        private WxUserVODTO wxUserVO;
        public String remoteUrl;
        public String userName;
        private String hideAvatar;
        public String avatar;
        public String unit;
        public String post;
        public String cardPhone;
        public CardAddress cardAddress;
        public String cardBackgroundImage;
        public String demandCoverUrl;
        public String demandTitle;
        public String demandMoney;
        public int duration;
        public String cardSkinType;
        public String nickNameColor;

        public WxUserVODTO getWxUserVO() {
            return wxUserVO;
        }

        public String getHideAvatar() {
            return hideAvatar;
        }

        /**
         * Inside this class the name WxUserVODTO means this nested type, not the top-level bean of
         * the same name.
         */
        public static class WxUserVODTO {
            private String userId;
            private String userName;
            private String avatar;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class CardAddress {
            public String province;
            public String city;
            public String area;
            public String street;
            public String address;
        }
    }
}
