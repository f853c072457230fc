/*
 * Parses a string response into an ItemsResponse with the default ad-group parser and measures
 * time since the inherited startTime. It records each outcome through EventReporter with the
 * options and params given at construction, and then notifies an optional Callback2. Ok responses
 * are reported as playback; non-ok responses, parse exceptions (status -2) and transport failures
 * are reported as errors. Unlike a settings-aware handler, it changes no shared state.
 */
package app.ad.parse;

import android.os.SystemClock;
import android.text.TextUtils;

import app.analytics.events.EventReporter;
import app.cache.util.JsonUtils;
import app.net.callback2.RequestCallback;
import app.net.model2.ItemsResponse;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.report.model.ReportBuilder;
import app.report.model.ValueHolder;

import java.util.Map;

import org.json.JSONObject;

public final class ReportingResponseHandler extends RequestCallback<String> {

    public final EventRecord options;

    public final Callback2 listener;

    public final Map params;

    public ReportingResponseHandler(EventRecord options, Map params, Callback2 listener) {
        this.options = options;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ReportBuilder data, ValueHolder<String> result) {

        // Measured before parsing, so parse time is excluded from the reported duration.
        long executionTime = SystemClock.elapsedRealtime() - startTime;

        // Declared before the try so the catch can include it when parsing failed after the code
        // was read.
        String transactionId = null;

        try {

            JSONObject json = JsonUtils.parseObject(result.value);

            ItemsResponse response = AdJsonParser.parseAdGroupDefault(json);

            transactionId = response.code;

            if (response.isOk()) {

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

                // An error is reported even though the body parsed, because the server status was
                // not ok.
                EventReporter.reportError(options, executionTime, transactionId, status, message, null, params);

                if (listener != null) {
                    listener.onError(status, message, response);
                }
            }

        } catch (Throwable e) {

            // A listener that throws from onSuccess also ends up here and is then sent
            // onError(-2).
            EventReporter.reportError(options, executionTime, transactionId, -2, ErrorMessage.getMessage(-2), e, params);

            if (listener != null) {
                listener.onError(-2, ErrorMessage.getMessage(-2), null);
            }
        }
    }

    @Override
    public void onFailure(ReportBuilder data, int status, String message, Throwable error) {

        long executionTime = SystemClock.elapsedRealtime() - startTime;

        // Transport failures have no parsed body, so the transaction id is null.
        EventReporter.reportError(options, executionTime, null, status, message, error, params);

        if (listener != null) {
            listener.onError(status, message, null);
        }
    }
}
