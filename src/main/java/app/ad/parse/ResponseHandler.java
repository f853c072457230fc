package app.ad.parse;

import android.text.TextUtils;

import app.cache.util.JsonUtils;
import app.report.model.ValueHolder;
import app.report.model.ReportBuilder;
import app.net.callback2.RequestCallback;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.net.model2.ItemsResponse;

import org.json.JSONObject;

public final class ResponseHandler extends RequestCallback<String> {

    public final Callback2 listener;

    public ResponseHandler(Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ReportBuilder builder, ValueHolder<String> holder) {
        try {
            JSONObject json = JsonUtils.parseObject(holder.value);
            ItemsResponse response = AdJsonParser.parseAdGroupDefault(json);
            if (response.isOk()) {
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
