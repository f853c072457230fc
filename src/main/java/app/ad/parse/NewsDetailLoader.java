/*
 * Requests a news detail record over the network and turns the JSON reply into a BaseResponse for
 * a Callback2. fetchDetail builds a ReportRequest from a stored URL setting and a set of params: a
 * nonce, a time value, a digest of both with the app key, the region, the stored token, uid and
 * sid. The RequestCallback parses the reply body through parseDetail and routes it to the caller's
 * onSuccess or onError.
 */
package app.ad.parse;

import android.text.TextUtils;

import com.x.q.NativeStringDecoder;

import java.util.HashMap;

import app.text.builder.TextHelper;
import app.cache.util.HashUtil;
import app.cache.util.JsonUtils;
import app.cleanup.SdkState;
import app.cleanup.ServerTimeClock;
import app.cleanup.SettingsManager;
import app.net.callback2.RequestCallback;
import app.net.model2.BaseResponse;
import app.net.request.ReportRequest;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.net.util.UrlHelper;
import app.report.model.ReportBuilder;
import app.report.model.ValueHolder;
import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class NewsDetailLoader {
    /**
     * A null callback is allowed: the request is still sent and its outcome is dropped.
     */
    public static void fetchDetail(String pageUrl, String sid, long uid, final Callback2<BaseResponse> callback) {
        String tickMs;
        String sign;
        String nonceRand;
        ReportRequest request = new ReportRequest();
        request.url = TextHelper.appendAndReturn(new byte[0], 152, new StringBuilder().append(UrlHelper.loadSetting()));
        request.addParam(Base64XorKt.decodeText(new byte[0], 204), Base64XorKt.decodeText(new byte[0], 204));
        request.addParam(Base64XorKt.decodeText(new byte[0], 125), HashUtil.randomId());
        // nonceRand and tickMs are computed once and used both as digest inputs and as params, so
        // the digest stays consistent with the values actually sent.
        nonceRand = HashUtil.uuidShortId();
        // The clock value divided by 1000, rendered as a string.
        tickMs = TextHelper.divideToString(ServerTimeClock.INSTANCE, 1000L);
        sign = HashUtil.sortedDigest(nonceRand, SdkState.appKey, tickMs);
        HashMap<String, String> params = new HashMap<>();
        params.put(Base64XorKt.decodeText(new byte[0], 41), Base64XorKt.decodeText(new byte[0], 47));
        params.put(NativeStringDecoder.decodeString(new byte[0], 173), nonceRand);
        params.put(Base64XorKt.decodeText(new byte[0], 129), tickMs);
        params.put(NativeStringDecoder.decodeString(new byte[0], 239), sign);
        params.put(NativeStringDecoder.decodeString(new byte[0], 40), SdkState.region);
        params.put(Base64XorKt.decodeText(new byte[0], 9), SettingsManager.getInstance().getToken());
        params.put(Base64XorKt.decodeText(new byte[0], 236), String.valueOf(uid));
        params.put(NativeStringDecoder.decodeString(new byte[0], 118), sid);
        request.params = params;
        request.enqueue(new RequestCallback<String>() {
            @Override
            public void onSuccess(ReportBuilder param, ValueHolder<String> value) {
                // The try also wraps the callback calls, so an exception thrown by
                // callback.onSuccess lands in the catch and is then reported again as error -2.
                try {
                    JSONObject json = JsonUtils.parseObject(value.value);
                    BaseResponse response = parseDetail(json);
                    if (response.isOk()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        int status = response.status;
                        String msg = response.message;
                        // A failed status with a null or empty message falls back to the text
                        // ErrorMessage gives for that status.
                        if (TextUtils.isEmpty(msg)) {
                            msg = ErrorMessage.getMessage(status);
                        }
                        if (callback != null) {
                            callback.onError(status, msg, response);
                        }
                    }
                } catch (Throwable error) {
                    // Parse errors report -2 with a null response, unlike the status-failure
                    // branch, which passes the parsed response.
                    if (callback != null) {
                        callback.onError(-2, ErrorMessage.getMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFailure(ReportBuilder param, int code, String message, Throwable error) {
                // Transport failures pass code and message through unchanged, with no response
                // object.
                if (callback != null) {
                    callback.onError(code, message, null);
                }
            }
        });
    }

    /**
     * Copies status, message and code from json into a new BaseResponse, setting status through
     * setStatus.
     */
    public static BaseResponse parseDetail(JSONObject json) {
        BaseResponse response = new BaseResponse();
        response.setStatus(JsonUtils.getIntOrZero(json, NativeStringDecoder.decodeString(new byte[0], 127)));
        response.message = JsonUtils.getString(json, Base64XorKt.decodeText(new byte[0], 220));
        response.code = JsonUtils.getString(json, NativeStringDecoder.decodeString(new byte[0], 144));
        // the remaining fields are read but not kept
        JsonUtils.getString(json, NativeStringDecoder.decodeString(new byte[0], 112));
        JsonUtils.getIntOrZero(json, Base64XorKt.decodeText(new byte[0], 234));
        JsonUtils.getIntOrZero(json, NativeStringDecoder.decodeString(new byte[0], 126));
        return response;
    }
}
