/*
 * Read-only holder for a chamber's online-user avatar strings and their count, which is kept as
 * text.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 商会在线用户的头像和人数
 */
public class ChamberOnlineUsersInfo {
    private List<String> imgs;
    private String nums;

    public List<String> getImgs() {
        return imgs;
    }

    public String getNums() {
        return nums;
    }
}
