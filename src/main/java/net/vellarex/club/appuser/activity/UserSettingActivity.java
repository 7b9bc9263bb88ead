package net.vellarex.club.appuser.activity;

/**
 * 个人资料设置：the route's first settings page. It is the same screen as
 * {@link UserSettingActivityV2}; opened by this route it carries no edit flag, so it starts in the
 * plain (not editing) state.
 */
public class UserSettingActivity extends UserSettingActivityV2 {
}
