/*
 * Header line in "Name: value" form, pairing Domain-Name with the FireFly_Service key.
 */
package net.kd.constantretrofit.domain;

/**
 * 文件描述：指定数据地址
 *
 */
public interface CommonFireFlyDomain {
    String FireFly_Service              = "FireFly_Service";
    String FireFly_Service_Header       = "Domain-Name: " + FireFly_Service;
}
