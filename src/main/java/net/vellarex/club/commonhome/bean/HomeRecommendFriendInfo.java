/*
 * The outer class declares no members of its own. The nested HomeFriendInfo holds each friend's
 * name, post name, chamber name and portrait, all read-only.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 商会推荐的好友
 */
public class HomeRecommendFriendInfo {
    /**
     * It is static, so instances need no enclosing HomeRecommendFriendInfo object.
     */
    public static class HomeFriendInfo {
        private String name;
        private String postName;
        private String chamberName;
        private String portrait;

        public String getName() {
            return name;
        }

        public String getPostName() {
            return postName;
        }

        public String getChamberName() {
            return chamberName;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
