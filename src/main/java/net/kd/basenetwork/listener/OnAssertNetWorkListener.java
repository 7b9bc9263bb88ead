/*
 * Receives the api, the callback, the bind info and a flag saying whether the response code was
 * checked.
 */
package net.kd.basenetwork.listener;

import net.kd.basenetwork.bean.NetWorkBindInfo;

/**
 * 单元测试中请求校验完成的监听
 */
public interface OnAssertNetWorkListener {

    void onComplete(String api, OnNetWorkCallback callback, boolean checkResponseCode, NetWorkBindInfo bindInfo);
}
