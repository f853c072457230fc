/*
 * Holds the parsed strategy: an ordered rule list and an upload interval. parseJson fills both
 * from a JSON object, building one StrategyRule for each array element. ReportManager reads rules
 * for matching and the interval through getIntervalTime.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyConfig implements JsonConvertible {
    public List<StrategyRule> rules;
    public long intervalTime;

    public final long getIntervalTime() {
        // A zero or negative interval falls back to 5000 ms.
        if (intervalTime > 0) {
            return intervalTime;
        } else {
            return 5000L;
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public final void parseJson(@Nullable JSONObject jsonObject) {
        // The JSON object is dereferenced here, so the argument must not be null; ReportManager
        // always passes one it has just built.
        intervalTime = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 168), 5000);
        // After parsing, rules is never null, but it can be empty when the array is missing.
        rules = new ArrayList<>();
        JSONArray ruleArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 234));
        if (ruleArray != null) {
            for (int i = 0; i < ruleArray.length(); i++) {
                StrategyRule rule = new StrategyRule();
                // An element that is not an object yields a rule left at its defaults.
                rule.parseJson(ruleArray.optJSONObject(i));
                rules.add(rule);
            }
        }
    }
}
