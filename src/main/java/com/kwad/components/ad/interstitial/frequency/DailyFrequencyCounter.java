/*
 * Counts interstitial shows per day under its own KeyValueStore entry. recordShow parses the saved
 * JSON and increments showCount when lastShowTime is on today's date by the shared format.
 * Otherwise it restarts at 1 with a fresh stamp, and then it writes the record back. getShowCount
 * parses the same entry and gives 0 when it is missing, unreadable or from another day. Errors are
 * logged through LogManager.printStackTrace.
 */
package com.kwad.components.ad.interstitial.frequency;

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

@KsJson
public class DailyFrequencyCounter extends BaseResponseModel {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(ksPA.ooOoOooo(new byte[]{}, 51));

    /**
     * Restamped only when counting restarts, so after several same-day shows it still holds the
     * first show's time.
     */
    public long lastShowTime = -1;
    public int showCount = 0;

    public static void recordShow(Context context) {
        String json = KeyValueStore.getInterstitialFrequencyData();
        DailyFrequencyCounter counter = new DailyFrequencyCounter();
        // The first recorded show creates the entry directly with count 1 and skips parsing.
        if (TextUtils.isEmpty(json)) {
            counter.showCount = 1;
            counter.lastShowTime = System.currentTimeMillis();
            KeyValueStore.saveInterstitialFrequencyData(context, counter.toJson().toString());
        } else {
            try {
                counter.parseJson(new JSONObject(json));
                boolean isSameDay = isSameDay(counter.lastShowTime, System.currentTimeMillis());
                if (isSameDay) {
                    counter.showCount++;
                } else {
                    counter.showCount = 1;
                    counter.lastShowTime = System.currentTimeMillis();
                }
                KeyValueStore.saveInterstitialFrequencyData(context, counter.toJson().toString());
            } catch (Exception ex) {
                LogManager.printStackTrace(ex);
            }
        }
    }

    private static boolean isSameDay(long time1, long time2) {
        if (time1 <= 0 || time2 <= 0) return false;
        try {
            Date date1 = new Date(time1);
            Date date2 = new Date(time2);
            // Both instants go through the same pattern, so two stamps count as one day exactly
            // when their formatted strings are equal.
            String date1Str = dateFormat.format(date1);
            String date2Str = dateFormat.format(date2);
            return date1Str.equals(date2Str);
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
        return false;
    }

    public static int getShowCount() {
        String json = KeyValueStore.getInterstitialFrequencyData();
        if (TextUtils.isEmpty(json)) {
            return 0;
        } else {
            DailyFrequencyCounter counter = new DailyFrequencyCounter();
            try {
                counter.parseJson(new JSONObject(json));
                boolean isSameDay = isSameDay(counter.lastShowTime, System.currentTimeMillis());
                if (isSameDay) {
                    // A stale record is not cleared here; it reads as 0 until recordShow
                    // overwrites it.
                    return counter.showCount;
                } else {
                    return 0;
                }
            } catch (Exception ex) {
                LogManager.printStackTrace(ex);
            }
        }
        return 0;
    }
}
