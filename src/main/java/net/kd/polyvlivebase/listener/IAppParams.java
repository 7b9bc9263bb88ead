/*
 * Supplies the app id, app secret and user id as plain strings.
 */
package net.kd.polyvlivebase.listener;

public interface IAppParams {

    String getAppId();

    String getAppSecret();

    String getUserId();
}
