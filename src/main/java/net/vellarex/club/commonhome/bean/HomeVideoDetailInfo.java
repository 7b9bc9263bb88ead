package net.vellarex.club.commonhome.bean;

/**
 * 视频详情
 */
public class HomeVideoDetailInfo {
}
