/*
 * Holds a static Flutter setup entry point that takes the Application; its body holds no code.
 */
package net.vellarex.club.commonysh.flutter;

import android.app.Application;

/**
 * @Note Flutter管理类，便于管理Flutter模块的接入和使用。
 */
public class FlutterManager {

    public static void initFlutterBoost(Application application) {
    }
}
