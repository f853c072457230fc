// Stand-in for the ad SDK's download task (outside code): the request a download is started with travels to the
// download service inside the intent; a task holds its id, target file, tag (the download's params) and progress,
// which the download updates and the notifications read.
package com.kwad.sdk;

import java.io.Serializable;

public class DownloadTask {
    private final int id;
    private final String targetFilePath;
    private final Object tag;
    private long soFarBytes;
    private long totalBytes;
    private boolean paused;
    private boolean notificationRemoved;
    public boolean downloadEnablePause;

    public DownloadTask(int id, String targetFilePath, Object tag) {
        this.id = id;
        this.targetFilePath = targetFilePath;
        this.tag = tag;
    }

    public static class DownloadRequest implements Serializable {
    }

    public int getId() {
        return id;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public Object getTag() {
        return tag;
    }

    public void setProgress(long soFar, long total) {
        soFarBytes = soFar;
        totalBytes = total;
    }

    public long getSmallFileSoFarBytes() {
        return soFarBytes;
    }

    public long getSmallFileTotalBytes() {
        return totalBytes;
    }

    public boolean isCompleted() {
        return totalBytes > 0 && soFarBytes >= totalBytes;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isNotificationRemoved() {
        return notificationRemoved;
    }

    public void setNotificationRemoved(boolean removed) {
        notificationRemoved = removed;
    }
}
