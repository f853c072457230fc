// Stand-in for Tencent Mars xlog's Log facade (outside code that can't be had): hands each line to the set LogImp
// (see Xlog), or to android.util.Log when none is set or the console is open.
package com.tencent.mars.xlog;

public class Log {
    public interface LogImp {
        void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays);

        void appenderFlush();

        void write(int priority, String tag, String msg);
    }

    private static LogImp imp;
    private static boolean consoleOpen;

    public static void setLogImp(LogImp logImp) {
        imp = logImp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
            int cacheDays) {
        if (imp != null) {
            imp.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays);
        }
    }

    public static void appenderFlush() {
        if (imp != null) {
            imp.appenderFlush();
        }
    }

    private static void write(int priority, String tag, String msg) {
        if (imp != null) {
            imp.write(priority, tag, msg);
        } else if (consoleOpen) {
            android.util.Log.println(priority, tag, msg);
        }
    }

    public static void v(String tag, String msg) { write(android.util.Log.VERBOSE, tag, msg); }
    public static void d(String tag, String msg) { write(android.util.Log.DEBUG, tag, msg); }
    public static void i(String tag, String msg) { write(android.util.Log.INFO, tag, msg); }
    public static void w(String tag, String msg) { write(android.util.Log.WARN, tag, msg); }
    public static void e(String tag, String msg) { write(android.util.Log.ERROR, tag, msg); }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String head = args.length == 0 ? format : String.format(format, args);
        write(android.util.Log.ERROR, tag, head + "\n" + android.util.Log.getStackTraceString(tr));
    }
}
