package net.vellarex.club.proxy.lifecycle;

import net.kd.appcommon.proxy.lifecycle.LifecycleFragmentProxy;

/**
 * App's fragment lifecycle proxy, installed by AppApplication; it keeps the common behaviour.
 */
public class AppLifecycleFragmentProxy extends LifecycleFragmentProxy {
}
