/*
 * Request body for a like, collect or sign-in toggle on a target id, with named constants for its
 * two int fields.
 */
package net.vellarex.club.commonsupplydemand.request;

public class LikeAndCollectRequest {

    /**
     * Values for status.
     */
    public static final int Cancel_Type = 0; //取消
    public static final int Confirm_Type = 1; //确定

    /**
     * Values for type; the comment on type maps them to like, collect and sign-in.
     */
    public static final int Type_1 = 1;
    public static final int Type_2 = 2;
    public static final int Type_3 = 3;
    public static final int Type_4 = 4;
    public static final int Type_5 = 5;

    public int status;//操作 0取消 1添加
    public String tarId;
    public int type;//点赞-1/2; 收藏-3/4; 签到-5

    /**
     * The first and third arguments are both ints, so they are easy to swap; for example,
     * (Confirm_Type, id, Type_3) adds a collect.
     */
    public LikeAndCollectRequest(int status, String tarId, int type) {
        this.status = status;
        this.tarId = tarId;
        this.type = type;
    }

}
