package net.kd.modelfollow.bean;

/**
 * 按手机号关注、取消关注的结果，调用方只关心请求是否成功，不读取其中的字段
 */
public class FollowYshInfo {
}
