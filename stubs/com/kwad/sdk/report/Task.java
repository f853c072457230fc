// Stand-in for the ad SDK reporting library's task (outside code): run() does the task and keeps what it throws
// off the reporting thread.
package com.kwad.sdk.report;

public abstract class Task implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
