package net.kd.servicebossinvideo.route;

/**
 * Video相关的预定义路由表
 */
public interface VideoRoute {
    // Video提供者预定义路由表
    String VideoProvider = "/kd_servicevideo/provider/VideoProvider";
}
