/*
 * Deprecated alias of OnInjectCookieListener that adds no methods.
 */
package net.kd.functionuh5nbridge.listener;

@Deprecated
public interface OnInitStoListener extends OnInjectCookieListener {
}
