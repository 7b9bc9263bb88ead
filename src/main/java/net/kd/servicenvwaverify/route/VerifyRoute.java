/*
 * Route path constants for the verify activity and the verify provider.
 */
package net.kd.servicenvwaverify.route;

public interface VerifyRoute {
    String VerifyActivity = "/kd_servicenvwaverify/activity/VerifyActivity";
    String VerifyProvider = "/kd_servicenvwaverify/provider/VerifyProvider";
}
