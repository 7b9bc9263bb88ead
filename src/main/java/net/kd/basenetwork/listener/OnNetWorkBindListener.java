package net.kd.basenetwork.listener;

import net.kd.basenetwork.bean.NetWorkBindInfo;

/**
 * 网络请求结果的绑定监听
 */
public interface OnNetWorkBindListener {

    /**
     * @param tag      请求的api
     * @param sender   发送者
     * @param bindInfo 请求的绑定信息
     * @param data     数据
     * @param extra    额外数据(如返回值)
     * @param success  是否成功
     * @return 是否已处理
     */
    boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success);
}
