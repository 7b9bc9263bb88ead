/*
 * Holds a list of home-screen shortcut entries and passes it between Android components through
 * the Parcelable protocol. KingKongInfo writes its list with writeTypedList and reads it back with
 * createTypedArrayList using KingKongListInfo.CREATOR. Each element is therefore flattened by
 * KingKongListInfo.writeToParcel and rebuilt by its Parcel constructor. Those two methods must
 * visit the fields in exactly the same order, because a Parcel carries no field names. The integer
 * constants name the shortcut kinds, numbered 1 to 12.
 */
package net.vellarex.club.commonhome.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class KingKongInfo implements Parcelable {
    /**
     * 名片
     */
    public static final int Type_Ip_Business_Card = 1;
    /**
     * 我的好友
     */
    public static final int Type_My_Friend = 2;
    /**
     * 我的消息
     */
    public static final int Type_My_Message = 3;
    /**
     * 领导风采
     */
    public static final int Type_Leadership_Style = 4;
    /**
     * 组织结构
     */
    public static final int Type_Organizational_Structure = 5;
    /**
     * 关于我们
     */
    public static final int Type_About_Us = 6;
    /**
     * 我们的商会活动
     */
    public static final int Type_Our_Chamber_Activity = 7;
    /**
     * 供需匹配
     */
    public static final int Type_Supply_Demand_Match = 8;
    /**
     * 商会荣耀
     */
    public static final int Type_Chamber_Honor = 9;
    /**
     * 邀请成员
     */
    public static final int Type_Invite_Members = 10;
    /**
     * 营业指南
     */
    public static final int Type_Operation_Guide = 11;
    /**
     * 商会Ip营销
     */
    public static final int Type_Business_Community = 12;


    /**
     * Public and mutable. The constructor stores the caller's list without copying it, so later
     * changes made through either reference are seen by both.
     */
    public ArrayList<KingKongListInfo> list;

    public KingKongInfo(ArrayList<KingKongListInfo> list) {
        this.list = list;
    }

    protected KingKongInfo(Parcel in) {
        // Reads back the element count written by writeTypedList and rebuilds each element with
        // KingKongListInfo.CREATOR. A null list written on the other side comes back as null.
        list = in.createTypedArrayList(KingKongListInfo.CREATOR);
    }

    /**
     * Lets Android rebuild KingKongInfo objects, and arrays of them, from a Parcel; newArray only
     * allocates an array filled with nulls.
     */
    public static final Creator<KingKongInfo> CREATOR = new Creator<KingKongInfo>() {
        @Override
        public KingKongInfo createFromParcel(Parcel in) {
            return new KingKongInfo(in);
        }

        @Override
        public KingKongInfo[] newArray(int size) {
            return new KingKongInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    /**
     * One shortcut entry, holding chamber data, tool data and display flags in public fields, with
     * Parcelable written out by hand.
     */
    public static class KingKongListInfo implements Parcelable {
        /**
         * 是否展示new的标识
         */
        public boolean isShowNew;
        /**
         * 自定义类型
         */
        public Integer customType;
        /**
         * 自定义图标
         */
        public Integer customImage;
        /**
         * 商会id
         */
        public String chamberId;
        /**
         * 缓存key
         */
        public String cKey;
        /**
         * 商会名称【需加入商会后,自定义类型有值】
         */
        public String chamberName;
        /**
         * 商会logo
         */
        public String chamberLogo;
        /**
         * 加入状态【需加入商会后,自定义类型有值】：0 未提交 1审核中 2已加入（默认) 3 审核拒绝 5 退会中 6 退会审核拒绝
         */
        public Integer joinStatus;
        /**
         * 高效工具ID
         */
        public String id;
        /**
         * 工具名称
         */
        public String name;
        /**
         * 图片URL
         */
        public String image;
        /**
         * 工具URL
         */
        public String url;
        /**
         * 权重
         */
        public String weight;
        /**
         * 创建时间
         */
        public String createdTs;
        /**
         * 创建人
         */
        public String creatorName;
        /**
         * 更新时间
         */
        public String updatedTs;
        /**
         * 修改人
         */
        public String operatorName;
        /**
         * 修改人id
         */
        public String operatorId;
        /**
         * 是否存在背景
         */
        public boolean haveBg = false;
        /**
         * 背景图片
         */
        public Drawable drawableBg;
        /**
         * 客户端的类型
         */
        public String clientType;


        /**
         * Parcelled as a String like the other text fields, placed between clientType and haveBg.
         */
        public String jsonContext;


        public KingKongListInfo() {}

        /**
         * Reads the fields in the same order writeToParcel writes them. To add a field, put its
         * read and its write at the same position in both methods; otherwise every later value is
         * shifted.
         */
        protected KingKongListInfo(Parcel in) {
            isShowNew = in.readByte() != 0;
            // A leading byte of 0 marks a null Integer, so customType stays null instead of
            // becoming 0. Any nonzero byte is followed by the int value.
            if (in.readByte() == 0) {
                customType = null;
            } else {
                customType = in.readInt();
            }
            if (in.readByte() == 0) {
                customImage = null;
            } else {
                customImage = in.readInt();
            }
            chamberId = in.readString();
            cKey = in.readString();
            chamberName = in.readString();
            chamberLogo = in.readString();
            if (in.readByte() == 0) {
                joinStatus = null;
            } else {
                joinStatus = in.readInt();
            }
            id = in.readString();
            name = in.readString();
            image = in.readString();
            url = in.readString();
            weight = in.readString();
            createdTs = in.readString();
            creatorName = in.readString();
            updatedTs = in.readString();
            operatorName = in.readString();
            operatorId = in.readString();
            clientType = in.readString();
            jsonContext = in.readString();
            // Read last to match the last byte written. drawableBg is neither written nor read, so
            // an entry rebuilt from a Parcel has a null drawableBg even when haveBg is true.
            haveBg = in.readByte() != 0;
        }

        public static final Creator<KingKongListInfo> CREATOR = new Creator<KingKongListInfo>() {
            @Override
            public KingKongListInfo createFromParcel(Parcel in) {
                return new KingKongListInfo(in);
            }

            @Override
            public KingKongListInfo[] newArray(int size) {
                return new KingKongListInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isShowNew ? 1 : 0));
            // Writes a presence byte before each nullable Integer, because writeInt cannot carry
            // null. For example, customType 5 is written as byte 1 followed by int 5, and null is
            // written as byte 0 alone.
            if (customType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(customType);
            }
            if (customImage == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(customImage);
            }
            dest.writeString(chamberId);
            dest.writeString(cKey);
            dest.writeString(chamberName);
            dest.writeString(chamberLogo);
            if (joinStatus == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(joinStatus);
            }
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(url);
            dest.writeString(weight);
            dest.writeString(createdTs);
            dest.writeString(creatorName);
            dest.writeString(updatedTs);
            dest.writeString(operatorName);
            dest.writeString(operatorId);
            dest.writeString(clientType);
            dest.writeString(jsonContext);
            dest.writeByte((byte) (haveBg ? 1 : 0));
        }
    }
}
