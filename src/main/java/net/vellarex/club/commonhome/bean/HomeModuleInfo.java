package net.vellarex.club.commonhome.bean;

/**
 * 首页模块
 */
public class HomeModuleInfo {
}
