// Stand-in for the shrunk download listener of the file downloader library the ad SDK bundles (outside code):
// told when a task completes (c) or fails (a).
package com.kwad.framework.filedownloader;

public class m {
    public void c(a_2 task) {
    }

    public void a(a_2 task, Throwable error) {
    }
}
