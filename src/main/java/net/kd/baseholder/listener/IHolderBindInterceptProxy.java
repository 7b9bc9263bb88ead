package net.kd.baseholder.listener;

import net.kd.basenetwork.bean.NetWorkBindInfo;

/**
 * 请求结果返回时，决定状态视图显示的类型
 */
public interface IHolderBindInterceptProxy {

    /**
     * @return 是否已处理
     */
    boolean bindIntercept(int currentType, IHolder holder, NetWorkBindInfo<?> info, Object response, boolean success);
}
