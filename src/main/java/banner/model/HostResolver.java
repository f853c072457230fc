package banner.model;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.URL;

/**
 * Holds a URL together with the IP address its host resolves to; the IP is empty when it cannot be resolved.
 */
public final class HostResolver {
    public String url;
    public String ip;

    public HostResolver(String url) {
        this.url = url;
        String ip = "";
        if (!TextUtils.isEmpty(url)) {
            try {
                URL ipParams = new URL(url);
                String host = ipParams.getHost();
                InetAddress ipAddr = InetAddress.getByName(host);
                ip = ipAddr.getHostAddress();
            } catch (Exception ignored) {
            }
        }
        this.ip = ip;
    }
}
