/*
 * Routes log calls at levels v, d, i, w and e, plus json, xml, view and process markers, either to
 * an installed ILogManager or to a fallback. The fallback prints through android.util.Log and can
 * hand entries to a LogWriteService for writing. Every method shares static state: init(LogConfig)
 * stores a config and starts the write service, and init(Context, ILogManager) also keeps the
 * manager and takes the debug flag from it. Each logging method turns its source into a tag with
 * formatTag, then asks useLogManager whether to delegate, and falls back only when told no. Before
 * any init the fallback drops calls, except in the process methods, which print straight to Log.
 */
package net.kd.baselog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import net.kd.baselog.bean.LogArgumentsInfo;
import net.kd.baselog.listener.ILogManager;

public class LogUtils {
	
    /**
     * Created anew by init(LogConfig) and used only by writeLog, which runs only after sConfig has
     * been checked as set.
     */
    private static LogWriteService sLogWriteService;
    /**
     * Null until init(LogConfig) runs. Every fallback path except the process methods checks it
     * first and returns silently while it is null.
     */
    private static LogConfig sConfig;
    
    /**
     * Once set by init(Context, ILogManager), nothing here clears it. A later call with null
     * leaves the previous manager in place.
     */
    private static ILogManager logManager;
    
    /**
     * Starts true, so isDebug() reports true before any init. init(Context, ILogManager) takes the
     * manager's value, then init(LogConfig) overwrites it with config.isPrint().
     */
    private static boolean isDebug = true;

    @Deprecated
    public static void init(Context context, boolean print) {

		// Builds a print-only config: file writing is off and no log directory is given, so
		// writeLog is never reached through this setup.
		init(new LogConfig.Builder(context).setPrint(print).setWrite(false).setLogDir(null).build());

    }
    
    public static void init(Context context, ILogManager logManager) {
    	
    	// With a null manager the debug flag keeps whatever value it already had, true on first
    	// use, and that value decides printing below.
    	if (logManager == null) {
    		
    		System.out.println("-base-log LogUtils init: Error ~~~~~~~~~~~~~~~~~~~~~~~~ " +
    				"异常：The logManager is Null , It will be use the old version LogUtils to print?");
    	} else {
    		
    		LogUtils.logManager = logManager;
    		
    		isDebug = LogUtils.logManager.isDebug();
    	}
    	
		// Runs even when a manager is present, so the fallback config and write service exist for
		// calls the manager turns down.
		init(new LogConfig.Builder(context).setPrint(isDebug).setWrite(false).setLogDir(null).build());
    }

    @Deprecated
    public static void init(LogConfig config) {
        sConfig = config;
        // Each call replaces the stored service with a new one, and destroy() acts on whichever
        // service was stored last.
        sLogWriteService = new LogWriteService();
        sLogWriteService.init();

        isDebug = config.isPrint();
    }

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * Releases only the write service. sConfig and logManager stay set, so later calls still route
     * through them.
     */
    public static void destroy() {
        if (sLogWriteService != null) {
            sLogWriteService.destroy();
        }
    }

    /**
     * Every v/d/i/w/e method follows this order. First it delegates when useLogManager allows. If
     * not, it returns when there is no config, or else prints and/or writes by the two config
     * flags. The flags are independent, so an entry can be printed, written, both or neither. Type
     * code 0 is shared with the other v overload.
     */
    public static void v(String tag, String content) {
    	
    	if (useLogManager(0, tag, content)) {
    		
    		logManager.v(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            // "" + content turns a null content into the text "null" for printing.
            Log.v(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }
    
    public static void v(Object source, String content) {
    	
    	// Passing this names the tag after the caller's class. See formatTag for how a null source
    	// or a Class object is named.
    	String tag = formatTag(source);
    	
    	if (useLogManager(0, tag, content)) {
    		
    		logManager.v(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.v(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }

    public static void d(String tag, String content) {
    	
    	if (useLogManager(1, tag, content)) {
    		
    		logManager.d(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.d(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }
    
    public static void d(Object source, String content) {
    	
    	String tag = formatTag(source);
    	
    	if (useLogManager(1, tag, content)) {
    		
    		logManager.d(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.d(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }
    
    /**
     * Objects are rendered with toString, and a null object becomes the literal text "null" in
     * both the printed and the written entry.
     */
    public static void d(String tag, Object obj) {
    	
    	if (useLogManager(1, tag, obj)) {
    		
    		logManager.d(tag, obj);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.d(tag, obj == null ? "null" : obj.toString());
        }
        if (sConfig.isWrite()) {
            writeLog(tag, obj == null ? "null" : obj.toString());
        }
    }
    
    public static void d(Object source, Object obj) {

    	String tag = formatTag(source);
    	
    	if (useLogManager(1, tag, obj)) {
    		
    		logManager.d(tag, obj);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.d(tag, obj == null ? "null" : obj.toString());
        }
        if (sConfig.isWrite()) {
            writeLog(tag, obj == null ? "null" : obj.toString());
        }
    }
    
    /**
     * propertiesConfig is only forwarded to the manager. The fallback prints the object exactly as
     * d(String, Object) does.
     */
    public static void d(String tag, Object obj, int propertiesConfig) {
    	
    	if (useLogManager(1, tag, obj)) {
    		
    		logManager.d(tag, obj, propertiesConfig);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.d(tag, obj == null ? "null" : obj.toString());
        }
        if (sConfig.isWrite()) {
            writeLog(tag, obj == null ? "null" : obj.toString());
        }
    }
    
    public static void d(Object source, Object obj, int propertiesConfig) {
    	
    	String tag = formatTag(source);
    	
    	if (useLogManager(1, tag, obj)) {
    		
    		logManager.d(tag, obj, propertiesConfig);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.d(tag, obj == null ? "null" : obj.toString());
        }
        if (sConfig.isWrite()) {
            writeLog(tag, obj == null ? "null" : obj.toString());
        }
    }

    /**
     * Type code 2, the same code the other i overload passes to useLogManager.
     */
    public static void i(String tag, String content) {
    	
    	if (useLogManager(2, tag, content)) {
    		
    		logManager.i(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.i(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }
    
    public static void i(Object source, String content) {
    	
    	String tag = formatTag(source);
    	
    	if (useLogManager(2, tag, content)) {
    		
    		logManager.i(tag, content);
    		return;
    	}

        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.i(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }

    public static void w(String tag, String content) {
    	
    	if (useLogManager(3, tag, content)) {
    		
    		logManager.w(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.w(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }
    
    public static void w(Object source, String content) {

    	String tag = formatTag(source);
    	
    	if (useLogManager(3, tag, content)) {
    		
    		logManager.w(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.w(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }


    public static void e(String tag, String content) {
    	
    	if (useLogManager(4, tag, content)) {
    		
    		logManager.e(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.e(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }
    
    public static void e(Object source, String content) {

    	String tag = formatTag(source);
    	
    	if (useLogManager(4, tag, content)) {
    		
    		logManager.e(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.e(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }
    
    public static void e(String tag, Throwable throwable) {
    	
    	if (useLogManager(4, tag, throwable)) {
    		
    		logManager.e(tag, throwable);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            // The null check applies only to printing. The write branch passes the throwable to
            // Log.getStackTraceString as it is.
            Log.e(tag, throwable == null ? "throwable=null" : Log.getStackTraceString(throwable));
        }
        if (sConfig.isWrite()) {
            writeLog(tag, Log.getStackTraceString(throwable));
        }
    }
    
    public static void e(Object source, Throwable throwable) {

    	String tag = formatTag(source);
    	
    	if (useLogManager(4, tag, throwable)) {
    		
    		logManager.e(tag, throwable);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.e(tag, throwable == null ? "throwable=null" : Log.getStackTraceString(throwable));
        }
        if (sConfig.isWrite()) {
            writeLog(tag, Log.getStackTraceString(throwable));
        }
    }
    
    /**
     * defaultValue, like propertiesConfig in d, reaches only the manager and has no effect on the
     * fallback output.
     */
    public static void e(String tag, Throwable throwable, int defaultValue) {

    	if (useLogManager(4, tag, throwable)) {
    		
    		logManager.e(tag, throwable, defaultValue);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.e(tag, throwable == null ? "throwable=null" : Log.getStackTraceString(throwable));
        }
        if (sConfig.isWrite()) {
            writeLog(tag, Log.getStackTraceString(throwable));
        }
    }
    
    public static void e(Object source, Throwable throwable, int defaultValue) {

    	String tag = formatTag(source);
    	
    	if (useLogManager(4, tag, throwable)) {
    		
    		logManager.e(tag, throwable, defaultValue);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.e(tag, throwable == null ? "throwable=null" : Log.getStackTraceString(throwable));
        }
        if (sConfig.isWrite()) {
            writeLog(tag, Log.getStackTraceString(throwable));
        }
    }
    
    /**
     * Type code 5. Without a manager the JSON text is printed at debug level unformatted, exactly
     * like d.
     */
    public static void json(Object source, String content) {

    	String tag = formatTag(source);

    	if (useLogManager(5, tag, content)) {
    		
    		logManager.json(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.d(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }
    
    /**
     * Type code 6, with the same unformatted debug-level fallback as json.
     */
    public static void xml(Object source, String content) {

    	String tag = formatTag(source);
    	
    	if (useLogManager(6, tag, content)) {
    		
    		logManager.xml(tag, content);
    		return;
    	}
    	
        if (sConfig == null) {
            return;
        }

        if (sConfig.isPrint()) {
            Log.d(tag, "" + content);
        }
        if (sConfig.isWrite()) {
            writeLog(tag, content);
        }
    }
    
    /**
     * Unlike the other methods, this one has no fallback. Without a manager, or when useLogManager
     * refuses, the view is not logged at all.
     */
    public static void view(Object source, View view) {

    	String tag = formatTag(source);
    	
    	if (useLogManager(7, tag, view)) {
    		
    		logManager.view(tag, view);
    	}

    }

    /**
     * Callers reach this only after checking sConfig, so init(LogConfig) has set both sConfig and
     * sLogWriteService. The entry is stamped with the current wall-clock time in milliseconds.
     */
    private static void writeLog(String tag, String content) {
        try {
            LogInfo logInfo = new LogInfo();
            logInfo.setTag(tag);
            logInfo.setContent(content);
            logInfo.setTime(System.currentTimeMillis());
            sLogWriteService.writeLog(sConfig, logInfo);
        } catch (Exception e) {
            // A failing write is reported to Log only, so the report itself is not written to
            // file again.
            if (sConfig.isPrint()) {
                Log.e(LogUtils.class.getName(), Log.getStackTraceString(e));
            }
        }
    }
    
    /**
     * 打印：功能/流程的开始！
     * 
     * @param source	类或者String
     * @param process	功能/流程的命名	：即正在打印这个流程
     */
    public static void processStart(Object source, String process) {
    	
    	// All process methods share one shape. A null or empty process name is reported through
    	// e(source, ...) and nothing more happens. Otherwise the manager is tried, with the
    	// process name as the content it judges.
    	String tag = formatTag(source);

		if (TextUtils.isEmpty(process)) {
			
			e(source, "The process is Empty, Can not print the process's start!");
			return;
		}

    	if (useLogManager(8, tag, process)) {
    		
    		logManager.processStart(tag, process);
    		return;
    	}
    	
		// The fallback ignores sConfig entirely. It prints even before init or with printing
		// turned off, and never writes to file.
		Log.d(tag, process + " >>>>>>>>>>>>>>>>>>>>>>>> 开始");
    }
    
    /**
     * 打印：功能/流程的结束！
     * 
     * @param source	类或者String
     * @param process	功能/流程的命名	：即正在打印这个流程
     */
    public static void processEnd(Object source, String process) {
    	
    	String tag = formatTag(source);
    	
		if (TextUtils.isEmpty(process)) {

			e(source, "The process is Empty, Can not print the process's end!");
			return;
		}

    	if (useLogManager(9, tag, process)) {
    		
    		logManager.processEnd(tag, process);
    		return;
    	}
    	
		Log.d(tag, process + " >>>>>>>>>>>>>>>>>>>>>>>> 结束");
    }
    
    /**
     * 打印：该流程着重讨论的属性信息！
     * 
     * <p>统一该类的方法名规范：方法名之前，可以适当的加上一些 “所讨论完成的过程”，方便调试日志的观察！</p>	：比如，参数解析完成！
     * 
     * @param source	类或者String
     * @param process	功能/流程的命名	：即正在打印这个流程
     * @param arguments	参数信息 LogArgumentsInfo类
     */
    public static void processInnerArguments(Object source, String process, LogArgumentsInfo arguments) {

    	String tag = formatTag(source);

		if (TextUtils.isEmpty(process)) {

			e(source, "The process is Empty, Can not print the process's innerArguments!");
			return;
		}

    	if (useLogManager(10, tag, process)) {
    		
    		logManager.processInnerArguments(tag, process, arguments);
    		return;
    	}
    	
		// arguments is joined by string concatenation, so its toString decides the output and null
		// prints as "null". The manager's decision saw only the process name, not the arguments.
		Log.d(tag, process + " ************************ 入参：" + arguments);

    }

    /**
     * 打印：该流程着重讨论的属性信息！
     * 
     * <p>统一该类的方法名规范：方法名之前，可以适当的加上一些 “所讨论完成的过程”，方便调试日志的观察！</p>	：比如，参数解析完成！
     * 
     * @param source	类或者String
     * @param process	功能/流程的命名	：即正在打印这个流程
     * @param arguments	参数信息 LogArgumentsInfo类
     */
    public static void processOuterArguments(Object source, String process, LogArgumentsInfo arguments) {
    	String tag = formatTag(source);

		if (TextUtils.isEmpty(process)) {

			e(source, "The process is Empty, Can not print the process's outerArguments!");
			return;
		}

    	if (useLogManager(11, tag, process)) {
    		
    		logManager.processOuterArguments(tag, process, arguments);
    		return;
    	}
    	
		Log.d(tag, process + " ************************ 出参：" + arguments);
    }
    
    /**
     * 打印：例如将枚举转为对应的中文
     */
    @Deprecated
    public static void processInfo(Object source, String process, Object value) {
    	
    	// Passes an empty label, so for process "load" and value 42 the fallback line reads "load
    	// ------------------------ ：42".
    	processInfo(source, process, "", value);
    }

    /**
     * 打印：例如将枚举转为对应的中文
     * 
     * @param label		方便快速定位到日志的位置
     */
    public static void processInfo(Object source, String process, String label, Object value) {

    	String tag = formatTag(source);
    	
		if (TextUtils.isEmpty(process)) {

			e(source, "The process is Empty, Can not print the process's info!");
			return;
		}

    	if (useLogManager(12, tag, process)) {
    		
    		logManager.processInfo(tag, process, label, value);
    		return;
    	}
    	
		// Printed at info level straight to Log, so unlike i() it never reaches writeLog.
		Log.i(tag, process + " ------------------------ " + label + "：" + value);
    }

	public static void processWarn(Object source, String process, String message) {

    	String tag = formatTag(source);
    	
		if (TextUtils.isEmpty(process)) {

			e(source, "The process is Empty, Can not print the process's warn!");
			return;
		}

		// Only the process name is offered to the manager for the decision. message is passed
		// along only when delegating.
		if (useLogManager(13, tag, process)) {
    		
			logManager.processWarn(tag, process, message);
    		return;
    	}
		
		Log.w(tag, process + " ------------------------ 警告：" + message);
	}

	public static void processError(Object source, String process, String message) {
    	
    	String tag = formatTag(source);
    	
		if (TextUtils.isEmpty(process)) {

			e(source, "The process is Empty, Can not print the process's error!");
			return;
		}

    	if (useLogManager(14, tag, process)) {
    		
    		logManager.processError(tag, process, message);
    		return;
    	}
    	
		// Printed at error level straight to Log, bypassing the config flags and file writing that
		// e() would apply.
		Log.e(tag, process + " ~~~~~~~~~~~~~~~~~~~~~~~~ 异常：" + message);
	}
	
	
	/**
	 * 整理Tag
	 */
	private static String formatTag(Object source) {
		String tag;
		// A null source fails instanceof String and lands in the else branch, which returns "". A
		// String source is used as it is.
		if (source instanceof String) {
			
			tag = source == null ? "" : source.toString();
		} else {

			// Naming depends on whether a manager is installed. For an object of class a.b.Foo the
			// tag is "Foo" without a manager and "a.b.Foo" with one. Passing Foo.class names the
			// tag after Class itself, giving "Class" or "java.lang.Class".
			if (logManager == null) {

				tag = source == null ? "" : source.getClass().getSimpleName();
			} else {

				tag = source == null ? "" : source.getClass().getName();
			}
		}
		return tag;
	}

	// Delegates to the log manager unless it rejects this call, except in white-list mode.
	private static boolean useLogManager(int type, String tag, Object content) {
		if (logManager == null) {
			return false;
		} else {

			// For example, when a manager rejects type 4 for some tag, it still receives the call
			// if isWhiteListMode() returns true. With white-list mode false, the call falls back
			// to Log and the config.
			return !logManager.unableUseLogManager(type, tag, content) || logManager.isWhiteListMode();
		}
	}
}
