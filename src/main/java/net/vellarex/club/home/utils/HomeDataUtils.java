/*
 * Splits a mall banner's relevancy string at the first "#pages/" into two parts: a mini-program
 * id, which is the text before the marker, and a page path, which is everything after the "#".
 * When the string is null or lacks the marker, each method falls back to an AppGradles default.
 */
package net.vellarex.club.home.utils;

import net.vellarex.club.commonhome.bean.HomeMallBannerInfo;
import net.vellarex.club.commonysh.data.AppGradles;

public class HomeDataUtils {
    private static final String MiniProgram_Path_Prefix = "#pages/";

    /**
     * homeMallBannerInfo must be non-null, because it is dereferenced before any check.
     */
    public static String filterMiniProgramId(HomeMallBannerInfo homeMallBannerInfo) {
        String miniProgramId = AppGradles.Mall_Mini_Program_Original_Account_Id;
        String relevancyStr = homeMallBannerInfo.getRelevancyStr();
        if (relevancyStr == null) {
            return miniProgramId;
        }
        if (!relevancyStr.contains(MiniProgram_Path_Prefix)) {
            return miniProgramId;
        }
        // #pages/ 前面的部分为要打开的小程序 id
        int prefixIndex = relevancyStr.indexOf(MiniProgram_Path_Prefix);
        if (prefixIndex == -1) {
            return miniProgramId;
        }
        // For "abc#pages/home", prefixIndex is 3 and the id is "abc". A string that starts with
        // the marker yields "".
        String mallMiniProgramId = relevancyStr.substring(0, prefixIndex);
        return mallMiniProgramId;
    }

    public static String filterMiniProgramPath(HomeMallBannerInfo homeMallBannerInfo) {
        String relevancyStr = homeMallBannerInfo.getRelevancyStr();
        if (relevancyStr == null) {
            return AppGradles.Mall_Home_Path;
        }
        if (!relevancyStr.contains(MiniProgram_Path_Prefix)) {
            return AppGradles.Mall_Home_Path;
        }
        // # 之后的部分为小程序页面路径
        int prefixIndex = relevancyStr.indexOf(MiniProgram_Path_Prefix);
        if (prefixIndex == -1) {
            return AppGradles.Mall_Home_Path;
        }
        // The +1 skips only the "#", so "abc#pages/home" yields "pages/home", with the "pages/"
        // kept.
        String mallMiniProgramPath = relevancyStr.substring(prefixIndex + 1);
        return mallMiniProgramPath;
    }
}
