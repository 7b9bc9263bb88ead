/*
 * Declares reads and writes of third-party platform authorization info.
 */
package net.kd.servicethirdplatform.listener;

import net.kd.modelthirdplatform.listener.IPlatformInfo;

/**
 * 第三方平台授权信息的保存与读取
 */
public interface IThirdPlatformInfoManager {

    /**
     * Reads take the platform type as key; setPlatformInfo takes no type argument.
     */
    IPlatformInfo getPlatformInfo(String thirdPlatformType);

    IThirdPlatformInfoManager setPlatformInfo(IPlatformInfo info);

    IThirdPlatformInfoManager removePlatformInfo();

    /**
     * These three return a single id from the stored info for that platform type.
     */
    String getUserId(String thirdPlatformType);

    String getUnionId(String thirdPlatformType);

    String getOpenId(String thirdPlatformType);
}
