/*
 * Keeps per-day counters of records keyed by ad style and task type, stored as a JSON array string
 * in SharedPreferences, and decides whether another one is allowed. recordWatch handles each
 * template once: it merges a count into the loaded records and writes the whole list back.
 * loadRecords parses the stored array and keeps only records whose formatted timestamp matches
 * today's formatted date. isWatchAllowed sums the counts of style-15 records, checks them against
 * a stored maximum, and requires a stored interval to have passed since the latest timestamp. Each
 * preference access takes its Context from ServiceProvider and falls back to defaults or null when
 * there is none.
 */
package com.kwad.sdk.core.watchlimit;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.request.model.WatchRecord;
import com.kwad.sdk.core.response.helper.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import com.kwad.sdk.service.api.ContextService;

import org.json.JSONArray;
import org.json.JSONObject;

public class WatchLimiter {

  @Nullable
  private static SimpleDateFormat createDateFormat() {
    return new SimpleDateFormat(Base64XorKt.decodeText(new byte[]{}, 93));
  }

  /**
   * SimpleDateFormat is not thread-safe, so each thread builds its own instance lazily through
   * createDateFormat.
   */
  public static ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>() {
    @Nullable
    @Override
    public final SimpleDateFormat initialValue() {
      return createDateFormat();
    }
  };

  private static volatile WatchLimiter instance;

  /**
   * Double-checked locking; the volatile field makes a fully built instance visible to other
   * threads.
   */
  public static WatchLimiter getInstance() {
    if (instance == null) {
      synchronized (WatchLimiter.class) {
        if (instance == null) {
          instance = new WatchLimiter();
        }
      }
    }
    return instance;
  }

  public static boolean isWatchAllowed() {
    int i2 = 0;
    List<WatchRecord> styleRecords = getStyleRecords(15);
    if (styleRecords.size() == 0) {
      return true;
    }
    // Starting at -1 means any stored timestamp becomes the latest.
    long j = -1;
    Iterator<WatchRecord> it = styleRecords.iterator();
    while (it.hasNext()) {
      WatchRecord next = it.next();
      i2 += next.count;
      long j2 = next.timestamp;
      if (j2 > j) {
        j = j2;
      }
    }
    StringBuilder sb = new StringBuilder();
    sb.append(Base64XorKt.decodeText(new byte[]{}, 145));
    sb.append(i2);
    sb.append(Base64XorKt.decodeText(new byte[]{}, 43));
    sb.append(j);
    LogManager.d(Base64XorKt.decodeText(new byte[]{}, 146), sb.toString());
    // Example: with the default maximum of 30, a total of 30 still passes and 31 is refused.
    if (i2 > getMaxCount()) {
      return false;
    }
    // The interval is in seconds; the default 1200 becomes 1,200,000 ms, so with latest timestamp
    // T the call returns true only once the current time reaches T + 1,200,000.
    return (((long) getIntervalSeconds()) * 1000) + j <= System.currentTimeMillis();
  }

  /**
   * 读取今天的看广告记录
   */
  public static List<WatchRecord> loadRecords() {
    Context context = ServiceProvider.get(ContextService.class).getContext();
    if (context == null) {
      return null;
    }
    String string = getString(Base64XorKt.decodeText(new byte[]{}, 123));
    ArrayList<WatchRecord> arrayList = new ArrayList<>();
    // A parse failure is swallowed, keeping only the records parsed before it; a missing string
    // yields an empty list.
    try {
      JSONArray jSONArray = new JSONArray(string);
      int length = jSONArray.length();
      for (int i = 0; i < length; i++) {
        JSONObject jSONObject = jSONArray.getJSONObject(i);
        WatchRecord watchRecord = new WatchRecord();
        watchRecord.parseJson(jSONObject);
        arrayList.add(watchRecord);
      }
    } catch (Exception ignored) {
    }
    // Records from earlier days are dropped here, so the next save no longer writes them back.
    ArrayList arrayList2 = new ArrayList<>();
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      WatchRecord watchRecord2 = (WatchRecord) it.next();
      if (isToday(watchRecord2)) {
        arrayList2.add(watchRecord2);
      }
    }
    return arrayList2;
  }

  private static int getMaxCount() {
    Context context = ServiceProvider.get(ContextService.class).getContext();
    if (context == null) {
      // Default maximum used when there is no Context or no stored value.
      return 30;
    }
    SharedPreferences sharedPreferences =
        context.getSharedPreferences(Base64XorKt.decodeText(new byte[]{}, 240),
            0);
    return sharedPreferences.getInt(NativeStringDecoder.decodeString(new byte[]{}, 176), 30);
  }

  private static long getIntervalSeconds() {
    Context context = ServiceProvider.get(ContextService.class).getContext();
    if (context == null) {
      // Default interval in seconds, used when there is no Context or no stored value.
      return 1200;
    }
    SharedPreferences sharedPreferences =
        context.getSharedPreferences(NativeStringDecoder.decodeString(new byte[]{}, 53),
            0);
    return sharedPreferences.getLong(NativeStringDecoder.decodeString(new byte[]{}, 246), 1200);
  }

  private static void saveString(String key, String value) {
    Context context = ServiceProvider.get(ContextService.class).getContext();
    if (context == null) {
      return;
    }
    context.getSharedPreferences(Base64XorKt.decodeText(new byte[]{},
            53), 0).edit().putString(key, value).apply();
  }

  private static boolean isToday(@NonNull WatchRecord watchRecord) {
    long j = watchRecord.timestamp;
    // A zero or negative timestamp never counts as today.
    if (j <= 0) {
      return false;
    }
    SimpleDateFormat simpleDateFormat = dateFormatHolder.get();
    return TextHelper.formatTimestamp(j, simpleDateFormat).equals(simpleDateFormat.format(new Date()));
  }

  /**
   * 保存看广告信息
   */
  public static void recordWatch(AdTemplate adTemplate) {
    // The watched flag is set only after a successful save, so the same template is counted at
    // most once.
    if (adTemplate.watched) {
      LogManager.d(Base64XorKt.decodeText(new byte[]{}, 38), Base64XorKt.decodeText(new byte[]{}, 66));
    } else {
      saveWatchRecord(adTemplate);
    }
  }

  private static void saveWatchRecord(AdTemplate adTemplate) {
    int taskType = AdTemplateUtils.getTaskType(adTemplate);
    int adStyle = AdTemplateUtils.getAdStyle(adTemplate);
    List<WatchRecord> loadRecords = loadRecords();
    boolean z = false;
    if (loadRecords == null || loadRecords.size() == 0) {
      loadRecords = new ArrayList<>();
      loadRecords.add(new WatchRecord(adStyle, taskType, 1, System.currentTimeMillis()));
    } else {
      Iterator<WatchRecord> it = loadRecords.iterator();
      while (it.hasNext()) {
        WatchRecord next = it.next();
        if (next.adStyle == adStyle && next.taskType == taskType) {
          // The count grows first; a record from an earlier day is then reset to 1 with a new
          // timestamp. A match from today keeps its old timestamp.
          next.count++;
          if (!isToday(next)) {
            next.count = 1;
            next.setLastWatchTime(System.currentTimeMillis());
          }
          z = true;
          break;
        }
      }
      // An unseen style and task pair is appended with count 1.
      if (!z) {
        loadRecords.add(new WatchRecord(adStyle, taskType, 1, System.currentTimeMillis()));
      }
    }
    // The full list is rewritten as one JSON array.
    saveString(NativeStringDecoder.decodeString(new byte[]{}, 202),
            JsonUtils.toJsonArray(loadRecords).toString());
    adTemplate.watched = true;
  }

  @NonNull
  private static List<WatchRecord> getStyleRecords(int i) {
    ArrayList<WatchRecord> arrayList = new ArrayList<>();
    List<WatchRecord> loadRecords = loadRecords();
    if (loadRecords != null && loadRecords.size() != 0) {
      Iterator<WatchRecord> it = loadRecords.iterator();
      while (it.hasNext()) {
        WatchRecord next = it.next();
        if (15 == next.adStyle) {
          arrayList.add(next);
        }
      }
    }
    return arrayList;
  }

  public static void saveWatchState(int i, long j) {
    Context context = ServiceProvider.get(ContextService.class).getContext();
    if (context == null) {
      return;
    }
    // Both values go into one editor, so they are applied together.
    context.getSharedPreferences(Base64XorKt.decodeText(new byte[]{}, 204), 0)
            .edit()
            .putInt(Base64XorKt.decodeText(new byte[]{}, 187), i)
            .putLong(NativeStringDecoder.decodeString(new byte[]{}, 81), j)
            .apply();
  }

  private static String getString(String str) {
    Context context = ServiceProvider.get(ContextService.class).getContext();
    if (context == null) {
      return null;
    }
    // Returns null when there is no Context or the key is not stored.
    return context.getSharedPreferences(NativeStringDecoder.decodeString(new byte[]{}, 171),
            0).getString(str, null);
  }
}
