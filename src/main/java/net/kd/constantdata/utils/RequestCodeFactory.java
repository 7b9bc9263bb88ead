/*
 * Starts at 10000 and increments atomically, so the first code is 10001 and concurrent calls get
 * distinct values.
 */
package net.kd.constantdata.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 请求码：每次创建一个不重复的请求码(在16位以内)
 */
public class RequestCodeFactory {
    private static final AtomicInteger Code = new AtomicInteger(10000);

    public static int create() {
        return Code.incrementAndGet();
    }
}
