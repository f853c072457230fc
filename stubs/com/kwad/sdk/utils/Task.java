// Stand-in for the ad SDK's runnable task (outside code): run() does the task and hands what it throws
// to the SDK's exception report instead of killing the thread.
package com.kwad.sdk.utils;

import com.kwad.sdk.service.ServiceProvider;

public abstract class Task implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
