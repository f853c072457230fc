// Stand-in for the ad SDK's video cache proxy (outside code): pre-caches the first bytes of a video into a file
// of its folder (one file per URL), and tells whether a URL is cached.
package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.http.callback.NetworkCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VideoCacheProxy {
    private final File directory;

    public VideoCacheProxy(File directory) {
        this.directory = directory;
    }

    private File fileOf(String url) {
        return new File(directory, Integer.toHexString(url.hashCode()));
    }

    public boolean isCached(String url) {
        return fileOf(url).length() > 0;
    }

    public boolean preCache(String url, int bytes, NetworkCallback callback, Object listener) {
        directory.mkdirs();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(fileOf(url))) {
                byte[] buffer = new byte[8192];
                for (int left = bytes, n; left > 0 && (n = in.read(buffer, 0, Math.min(buffer.length, left))) > 0; left -= n) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            fileOf(url).delete();
            if (callback != null) {
                callback.msg = String.valueOf(e);
            }
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
