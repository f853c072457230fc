/*
 * Parses a string reply into a StringResponse through ReportFactory and, on success, stamps the
 * caller's tag into it before passing it to the listener. A response that is not ok goes to
 * onError with its status and message. An empty message falls back to ErrorMessage's text for that
 * status. Exceptions become status -2, and onFailure forwards transport errors with a null
 * response.
 */
package app.ad.parse;

import android.text.TextUtils;

import app.cache.util.JsonUtils;
import app.report.model.ValueHolder;
import app.report.model.ReportBuilder;
import app.net.callback2.RequestCallback;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.net.model2.StringResponse;

import org.json.JSONObject;

public final class ApiTaggedStringCallback extends RequestCallback<String> {

    public final Callback2 listener;

    /**
     * Copied into response.value only for ok responses, so it overrides whatever value parsing
     * produced there.
     */
    public final String tag;

    public ApiTaggedStringCallback(Callback2 listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onSuccess(ReportBuilder builder, ValueHolder<String> holder) {
        try {
            JSONObject json = JsonUtils.parseObject(holder.value);
            // ReportFactory returns null when given a null object. The isOk call then throws, and
            // the catch reports status -2.
            StringResponse response = ReportFactory.parseStringResponse(json);
            if (response.isOk()) {
                // Failed responses skip this assignment and reach onError with their parsed value
                // untouched.
                response.value = tag;
                if (listener != null) {
                    listener.onSuccess(response);
                }
            } else {
                int status = response.status;
                String message = response.message;
                if (TextUtils.isEmpty(message)) {
                    message = ErrorMessage.getMessage(status);
                }
                if (listener != null) {
                    listener.onError(status, message, response);
                }
            }
        } catch (Throwable throwable) {
            if (listener != null) {
                listener.onError(-2, ErrorMessage.getMessage(-2), null);
            }
        }
    }

    @Override
    public void onFailure(ReportBuilder builder, int error, String message, Throwable cause) {
        if (listener != null) {
            listener.onError(error, message, null);
        }
    }

}
