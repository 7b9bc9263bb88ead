/*
 * YunxiUpdateManager posts either method through a main-looper Handler after its query.
 */
package net.kd.businessyunxiupdate.listener;

import net.kd.modelyunxiupdate.UpdateInfo;

/**
 * 查询更新信息的结果，在主线程回调
 */
public interface UpdateInfoCallBack {
    void onUpdateInfo(UpdateInfo updateInfo);

    void onFailed(String msg);
}
