/*
 * Holds a watch page's theme settings as public string fields. Even the layout switches hold their
 * "0"/"1" or "true"/"false" values as text, not as numbers or booleans. The watchTemplateType
 * values are the ones defined in PolyvTemplateTypes.
 */
package net.kd.polyvlivemodel.bean;

public class WatchThemeInfo {
    public String pageSkin;
    // 默认老师头像
    public String defaultTeacherImage;
    // PPT横屏主题布局，值为0或1，默认为0（0表示横向布局，1竖向布局）
    public String watchLayout;
    // PPT横屏主题布局，值为true或false，默认为false（true竖向布局允许手机横屏显示，false竖向布局不允许手机横屏显示，仅在watchLayout=1时有效）
    public String pptMobileWatchLayout;
    // 单独直播主题横屏布局，值为0或1，默认1（0表示横向布局，1竖向布局）
    public String aloneWatchLayout;
    // 观看模板类型(横屏PPT:ppt、横屏单独直播:alone、竖屏PPT:portrait_ppt、竖屏单独直播:portrait_alone)
    public String watchTemplateType;
}
