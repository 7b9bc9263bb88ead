/*
 * Review status of a join request. status holds one of the four constants, and 0 means awaiting
 * review.
 */
package net.kd.modelbossinbaike;

/**
 * 百科申请加入商会的状态
 */
public class BaikeAssociationJoinStatus {
    public static final int Pass = 1;//审核通过
    public static final int No_Pass = 2;//审核失败
    public static final int Wait_Pass = 0;//待审核
    public static final int No_Apply = 5;//未申请加入

    /**
     * 审核状态
     */
    public int status;
}
