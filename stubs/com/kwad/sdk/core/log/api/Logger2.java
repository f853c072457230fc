// Stand-in for the Kuaishou SDK's logger contract, which the in-tree LogManager dispatches to.
package com.kwad.sdk.core.log.api;

public interface Logger2 {
    void d(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);

    void printStackTraceOnly(Throwable throwable);

    void v(String tag, String message);

    void w(String tag, String message);

    void v(String tag, String message, boolean flag);

    void w(String tag, String message, boolean flag);
}
