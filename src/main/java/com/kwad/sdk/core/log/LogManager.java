/*
 * Sends each log call to every logger in a copy-on-write list, so loggers can be added while
 * another thread is logging. Each message gets a suffix, plus the caller's file and line in debug
 * mode, and each tag gets a fixed prefix before reaching any Logger2. init resets the list to the
 * default LoggerAdapter and then calls CommercialLogger.register. An exception thrown by one
 * logger is swallowed, so the remaining loggers still receive the call.
 */
package com.kwad.sdk.core.log;

import com.kwad.sdk.commercial.log.CommercialLogger;
import com.kwad.sdk.core.log.api.Logger2;
import com.ksad.annotation.invoker.ForInvoker;

import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Dispatches log calls to every registered logger.
public final class LogManager {

    /**
     * Read by LoggerAdapter on each gated call; init overwrites it.
     */
    public static boolean enabled = true;
    /**
     * Copied once when the class loads, so later changes to LogDebug.isDebug do not affect
     * callerLocation, whereas printStackTrace reads LogDebug.isDebug live.
     */
    private static boolean debug = LogDebug.isDebug;
    
    /**
     * Iteration in forEachLogger works on a snapshot, so adding a logger mid-dispatch never throws
     * ConcurrentModificationException.
     */
    private static final List<Logger2> loggers = new CopyOnWriteArrayList<Logger2>();
    
    private static final Logger2 defaultLogger = new LoggerAdapter();
    
    public static interface LogAction {
        void accept(Logger2 logger);
    }
    
    /**
     * Used only by d; every other level calls forEachLogger directly.
     */
    private static void dispatch(final String tag, final String msg) {
        forEachLogger(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.d(tag, msg);
            }
        });
    }
    
    // Messages longer than 4000 characters are sent in pieces.
    private static void dispatchChunked(String tag, String msg) {
        // For example, a 9000-character message goes out as separate d calls of 4000, 4000 and
        // 1000 characters; null passes straight through to the loggers.
        if (msg != null && msg.length() > 4000) {
            dispatch(tag, msg.substring(0, 4000));
            dispatchChunked(tag, msg.substring(4000));
            return;
        }
        dispatch(tag, msg);
    }
    
    private static void forEachLogger(LogAction action) {
        for (Logger2 item : loggers) {
            if (item == null) continue;
            try {
                // Exceptions, but not Errors, from one logger are dropped, so the others still get
                // the message.
                action.accept(item);
            } catch (Exception ignored) {
            }
        }
    }

    private static String tagWithPrefix(String tag) {
        return new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 255))
                .append(tag)
                .toString();
    }

    // File and line of the caller; empty unless debug logging is on.
    private static String callerLocation() {
        if (!debug) return "";
        int lineNumber = -1;
        String fileName = Base64XorKt.decodeText(new byte[]{}, 196);
        Throwable t = new Throwable();
        StackTraceElement[] stack = t.getStackTrace();
        // Index 3 skips this method, formatMessage and the public log method, landing on the code
        // that called LogManager; a shorter stack keeps the placeholder name and -1.
        if (stack.length > 3) {
            fileName = stack[3].getFileName();
            lineNumber = stack[3].getLineNumber();
        }
        return new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 199))
                .append(fileName)
                .append(':')
                .append(lineNumber)
                .append(')')
                .toString();
    }

    /**
     * Calls the three-argument v with true; LoggerAdapter's version of that method prints whatever
     * the enabled and debug flags are.
     */
    public static void cTraced(String tag, String message) {
        final String formatted = formatMessage(message);
        forEachLogger(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.v(formatTag(tag), formatted, true);
            }
        });
    }

    public static void addLogger(Logger2 logger) {
        // Duplicates are detected with equals, so the same logger is not notified twice.
        if (!loggers.contains(logger)) {
            loggers.add(logger);
        }

    }

    /**
     * Only d splits long messages; every other level passes the whole formatted string to each
     * logger.
     */
    public static void d(String tag, String message) {
        dispatchChunked(tagWithPrefix(tag), formatMessage(message));
    }

    private static String formatMessage(String message) {
        return TextHelper.newBuilderWith(message).append(Base64XorKt.decodeText(new byte[]{}, 82)).append(callerLocation()).toString();
    }

    public static String formatTag(String tag) {
        return tagWithPrefix(tag);
    }

    public static void e(String tag, String message) {
        final String formatted = formatMessage(message);
        forEachLogger(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.e(formatTag(tag), formatted);
            }
        });
    }

    public static void i(String tag, String message) {
        final String formatted = formatMessage(message);
        forEachLogger(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.i(formatTag(tag), formatted);
            }
        });
    }

    public static void init(boolean isEnabled) {
        enabled = isEnabled;
        // Drops every logger added earlier, including those added through addLogger.
        loggers.clear();
        loggers.add(defaultLogger);
        registerCommercialLogger();
    }

    @ForInvoker(methodId="registerLogger")
    private static void registerCommercialLogger() {
        CommercialLogger.register();
    }

    public static void printStackTrace(final Throwable throwable) {
        if (throwable != null) {
            forEachLogger(new LogAction() {
                @Override
                public final void accept(Logger2 logger) {
                    logger.printStackTraceOnly(throwable);
                }
            });
        }

        // In debug mode the throwable, even a null one, is rethrown wrapped in a RuntimeException
        // after logging; printStackTraceOnly never throws.
        if (LogDebug.isDebug) {
            throw new RuntimeException(throwable);
        }
    }

    public static void printStackTraceOnly(final Throwable throwable) {
        if (throwable != null) {
            forEachLogger(new LogAction() {
                @Override
                public final void accept(Logger2 logger) {
                    logger.printStackTraceOnly(throwable);
                }
            });
        }
    }

    public static void v(String tag, String message) {
        final String formatted = formatMessage(message);
        forEachLogger(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.v(formatTag(tag), formatted);
            }
        });
    }

    public static void w(String tag, String message) {
        final String formatted = formatMessage(message);
        forEachLogger(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.w(formatTag(tag), formatted);
            }
        });
    }

    public static void e(String tag, String message, Throwable throwable) {
        // The stack trace text follows the message after a newline, and then the usual suffix and
        // caller location are appended.
        final String formatted = formatMessage(message + "\n" + LogFacade.stackTraceToString(throwable));
        forEachLogger(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.e(formatTag(tag), formatted);
            }
        });
    }

    public static void w(String tag, Throwable throwable) {
        final String formatted = formatMessage(LogFacade.stackTraceToString(throwable));
        forEachLogger(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                // Passes the live debug flag, so LoggerAdapter prints this warning only in debug
                // mode and does not check enabled.
                logger.w(formatTag(tag), formatted, LogDebug.isDebug.booleanValue());
            }
        });
    }

    
}
