/*
 * Maps an arbitrary object to project, platform, page and widget resource descriptions.
 */
package net.kd.baseres.listener;

public interface IResManager {

    // 获取项目信息
    IProjectRes project(Object object);

    // 获取平台信息
    IPlatformRes platform(Object object);

    // 获取页面信息
    IPageRes page(Object object);

    // 获取组件信息
    IWidgetRes widget(Object object);

}
