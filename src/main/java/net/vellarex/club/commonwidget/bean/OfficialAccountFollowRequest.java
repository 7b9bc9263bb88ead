/*
 * Carries an account user id and an int status for joining or leaving it.
 */
package net.vellarex.club.commonwidget.bean;

/**关注公众号的时候
 */

public class OfficialAccountFollowRequest {

    public String officialUserId;//后台公众号的userid
    public int status;//0代表退出公众号，1代表加入公众号
}
