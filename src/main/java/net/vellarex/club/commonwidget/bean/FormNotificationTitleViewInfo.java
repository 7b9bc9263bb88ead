package net.vellarex.club.commonwidget.bean;

/**
 * 通知表单各项的基类（表单项标题栏用的数据）
 */
public class FormNotificationTitleViewInfo {
}
