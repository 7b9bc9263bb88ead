/*
 * Carries one follow status as a string through a plain getter and setter, with no check on the
 * value.
 */
package net.vellarex.club.commonwidget.bean;

public class FollowInfo {
    private String followStatus;//0 取消关注 1 添加关注
    
    public String getFollowStatus(){
       return followStatus;
    }
    
    public void setFollowStatus(String followStatus){
        this.followStatus = followStatus;
    }
}
