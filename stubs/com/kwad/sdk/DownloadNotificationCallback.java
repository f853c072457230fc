// Stand-in for the ad SDK's download-notification contract (outside code): what the download manager tells the
// notification side as a download moves on.
package com.kwad.sdk;

import java.io.File;

public interface DownloadNotificationCallback {
    void onPackageInstalled(String packageName);

    void showInstallNotification(File file);

    void preloadIcon(DownloadTask task);

    void showProgressNotification(DownloadTask task);

    void onDownloadCompleted(DownloadTask task);

    void cancelNotification(int taskId);

    void updateProgressNotification(DownloadTask task, boolean isChange);
}
