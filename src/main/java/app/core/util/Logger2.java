/*
 * Tagged logger that forwards messages to LogFacade only when AppInfo.debuggable is true, so every
 * level is silent in non-debuggable builds or before AppInfo.init runs. Messages are built with
 * String.format after any Throwable argument is replaced by its stack-trace text. The debug, info
 * and warn methods map to the facade's infoFormatted, logFormatted and errorFormatted calls in
 * that order.
 */
package app.core.util;

import app.net.logging.facade.LogFacade;

import com.x.q.NativeStringDecoder;

public class Logger2 {

    /**
     * LogPrinter declares no methods, so this default printer has no effect on output.
     */
    public static LogPrinter printer = new NoOpLogger();

    /**
     * Shared logger used by ReflectUtils, with a tag built from a decoded string.
     */
    public static final Logger2 INSTANCE = new Logger2(NativeStringDecoder.decode(new byte[]{}, 232));

    public final String tag;

    static {
        NativeStringDecoder.decode(new byte[]{}, 250);
        NativeStringDecoder.decode(new byte[]{}, 129);
    }

    public Logger2(String tag) {
        this.tag = tag;
    }

    public static String formatMessage(String message, Object... args) {
        // A null varargs array returns the message untouched, so format specifiers such as %s
        // remain in the text.
        if (args == null) return message;
        for (int i = 0; i < args.length; i++) {
            // Replaces Throwables in the caller's array itself; for args {"id", new IOException()}
            // a %s in the message prints the full stack trace rather than the exception's
            // toString.
            if (args[i] instanceof Throwable) {
                args[i] = LogFacade.stackTraceToString((Throwable) args[i]);
            }
        }
        return String.format(message, args);
    }

    public static boolean isDebugEnabled() {
        // Reads AppInfo.debuggable on each call, so a later AppInfo.init takes effect immediately.
        return AppInfo.debuggable;
    }

    public void debug(String msg, Object... args) {
        if (isDebugEnabled()) {
            LogFacade.infoFormatted(tag, formatMessage(msg, args));
        }
    }

    public void info(String msg, Object... args) {
        if (isDebugEnabled()) {
            LogFacade.logFormatted(tag, formatMessage(msg, args));
        }
    }

    public void warn(String msg, Object... args) {
        if (isDebugEnabled()) {
            LogFacade.errorFormatted(tag, formatMessage(msg, args));
        }
    }

    /**
     * 日志打印器
     */
    public interface LogPrinter {
    }

    public static class NoOpLogger implements LogPrinter {
    }
}
