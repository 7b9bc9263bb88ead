/*
 * Handles uncaught exceptions: logs the crash message and passes the throwable to
 * ErrorReportManager. When EnvironmentUtils does not report debug mode, it then finishes every
 * activity and routes back to the start screen.
 */
package net.vellarex.club;

import android.app.Application;

import net.kd.baseenvironment.utils.EnvironmentUtils;
import net.kd.baseerrorreport.ErrorReportManager;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.libraryarouter.RouteManager;

public class AppCrashHandler implements Thread.UncaughtExceptionHandler{
    private final Application mContext;
    private final String TAG = "AppCrashHandler ";


    public AppCrashHandler(Application application) {
        mContext = application;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtils.d(this, "App发生闪退——" + e.getMessage());
        try {
            ErrorReportManager.INSTANCE.report(e);
        } catch (Exception ex) {
            LogUtils.e(this, ex);
        }
        if (!EnvironmentUtils.getDebug(true)) {
            restartApp();
        }
    }

    public void restartApp() {
        ActivityUtils.finishAll();

        // The route path must match the path registered for StartActivity; mContext is the
        // Application given to the constructor.
        RouteManager.start("/ysh_club_start/activity/StartActivity", mContext);
    }
}
