package net.vellarex.club.commonhome.bean;

/**
 * 首页背景
 */
public class HomeBgInfo {
}
