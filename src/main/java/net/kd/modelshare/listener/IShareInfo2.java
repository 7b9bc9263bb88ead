package net.kd.modelshare.listener;

/**
 * 分享信息2（微信专用）
 */
public interface IShareInfo2 extends IShareInfo {
    /**
     * 获取微信原始Id
     *
     * @return 原始Id
     */
    String getWxId();
}
