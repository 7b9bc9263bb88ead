package net.vellarex.club.commonwidget.bean;

/**
 * Values are referenced by name. Reordering them changes ordinal() and any switch that depends on
 * it.
 */
public enum ImageToastType {
    //Toast类型
    Loading,//加载中
    Success,//成功
    Fail,//失败
    Warn,//警告
}
