/*
 * Forwards each HTTP logging line to the console when NetWorkManager reports a unit test run, and
 * otherwise to the debug log under the library tag.
 */
package net.kd.librarynetwork.logger;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.PrintUtils;
import net.kd.librarynetwork.NetWorkManager;
import net.kd.librarynetwork.data.LogTags;

import okhttp3.logging.HttpLoggingInterceptor;

public class NetWorkLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        if (NetWorkManager.getInstance().isUnitTest()) {
            PrintUtils.print("单元测试", message);
        } else {
            LogUtils.d(LogTags.Tag, message);
        }
    }
}
