package net.vellarex.club.commonhome.bean;

/**
 * 首页新版标签页
 */
public class HomeNewTabInfo {
}
