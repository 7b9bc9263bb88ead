/*
 * Supply-demand post record with nested poster and video types. Counts such as chatPeopleNum and
 * readPeopleNum are Strings, while imgs is an int.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class DemandInfo{

    public static class UserInfoVO {

        public String uid;
        public String uavatar;
        public String username;
        public String unit;
        public String post;
        public int identityStatus;
        public int chamberAccreditedStatus;
        public int authStatus;
        public int showMedal;
    }

    /**
     * All video fields, width and height included, are Strings and must be parsed before any
     * layout math.
     */
    public static class VideoVo {

        public String id;
        public String vid;
        public String times;
        public String width;
        public String height;
        public String coverUrl;
    }

    public String id;
    public String title;
    public String uavatar;
    public String createdTs;
    public int tarType;
    public int imgs;
    public UserInfoVO userInfoVO;
    public VideoVo vo;
    public boolean chatStatus;
    public int status;
    public boolean hot;
    public String chatPeopleNum;
    public String readPeopleNum;
    public int contentType;
    public String closeReason;
    /**
     * List of label names, null until set.
     */
    public List<String> lableNames;

}
