package net.kd.modelfollow.bean;

/**
 * 关注、取消关注（kd 用户中心）的结果，调用方只关心请求是否成功，不读取其中的字段
 */
public class FollowKdInfo {
}
