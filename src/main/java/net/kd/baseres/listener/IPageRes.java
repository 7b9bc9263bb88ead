/*
 * Contract for a page's identifying class name and its display title.
 */
package net.kd.baseres.listener;

public interface IPageRes {

    // 获取页面的唯一标识类名
    String getClassName();

    // 获取页面的标题名
    String getTitle();

}
