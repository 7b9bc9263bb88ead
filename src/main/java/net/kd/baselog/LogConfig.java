/*
 * Immutable logging settings built through the nested Builder: whether to print, whether to write
 * to files, and the target directory. The Context is kept only to derive a default directory.
 * Builder flags left unset stay false, and an unset directory stays null until getLogDir resolves
 * it.
 */
package net.kd.baselog;

import android.content.Context;

/**
 * 日志配置：是否打印、是否写入文件、写入的目录
 */
public class LogConfig {
    private final Context context;
    private final boolean print;
    private final boolean write;
    private final String logDir;

    private LogConfig(Builder builder) {
        this.context = builder.context;
        this.print = builder.print;
        this.write = builder.write;
        this.logDir = builder.logDir;
    }

    public boolean isPrint() {
        return print;
    }

    public boolean isWrite() {
        return write;
    }

    /**
     * 写入的目录，未设置时为应用缓存目录下的log目录
     */
    public String getLogDir() {
        // The fallback is worked out on every call, not stored. A cache dir at /x/cache gives
        // /x/cache/log. With no context or no cache dir the result is null, and LogWriteService
        // then drops the entry.
        if (logDir == null && context != null && context.getCacheDir() != null) {
            return context.getCacheDir().getAbsolutePath() + "/log";
        }
        return logDir;
    }

    public static class Builder {
        private final Context context;
        private boolean print;
        private boolean write;
        private String logDir;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPrint(boolean print) {
            this.print = print;
            return this;
        }

        public Builder setWrite(boolean write) {
            this.write = write;
            return this;
        }

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
