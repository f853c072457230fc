/*
 * Default Logger2 that forwards each level to a LogFacade method and checks LogManager.enabled on
 * every call except the three-argument overloads. Those overloads skip that check: v always
 * forwards, and w forwards only when its flag is true.
 */
package com.kwad.sdk.core.log;

import com.kwad.sdk.core.log.api.Logger2;

import app.net.logging.facade.LogFacade;

// Default logger that forwards to LogFacade; debug and verbose output only
// appear while debug logging is on.
public final class LoggerAdapter implements Logger2 {
    @Override
    public final void d(String tag, String message) {
        if (LogManager.enabled && LogDebug.isDebug) {
            LogFacade.errorFormatted(tag, message);
        }
    }

    @Override
    public final void e(String tag, String message) {
        if (LogManager.enabled) {
            LogFacade.infoFormatted(tag, message);
        }
    }

    @Override
    public final void i(String tag, String message) {
        if (LogManager.enabled) {
            LogFacade.warnTagged(tag, message);
        }
    }

    @Override
    public final void printStackTraceOnly(Throwable throwable) {
        // Writes to standard error through Throwable.printStackTrace rather than LogFacade.
        if (LogManager.enabled && LogDebug.isDebug && throwable != null) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void v(String tag, String message) {
        if (LogManager.enabled && LogDebug.isDebug) {
            LogFacade.debugFormatted(tag, message);
        }
    }

    @Override
    public final void w(String tag, String message) {
        if (LogManager.enabled) {
            LogFacade.logFormatted(tag, message);
        }
    }

    @Override
    public final void v(String tag, String message, boolean flag) {
        // Reached from LogManager.cTraced; the flag is ignored and neither enabled nor debug is
        // checked.
        LogFacade.debugFormatted(tag, message);
    }

    @Override
    public final void w(String tag, String message, boolean flag) {
        // The flag alone decides; LogManager.w(tag, throwable) passes the debug setting here.
        if (flag) {
            LogFacade.logFormatted(tag, message);
        }
    }
}
