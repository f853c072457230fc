/*
 * Serves WebView requests from a locally unpacked resource package for one app: loadResponse finds
 * the entry for a URL, checks it has a file path and a whitelisted MIME type, opens that file and
 * wraps it in a WebResourceResponse. Entries come from loadEntry, which reads the package's JSON
 * manifest on a cache miss and fills two shared static maps: entryCache (manifest entries) and
 * hostCache (package name to host). Each failure leaves a reason in reportMessage.msg for the
 * caller to report, and the boolean z suppresses debug logging.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.cache.model.HttpResponseInfo;
import com.kwad.sdk.core.webview.cache2.CacheFileUtils;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;
import com.kwad.sdk.core.webview.cache.store.MimeTypeWhitelist;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamReader;
import com.kwad.sdk.g.apkinfo.ApkInfo;
import com.kwad.sdk.utils.FileUtils2;
import com.x.q.NativeStringDecoder;

import app.common.codec.strings.runtime.TextDecoder;
import app.text.builder.TextHelper;
import app.net.logging.facade.LogFacade;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从本地缓存的 H5 资源包中查找资源并构建 WebResourceResponse
 */
public final class WebResourceCache {
    /**
     * Keyed by String.valueOf(key.hashCode()), so two keys with the same hash code share one slot
     * and the later put wins; lookups never compare the full key.
     */
    private static final Map<String, HttpResponseInfo> entryCache = new ConcurrentHashMap<>();
    /**
     * Maps apkInfo.packageName to the host taken from that package's manifest, so later requests
     * can build a lookup key without rereading the file.
     */
    private static final Map<String, String> hostCache = new ConcurrentHashMap<>();

    /**
     * Returns null on every failure, with reportMessage.msg set, and a response only when the
     * entry has a non-empty filePath, its MIME type passes MimeTypeWhitelist and the file opens.
     */
    @Nullable
    public static WebResourceResponse loadResponse(Context context, String url, ApkInfo apkInfo, LoadStatReporter.ReportMessage reportMessage, boolean z) {
        HttpResponseInfo httpResponseInfo;
        String str;
        try {
            // Any Exception from reading or parsing the manifest is caught here and becomes a null
            // entry, with the stack trace appended to the message.
            httpResponseInfo = loadEntry(context, apkInfo, url, reportMessage);
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            reportMessage.msg = new StringBuilder(TextDecoder.decodeText(new byte[]{}, 77)).append(LogFacade.stackTraceToString(e)).toString();
            httpResponseInfo = null;
        }
        if (httpResponseInfo == null) {
            logError(z, reportMessage.msg);
            // Keeps a message already set by loadEntry and fills in a default only when none was
            // given.
            if (TextUtils.isEmpty(reportMessage.msg)) {
                str = TextDecoder.decodeText(new byte[]{}, 178);
                reportMessage.msg = str;
            }
            return null;
        } else if (TextUtils.isEmpty(httpResponseInfo.filePath)) {
            logError(z, TextHelper.joinDecoded(new byte[]{}, 109, new StringBuilder(TextDecoder.decodeText(new byte[]{}, 204)).append(url)));
            reportMessage.msg = TextDecoder.decodeText(new byte[]{}, 37);
            return null;
        } else if (MimeTypeWhitelist.isWhitelisted(httpResponseInfo.mimeType)) {
            // The opened stream is handed to the response, which the WebView then reads and
            // closes; this method never closes it.
            BufferedInputStream inputStream = FileUtils2.openBufferedStream(httpResponseInfo.filePath);
            if (inputStream == null) {
                logError(z, TextHelper.concatDecoded(new byte[]{}, 24, new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 194)).append(url)));
                reportMessage.msg = new StringBuilder(TextDecoder.decodeText(new byte[]{}, 107)).append(httpResponseInfo.filePath).toString();
                return null;
            }
            return buildResponse(inputStream, httpResponseInfo);
        } else {
            logError(z, TextHelper.concatDecoded(new byte[]{}, 176, new StringBuilder(TextDecoder.decodeText(new byte[]{}, 225)).append(httpResponseInfo.mimeType)));
            reportMessage.msg = TextHelper.concatDecoded(new byte[]{}, 72, new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 202)).append(httpResponseInfo.mimeType));
            return null;
        }
    }

    private static String buildCacheKey(String str, String str2) {
        return TextHelper.startBuilder(str).append(Uri.parse(str2).getPath()).toString();
    }

    private static void saveHost(String str, String str2) {
        // An empty host or package name is ignored, so hostCache never holds an empty value.
        if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str)) {
            hostCache.put(str, str2);
        }
    }

    private static void logError(boolean z, String str) {
        // When z is true nothing is logged; reportMessage is still updated by the callers.
        if (z) {
            return;
        }
        LogManager.d(TextDecoder.decodeText(new byte[]{}, 38), str);
    }

    private static HttpResponseInfo getEntry(String str) {
        return entryCache.get(String.valueOf(str.hashCode()));
    }

    private static String getHost3(String str) {
        return hostCache.get(str);
    }

    /**
     * Builds a fixed header map of six entries, three taken from the entry's stored response
     * headers and its MIME type. The WebResourceResponse constructor throws
     * IllegalArgumentException for an out-of-range status or empty reason phrase, and this call
     * sits outside loadResponse's try block.
     */
    private static WebResourceResponse buildResponse(InputStream inputStream, HttpResponseInfo httpResponseInfo) {
        String str = httpResponseInfo.mimeType;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(TextDecoder.decodeText(new byte[]{}, 26), httpResponseInfo.responseHeaders.primaryValue);
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 216), NativeStringDecoder.decodeString(new byte[]{}, 255));
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 151), httpResponseInfo.responseHeaders.secondaryValue);
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 5), str);
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 112), httpResponseInfo.responseHeaders.tertiaryValue);
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 55), TextDecoder.decodeText(new byte[]{}, 140));
        return new WebResourceResponse(httpResponseInfo.mimeType, "", httpResponseInfo.status, NativeStringDecoder.decodeString(new byte[]{}, 148), hashMap, inputStream);
    }

    private static HttpResponseInfo loadEntry(Context context, ApkInfo apkInfo, String str, LoadStatReporter.ReportMessage reportMessage) throws IOException, JSONException {
        String sb;
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            // Fast path: once a host is known for this package, the lookup costs one map read. If
            // that lookup misses, the manifest is read and parsed again on every call.
            String host3 = getHost3(apkInfo.packageName);
            HttpResponseInfo entry = !TextUtils.isEmpty(host3) ? getEntry(buildCacheKey(host3, str)) : null;
            if (entry != null) {
                IoUtils.closeQuietly((Closeable) null);
                IoUtils.closeQuietly((Closeable) null);
                return entry;
            }
            String cacheConfigPath = CacheFileUtils.getCacheDirectoryPath(context, apkInfo.apkMd5);
            if (cacheConfigPath != null) {
                File file = new File(cacheConfigPath);
                if (file.exists()) {
                    // Only reached when the file exists; both streams are closed on each return
                    // and, through the catch below, on any thrown error.
                    fileInputStream = new FileInputStream(file);
                    inputStreamReader = new InputStreamReader(fileInputStream);
                    String content = StreamReader.readAll(inputStreamReader);
                    if (TextUtils.isEmpty(content)) {
                        reportMessage.msg = TextDecoder.decodeText(new byte[]{}, 123);
                        IoUtils.closeQuietly(fileInputStream);
                        IoUtils.closeQuietly(inputStreamReader);
                        return null;
                    }
                    // 解析资源清单，逐项登记缓存条目
                    JSONObject jSONObject = new JSONObject(content);
                    String str2 = host3;
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String str3 = keys.next();
                        // getJSONObject throws JSONException when a value is not an object, which
                        // aborts the whole load and leaves entries registered so far in
                        // entryCache.
                        JSONObject jSONObject2 = jSONObject.getJSONObject(str3);
                        HttpResponseInfo httpResponseInfo = new HttpResponseInfo();
                        httpResponseInfo.parseJson(jSONObject2);
                        // The host is recomputed for every key, so after the loop str2 holds the
                        // host of whichever key the iteration yielded last; with no keys it stays
                        // host3.
                        str2 = Uri.parse(TextDecoder.decodeText(new byte[]{}, 108) + str3).getHost();
                        httpResponseInfo.host = str2;
                        httpResponseInfo.filePath = CacheFileUtils.getCacheEntryPath(context, apkInfo.apkMd5) + TextDecoder.decodeText(new byte[]{}, 64) + str3;
                        if (TextUtils.isEmpty(httpResponseInfo.mimeType)) {
                            // Falls back to guessing from the file name extension; this can still
                            // yield null, which then fails the whitelist check in loadResponse.
                            httpResponseInfo.mimeType = URLConnection.getFileNameMap().getContentTypeFor(httpResponseInfo.filePath);
                        }
                        putEntry(str3, httpResponseInfo);
                    }
                    // Only one host is recorded per package, so later fast-path lookups succeed
                    // only for manifest keys built with that host.
                    saveHost(apkInfo.packageName, str2);
                    HttpResponseInfo entry2 = getEntry(buildCacheKey(str2, str));
                    IoUtils.closeQuietly(fileInputStream);
                    IoUtils.closeQuietly(inputStreamReader);
                    return entry2;
                }
                sb = new StringBuilder(TextDecoder.decodeText(new byte[]{}, 121)).append(cacheConfigPath).toString();
            } else {
                sb = TextDecoder.decodeText(new byte[]{}, 229);
            }
            reportMessage.msg = sb;
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            return null;
        } catch (Throwable th) {
            // Closes the streams on any Throwable and rethrows it, so loadResponse sees the
            // original exception.
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(inputStreamReader);
            throw th;
        }
    }

    /**
     * Stores under the same hashed form that getEntry reads, so both must keep using
     * str.hashCode().
     */
    private static void putEntry(String str, HttpResponseInfo httpResponseInfo) {
        entryCache.put(String.valueOf(str.hashCode()), httpResponseInfo);
    }
}
