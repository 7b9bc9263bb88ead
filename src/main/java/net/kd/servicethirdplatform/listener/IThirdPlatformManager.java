package net.kd.servicethirdplatform.listener;

import net.kd.serviceshare.listener.IShareSDKManager;

/**
 * 第三方平台的全部能力：授权信息、分享、授权登录与一键登录；分享管理器以它分享（ShareManager.init）
 */
public interface IThirdPlatformManager extends IThirdPlatformInfoManager, IThirdPlatformShareManager,
        IThirdPlatformLoginManager, IThirdPlatformOneKeyLoginManager, IShareSDKManager {
}
