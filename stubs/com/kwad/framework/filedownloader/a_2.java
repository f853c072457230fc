// Stand-in for the shrunk download task of the file downloader library the ad SDK bundles (outside code): its tag
// (e), target path (ba), whether to download again (bb) and listener (a); start fetches the url into the path off
// the main thread through the SDK's HTTP helper (in-tree HttpHelper2). Its status (ua) is -3 once completed and -1
// on an error.
package com.kwad.framework.filedownloader;

import com.kwad.sdk.core.network.http.HttpHelper2;
import com.kwad.sdk.utils.TaskScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class a_2 {
    private final String url;
    private Object tag;
    private String path;
    private boolean forceReDownload;
    private m listener;
    private volatile int status;

    a_2(String url) {
        this.url = url;
    }

    public a_2 e(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 ba(String path) {
        this.path = path;
        return this;
    }

    public a_2 bb(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public int ua() {
        return status;
    }

    public void start() {
        TaskScheduler.execute(() -> {
            File file = new File(path);
            try {
                if (forceReDownload || !file.exists()) {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        if (!HttpHelper2.downloadUrlToStream(url, out, -1, null)) {
                            throw new IOException(url);
                        }
                    }
                }
                status = -3;
                if (listener != null) listener.c(this);
            } catch (Throwable e) {
                status = -1;
                if (listener != null) listener.a(this, e);
            }
        });
    }
}
