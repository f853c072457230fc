/*
 * Parses a string response into an ItemsResponse ad group, reports the outcome and elapsed time
 * through EventReporter, and then notifies an optional Callback2. On a successful response it
 * first writes the session id, and the cache TTL, cache size and refresh interval when the server
 * sent them, into the shared AppSettings store. It then reports playback and calls onSuccess.
 * Non-ok responses, parse exceptions (status -2) and transport failures are each reported as
 * errors before the listener's onError runs. All reports carry the options and params given at
 * construction.
 */
package app.ad.parse;

import android.os.SystemClock;
import android.text.TextUtils;

import app.analytics.events.EventReporter;
import app.ads.config2.AppConfig;
import app.ads.config2.AppSettings;
import app.cache.util.JsonUtils;
import app.cache.util.Logger2;
import app.net.callback2.RequestCallback;
import app.net.model2.ItemsResponse;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.report.model.ReportBuilder;
import app.report.model.ValueHolder;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.Map;

import org.json.JSONObject;

public final class JsonReportingResponseHandler extends RequestCallback<String> {

    /**
     * Its selected and dismissed flags decide the first argument given to AdJsonParser.
     */
    public final EventRecord options;

    public final Callback2 listener;

    public final Map params;

    public JsonReportingResponseHandler(EventRecord options, Map params, Callback2 listener) {
        this.options = options;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ReportBuilder data, ValueHolder<String> result) {

        // startTime is inherited from RequestCallback, and elapsedRealtime is monotonic, so clock
        // changes don't skew the duration. It is taken before parsing, so parse time is not
        // counted.
        long executionTime = SystemClock.elapsedRealtime() - startTime;

        // This is declared outside the try so the catch can still report the code if parsing got
        // that far; otherwise it stays null.
        String transactionId = null;

        try {

            JSONObject json = JsonUtils.parseObject(result.value);
            // If either flag is true, the parser's first argument is true.
            ItemsResponse response = AdJsonParser.parseAdGroup(options.selected || options.dismissed, json);
            transactionId = response.code;

            if (response.isOk()) {

                // Store the settings sent back with a successful response.
                AppSettings.getInstance().store.sessionId = response.getPagination().sessionId;

                // Negative values mean the server sent none, so the stored TTL is kept. Zero
                // counts as a real value and is stored.
                if (response.getPagination().cacheTtl > -1) {
                    AppSettings settings = AppSettings.getInstance();
                    int cacheTtl = response.getPagination().cacheTtl;
                    if (cacheTtl > -1) {
                        AppConfig config = settings.store;
                        if (config.adCacheTtl != cacheTtl) {
                            config.adCacheTtl = cacheTtl;
                        }
                    }
                }

                // Same rule as the TTL: for example, -1 leaves the stored size alone, while 0 or
                // 20 replaces it.
                if (response.getPagination().cacheSize > -1) {
                    AppSettings settings = AppSettings.getInstance();
                    int cacheSize = response.getPagination().cacheSize;
                    if (cacheSize > -1) {
                        AppConfig config = settings.store;
                        if (config.adCacheSize != cacheSize) {
                            config.adCacheSize = cacheSize;
                        }
                    }
                }

                // Here 0 is the "absent" marker instead, so a negative interval would still be
                // stored.
                if (response.getPagination().refreshInterval != 0) {
                    AppSettings settings = AppSettings.getInstance();
                    int refreshInterval = response.getPagination().refreshInterval;
                    settings.store.adRefreshInterval = refreshInterval;
                }

                // If the listener throws from onSuccess, control lands in the catch below, so the
                // same request is then also reported as error -2 and gets onError(-2).
                EventReporter.reportPlayback(options, executionTime, transactionId, response, params);

                if (listener != null) {
                    listener.onSuccess(response);
                }

            } else {

                int status = response.status;

                String message = response.message;

                if (TextUtils.isEmpty(message)) {
                    message = ErrorMessage.getMessage(status);
                }

                EventReporter.reportError(options, executionTime, transactionId, status, message, null, params);

                if (listener != null) {
                    listener.onError(status, message, response);
                }
            }

        } catch (Throwable e) {

            Logger2.warn(
                    Base64XorKt.decodeText(new byte[]{}, 12),
                    NativeStringDecoder.decodeString(new byte[]{}, 13),
                    e);

            // The exception is attached to the report. The transaction id is whatever was read
            // before the failure.
            EventReporter.reportError(options, executionTime, transactionId, -2, ErrorMessage.getMessage(-2), e, params);

            if (listener != null) {
                listener.onError(-2, ErrorMessage.getMessage(-2), null);
            }
        }
    }

    @Override
    public void onFailure(ReportBuilder data, int status, String message, Throwable error) {

        long executionTime = SystemClock.elapsedRealtime() - startTime;

        // No body was parsed, so no transaction id is available.
        EventReporter.reportError(options, executionTime, null, status, message, error, params);

        if (listener != null) {
            listener.onError(status, message, null);
        }
    }
}
