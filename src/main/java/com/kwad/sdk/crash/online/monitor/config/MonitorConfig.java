/*
 * Monitoring settings filled from JSON: a bit-flag field with tests for single bits, a ratio,
 * package and thread filter lists, timing values and per-app rules. Once parsing ends,
 * afterParseJson moves the rule list into a map keyed by appId. findAppRule reads that map and
 * falls back to the entry under a fixed decoded key.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends BaseResponseModel {
    public int flags;
    public double ratio;
    public List<String> allowedPackages = new ArrayList<>();
    public List<String> ignoredPackages = new ArrayList<>();
    public List<String> allowedThreads = new ArrayList<>();
    public List<String> ignoredThreads = new ArrayList<>();
    // 各app规则，解析后按appId存入appRuleMap
    public List<AppBlockRule> appRules = new ArrayList<>();
    public Map<String, AppBlockRule> appRuleMap = new HashMap<>();
    public int blockTimeout;
    public int blockThreshold;

    /**
     * Each flag test masks one bit; with flags set to 5 (binary 101), isFlag4Set and isFlag1Set
     * return true and isFlag2Set returns false.
     */
    public final boolean isFlag4Set() {
        return (flags & 4) != 0;
    }

    public final boolean isFlag1Set() {
        return (this.flags & 1) != 0;
    }

    public final boolean isFlag2Set() {
        return (this.flags & 2) != 0;
    }

    public final boolean isFlagsEmpty() {
        return this.flags == 0;
    }

    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (appRules != null) {
            // A rule whose appId repeats an earlier one replaces it in the map. The list is
            // cleared afterwards, so from then on only the map holds the rules.
            for (AppBlockRule rule : appRules) {
                appRuleMap.put(rule.appId, rule);
            }
            appRules.clear();
        }
    }

    @Nullable
    public final AppBlockRule findAppRule(String appId) {
        if (appRuleMap == null) {
            return null;
        }
        // A null or empty appId skips the map lookup and goes straight to the fallback entry.
        AppBlockRule rule = TextUtils.isEmpty(appId) ? null : appRuleMap.get(appId);
        // 未命中时回退到固定key对应的规则
        return rule == null ? appRuleMap.get(Base64XorKt.decodeText(new byte[]{}, 171)) : rule;
    }
}
