package net.kd.servicethirdplatform.listener;

/**
 * 第三方平台的全部能力：授权信息、分享、授权登录与一键登录
 */
public interface IThirdPlatformManager extends IThirdPlatformInfoManager, IThirdPlatformShareManager,
        IThirdPlatformLoginManager, IThirdPlatformOneKeyLoginManager {
}
