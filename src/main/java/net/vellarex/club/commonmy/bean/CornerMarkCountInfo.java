/*
 * Badge counts in public fields: count as int, the others as strings. No outer field uses
 * ViewlistDTO.
 */
package net.vellarex.club.commonmy.bean;

/**
 * 角标数：未读消息数，或关注、粉丝、好友、访客数
 */
public class CornerMarkCountInfo {
    public int count;
    public String follow;
    public String fans;
    public String friends;
    public String views;

    public static class ViewlistDTO {
        private String uavatar;

        public String getUavatar() {
            return uavatar;
        }
    }
}
