// Stand-in for the ad SDK's download task (outside code): the request a download is started with travels to the
// download service inside the intent.
package com.kwad.sdk;

import java.io.Serializable;

public class DownloadTask {
    public static class DownloadRequest implements Serializable {
    }
}
