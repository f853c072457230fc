/*
 * Reports ad events to CommercialLogger through one shared path. Each public method builds an
 * AdReportInfo with a key, a time and a status code from 1 to 8 that marks the shape of the
 * report, then sends it. Every method except reportFullEvent goes through sendLog, which always
 * passes false and so takes the sampled path. reportFullEvent passes true and adds an error code,
 * an error message and a message. All public methods route any Throwable to
 * ServiceProvider.reportSdkCaughtException, so logging cannot break the calling flow.
 */
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class CommercialReporter {

    /**
     * Default path for the reports with status 1 to 6 and 8, which keeps the sampling choice in
     * one place.
     */
    private static void sendLog(AdReportInfo adReportInfo) {
        sendLogWithFlag(adReportInfo, false);
    }

    public static void reportEvent(String key, long time) {
        try {
            sendLog(new AdReportInfo().setEventKey(key).setTime(time).setStatus(1L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventWithCount(String key, long time, int count) {
        try {
            sendLog(new AdReportInfo().setEventKey(key).setStatus(8L).setCount(count).setTime(time));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventWithIndex(String key, long time, int index) {
        try {
            // The index travels in the count field; status 2, rather than 8, is what tells it
            // apart from reportEventWithCount.
            sendLog(new AdReportInfo().setEventKey(key).setTime(time).setCount(index).setStatus(2L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventWithMessage(String key, long time, String message) {
        try {
            sendLog(new AdReportInfo().setEventKey(key).setTime(time).setMessage(message).setStatus(4L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventWithText(String key, long time, String text) {
        try {
            sendLog(new AdReportInfo().setEventKey(key).setMessage(text).setTime(time).setStatus(5L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventWithType(String key, long time) {
        try {
            // Carries no payload beyond key and time; its status 6 is the only difference from
            // reportEvent's status 1.
            sendLog(new AdReportInfo().setEventKey(key).setTime(time).setStatus(6L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventWithValue(String key, long time, String value) {
        try {
            // The message, text and value reports all store their string through setMessage, so
            // only the status (4, 5 or 3) distinguishes them downstream.
            sendLog(new AdReportInfo().setEventKey(key).setTime(time).setMessage(value).setStatus(3L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportFullEvent(String key, long time, int errorCode, String errorMsg, String message) {
        try {
            sendLogWithFlag(new AdReportInfo().setEventKey(key).setTime(time).setErrorCode(errorCode).setMessage(message).setErrorMsg(errorMsg).setStatus(7L), true);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    // Flagged logs are always sent; all others are sampled at 1%.
    private static void sendLogWithFlag(AdReportInfo adReportInfo, boolean fullSampling) {
        // The flag chooses the category as well as the rate, so full and sampled logs end up under
        // different categories.
        CommercialLogger.report(CommercialEventBuilder.create().setCategory(fullSampling ? Base64XorKt.decodeText(new byte[]{}, 147) : NativeStringDecoder.decodeString(new byte[]{}, 24)).setSampleRate(fullSampling ? 1.0d : 0.01d).setTags(Base64XorKt.decodeText(new byte[]{}, 100), NativeStringDecoder.decodeString(new byte[]{}, 0)).setData(adReportInfo).setBusinessType(BusinessType.COMMERCIAL));
    }
}
