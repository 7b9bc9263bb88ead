/*
 * Constant route paths for the two login activities and the login provider, kept in one place so
 * every caller uses the same strings.
 */
package net.kd.servicenvwalogin.route;

public interface LoginRoute {
    String LoginActivity = "/kd_servicenvwalogin/activity/LoginActivity";
    String BindPhoneNumberLoginActivity = "/kd_servicenvwalogin/activity/BindPhoneNumberLoginActivity";
    String LoginProvider = "/kd_servicenvwalogin/provider/LoginProvider";
}
