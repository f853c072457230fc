package app.download.service;

import kotlin.coroutines.Continuation;

import app.countdown.service.PackageEntry;

public interface DownloadService2 {
    Object start(String url, boolean isAgreePrivacy, Continuation<? super Integer> continuation);

    Object getEntry(Continuation<? super PackageEntry> continuation);

    void cancel(int id);

    Object query(String url, Continuation<? super Integer> continuation);
}
