/*
 * Supplies the CookieInfo to inject for a request URL and a StoInfo.
 */
package net.kd.functionuh5nbridge.listener;

import net.kd.modeluh5nbridge.bean.CookieInfo;
import net.kd.modeluh5nbridge.bean.StoInfo;

public interface OnInjectCookieListener {
    CookieInfo getCookie(String url, StoInfo info);
}
