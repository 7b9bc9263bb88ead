/*
 * Describes the other party's card at the top of a private chat: both avatars, chamber and post
 * text, an identity with type and source, and a list of trade names. Every field is private with
 * only a getter, so only the class itself or reflection can fill them.
 */
package net.vellarex.club.commonmessage.bean;

import java.util.List;

/**
 * 私信页顶部的对方名片
 */
public class MessageCardInfo {
    private String avatar;
    /**
     * Avatar of the current user, kept beside the other party's avatar.
     */
    private String myAvatar;
    private String chamberName;
    private String memberPost;
    private UserIdentityVOInfo userIdentityVO;
    private List<TradeInfo> tradeList;

    public String getAvatar() {
        return avatar;
    }

    public String getMyAvatar() {
        return myAvatar;
    }

    public String getChamberName() {
        return chamberName;
    }

    public String getMemberPost() {
        return memberPost;
    }

    public UserIdentityVOInfo getUserIdentityVO() {
        return userIdentityVO;
    }

    public List<TradeInfo> getTradeList() {
        return tradeList;
    }

    public static class UserIdentityVOInfo {
        private String type;
        private String source;

        public String getType() {
            return type;
        }

        public String getSource() {
            return source;
        }
    }

    public static class TradeInfo {
        private String name;

        public String getName() {
            return name;
        }
    }
}
