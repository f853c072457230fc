/*
 * Holds one pending ad log: its target url, extra JSON, action type, tag, creation time, retry
 * count and listener. Each setter returns the same instance, so AdLogQueue.enqueue can chain them,
 * and toString builds the text that the queue's log lines print.
 */
package com.kwad.sdk.core.adlog.queue;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.listener.AdLogListener;
import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/**
 * 表示一条待发送的广告日志
 */
public final class AdLogEntry {
    public String url;
    public JSONObject extraJson;
    public int actionType;
    public String tag;
    /**
     * Wall-clock milliseconds. AdLogQueue.pollForRetry subtracts this from the current time to
     * decide whether the entry has expired.
     */
    public long createTime;
    /**
     * No setter touches this. AdLogQueue.pollForRetry adds one on each successful poll, and
     * enqueue turns the entry away once it reaches the configured maximum.
     */
    public int retryCount;
    public AdLogListener listener;

    public static AdLogEntry create() {
        return new AdLogEntry();
    }

    public final AdLogEntry setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public final AdLogEntry setListener(AdLogListener listener) {
        this.listener = listener;
        return this;
    }

    public final AdLogEntry setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public final AdLogEntry setUrl(String url) {
        this.url = url;
        return this;
    }

    public final AdLogEntry setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final AdLogEntry setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    @NonNull
    @Override
    public final String toString() {
        // Joins the listener's summary, the retry count, the action type and the tag, with decoded
        // separators between them. The tag and a closing '}' are passed to
        // TextHelper.appendAndBuild for the final string.
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 102));

        sb.append(listener.summary)
                .append(NativeStringDecoder.decode(new byte[]{}, 220))
                .append(retryCount)
                .append(NativeStringDecoder.decode(new byte[]{}, 248))
                .append(actionType)
                .append(Base64XorKt.decode(new byte[]{}, 72));

        return TextHelper.appendAndBuild(sb, tag, '}');
    }
}
