/*
 * Decides whether to sync a header for one of two slots and, if so, builds and runs the request.
 * Unless forced, a call within a minute of the slot's last success fails with code 4, and an
 * unchanged payload succeeds without a request. Otherwise identifiers and header fields from
 * AppLog become a URL and a JSON body for a HeaderRequest. Its wrapped callback records the slot's
 * payload hash and time only on success.
 */
package analytics.startup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import core.CoreMarker;
import app.util.strings.codec.impl.StringCodec;
import app.text.builder.TextHelper;

import com.bytedance.applog.AppLog;
import com.text.decode.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderSyncer {
    /**
     * Payload string hash per slot; -1 means nothing synced yet, so a non-null payload counts as
     * changed unless its hash happens to be -1.
     */
    public static final int[] PAYLOAD_HASHES = new int[]{-1, -1};
    /**
     * Last successful sync time per slot in milliseconds; starting at -1 makes the first call
     * overdue, since now minus -1 exceeds 60,000.
     */
    public static final long[] LAST_SYNC_TIMES = new long[]{-1, -1};
    public static final String[] EMPTY_NAMES = {};
    public static final String[] EVENT_NAMES = {};

    /**
     * @param force true 表示强制更新 Header
     */
    public static void syncHeader(final EventManager eventManager, final int index,
                                  final JSONObject payload, final CoreMarker callback,
                                  Handler handler, boolean force) {
        HeaderRequest request;
        boolean needSync = false;
        if (!force) {
            // Example: last success at 100,000 ms and a call at 130,000 ms gives 30,000, which is
            // not over 60,000, so the call fails with code 4 below.
            boolean timeOverdue = System.currentTimeMillis() - LAST_SYNC_TIMES[index] > 60 * 1000;
            boolean paramsChanged = payload != null && PAYLOAD_HASHES[index] != payload.toString().hashCode();
            StringBuilder builder = new StringBuilder();
            TextHelper.appendInt(new byte[]{}, 105, builder, index);
            TextHelper.appendBoolean(new byte[]{}, 246, builder, timeOverdue);
            Logger2.log(builder.append(StringDecoder.decode(new byte[]{}, 173)).append(paramsChanged).toString(), null);
            // Once the time check passes, a changed payload alone decides the sync; a null payload
            // never counts as changed and ends in onSuccess without a request.
            needSync = paramsChanged;
            // 距上次同步不足一分钟时直接失败
            if (!timeOverdue) {
                if (callback != null) {
                    ((SyncCallback) callback).onFailure(4);
                }
                return;
            }
        } else
            needSync = true;
        if (!needSync) {
            if (callback != null) {
                ((SyncCallback) callback).onSuccess();
            }
        } else {
            Context context = AppLog.getContext();
            String appSign = AppLog.getDid();
            String appKey = AppLog.getAid();
            String versionCode = eventManager.getConfig().host;
            // The host builds the URL and the app id goes to the request, so if any of the three
            // is null or empty the call fails with code 3 and sends nothing.
            if (TextUtils.isEmpty(appSign) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(versionCode)) {
                if (callback != null) {
                    ((SyncCallback) callback).onFailure(3);
                }
                return;
            }
            Object[] splitInstructions = new Object[2];
            splitInstructions[0] = appKey;
            splitInstructions[1] = EVENT_NAMES[index];
            // The URL is the configured host followed by a formatted path whose two arguments are
            // the app id and this slot's event name.
            String url = TextHelper.concat(versionCode,
                    String.format(StringCodec.decode(new byte[]{}, 102), splitInstructions));
            JSONObject finalParam = new JSONObject();
            String param = StringCodec.decode(new byte[]{}, 198);
            JSONObject obj;
            try {
                JSONObject appLogHeader = AppLog.getHeader();
                // Copies from the AppLog header only the mappings named in EMPTY_NAMES, then adds
                // two header fields as strings.
                obj = new JSONObject(appLogHeader, EMPTY_NAMES);
                String str = StringCodec.decode(new byte[]{}, 13);
                obj.put(str, appLogHeader.opt(StringCodec.decode(new byte[]{}, 4)).toString());
                String str3 = StringCodec.decode(new byte[]{}, 209);
                obj.put(str3, appLogHeader.opt(StringDecoder.decode(new byte[]{}, 77)).toString());
            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSON error the body is still sent, with an empty object for this section.
                obj = new JSONObject();
            }
            String field = StringCodec.decode(new byte[]{}, 242);
            try {
                finalParam.put(param, obj);
                finalParam.put(StringDecoder.decode(new byte[]{}, 151), payload);
                JSONObject appLogHeader = AppLog.getHeader();
                JSONObject headerInfo = new JSONObject();
                Object obj3 = appLogHeader.opt(StringCodec.decode(new byte[]{}, 11));
                headerInfo.put(StringDecoder.decode(new byte[]{}, 43), obj3);
                obj3 = appLogHeader.opt(StringCodec.decode(new byte[]{}, 81));
                headerInfo.put(StringCodec.decode(new byte[]{}, 164), obj3);
                obj3 = appLogHeader.opt(StringCodec.decode(new byte[]{}, 186));
                headerInfo.put(StringDecoder.decode(new byte[]{}, 201), obj3);
                finalParam.put(field, headerInfo);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            final String finalParam2 = finalParam.toString();
            request = new HeaderRequest(url, appKey, finalParam2,
                    new SyncCallback() {
                        public void onSuccess() {
                            // State changes only on success, so a failed request leaves the slot
                            // free to retry without waiting out the minute.
                            PAYLOAD_HASHES[index] = payload.toString().hashCode();
                            LAST_SYNC_TIMES[index] = System.currentTimeMillis();
                            ((SyncCallback) callback).onSuccess();
                        }

                        public void onFailure(int code) {
                            ((SyncCallback) callback).onFailure(code);
                        }
                    }, context);
            // With a Handler the request runs on that Handler's thread; without one it runs
            // synchronously here, and a log line marks the case where this is the main thread.
            if (handler != null) {
                handler.post(request);
            } else {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Logger2.log(StringDecoder.decode(new byte[]{}, 73), null);
                }
                request.run();
            }
        }
    }
}
