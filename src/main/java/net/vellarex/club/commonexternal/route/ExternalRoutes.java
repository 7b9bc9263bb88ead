package net.vellarex.club.commonexternal.route;

/**
 *
 * BossInBaike 模块
 */

public interface ExternalRoutes {

    // ------------------------------------ IProvider ------------------------------------
    /**
     * 外链对外提供的接口
     */
    String BaikeProvider = "/net_vellarex_club_commonexternal/provider/BaikeProvider" ;
}
