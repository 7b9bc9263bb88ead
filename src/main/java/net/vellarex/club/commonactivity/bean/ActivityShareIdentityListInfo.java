/*
 * Pairs a user's profile with that user's list of identities for an activity share. The profile is
 * the nested WxUserVOInfo, whose fields are public Strings with no accessors. The outer class
 * exposes a getter and setter for each part.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

import net.vellarex.club.commonscommon.bean.CommonUserIdentityInfo;

public class ActivityShareIdentityListInfo {
    private WxUserVOInfo wxUserVO;
    private List<CommonUserIdentityInfo> identityList;

    public WxUserVOInfo getWxUserVO() {
        return wxUserVO;
    }

    public void setWxUserVO(WxUserVOInfo wxUserVO) {
        this.wxUserVO = wxUserVO;
    }

    public List<CommonUserIdentityInfo> getIdentityList() {
        return identityList;
    }

    public void setIdentityList(List<CommonUserIdentityInfo> identityList) {
        this.identityList = identityList;
    }


    /**
     * An inner class rather than a static nested one, so creating an instance in code needs an
     * enclosing ActivityShareIdentityListInfo. Latitude and longitude are Strings, so any
     * arithmetic on them needs parsing first.
     */
    public class WxUserVOInfo {

        /**
         * address : 地址
         * area : 县区
         * avatar : 头像
         * city : 地市
         * email : 邮箱
         * latitude : 纬度
         * longitude : 经度
         * phone : 电话
         * province : 省份
         * street : 街道
         * userId : 用户id
         * userName : 用户名称
         */

        public String address;
        public String area;
        public String avatar;
        public String city;
        public String email;
        public String latitude;
        public String longitude;
        public String phone;
        public String province;
        public String street;
        public String userId;
        public String userName;
    }
}
