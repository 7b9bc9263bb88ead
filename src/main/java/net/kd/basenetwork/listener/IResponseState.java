/*
 * Decides from the api, its bind info and the Response whether a reply counts as success or as a
 * token error.
 */
package net.kd.basenetwork.listener;

import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;

/**
 * 返回值的状态判断
 */
public interface IResponseState {

    boolean isSuccess(String api, NetWorkBindInfo bindInfo, Response response);

    boolean isTokenError(String api, NetWorkBindInfo bindInfo, Response response);
}
