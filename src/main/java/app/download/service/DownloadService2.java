/*
 * The Continuation-taking methods are Kotlin suspend functions seen from Java, so each returns
 * Object; recordEvent is an ordinary call.
 */
package app.download.service;

import kotlin.coroutines.Continuation;

import app.countdown.service.PackageEntry;

public interface DownloadService2 {
    Object readCount(String url, boolean isAgreePrivacy, Continuation<? super Integer> continuation);

    Object loadConfig(Continuation<? super PackageEntry> continuation);

    void recordEvent(int id);

    Object recordClick(String url, Continuation<? super Integer> continuation);
}
