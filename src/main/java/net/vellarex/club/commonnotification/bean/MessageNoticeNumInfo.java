package net.vellarex.club.commonnotification.bean;

/**
 * 消息通知状态信息
 * */
public class MessageNoticeNumInfo {

    /**
     * 全部数量
     * */
    public Integer allNum;

    /**
     * 未读数量(除去点击入口和上报的条数)
     * */
    public Integer unreadNum;
}
