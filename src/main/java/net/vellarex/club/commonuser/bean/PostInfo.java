/*
 * Wraps a single position string with a getter and a setter.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 职务
 */
public class PostInfo {
    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
