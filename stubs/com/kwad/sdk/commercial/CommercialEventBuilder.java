// Stand-in for the ad SDK's commercial log event builder (outside code): holds the category, sample rate, tag,
// context and payload that the SDK's reporters set under their several names, for CommercialReporter to send.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogType;

public final class CommercialEventBuilder {
    String category;
    double sampleRate = 1.0;
    String tagKey;
    String tagValue;
    ReportContext context;
    Object type;
    JsonModel data;

    public static CommercialEventBuilder create() {
        return new CommercialEventBuilder();
    }

    public CommercialEventBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public CommercialEventBuilder setEventName(String name) {
        return setCategory(name);
    }

    public CommercialEventBuilder setSampleRate(double rate) {
        this.sampleRate = rate;
        return this;
    }

    public CommercialEventBuilder setRatio(double rate) {
        return setSampleRate(rate);
    }

    public CommercialEventBuilder setTags(String key, String value) {
        this.tagKey = key;
        this.tagValue = value;
        return this;
    }

    public CommercialEventBuilder setKeys(String key, String value) {
        return setTags(key, value);
    }

    public CommercialEventBuilder setParam(String key, String value) {
        return setTags(key, value);
    }

    public CommercialEventBuilder setContext(ReportContext context) {
        this.context = context;
        return this;
    }

    public CommercialEventBuilder setReportContext(ReportContext context) {
        return setContext(context);
    }

    public CommercialEventBuilder setBusinessType(BusinessType type) {
        this.type = type;
        return this;
    }

    public CommercialEventBuilder setType(LogType type) {
        this.type = type;
        return this;
    }

    public CommercialEventBuilder setData(JsonModel data) {
        this.data = data;
        return this;
    }

    public CommercialEventBuilder setInfo(JsonModel info) {
        return setData(info);
    }

    public CommercialEventBuilder setMessage(JsonModel message) {
        return setData(message);
    }

    public CommercialEventBuilder build(JsonModel info) {
        return setData(info);
    }
}
