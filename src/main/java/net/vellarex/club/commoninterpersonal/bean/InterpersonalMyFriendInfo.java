/*
 * Serializable friend record that doubles as its own page wrapper: list holds more
 * InterpersonalMyFriendInfo rows, and totalPages gives the page count. Each row keeps user data in
 * WxUserVODTO and identity data in IdentityVODTO, both Serializable. Both carry a post field, and
 * the two are separate values.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.io.Serializable;
import java.util.List;

public class InterpersonalMyFriendInfo implements Serializable {
    private InterpersonalMyFriendInfo.WxUserVODTO wxUserVO;
    /**
     * A boxed Integer, so it is null when unset.
     */
    private Integer totalPages;
    private List<InterpersonalMyFriendInfo> list;
    private InterpersonalMyFriendInfo.IdentityVODTO identityVO;

    public InterpersonalMyFriendInfo.WxUserVODTO getWxUserVO() {
        return wxUserVO;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<InterpersonalMyFriendInfo> getList() {
        return list;
    }

    public InterpersonalMyFriendInfo.IdentityVODTO getIdentityVO() {
        return identityVO;
    }

    public static class IdentityVODTO implements Serializable {
        private String post;
        private String unit;

        public String getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * User id, name, avatar and a post of its own, separate from IdentityVODTO.post.
     */
    public static class WxUserVODTO implements Serializable {
        private String userId;
        private String userName;
        private String avatar;
        private String post;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPost() {
            return post;
        }
    }
}
