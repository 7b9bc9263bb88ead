/*
 * Offers one shared executor, reached through get, for background tasks.
 */
package net.kd.librarythreadpool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 全局线程池：核心线程数为CPU数，空闲60秒回收，任务排队执行，尚未执行的任务可移除
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager Manager = new ThreadPoolManager();
    private final ThreadPoolExecutor mExecutor;

    private ThreadPoolManager() {
        // At least two threads: a single-CPU device still gets a core size of 2.
        int core = Math.max(2, Runtime.getRuntime().availableProcessors());
        // The queue is unbounded, so the pool never grows past core size and extra tasks wait in
        // arrival order.
        mExecutor = new ThreadPoolExecutor(core, core, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Core threads also end after 60 idle seconds, so an idle pool holds no threads.
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManager get() {
        return Manager;
    }

    public void execute(Runnable runnable) {
        if (runnable != null) {
            mExecutor.execute(runnable);
        }
    }

    /**
     * 移除尚未执行的任务
     */
    public void remove(Runnable runnable) {
        if (runnable != null) {
            // The queue is searched by equals, so the same Runnable given to execute must be
            // passed in.
            mExecutor.remove(runnable);
        }
    }
}
