/*
 * Holds the list of recommended friend entries shown together as one card; the constructor keeps
 * the given list reference as is.
 */
package net.vellarex.club.home.bean;

import java.util.List;

import net.vellarex.club.commoninterpersonal.bean.InterpersonalRecommendFriendInfo;

public class RecommendPeopleCardInfo {

    /**
     * 推荐的好友卡片
     */
    public List<InterpersonalRecommendFriendInfo> userFriendInfos;

    public RecommendPeopleCardInfo(List<InterpersonalRecommendFriendInfo> userFriendInfos) {
        this.userFriendInfos = userFriendInfos;
    }
}
