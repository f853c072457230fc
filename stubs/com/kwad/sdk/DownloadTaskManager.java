// Stand-in for the ad SDK's download manager (outside code): the running download tasks by id (a download's start
// adds its task), pausing and resuming one, and the host's context.
package com.kwad.sdk;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadTaskManager {
    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    private final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public void addTask(DownloadTask task) {
        tasks.put(task.getId(), task);
    }

    public DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    public void toggleTask(int id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.setPaused(!task.isPaused());
        }
    }
}
