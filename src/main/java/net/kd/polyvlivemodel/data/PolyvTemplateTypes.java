/*
 * String values for the watch template type, the same four that WatchThemeInfo.watchTemplateType
 * takes.
 */
package net.kd.polyvlivemodel.data;

public interface PolyvTemplateTypes {
    // PPT横屏模版
    String Ppt = "ppt";
    // 单独直播横屏模版
    String Alone = "alone";
    // PPT竖屏模版
    String Portrait_Ppt = "portrait_ppt";
    // 单独直播竖屏模版
    String Portrait_Alone = "portrait_alone";
}
