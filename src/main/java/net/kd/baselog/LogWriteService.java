/*
 * Appends log entries to one file per day under the configured directory. Writing happens on a
 * single-thread executor, so writes run one at a time in submission order. writeLog calls init
 * again each time, so the service keeps working after destroy.
 */
package net.kd.baselog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志写入：在单独的线程中按天追加写入日志目录下的文件
 */
public class LogWriteService {
    private ExecutorService executor;

    public void init() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public void writeLog(final LogConfig config, final LogInfo info) {
        // Without a directory nothing can be written, so the entry is dropped before any thread is
        // started.
        if (config == null || info == null || config.getLogDir() == null) {
            return;
        }
        init();
        executor.execute(() -> write(config.getLogDir(), info));
    }

    private void write(String logDir, LogInfo info) {
        File dir = new File(logDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date date = new Date(info.getTime());
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(date);
        // The true argument opens the file in append mode. An IOException is swallowed, so a
        // failed line is lost without notice.
        try (FileWriter writer = new FileWriter(new File(dir, day + ".log"), true)) {
            writer.write(time + " " + info.getTag() + ": " + info.getContent() + "\n");
        } catch (IOException ignored) {
        }
    }

    public void destroy() {
        if (executor != null) {
            // shutdown still lets queued writes finish. Nulling the field lets the next writeLog
            // build a fresh executor.
            executor.shutdown();
            executor = null;
        }
    }
}
