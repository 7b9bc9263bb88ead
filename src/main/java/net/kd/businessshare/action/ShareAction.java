/*
 * Defines the event keys for the share panel. Each key is built by EventActionFactory.createNotify
 * from this interface's class and a fixed name. The keys cover the start and success of sharing
 * and each panel option: copy link, long image, save, not-interested mode, font, night mode,
 * report, reward and the system share entry. Every value comes from the same class plus a distinct
 * name, so code that posts or listens for these events should compare against these constants
 * rather than raw strings.
 */
package net.kd.businessshare.action;

import net.kd.baseevent.util.EventActionFactory;

public interface ShareAction {
    /**
     * 开始共享
     */
    public final static String Start         	    = EventActionFactory.createNotify(ShareAction.class, "Start");
    /**
     * 成功共享
     */
    public final static String Success              = EventActionFactory.createNotify(ShareAction.class, "Success");
    /**
     * 拷贝链接
     */
    public static final String Share                = EventActionFactory.createNotify(ShareAction.class, "Share");
    /**
     * 长图
     */
    public static final String Long_Pic             = EventActionFactory.createNotify(ShareAction.class, "Long_Pic");
    /**
     * 保存到手机
     */
    public static final String Collect              = EventActionFactory.createNotify(ShareAction.class, "Collect");
    /**
     * 进入不感兴趣模式
     */
    public static final String Not_Interest         = EventActionFactory.createNotify(ShareAction.class, "Not_Interest");
    /**
     * 设置字体
     */
    public static final String Font_Setting         = EventActionFactory.createNotify(ShareAction.class, "Font_Setting");
    /**
     * 黑夜模式
     */
    public static final String Night_Mode           = EventActionFactory.createNotify(ShareAction.class, "Night_Mode");
    /**
     * 举报
     */
    public static final String Report               = EventActionFactory.createNotify(ShareAction.class, "Report");
    /**
     * 打赏
     */
    public static final String Give_A_Reward        = EventActionFactory.createNotify(ShareAction.class, "Give_A_Reward");
    /**
     * 其他,系统分享图标
     */
    public static final String Other                = EventActionFactory.createNotify(ShareAction.class, "Other");
}
