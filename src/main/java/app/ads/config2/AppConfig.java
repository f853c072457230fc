package app.ads.config2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.cache.util.SpHelper;
import app.sdk.ads.core.lib.model.ItemConfig;
import app.telemetry.model.RequestContext;
import app.thread.pool.ThreadPoolManager;

/**
 * The content feeds' remote settings, as AppSettings hands them out (store.*) and ConfigFetcher and
 * ConfigSaveTask keep them (updateTime, prefsHelper). Values stand at their defaults until a fetched
 * config is applied.
 */
public class AppConfig {
  public SpHelper prefsHelper;
  public long updateTime;
  public int cachedVersion;

  public String configData;
  public String adConfigData;

  public Map<String, Object> extras = new HashMap<>();
  public List<ItemConfig.Pair2> rules;
  public List<String> dislikeItems = new ArrayList<>();

  public String primaryColor;
  public String secondaryColor;
  public String backgroundColor;
  public String textColor;
  public String accentColor;
  public String buttonColor;
  public String headerColor;
  public String indicatorColor;
  public String titleColor;
  public String sourceColor;
  public String stickColor;

  public int splashFlag;
  public int bannerFlag;
  public int videoFlag;
  public int popupFlag;
  public int displayMode;
  public int mode;
  public int state;
  public int drawMode;
  public int tabTitleMode;
  public int tallScreenMode;
  public int requestType;

  public int showShare = 1;
  public int commentEnabled = 1;
  public int likeEntryEnabled = 1;
  public int likeSwitch = 1;
  public int favorSwitch = 1;
  public int shareSwitch = 1;

  public int titleTextSize = 17;
  public int sourceTextSize = 12;
  public int commentTextSize = 12;
  public int authorTextSize = 15;
  public int countTextSize = 12;
  public int marqueeTextSize = 13;
  public int coverScaleMode;
  public float coverCornerRadius;
  public int relatedMaxShow = -1;
  public int relatedEnabled = 1;

  public int cacheMinutes = 30;
  public int maxHours;
  public int wifiCacheKb;
  public int cache3gKb;
  public int cache4gKb;
  public int cache5gKb;
  public int cacheKb;
  public int completePercent;
  public int preloadPercent;

  public int firstAdIndex = 4;
  public int adInterval = 5;
  public int secondAdIndex = 5;
  public int laterAdIndex = 5;
  public int cycleAdIndex = 5;
  public int gridFirstAdIndex = 4;
  public int gridLaterAdIndex = 5;
  public int gridCycleAdIndex = 5;
  public int normalFirstPos = 4;
  public int normalInterval = 5;
  public int normalLastPos = 5;
  public int altFirstPos = 4;
  public int altInterval = 5;
  public int altLastPos = 5;
  public int headSlot = 3;
  public int interval = 3;
  public int tailSlot = 3;

  public int recommendMode;
  public int adMode;
  public int hostMode;
  public int autoScrollMode;
  public int sdkWaitMode;
  public int drawAdShowMode;
  public int frameAdShowMode;
  public int referrerAdSlot = -1;
  public int campaignAdSlot = -1;
  public String imageBackgroundColor;

  // What the feed answers keep: the session they belong to and the ad cache and refresh settings they send.
  public String sessionId;
  public int adCacheTtl = -1;
  public int adCacheSize = -1;
  public int adRefreshInterval;

  public RequestContext context;

  // Takes a fetched settings answer: its time, its JSON and the settings read from it; saved in the background when asked.
  public void applyConfig(boolean save, JSONObject json, RequestContext config) {
    updateTime = config.startedAt;
    context = config;
    if (json != null) {
      configData = json.toString();
      if (save) {
        ThreadPoolManager.getInstance().execute(new ConfigSaveTask(this, json, config.startedAt));
      }
    }
  }
}
