package net.vellarex.club.commonscommon.bean;

/**
 * 文章作者的身份
 */
public class ContentIdentityInfo {
}
