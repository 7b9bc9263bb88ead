package net.vellarex.club.proxy.lifecycle;

import net.kd.appcommon.proxy.lifecycle.LifecyclePresenterProxy;

/**
 * App's presenter lifecycle proxy, installed by AppApplication; it keeps the common behaviour.
 */
public class AppLifecyclePresenterProxy extends LifecyclePresenterProxy {
}
