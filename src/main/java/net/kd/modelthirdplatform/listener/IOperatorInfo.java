package net.kd.modelthirdplatform.listener;

/**
 * 一键登录授权的运营商信息
 */
public interface IOperatorInfo {

    /**
     * 运营商：1 移动，2 联通，3 电信
     */
    int getMobileOperator();

    /**
     * 运营商名称（认证服务提供方）
     */
    String getOperatorName();

    /**
     * 运营商协议名称
     */
    String getOperatorAgreementName();

    /**
     * 运营商协议地址
     */
    String getOperatorAgreementUrl();

    /**
     * 脱敏手机号
     */
    String getSecurityPhone();
}
