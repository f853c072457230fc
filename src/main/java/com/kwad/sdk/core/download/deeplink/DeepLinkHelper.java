/*
 * Opens a URI string as an implicit activity intent and reports the outcome both by callbacks and
 * by an int. It returns 1 when an activity was started and 0 when the string is empty, the context
 * is null or no activity resolves. It returns -1 when anything throws, including a callback. For
 * empty input or a null context, no callback runs at all. Otherwise onPreStart comes first,
 * followed by either onStart, startActivity and onSuccess, or by onNoHandler.
 */
package com.kwad.sdk.core.download.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogManager;

import com.x.q.NativeStringDecoder;

import java.util.List;

import app.util.crypto.Base64XorKt;

public final class DeepLinkHelper {
    public static int openDeepLink(Context context, String str) {
        // The empty callback ignores every event, so only the returned code carries the result.
        return openDeepLinkWithCallback(context, str, new EmptyDeepLinkCallback());
    }

    public static int openDeepLinkWithCallback(Context context, String str, @NonNull DeepLinkCallback deepLinkCallback) {
        if (!TextUtils.isEmpty(str) && context != null) {
            try {
                deepLinkCallback.onPreStart();
                LogManager.d(NativeStringDecoder.decodeString(new byte[]{}, 200), new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 212)).append(str).toString());
                Uri parse = Uri.parse(str);
                Intent intent = new Intent();
                intent.setAction(Base64XorKt.decodeText(new byte[]{}, 202));
                intent.setData(parse);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the context may not be an
                // Activity.
                intent.setFlags(268435456);
                // 65536 is MATCH_DEFAULT_ONLY, matching what startActivity resolves for implicit
                // intents. Checking first lets a missing handler return 0 rather than fall into
                // the -1 path.
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 65536);
                if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
                    deepLinkCallback.onStart();
                    context.startActivity(intent);
                    // onSuccess runs only if startActivity returned without throwing.
                    deepLinkCallback.onSuccess();
                    return 1;
                }
                deepLinkCallback.onNoHandler();
                return 0;
            } catch (Throwable th) {
                deepLinkCallback.onError(th);
                return -1;
            }
        }
        return 0;
    }

    public interface DeepLinkCallback {
        void onError(Throwable th);

        void onPreStart();

        void onStart();

        void onSuccess();

        void onNoHandler();
    }

    /**
     * onPreStart and onNoHandler are final, so subclasses can react only to onError, onStart and
     * onSuccess.
     */
    public static class EmptyDeepLinkCallback implements DeepLinkCallback {
        @Override // com.kwad.sdk.core.download.deeplink.DeepLinkHelper.DeepLinkCallback
        public void onError(Throwable th) {
        }

        @Override // com.kwad.sdk.core.download.deeplink.DeepLinkHelper.DeepLinkCallback
        public final void onPreStart() {
        }

        @Override // com.kwad.sdk.core.download.deeplink.DeepLinkHelper.DeepLinkCallback
        public void onStart() {
        }

        @Override // com.kwad.sdk.core.download.deeplink.DeepLinkHelper.DeepLinkCallback
        public void onSuccess() {
        }

        @Override // com.kwad.sdk.core.download.deeplink.DeepLinkHelper.DeepLinkCallback
        public final void onNoHandler() {
        }
    }
}
