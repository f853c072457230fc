/*
 * Tracks two counters in one JSON record in KeyValueStore, and both share a single timestamp.
 * recordPrimary and recordSecondary each load the record. On the same day they add one to their
 * own count; on a new day they set their own count to 1, zero the other and restamp. Either way
 * they save the record. The getters only parse and return a stored count. Unlike the record
 * methods they make no day check, so a count from an earlier day is returned until the next record
 * call resets it.
 */
package com.kwad.components.ad.interstitial.counter;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.utils.KeyValueStore;
import com.x.q.ksPA;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 两个按天计数，跨天后记录其中一个时另一个清零
 */
@KsJson
public class DailyTypedCounter extends BaseResponseModel {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(ksPA.ooOoOooo(new byte[]{}, 46));

    /**
     * Written only when the record is created or a new day begins, so it marks when counting for
     * the current day started.
     */
    public long lastShowTime = -1;
    public int primaryCount = 0;
    public int secondaryCount = 0;

    public static void recordPrimary(Context context) {
        String json = KeyValueStore.getInterstitialDailyCountData();
        DailyTypedCounter counter = new DailyTypedCounter();
        if (TextUtils.isEmpty(json)) {
            // On an empty store only the primary count starts at 1; the secondary count keeps its
            // initial 0.
            counter.primaryCount = 1;
            counter.lastShowTime = System.currentTimeMillis();
            KeyValueStore.saveInterstitialDailyCountData(context, counter.toJson().toString());
        } else {
            try {
                counter.parseJson(new JSONObject(json));
                boolean isSameDay = isSameDay(counter.lastShowTime,
                        System.currentTimeMillis());
                if (isSameDay) {
                    counter.primaryCount++;
                } else {
                    counter.primaryCount = 1;
                    counter.secondaryCount = 0;
                    counter.lastShowTime = System.currentTimeMillis();
                }
                KeyValueStore.saveInterstitialDailyCountData(context, counter.toJson().toString());
            } catch (Exception ex) {
                LogManager.printStackTraceOnly(ex);
            }
        }
    }

    public static void recordSecondary(Context context) {
        String json = KeyValueStore.getInterstitialDailyCountData();
        DailyTypedCounter counter = new DailyTypedCounter();
        if (TextUtils.isEmpty(json)) {
            counter.secondaryCount = 1;
            counter.lastShowTime = System.currentTimeMillis();
            KeyValueStore.saveInterstitialDailyCountData(context, counter.toJson().toString());
        } else {
            try {
                counter.parseJson(new JSONObject(json));
                boolean isSameDay = isSameDay(counter.lastShowTime,
                        System.currentTimeMillis());
                if (isSameDay) {
                    counter.secondaryCount++;
                } else {
                    counter.secondaryCount = 1;
                    counter.primaryCount = 0;
                    counter.lastShowTime = System.currentTimeMillis();
                }
                KeyValueStore.saveInterstitialDailyCountData(context, counter.toJson().toString());
            } catch (Exception ex) {
                LogManager.printStackTraceOnly(ex);
            }
        }
    }

    private static boolean isSameDay(long time1, long time2) {
        // Non-positive stamps never compare equal, so a record without a valid time is treated as
        // a new day.
        if (time1 <= 0 || time2 <= 0)
            return false;
        try {
            Date date1 = new Date(time1);
            Date date2 = new Date(time2);
            String date1Str = dateFormat.format(date1);
            String date2Str = dateFormat.format(date2);
            return date1Str.equals(date2Str);
        } catch (Exception ex) {
            LogManager.printStackTraceOnly(ex);
        }
        return false;
    }

    public static int getPrimaryCount() {
        String json = KeyValueStore.getInterstitialDailyCountData();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyTypedCounter counter = new DailyTypedCounter();
        try {
            counter.parseJson(new JSONObject(json));
            // Returns the raw stored value even if it belongs to an earlier day; a parse failure
            // falls through to 0.
            return counter.primaryCount;
        } catch (Exception ex) {
            LogManager.printStackTraceOnly(ex);
        }
        return 0;
    }

    public static int getSecondaryCount() {
        String json = KeyValueStore.getInterstitialDailyCountData();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyTypedCounter counter = new DailyTypedCounter();
        try {
            counter.parseJson(new JSONObject(json));
            return counter.secondaryCount;
        } catch (Exception ex) {
            LogManager.printStackTraceOnly(ex);
        }
        return 0;
    }
}
