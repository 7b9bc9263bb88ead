/*
 * Plain holder of one tab's texts, icons and position, all public.
 */
package net.vellarex.club.test.bean;

/**
 * 描述：标签信息实体
 */
public class TabInfo {

    public Object icon;
    public Object selIcon;
    public String text;
    public String selText;
    public int position;

}
