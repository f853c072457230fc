/*
 * Carries two caller-set strings, custom data and a user id, plus an empty JSON options object;
 * the nested Builder collects the strings and build() copies them into a new instance.
 */
package com.qq.e.ads.rewardvideo;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class ServerSideVerificationOptions {
    public static final String ACTION = Base64XorKt.decodeText(new byte[]{}, 129);
    public static final String TRANS_ID = Base64XorKt.decodeText(new byte[]{}, 207);

    public String customData;

    public String userId;

    /**
     * Starts empty and no code in this class writes to it; getOptions returns this same object.
     */
    public final JSONObject options = new JSONObject();

    /**
     * Private, so instances come only from Builder.build(); later setter calls on the builder
     * don't change this instance.
     */
    private ServerSideVerificationOptions(Builder builder) {
        this.customData = builder.customData;
        this.userId = builder.userId;
    }

    public String getCustomData() {
        return this.customData;
    }

    public JSONObject getOptions() {
        return this.options;
    }

    public String getUserId() {
        return this.userId;
    }

    public static class Builder {
        public String customData;

        public String userId;

        /**
         * Each call makes a new instance from the current values; any field never set stays null.
         */
        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
