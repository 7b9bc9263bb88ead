/*
 * Holds one receiver's display name, set through the constructor.
 */
package net.vellarex.club.commonwidget.bean;

/**
 * 通知人实体类
 */

public class ReceiverInfo {
    public String title;//名字

    public ReceiverInfo(String title) {
        this.title = title;
    }
}
