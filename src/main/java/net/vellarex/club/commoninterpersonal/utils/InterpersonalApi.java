/*
 * Looks up the InterpersonalService interface from the shared NetWorkManager singleton on every
 * call and caches nothing itself.
 */
package net.vellarex.club.commoninterpersonal.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commoninterpersonal.service.InterpersonalService;

/**
 * Class: InterpersonalApi
 * Description: 获取人脉模块接口服务
 */
public class InterpersonalApi {
    public static InterpersonalService get(){
        return NetWorkManager.getInstance().getApi(InterpersonalService.class);
    }
}
