/*
 * Builds a report URL from the session header, sends it as a GET through the AppLog network
 * client, and counts the upload as done only when the parsed reply carries an expected status
 * value. upload first rejects empty sessions and missing headers. It then appends the configured
 * path, header fields, a clamped time-zone offset, a joined list from a header array and an id
 * taken from a nested object, plus one optional provider-supplied parameter. The URL goes through
 * HttpHelper.encryptUrl before sending, and any parsed reply is cached before its status is
 * checked.
 */
package analytics.startup;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.x.q.NativeStringDecoder;
import app.sdk.api.ParamMode;
import app.sdk.api.RemoteConfig;
import analytics.startup.HttpClientAdapter;
import app.util.crypto.Base64XorKt;

import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadTask extends ReportTask {

    @Override
    public boolean upload() {
        String url;
        StringBuilder urlBuilder;
        String value;
        float timezone;
        String zone;
        StringBuilder appList;
        String filters;
        int i;
        JSONObject appInfo;
        String appName;
        JSONObject idsObj;
        String idName;
        String did;
        boolean success = false;
        JsonUtils data = configHolder.session;
        int events = data.getCount();
        // With no events there is nothing to report, so no request is made.
        if (events == 0) {
            return false;
        }
        RemoteConfig config = configHolder.getConfig();
        JSONObject payload = data.getHeader();
        if (payload == null) {
            Logger2.logError(Base64XorKt.decodeText(new byte[]{}, 168), null);
            return false;
        }
        String reportUrl = UrlParams.appendParams(configHolder.application, data.getHeader(), config.path, true, ParamMode.PRIMARY);
        String[] httpMethods = HttpHelper.httpMethods;
        urlBuilder = new StringBuilder(reportUrl);
        value = UrlParams.getJsonValue(payload, NativeStringDecoder.decodeString(new byte[]{}, 144), null, String.class);
        HttpHelper.appendParam(urlBuilder, Base64XorKt.decodeText(new byte[]{}, 94), value);
        // The raw offset in milliseconds divided by one hour gives hours as a float, ignoring
        // daylight saving; for example 19800000 ms becomes 5.5 and is sent as "5.5".
        timezone = 1.0F * (TimeZone.getDefault().getRawOffset()) / 3600000F;
        // Offsets are clamped to the range -12 to 12, so an offset of 14 hours is sent as "12.0".
        if (timezone < -12F) {
            timezone = -12F;
        }
        if (timezone > 12F) {
            timezone = 12F;
        }
        zone = timezone + "";
        HttpHelper.appendParam(urlBuilder, NativeStringDecoder.decodeString(new byte[]{}, 189), zone);
        value = UrlParams.getJsonValue(payload, Base64XorKt.decodeText(new byte[]{}, 104), null, String.class);
        // Both parameters below are appended only when this first value is non-empty; the second
        // lookup may still yield null.
        if (!TextUtils.isEmpty(value)) {
            String ab_version = UrlParams.getJsonValue(payload, Base64XorKt.decodeText(new byte[]{}, 239), null, String.class);
            HttpHelper.appendParam(urlBuilder, Base64XorKt.decodeText(new byte[]{}, 147), ab_version);
            HttpHelper.appendParam(urlBuilder, NativeStringDecoder.decodeString(new byte[]{}, 93), value);
        }
        value = UrlParams.getJsonValue(payload, NativeStringDecoder.decodeString(new byte[]{}, 220), null, String.class);
        HttpHelper.appendParam(urlBuilder, Base64XorKt.decodeText(new byte[]{}, 201), value);
        value = UrlParams.getJsonValue(payload, Base64XorKt.decodeText(new byte[]{}, 66), null, String.class);
        HttpHelper.appendParam(urlBuilder, Base64XorKt.decodeText(new byte[]{}, 230), value);
        value = UrlParams.getJsonValue(payload, NativeStringDecoder.decodeString(new byte[]{}, 19), null, String.class);
        HttpHelper.appendParam(urlBuilder, Base64XorKt.decodeText(new byte[]{}, 70), value);
        value = UrlParams.getJsonValue(payload, Base64XorKt.decodeText(new byte[]{}, 167), null, String.class);
        HttpHelper.appendParam(urlBuilder, Base64XorKt.decodeText(new byte[]{}, 16), value);
        value = UrlParams.getJsonValue(payload, NativeStringDecoder.decodeString(new byte[]{}, 175), null, String.class);
        HttpHelper.appendParam(urlBuilder, NativeStringDecoder.decodeString(new byte[]{}, 184), value);
        JSONArray appListArray = UrlParams.getJsonValue(payload, Base64XorKt.decodeText(new byte[]{}, 172), null, JSONArray.class);
        // An absent or empty array adds no parameter at all.
        if (appListArray != null && appListArray.length() > 0) {
            try {
                // The first element's field starts the string and each later element's field
                // follows a separator, so three elements give a, separator, b, separator, c;
                // optString yields "" for a missing key.
                appList = new StringBuilder(((JSONObject) appListArray.get(0)).optString(Base64XorKt.decodeText(new byte[]{}, 215)));
                for (i = 1; i < appListArray.length(); i++) {
                    appInfo = (JSONObject) appListArray.get(i);
                    appName = appInfo.optString(Base64XorKt.decodeText(new byte[]{}, 188));
                    appList.append(Base64XorKt.decodeText(new byte[]{}, 126)).append(appName);
                }
                filters = NativeStringDecoder.decodeString(new byte[]{}, 168);
                HttpHelper.appendParam(urlBuilder, filters, appList.toString());
            } catch (JSONException e) {
                // A JSON error drops only this parameter; the rest of the URL is still built and
                // sent.
                Logger2.logError(Base64XorKt.decodeText(new byte[]{}, 171), e);
            }
        }

        idsObj = UrlParams.getJsonValue(payload, NativeStringDecoder.decodeString(new byte[]{}, 13), null, JSONObject.class);
        did = DeviceIdHelper.extractId(idsObj);
        // The id parameter is added only when extraction returns a non-empty value.
        if (!TextUtils.isEmpty(did)) {
            idName = Base64XorKt.decodeText(new byte[]{}, 210);
            HttpHelper.appendParam(urlBuilder, idName, did);
        }

        url = urlBuilder.toString();
        String extraKey = NativeStringDecoder.decodeString(new byte[]{}, 152);
        String extraValue = QueryParamProvider.INSTANCE.getValue();
        try {
            // Both key and value must be non-empty; the Uri builder encodes the value as a query
            // parameter.
            if (!TextUtils.isEmpty(extraKey) && !TextUtils.isEmpty(extraValue)) {
                url = Uri.parse(url).buildUpon().appendQueryParameter(extraKey, extraValue).build().toString();
            }
        } catch (Throwable e) {
            Logger2.logError(NativeStringDecoder.decodeString(new byte[]{}, 185), e);
        }
        String responseData = null;
        try {
            HttpClientAdapter client = AppLog.getNetClient();
            // Encryption runs after every parameter has been added, so the whole assembled URL is
            // transformed.
            url = HttpHelper.encryptUrl(url);
            responseData = client.get(url, null);
            Logger2.logError(Base64XorKt.decodeText(new byte[]{}, 15) + responseData, null);
        } catch (
                Exception e) {
            // A network failure leaves responseData null, which makes the method return false
            // below.
            e.printStackTrace();
            Logger2.logError(NativeStringDecoder
                    .decodeString(new byte[]{}, 101), e);
        }
        JSONObject jsonObject = null;
        try {
            if (responseData != null) {
                jsonObject = new JSONObject(responseData);
                // The reply is cached as soon as it parses, before its status is checked, so
                // replies with a failing status are cached too.
                HttpHelper.cacheReport(jsonObject);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
            Logger2.logError(Base64XorKt.decodeText(new byte[]{}, 31) + responseData, e);
        }

        // Null here means either no reply arrived or it was not valid JSON.
        if (jsonObject == null) {
            return false;
        }
        filters = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 112), "");
        // Only an exact match of the status field with the expected string counts as success.
        if (Base64XorKt.decodeText(new byte[]{}, 214).equals(filters)) {
            success = true;
        }
        if (success) {
            // The inherited flag is set only on success and is never cleared in this method.
            this.uploaded = true;
        }
        return success;
    }

    @Override
    public boolean isEnabled() {
        // This task reports itself enabled under every condition.
        return true;
    }

    public UploadTask(EventManager eventManager) {
        super(eventManager);
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 252);

    }

    @Override
    public long getInterval() {
        // One hour in milliseconds.
        return 3600000L;

    }

    @Override
    public long[] getIntervals() {
        // Reuses the delay array from IdReportTask rather than defining its own.
        return IdReportTask.NO_DELAYS;

    }
}
