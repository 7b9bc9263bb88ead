package net.vellarex.club.commonysh.flutter.utils;

/**
 * @Note 用于Flutter发送事件的工具类
 */
public class FlutterEventUtils {
}
