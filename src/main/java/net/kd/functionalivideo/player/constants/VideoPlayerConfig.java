/*
 * Static settings shared by the video code: the server and action for STS requests, the region,
 * and the credentials, category and template group stored after each request.
 */
package net.kd.functionalivideo.player.constants;

/**
 * 阿里云视频点播的配置：换取STS凭证的服务地址与接口、地域，以及换取到的凭证、分类与转码模板
 */
public class VideoPlayerConfig {
    //换取STS凭证的服务地址
    public static String mServerUrl = "";
    //换取STS凭证的接口
    public static String mStsAction = "";
    //点播服务的地域
    public static String mRegion = "";

    /**
     * VideoManager overwrites these three after each STS response, and MediaPlayer reads them when
     * it builds a VidSts on tap.
     */
    public static String mStsAccessKeyId = "";
    public static String mStsAccessKeySecret = "";
    public static String mStsSecurityToken = "";
    //点播的分类ID
    public static String mCateId = "";
    //点播的转码模板组ID
    public static String mTemplateGroupId = "";
}
