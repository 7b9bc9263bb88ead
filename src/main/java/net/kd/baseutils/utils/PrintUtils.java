/*
 * Writes text to standard output, optionally prefixed as "tag: content".
 */
package net.kd.baseutils.utils;

/**
 * 控制台打印(单元测试时查看)
 */
public class PrintUtils {

    public static void print(String content) {
        System.out.println(content);
    }

    public static void print(String tag, String content) {
        System.out.println(tag + ": " + content);
    }
}
