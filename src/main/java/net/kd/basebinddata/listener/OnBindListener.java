package net.kd.basebinddata.listener;

import net.kd.basebinddata.bean.BindInfo;

/**
 * 绑定监听：请求开始或结果返回时，绑定的视图收到回调
 */
public interface OnBindListener {

    /**
     * @param tag      请求的标记
     * @param sender   发送者
     * @param bindInfo 绑定信息
     * @param data     数据
     * @param extra    额外数据
     * @param success  是否成功
     * @return 是否已处理
     */
    boolean onBind(String tag, Object sender, BindInfo bindInfo, Object data, Object extra, boolean success);
}
