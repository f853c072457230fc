/*
 * Gives one shared access point to the fetched ad configuration held in an AppConfig. Colour
 * getters check each stored colour string and return a fixed fallback when it cannot be parsed.
 * Flag getters turn stored integers into booleans. loadItems builds a list from a JSON object
 * stored per key, and setCachedVersion updates the version in memory, in preferences and for event
 * listeners. The same AppConfig is handed to the ConfigFetcher, so whatever the fetcher applies is
 * what these getters read.
 */
package app.ads.config2;

import android.graphics.Color;

import app.sdk.ads.core.lib.action.ConfigChangedEvent;
import app.eventbus.EventBus;
import app.sdk.ads.core.lib.model.ItemConfig;
import app.cleanup.StorageCleaner;
import app.cache.util.JsonUtils;
import app.cache.util.ScreenUtil;
import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppSettings {
  /**
   * volatile is needed for the double-checked locking in getInstance, so another thread never sees
   * a partly constructed instance.
   */
  public static volatile AppSettings instance;
  public AppConfig store;
  public ConfigFetcher fetcher;

  /**
   * The fetcher gets the same store object rather than a copy, so config applied by the fetcher is
   * visible here at once.
   */
  public AppSettings() {
    this.store = new AppConfig();
    this.fetcher = new ConfigFetcher(store);
  }

  /**
   * The lock is taken only while instance is still null; the second check stops two threads that
   * both passed the first check from creating two instances.
   */
  public static AppSettings getInstance() {
    if (instance == null) {
      synchronized (AppSettings.class) {
        if (instance == null) {
          instance = new AppSettings();
        }
      }
    }
    return instance;
  }

  public int getCachedVersion() {
    return store.cachedVersion;
  }

  /**
   * Color.parseColor is used only as a check and its int result is discarded. A null or malformed
   * value throws, is caught, and is replaced by the fallback. For example "#FF0000" is returned
   * unchanged, while "FF0000" without '#' throws and the fallback is returned. The other colour
   * getters below follow the same pattern.
   */
  public String getPrimaryColor() {
    String color = store.primaryColor;
    String fallback = NativeStringDecoder.decodeString(new byte[]{}, 224);
    float density = ScreenUtil.density;
    try {
      Color.parseColor(color);
    } catch (Throwable e) {
      color = fallback;
    }
    return color;
  }

  /**
   * Only the exact value 1 counts as enabled; 0, 2 or any other value reads as disabled, and the
   * other flag getters work the same way.
   */
  public boolean isSplashEnabled() {
    return store.splashFlag == 1;
  }

  public String getSecondaryColor() {
    String color = store.secondaryColor;
    String fallback = Base64XorKt.decodeText(new byte[]{}, 130);
    float density = ScreenUtil.density;
    try {
      Color.parseColor(color);
    } catch (Throwable e) {
      color = fallback;
    }
    return color;
  }

  public boolean isBannerEnabled() {
    return store.bannerFlag == 1;
  }

  public String getBackgroundColor() {
    String color = store.backgroundColor;
    String fallback = NativeStringDecoder.decodeString(new byte[]{}, 1);
    float density = ScreenUtil.density;
    try {
      Color.parseColor(color);
    } catch (Throwable e) {
      color = fallback;
    }
    return color;
  }

  /**
   * There are three outcomes. No JSONObject under the key returns the shared store.rules list. An
   * object without the array returns null. Otherwise there is one Pair2 per element, built from
   * three string fields.
   */
  public List<ItemConfig.Pair2> loadItems(String key) {
    // instanceof is false for null, so a missing key and a non-object value both fall back to
    // store.rules.
    boolean contains = store.extras.get(key) instanceof JSONObject;
    JSONObject obj = contains ? (JSONObject) store.extras.get(key) : null;
    if (obj == null) {
      return store.rules;
    }

    JSONArray jsonArray = JsonUtils.getJSONArray(obj, Base64XorKt.decodeText(new byte[]{}, 44));

    if (jsonArray == null) {
      return null;
    }

    final int length = jsonArray.length();
    // The list is created on the first element, so an empty array also returns null.
    List<ItemConfig.Pair2> items = null;

    for (int i = 0; i < length; i++) {

      // optJSONObject yields null for an element that is not a JSON object, and that null is still
      // passed to the string lookups.
      JSONObject jsonObject = jsonArray.optJSONObject(i);

      ItemConfig.Pair2 pair2 = new ItemConfig.Pair2(
          JsonUtils.getString(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 98)),
          JsonUtils.getString(jsonObject, Base64XorKt.decodeText(new byte[]{}, 175)),
          JsonUtils.getString(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 23)));
      if (items == null) {
        items = new ArrayList<>();
      }

      items.add(pair2);
    }
    return items;
  }

  public String getTextColor() {
    String color = store.textColor;
    String fallback = NativeStringDecoder.decodeString(new byte[]{}, 250);
    float density = ScreenUtil.density;
    try {
      Color.parseColor(color);
    } catch (Throwable e) {
      color = fallback;
    }
    return color;
  }

  public String getAccentColor() {
    String color = store.accentColor;
    String fallback = Base64XorKt.decodeText(new byte[]{}, 123);
    float density = ScreenUtil.density;
    try {
      Color.parseColor(color);
    } catch (Throwable e) {
      color = fallback;
    }
    return color;
  }

  public boolean isExpandedMode() {
    // Only mode 2 counts as expanded; every other value reads as false.
    return store.displayMode == 2;
  }

  public String getButtonColor() {
    String color = store.buttonColor;
    String fallback = Base64XorKt.decodeText(new byte[]{}, 197);
    float density = ScreenUtil.density;
    try {
      Color.parseColor(color);
    } catch (Throwable e) {
      color = fallback;
    }
    return color;
  }

  public void setCachedVersion(int version) {
    // The in-memory value is set first and the preference write with apply() is queued after it.
    // Listeners of ConfigChangedEvent that call getCachedVersion therefore already see the new
    // version.
    store.cachedVersion = version;
    StorageCleaner.getPrimaryDisplay().prefs.edit().putInt(Base64XorKt.decodeText(new byte[]{}, 42),
        version).apply();
    EventBus.getInstance().post(new ConfigChangedEvent(version));
  }

  public boolean isVideoEnabled() {
    return store.videoFlag == 1;
  }

  public String getHeaderColor() {
    String color = store.headerColor;
    String fallback = Base64XorKt.decodeText(new byte[]{}, 213);
    float density = ScreenUtil.density;
    try {
      Color.parseColor(color);
    } catch (Throwable e) {
      color = fallback;
    }
    return color;
  }

  public boolean isPopupEnabled() {
    return store.popupFlag == 1;
  }
}
