package net.vellarex.club.commoninvestment.bean;

/**
 * 描述： 申请更换新卡入参实体类
 */
public class ExchangeCardInfo {
    /**
     * 自动返回
     */
    public boolean autoReturnStatus = false;
    /**
     * 卡片id
     */
    public String cardId;
}
