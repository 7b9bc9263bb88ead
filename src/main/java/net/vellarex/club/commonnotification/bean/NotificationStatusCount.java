package net.vellarex.club.commonnotification.bean;

/**
 * 通知状态数量
 * */
public class NotificationStatusCount {

    /**
     * 进行中的数量
     * */
    public Integer inNum;

    /**
     * 待发送的数量
     * */
    public Integer awaitNum;

    /**
     * 已发送的数量
     * */
    public Integer endNum;

    /**
     * 全部数量
     * */
    public Integer allNum;
}
