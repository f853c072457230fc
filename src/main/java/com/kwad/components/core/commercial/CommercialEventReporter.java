/*
 * Sends detail logs to CommercialLogger. Each public method fills a CommercialDetailBuilder with
 * an event key, a time, its own fields and a status code, then passes it to sendDetailLog.
 * sendDetailLog wraps the builder in a CommercialEventBuilder tagged BusinessType.COMMERCIAL. Only
 * reportDetailEvent asks for full sampling; the text and duration reports take the sampled path.
 * Every public method catches any Throwable and hands it to
 * ServiceProvider.reportSdkCaughtException, so a reporting failure never reaches the caller.
 */
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class CommercialEventReporter {

    // Flagged logs are always sent; all others are sampled at 1%.
    private static void sendDetailLog(CommercialDetailBuilder CommercialDetailBuilder, boolean fullSampling) {
        // The flag picks the category as well as the rate, so full and sampled detail logs are
        // recorded under separate categories.
        CommercialLogger.report(CommercialEventBuilder.create().setCategory(fullSampling ? Base64XorKt.decodeText(new byte[]{}, 222) : NativeStringDecoder.decodeString(new byte[]{}, 16)).setSampleRate(fullSampling ? 1.0d : 0.01d).setTags(Base64XorKt.decodeText(new byte[]{}, 141), Base64XorKt.decodeText(new byte[]{}, 194)).setData(CommercialDetailBuilder).setBusinessType(BusinessType.COMMERCIAL));
    }

    public static void reportDetailDuration(String key, long time, long duration, String message) {
        try {
            // Status 3 tags duration records, set apart from 2 for error events and 1 for plain
            // text.
            sendDetailLog(new CommercialDetailBuilder().setEventKey(key).setTime(time).setDuration(duration).setMessage(message).setStatus(3L), false);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDetailEvent(String key, long time, int errorCode, String message, String errorMsg) {
        try {
            sendDetailLog(new CommercialDetailBuilder().setEventKey(key).setTime(time).setErrorCode(errorCode).setMessage(message).setErrorMsg(errorMsg).setStatus(2L), true);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDetailText(String key, long time, String message) {
        try {
            sendDetailLog(new CommercialDetailBuilder().setEventKey(key).setMessage(message).setTime(time).setStatus(1L), false);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
