/*
 * Implements IBindViewType, so a list adapter picks each item's layout from getViewType, which
 * combines itemType and type. The constants overlap in value: for example Normal_Type,
 * Supply_Demand_Negotiation_Type and Message_Member_Type all equal 2, so a constant's meaning
 * depends on which field it is compared with. MsgInfo carries the message body with card, demand,
 * topic and radar details.
 */
package net.vellarex.club.commonmessage.bean;

import net.kd.baseadapter.listener.IBindViewType;

import java.util.List;

/**
 * 小助手的一条消息。type 为消息分类（也是列表查询的分类），msg.type 为消息内容的类型；
 * itemType 只在本地设置（如列表末尾的“无更多”），优先作为条目的视图类型
 */
public class LittleAssistantListInfo implements IBindViewType {
    /**
     * Negative, unlike every other constant here, and set through setItemType.
     */
    public static final int No_More = -1;
    public static final int System_Type = 5;
    public static final int Add_Identity_Type = 1;
    public static final int Normal_Type = 2;
    public static final int Ip_Card_Type = 4;
    /**
     * Equal to Normal_Type and Message_Member_Type, so these cannot be told apart by value.
     */
    public static final int Supply_Demand_Negotiation_Type = 2;
    public static final int Supply_Demand_Progress_Type = 3;
    public static final int System_Topic_Type = 7;
    public static final int System_Radar_Type = 6;
    /**
     * The Message_ constants reuse values from the group above (1, 2, 3, 4, 6 and 7), so they must
     * not be mixed with that group in one comparison.
     */
    public static final int Message_Topic_Type = 9;
    public static final int Message_Member_Type = 2;
    public static final int Message_System_Type = 3;
    public static final int Message_Normal_Type = 1;
    public static final int Message_Radar_Type = 8;
    public static final int Message_Notifications_Type = 4;
    public static final int Friend_Type = 5;
    public static final int Message_Supply_Demand_Type = 6;
    public static final int Message_Supply_Demand_Freeze_Type = 7;

    private int type;
    /**
     * An int rather than a boolean, and its values are not checked here.
     */
    private int isRead;
    private String id;
    private MsgInfo msg;
    private long createdTs;
    /**
     * 0 means unset, because getViewType uses it only when non-zero, so a view type of 0 cannot be
     * forced through it.
     */
    private int itemType;

    /**
     * itemType 设置了就用它；否则按分类，供需进度与供需洽谈共用普通消息的样式
     */
    @Override
    public int getViewType(int position) {
        // position is ignored. For example, itemType 0 with type 3 gives 2, itemType -1 gives -1
        // whatever type is, and itemType 0 with type 7 gives 7.
        if (itemType != 0) {
            return itemType;
        }
        // Any type other than 3 passes through unchanged, including values with no constant here.
        return type == Supply_Demand_Progress_Type ? Normal_Type : type;
    }

    public int getType() {
        return type;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getId() {
        return id;
    }

    public MsgInfo getMsg() {
        return msg;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    /**
     * The only setter on the outer class; getViewType reads the field on every call, so a change
     * shows on the next bind.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Almost every field has only a getter and stays null or 0 when absent; only
     * cardBackgroundImage and nickNameColor can be replaced through setters.
     */
    public static class MsgInfo {
        private String userId;
        private String cardId;
        private String cardSkinType;
        private int type;
        private String demandId;
        private String demandTitle;
        private String fromUserId;
        private String fromUserName;
        private String userName;
        private String cardIdentityPost;
        private String cardIdentityUnit;
        private String cardPhone;
        private String avatar;
        private String cardBackgroundImage;
        private String nickNameColor;
        /** 话题等附带信息的json */
        private String notice_info;
        private String content;
        /**
         * content, message and msg are three separate strings, and nothing here picks one over the
         * others.
         */
        private String message;
        private String msg;
        private String topicId;
        /**
         * Kept as a string, unlike the outer createdTs, which is a long.
         */
        private String publishTime;
        /**
         * Null when absent; guard before iterating.
         */
        private List<MessageRadarDTOListInfo> radarDTOList;

        public String getUserId() {
            return userId;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCardSkinType() {
            return cardSkinType;
        }

        public int getType() {
            return type;
        }

        public String getDemandId() {
            return demandId;
        }

        public String getDemandTitle() {
            return demandTitle;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getUserName() {
            return userName;
        }

        public String getCardIdentityPost() {
            return cardIdentityPost;
        }

        public String getCardIdentityUnit() {
            return cardIdentityUnit;
        }

        public String getCardPhone() {
            return cardPhone;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCardBackgroundImage() {
            return cardBackgroundImage;
        }

        public void setCardBackgroundImage(String cardBackgroundImage) {
            this.cardBackgroundImage = cardBackgroundImage;
        }

        public String getNickNameColor() {
            return nickNameColor;
        }

        public void setNickNameColor(String nickNameColor) {
            this.nickNameColor = nickNameColor;
        }

        public String getNotice_info() {
            return notice_info;
        }

        public String getContent() {
            return content;
        }

        public String getMessage() {
            return message;
        }

        public String getMsg() {
            return msg;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public List<MessageRadarDTOListInfo> getRadarDTOList() {
            return radarDTOList;
        }
    }
}
