/*
 * Contract for a widget's unique id, class name and display title.
 */
package net.kd.baseres.listener;

public interface IWidgetRes {

    // 组件唯一标志
    String getId();

    // 获取组件对应的类名
    String getClassName();

    // 获取组件标题名
    String getTitle();

}
