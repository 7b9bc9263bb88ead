package net.vellarex.club.commonuser.bean;

/**
 * 用户详情里的身份
 */
public class IdentityVOInfo {
}
