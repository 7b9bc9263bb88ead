package net.vellarex.club.commonuser.bean;

/**
 * 身份标签
 */
public class UserIdentityLabelInfo {
}
