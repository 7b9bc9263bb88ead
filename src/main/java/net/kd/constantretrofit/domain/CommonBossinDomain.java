/*
 * Header line in "Name: value" form, pairing Domain-Name with the Bossin_Service key.
 */
package net.kd.constantretrofit.domain;

/**
 * 文件描述：指定数据地址
 *
 */
public interface CommonBossinDomain {
    String Bossin_Service               = "Bossin_Service";
    String Bossin_Service_Header        = "Domain-Name: " + Bossin_Service;
}
