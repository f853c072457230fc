// Stand-in for the Kuaishou SDK's logger over its log component (outside code): hands each line on to it.
package com.kwad.components.offline.obiwan;

import com.kwad.sdk.core.log.api.Logger2;

public final class ObiwanLogger implements Logger2 {
    private final Logger2 log;

    public ObiwanLogger(Logger2 log) {
        this.log = log;
    }

    @Override
    public void d(String tag, String message) {
        log.d(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        log.e(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        log.i(tag, message);
    }

    @Override
    public void printStackTraceOnly(Throwable throwable) {
        log.printStackTraceOnly(throwable);
    }

    @Override
    public void v(String tag, String message) {
        log.v(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        log.w(tag, message);
    }

    @Override
    public void v(String tag, String message, boolean flag) {
        log.v(tag, message, flag);
    }

    @Override
    public void w(String tag, String message, boolean flag) {
        log.w(tag, message, flag);
    }
}
