/*
 * Resolves a process id to its name. It tries, in order, Application.getProcessName for the
 * calling process on API 28 and later, then ActivityManager's running-process list, then the /proc
 * cmdline file. It returns null when none of them gives a name.
 */
package net.kd.baseutils.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

import net.kd.baseutils.manager.ApplicationManager;

/**
 * 进程工具
 */
public class ProcessUtils {

    /**
     * 进程名
     */
    public static String getProcessName(int pid) {
        // Application.getProcessName describes only the calling process, so it is used only when
        // pid is this process's own id.
        if (pid == android.os.Process.myPid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        Application application = ApplicationManager.getApplication();
        if (application != null) {
            ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            // The manager or its list can be null, and a pid not found in the list falls through
            // to /proc.
            List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        }
        // cmdline pads and separates with NUL characters, which readLine keeps; trim removes every
        // character up to U+0020, so trailing NULs go. An unreadable file or an empty one gives
        // null.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            return name == null ? null : name.trim();
        } catch (Exception e) {
            return null;
        }
    }
}
