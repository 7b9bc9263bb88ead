package net.vellarex.club.proxy.lifecycle;

import net.kd.appcommon.proxy.lifecycle.LifecycleDialogProxy;

/**
 * App's dialog lifecycle proxy, installed by AppApplication; it keeps the common behaviour.
 */
public class AppLifecycleDialogProxy extends LifecycleDialogProxy {
}
