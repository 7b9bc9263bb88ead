/*
 * Plain holder for an id, a cover and a title, all strings.
 */
package net.vellarex.commonchamber.bean;

/**
 * 入会中心、浮窗、分会公告bean
 */
public class CenterCentralInfo {
    public String id;
    public String cover;
    public String title;
}
