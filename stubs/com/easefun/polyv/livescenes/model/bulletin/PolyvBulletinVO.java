// Stand-in for the Polyv live SDK's older names (com.easefun.polyv SDK parts), live video that cannot be had here: a channel bulletin.
package com.easefun.polyv.livescenes.model.bulletin;

public class PolyvBulletinVO {

    private String content;

    public String getContent() {
        return content;
    }
}
