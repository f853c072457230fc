/*
 * Builds intents that start DownloadService, each carrying an integer action code and a string
 * argument under decoded extra keys. Code 1 starts a download with a request object, 2 pauses, and
 * 4 opens with a second string. Each method catches Exception around building and starting, so no
 * failure reaches the caller.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.LogManager;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class DownloadServiceStarter {
    public static void sendPauseAction(Context context, String value) {
        LogManager.d(Base64XorKt.decodeText(new byte[]{}, 218), NativeStringDecoder.decodeString(new byte[]{}, 178));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 225), 2);
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 133), value);
            // A pause that fails is dropped without any logging, while startDownload prints the
            // stack trace.
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }

    public static void startDownload(Context context, String value, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(Base64XorKt.decodeText(new byte[]{}, 231), 1);
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 5), value);
            // The request goes in through putExtra, so its type must be one that an Intent can
            // carry, such as Serializable or Parcelable.
            intent.putExtra(Base64XorKt.decodeText(new byte[]{}, 234), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendOpenAction(Context context, String value, String extraValue) {
        LogManager.d(Base64XorKt.decodeText(new byte[]{}, 124), NativeStringDecoder.decodeString(new byte[]{}, 177));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 92), 4);
            intent.putExtra(Base64XorKt.decodeText(new byte[]{}, 56), value);
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 155), extraValue);
            // Open failures are ignored in the same silent way as pause failures.
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }
}
