package net.kd.businessshare.data;

/**
 * <p><b>Package</b> net.kd.businessshare.data
 * <p><b>Classname</b> {@link LogTags}
 * <p><b>Description</b> 常用Log标志位
 */
public interface LogTags {
    /**
     * 标志位, 分享模块
     */
    String Tag                                 = "business-share";
}
