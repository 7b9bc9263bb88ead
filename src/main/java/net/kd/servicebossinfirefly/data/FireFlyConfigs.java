/*
 * Mutable static settings for this feature: a release flag, source and entry ids, and the paths
 * and parameter format used when sharing to WeChat.
 */
package net.kd.servicebossinfirefly.data;

public class FireFlyConfigs {

    /**
     * Stays true until setIsRelease is called.
     */
    private static boolean mIsRelease = true;

    public static void setIsRelease(boolean release) {
        mIsRelease = release;
    }

    public static boolean isRelease() {
        return mIsRelease;
    }

    //来源为品牌人app
    public static int Source = 0;

    //分享到微信的path
    public static String Share_PGC_Article_Address = "subpackage_chamber/pages/business-info/index";
    public static String Share_Report_Address = "subpackage-entry/pages/report-detail/report-detail";

    //入口id
    public static int Enter_Id = 3;
    //分享参数
    public static String Share_Param = "id=%1$s";

}
