/*
 * Turns a string response body into a slot-config BaseResponse and passes the outcome to an
 * optional Callback2. A parsed response whose isOk() holds goes to onSuccess, and any other parsed
 * response goes to onError with its own status. Any exception during parsing becomes status -2
 * with no response object. Transport failures arriving through onFailure are forwarded unchanged
 * with a null response.
 */
package app.ad.parse;

import android.text.TextUtils;

import app.cache.util.JsonUtils;
import app.net.callback2.RequestCallback;
import app.net.model2.BaseResponse;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.report.model.ReportBuilder;
import app.report.model.ValueHolder;

import org.json.JSONObject;

public final class AltResponseHandler extends RequestCallback<String> {

    /**
     * Every call on this is guarded, so a null listener silently drops the outcome.
     */
    public final Callback2 listener;

    public AltResponseHandler(Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ReportBuilder data, ValueHolder<String> result) {

        try {

            JSONObject json = JsonUtils.parseObject(result.value);
            BaseResponse response = AdConfigParser.parseSlotConfig(json);

            if (response.isOk()) {

                if (listener != null) {
                    listener.onSuccess(response);
                }

            } else {

                int status = response.status;

                String message = response.message;

                // An empty server message is replaced by the text ErrorMessage gives for the
                // status code.
                if (TextUtils.isEmpty(message)) {
                    message = ErrorMessage.getMessage(status);
                }

                if (listener != null) {
                    listener.onError(status, message, response);
                }
            }

        } catch (Throwable e) {

            // Catching Throwable keeps a malformed body or parser error from escaping; the
            // listener sees -2 and a null response.
            if (listener != null) {
                listener.onError(-2, ErrorMessage.getMessage(-2), null);
            }
        }
    }

    @Override
    public void onFailure(ReportBuilder data, int status, String message, Throwable error) {

        if (listener != null) {
            listener.onError(status, message, null);
        }
    }
}
