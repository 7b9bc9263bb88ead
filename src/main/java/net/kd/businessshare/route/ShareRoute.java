/*
 * Route path constant naming the share provider.
 */
package net.kd.businessshare.route;

public interface ShareRoute {
    String ShareProvider = "/kd_businessshare/provider/ShareProvider";
}
