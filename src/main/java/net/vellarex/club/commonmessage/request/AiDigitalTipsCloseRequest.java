/*
 * Request body for closing the digital human guide popup, naming the customer ckey and the guide
 * config whose tips are closed.
 */
package net.vellarex.club.commonmessage.request;

/**
 * 数字人会客厅关闭气泡
 */
public class AiDigitalTipsCloseRequest {
    /**
     * 在从扫描域名提取客户信息时，需输入一个ckey来代表客户实例。该ckey将用于与后台系统进行交互，以获取与该客户相关的其他详细信息
     */
    public String ckey;
    /**
     * 数字人会客厅引导话术配置ID
     */
    public String popupConfigId;

    public AiDigitalTipsCloseRequest(String ckey, String popupConfigId) {
        this.ckey = ckey;
        this.popupConfigId = popupConfigId;
    }
}
