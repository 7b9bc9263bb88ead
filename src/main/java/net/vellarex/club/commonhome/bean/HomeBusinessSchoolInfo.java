/*
 * Exposes one public int constant, 3, and carries no instance state.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 首页未登录商学院信息
 */
public class HomeBusinessSchoolInfo {
    public static final int Item = 3;
}
