/*
 * Represents one digital human chat message and also a page of them, since the list field nests
 * further instances of this same class. A message carries sender, content type, text, timestamp
 * and an optional MsgObjectInfo describing a card, whose address is split into parts in
 * AddressVOInfo. The four-argument constructor builds a message locally before any server copy
 * exists; the empty one serves code that creates instances without arguments.
 */
package net.vellarex.club.commonmessage.bean;

import java.util.List;

/**
 * 数字人会话的一条消息（list 为分页时的消息列表）；sender "1" 为用户，"2" 为数字人；msgType 为消息内容类型
 */
public class MessageDigitalHumanChatResultInfo {
    private String sender;
    private String msgType;
    private String userHeader;
    private MsgObjectInfo msgObject;
    private String id;
    private String msg;
    private String createdTs;
    /**
     * Used for page results, per the class comment; on a single message it is null, so iterate
     * only after a null check.
     */
    private List<MessageDigitalHumanChatResultInfo> list;

    /**
     * Declared because the four-argument constructor removes Java's implicit no-argument one;
     * anything creating instances without arguments relies on it.
     */
    public MessageDigitalHumanChatResultInfo() {
    }

    /**
     * 本地先显示的一条消息
     */
    public MessageDigitalHumanChatResultInfo(String id, String msg, String sender, String userHeader) {
        this.id = id;
        this.msg = msg;
        this.sender = sender;
        this.userHeader = userHeader;
    }

    public String getSender() {
        return sender;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public MsgObjectInfo getMsgObject() {
        return msgObject;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public List<MessageDigitalHumanChatResultInfo> getList() {
        return list;
    }

    /**
     * Only userName, textColor and cardBgImage have setters, so these three are the card fields
     * code can override on a received object; the rest arrive with it.
     */
    public static class MsgObjectInfo {
        private String ckey;
        private String chamberName;
        private String cardId;
        private String cardUserId;
        private String userName;
        private String avatar;
        private String unit;
        private String post;
        private String cardPhone;
        private AddressVOInfo addressVO;
        private String textColor;
        private String cardBgImage;
        private String cardSkinType;

        public String getCkey() {
            return ckey;
        }

        public String getChamberName() {
            return chamberName;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCardUserId() {
            return cardUserId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUnit() {
            return unit;
        }

        public String getPost() {
            return post;
        }

        public String getCardPhone() {
            return cardPhone;
        }

        public AddressVOInfo getAddressVO() {
            return addressVO;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getCardBgImage() {
            return cardBgImage;
        }

        public void setCardBgImage(String cardBgImage) {
            this.cardBgImage = cardBgImage;
        }

        public String getCardSkinType() {
            return cardSkinType;
        }
    }

    /**
     * Address split into province, city, area, street and address; joining them for display is
     * left to callers.
     */
    public static class AddressVOInfo {
        private String province;
        private String city;
        private String area;
        private String street;
        private String address;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }
    }
}
