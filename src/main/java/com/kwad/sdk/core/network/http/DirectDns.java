/*
 * Resolves hostnames for OkHttp by first asking IpDirectManager for a direct IP. When it returns
 * one, that IP is turned into InetAddress objects. Otherwise, or when that list is empty, it falls
 * back to the platform resolver.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.ip.direct.IpDirectManager;
import com.x.q.NativeStringDecoder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import app.util.crypto.Base64XorKt;

import okhttp3.Dns;

/**
 * 优先使用直连 IP 的 DNS 解析，否则使用系统解析
 */
public final class DirectDns implements Dns {
    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        final String ip = IpDirectManager.resolveHost(hostname);
        // TextUtils.isEmpty treats both null and "" as no direct IP, which sends the lookup to the
        // system resolver.
        if (!TextUtils.isEmpty(ip)) {
            // For a literal address, getAllByName parses it instead of querying DNS; an unparsable
            // value throws UnknownHostException out of lookup to OkHttp.
            List<InetAddress> inetAddressList = Arrays.asList(InetAddress.getAllByName(ip));
            if (inetAddressList == null || inetAddressList.isEmpty()) {
                return SYSTEM.lookup(hostname);
            }
            LogManager.d(NativeStringDecoder.decodeString(new byte[]{}, 129),
                    new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 85))
                            .append(inetAddressList).toString());

            return inetAddressList;
        } else {
            LogManager.d(Base64XorKt.decodeText(new byte[]{}, 100),
                    new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 100))
                            .append(Dns.SYSTEM.lookup(hostname)).toString());
            return SYSTEM.lookup(hostname);
        }
    }
}
