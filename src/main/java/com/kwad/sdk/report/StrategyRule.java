/*
 * Describes one sampling rule: a probability, an action type, a device filter and an action
 * filter, each read from JSON. ReportManager tests the device filter once and caches the outcome
 * in its state, tests the action filter against each event, and then compares the probability with
 * its per-process random factor.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyRule implements JsonConvertible {
    public int actionType;
    public DeviceFilter deviceFilter;
    public ActionFilter actionFilter;
    public double probability;

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public final void parseJson(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) return;

        // No default is given, so a missing probability becomes NaN, and such a rule can never be
        // chosen.
        probability = jsonObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 103));
        // Defaults to 1; ReportManager only treats the value 2 differently.
        actionType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 59), 1);

        deviceFilter = new DeviceFilter();
        // If the sub-object is missing, the filter keeps null lists, which the checks treat as
        // match-all.
        deviceFilter.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 154)));

        actionFilter = new ActionFilter();
        actionFilter.parseJson(jsonObject.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 44)));
    }

    public static final class ActionFilter implements JsonConvertible {
        public List<String> pageNames;
        public List<String> pageUrlKeywords;
        public List<String> eventTypes;

        @Override
        public final JSONObject toJson() {
            return null;
        }

        /**
         * Each list is rebuilt from its own JSON array; a missing array leaves it empty, which
         * also matches everything.
         */
        public final void parseJson(@Nullable JSONObject jsonObject) {
            if (jsonObject == null) return;

            eventTypes = new ArrayList<>();
            JSONArray eventTypeArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 151));
            if (eventTypeArray != null) {
                for (int i = 0; i < eventTypeArray.length(); i++) {
                    // optString converts non-string entries to text and gives an empty string for
                    // null entries.
                    eventTypes.add(eventTypeArray.optString(i));
                }
            }

            pageNames = new ArrayList<>();
            JSONArray pageNameArray = jsonObject.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 93));
            if (pageNameArray != null) {
                for (int i = 0; i < pageNameArray.length(); i++) {
                    pageNames.add(pageNameArray.optString(i));
                }
            }

            pageUrlKeywords = new ArrayList<>();
            JSONArray pageUrlArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 131));
            if (pageUrlArray != null) {
                for (int i = 0; i < pageUrlArray.length(); i++) {
                    pageUrlKeywords.add(pageUrlArray.optString(i));
                }
            }
        }
    }

    public static final class DeviceFilter implements JsonConvertible {
        public static int STATE_ALLOWED = 1;
        public static int STATE_UNKNOWN = -1;
        public static int STATE_DENIED = 0;
        public List<String> appIds;
        public List<String> sdkVersions;
        public List<String> deviceIds;
        /**
         * Starts as unknown, meaning the device checks have not run yet; setAllowed then fixes it
         * as allowed or denied.
         */
        public int state = STATE_UNKNOWN;

        public final boolean isAllowed() {
            return state == STATE_ALLOWED;
        }

        public final void setAllowed(boolean state) {
            this.state = state ? STATE_ALLOWED : STATE_DENIED;
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }

        /**
         * A null object leaves all three lists null, so the filter lets every device through.
         */
        public final void parseJson(@Nullable JSONObject jsonObject) {
            if (jsonObject == null) return;

            appIds = new ArrayList<>();
            JSONArray appIdArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 147));
            if (appIdArray != null) {
                for (int i = 0; i < appIdArray.length(); i++) {
                    appIds.add(appIdArray.optString(i));
                }
            }

            sdkVersions = new ArrayList<>();
            JSONArray sdkVersionArray = jsonObject.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 193));
            if (sdkVersionArray != null) {
                for (int i = 0; i < sdkVersionArray.length(); i++) {
                    sdkVersions.add(sdkVersionArray.optString(i));
                }
            }

            deviceIds = new ArrayList<>();
            JSONArray deviceIdArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 129));
            if (deviceIdArray != null) {
                for (int i = 0; i < deviceIdArray.length(); i++) {
                    deviceIds.add(deviceIdArray.optString(i));
                }
            }
        }
    }
}
