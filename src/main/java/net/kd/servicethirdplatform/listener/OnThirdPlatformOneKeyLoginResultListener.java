package net.kd.servicethirdplatform.listener;

/**
 * 运营商一键登录结果
 */
public interface OnThirdPlatformOneKeyLoginResultListener {

    /**
     * 取号成功
     *
     * @param opToken        运营商凭证
     * @param token          取号凭证
     * @param mobileOperator 运营商：1 移动，2 联通，3 电信
     * @param takeData       发起时附带的数据
     */
    void onComplete(String opToken, String token, int mobileOperator, Object takeData);

    void onError(int code, Throwable throwable, Object takeData);
}
