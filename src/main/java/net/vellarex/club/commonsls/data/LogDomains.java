/*
 * Srd_Service_Header joins the Domain-Name header name with the Srd_Service key.
 */
package net.vellarex.club.commonsls.data;

/**
 * @description 日志网络数据服务器常量类
 */
public interface LogDomains {
    String Srd_Service = "Srd_Service";
    String Srd_Service_Header = "Domain-Name" + ": " + Srd_Service;
}
