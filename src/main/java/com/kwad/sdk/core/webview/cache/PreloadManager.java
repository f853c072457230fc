/*
 * Keeps offline web resource packages for WebView pages and answers intercepted requests from
 * them. init starts a background task that loads the persisted package list, runs startPreload and
 * re-runs it on network changes. startPreload reads package entries from the SDK config, prunes
 * stale cached entries in syncCacheList and downloads eligible ones; installed downloads are added
 * to cachedApkInfos and written back to disk. shouldInterceptRequest maps a request to a scene id
 * and goes through findAndLoad to WebResourceCache. cachedApkInfos doubles as the lock for the
 * cache list and the derived installedPackageNames.
 */
package com.kwad.sdk.core.webview.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.ConfigProvider;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.config.SdkConfig2;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.cache2.CacheFileUtils;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;
import com.kwad.sdk.core.webview.download.PackageDownloader;
import com.kwad.sdk.core.webview.cache.download.PackageInstaller;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamReader;
import com.kwad.sdk.g.apkinfo.ApkInfo;
import com.kwad.sdk.g.apkinfo.SceneListModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionCollectorService;
import com.kwad.sdk.utils.FileUtils2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskScheduler;
import com.x.q.ksPA;

import app.net.logging.facade.LogFacade;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.crypto.ooOoOooo;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreloadManager {
   @SuppressLint({"StaticFieldLeak"})
   private static volatile PreloadManager instance;
   /**
    * Set by the background init task only after the config check passes, so it stays 0 when init
    * bails out early.
    */
   private long initTime;
   private Context mContext;
   /**
    * Set in init before the background task loads the cache, so requests can arrive while
    * cachedApkInfos is still empty and simply miss.
    */
   private volatile boolean mHasInit = false;
   /**
    * Copy-on-write so loops here can remove entries while iterating. The list is also the monitor
    * for every read and write of the cache state.
    */
   private final List<ApkInfo> cachedApkInfos = new CopyOnWriteArrayList<>();
   /**
    * Holds packageName values, which fillEntry sets to scene ids. saveCache and loadCache rebuild
    * it from cachedApkInfos, and loadFromCachedPackages searches it when a URL carries no scene
    * id.
    */
   private final List<String> installedPackageNames = new CopyOnWriteArrayList<>();
   /**
    * Names of packages whose download has started and not yet finished, so downloadPackage does
    * not start the same package twice.
    */
   private final List<String> downloadingPackageNames = new CopyOnWriteArrayList<>();
   private final NetworkMonitor.NetworkChangeListener networkListener = new NetworkMonitor.NetworkChangeListener() {
      @Override
      public final void onNetworkChanged(NetworkMonitor.NetworkState state) {
         // Any usable connection, Wi-Fi or mobile, triggers a fresh preload pass. Other states are
         // ignored.
         if(state == NetworkMonitor.NetworkState.NETWORK_WIFI || state == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
            PreloadManager.this.startPreload();
         }

      }
   };

   private PreloadManager() {
   }

   /**
    * Reloads from disk first so the comparison uses the persisted list. A cached entry still in
    * the config whose unpacked directory exists is dropped from preloadInfos so it is not
    * downloaded again. If its directory is missing it stays in both lists and is fetched again. An
    * entry no longer in the config has its file deleted and is removed. Matching uses ApkInfo
    * equality.
    */
   private void syncCacheList(List<ApkInfo> preloadInfos) {
      synchronized(this.cachedApkInfos) {
         this.loadCache(this.mContext);

         for(ApkInfo info : this.cachedApkInfos) {
            if(preloadInfos.contains(info)) {
               // Already unpacked, no need to download it again.
               if(FileUtils2.directoryExists(CacheFileUtils.getCacheDirectoryPath(this.mContext, info.apkMd5))) {
                  preloadInfos.remove(info);
               }
               continue;
            }

            FileUtils2.delete(new File(info.filePath));
            this.cachedApkInfos.remove(info);
         }

         this.saveCache(this.mContext);
      }
   }

   /**
    * Lazy singleton using double-checked locking on the class.
    */
   public static PreloadManager getInstance() {
      if(instance == null) {
         synchronized(PreloadManager.class) {
            if(instance == null) {
               instance = new PreloadManager();
            }
         }
      }

      return instance;
   }

   /**
    * Flattens every scene's package entries into one list. Each entry is filled from its scene
    * before the validity check. Returns null when there is no config data or no preload list, and
    * an empty list when no entry is valid.
    */
   @Nullable
   private List<ApkInfo> loadPreloadApkInfos() {
      SdkConfigData data = SdkConfig2.getSdkConfigData();
      if(data == null) {
         return null;
      } else {
         List<SceneListModel> configs = data.h5PreloadConfigs;
         if(configs == null) {
            return null;
         } else {
            ArrayList<ApkInfo> result = new ArrayList<>();

            for(SceneListModel scene : configs) {
               for(ApkInfo info : scene.apkInfos) {
                  this.fillEntry(info, scene);
                  if(info.isValid()) {
                     result.add(info);
                  }
               }
            }

            return result;
         }
      }
   }

   /**
    * Times one lookup and reports it. A hit reports code 1 with an empty message; a miss reports
    * code 2 with the reason set by findAndLoad. A Throwable also reports code 2, with the stack
    * trace, and returns null so WebView falls back to the network.
    */
   private WebResourceResponse loadWithReport(String sceneId, String url) {
      long startTime = System.currentTimeMillis();

      try {
         LoadStatReporter.ReportMessage message = new LoadStatReporter.ReportMessage();
         // Adds the scene id so later URLs without a scene id also search this scene. The next
         // saveCache or loadCache rebuilds the list from cachedApkInfos and drops ids with no
         // installed entry.
         this.installedPackageNames.add(sceneId);
         WebResourceResponse response = this.findAndLoad(sceneId, url, message, false);
         long cost = System.currentTimeMillis() - startTime;
         if(response != null) {
            LogManager.d(ooOoOooo.ooOoOooo(new byte[]{}, 111),
                    ooOoOooo.ooOoOooo(new byte[]{}, 244) + cost + ksPA.ooOoOooo(new byte[]{}, 114) + url);
            LoadStatReporter.reportLoadResult(url, sceneId, 1, "", cost);
         } else {
            LogManager.d(ooOoOooo.ooOoOooo(new byte[]{}, 34),
                    ksPA.ooOoOooo(new byte[]{}, 240) + message.msg + ooOoOooo.ooOoOooo(new byte[]{}, 119) + url);
            LoadStatReporter.reportLoadResult(url, sceneId, 2, message.msg, cost);
         }

         return response;
      } catch (Throwable e) {
         LogManager.printStackTraceOnly(e);
         long cost = System.currentTimeMillis() - startTime;
         LoadStatReporter.reportLoadResult(url, sceneId, 2,
                 ooOoOooo.ooOoOooo(new byte[]{}, 205) + LogFacade.stackTraceToString(e), cost);
         return null;
      }
   }

   /**
    * Overwrites the cache file with the whole list as a JSON array. A write failure is only
    * logged, and the installed-name list is rebuilt either way.
    */
   private void saveCache(Context context) {
      synchronized(this.cachedApkInfos) {
         FileOutputStream stream = null;
         try {
            File file = CacheFileUtils.createCacheFile(context);
            String json = JsonUtils.toJsonArray(this.cachedApkInfos).toString();
            stream = new FileOutputStream(file);
            stream.write(json.getBytes());
         } catch (Exception e) {
            LogManager.e(ksPA.ooOoOooo(new byte[]{}, 69), ooOoOooo.ooOoOooo(new byte[]{}, 34));
         } finally {
            IoUtils.closeQuietly(stream);
         }

         this.installedPackageNames.clear();

         for(ApkInfo info : this.cachedApkInfos) {
            if(info.installed) {
               this.installedPackageNames.add(info.packageName);
            }
         }
      }
   }

   /**
    * When the file is missing or cannot be read, the in-memory list is kept. Otherwise it is
    * replaced by the parsed entries. Entries whose unpacked directory no longer exists are then
    * removed, and the installed-name list is rebuilt.
    */
   private void loadCache(Context context) {
      synchronized(this.cachedApkInfos) {
         List<ApkInfo> loaded = null;
         FileInputStream stream = null;
         try {
            File file = CacheFileUtils.createCacheFile(context);
            if(FileUtils2.fileExists(file)) {
               stream = new FileInputStream(file);
               loaded = parseApkInfos(StreamReader.readAll(new InputStreamReader(stream)), new ConfigProvider<ApkInfo>() {
                  @Override
                  public final ApkInfo create() {
                     return new ApkInfo();
                  }
               });
            }
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            IoUtils.closeQuietly(stream);
         }

         if(loaded != null) {
            this.cachedApkInfos.clear();
            this.cachedApkInfos.addAll(loaded);
         }

         this.installedPackageNames.clear();

         for(ApkInfo info : this.cachedApkInfos) {
            // Drop entries whose unpacked directory is gone.
            if(!FileUtils2.directoryExists(CacheFileUtils.getCacheDirectoryPath(this.mContext, info.apkMd5))) {
               this.cachedApkInfos.remove(info);
            }

            if(info.installed) {
               this.installedPackageNames.add(info.packageName);
            }
         }
      }
   }

   /**
    * Tries each known scene in order with the fallback flag set, and the first non-null response
    * wins. Any Throwable yields null so the request goes to the network.
    */
   private WebResourceResponse loadFromCachedPackages(String url) {
      try {
         LoadStatReporter.ReportMessage message = new LoadStatReporter.ReportMessage();
         synchronized(this.cachedApkInfos) {
            for(String sceneId : this.installedPackageNames) {
               WebResourceResponse response = this.findAndLoad(sceneId, url, message, true);
               if(response != null) {
                  return response;
               }
            }

            return null;
         }
      } catch (Throwable e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Re-reads the config on every call. Matching on packageName works because fillEntry stores the
    * scene id there.
    */
   private ApkInfo findPreloadInfo(String sceneId) {
      List<ApkInfo> infos = this.loadPreloadApkInfos();
      if(infos != null && !infos.isEmpty()) {
         for(ApkInfo info : infos) {
            if(StringUtils.isEquals(sceneId, info.packageName)) {
               return info;
            }
         }
      }

      return null;
   }

   /**
    * Returns null at once for an empty scene id or an empty cache. Otherwise it returns the first
    * entry whose packageName equals the scene id.
    */
   private ApkInfo findCachedInfo(String sceneId) {
      synchronized(this.cachedApkInfos) {
         if(TextUtils.isEmpty(sceneId) || this.cachedApkInfos.size() <= 0) {
            return null;
         }

         for(ApkInfo info : this.cachedApkInfos) {
            if(TextUtils.equals(sceneId, info.packageName)) {
               return info;
            }
         }

         return null;
      }
   }

   public final long getInitTime() {
      return this.initTime;
   }

   /**
    * Does nothing unless the H5 preload switch is on. The work runs on the task scheduler. Only
    * entries with packageType 1 are considered. loadType 1 always downloads, loadType 2 downloads
    * only on Wi-Fi, and any other loadType is skipped. For example, loadType 2 on mobile data is
    * skipped until a later pass runs on Wi-Fi.
    */
   public final void startPreload() {
      if(SdkConfig2.isH5PreloadEnabled()) {
         TaskScheduler.execute(new Task() {
            @Override
            public final void doTask() {
               try {
                  List<ApkInfo> infos = PreloadManager.this.loadPreloadApkInfos();
                  if (infos != null && !infos.isEmpty()) {
                     syncCacheList(infos);

                     for (ApkInfo info : infos) {
                        if (info.packageType == 1) {
                           int loadType = info.loadType;
                           if (loadType != 1 && (loadType != 2 || !NetworkUtils.isWifiConnected(mContext))) {
                              continue;
                           }

                           downloadPackage(info);
                        }
                     }
                  }
               } catch (Throwable e) {
                  ServiceProvider.get(ExceptionCollectorService.class).gatherException(e);
               }

            }
         });
      }

   }

   /**
    * Returns null until init has run. A scene id taken from the URL's query selects a reported
    * lookup, bracketed by request and response records for pageUrl. Without one, every installed
    * package is searched.
    */
   @Nullable
   public final WebResourceResponse shouldInterceptRequest(String url, String pageUrl) {
      if(!this.mHasInit) {
         return null;
      } else {
         String sceneId = CacheFileUtils.extractQueryParam(url);
         if(TextUtils.isEmpty(sceneId)) {
            return this.loadFromCachedPackages(url);
         } else {
            LoadStatReporter.recordResourceRequest(pageUrl, sceneId, url);
            WebResourceResponse response = this.loadWithReport(sceneId, url);
            LoadStatReporter.recordResourceResponse(pageUrl, sceneId, url);
            return response;
         }
      }
   }

   /**
    * Only the first call with a non-null context does anything. mContext comes from
    * ServiceProvider rather than the argument. If the config flag check fails, the task returns
    * with mHasInit already true, so requests are answered with whatever little the cache holds.
    * The listener is registered after the first preload pass starts.
    */
   public final synchronized void init(Context context) {
      if(!this.mHasInit && context != null) {
         this.mContext = ServiceProvider.getContext();
         this.mHasInit = true;
         TaskScheduler.execute(new Task() {
            @Override
            public final void doTask() {
               try {
                  if (!SdkConfig2.isConfigEnabled(ConfigRegistry.threadPoolSize)) {
                     return;
                  }

                  initTime = System.currentTimeMillis();
                  loadCache(context);
                  startPreload();
                  NetworkMonitor.getInstance().register(mContext, networkListener);
               } catch (Throwable e) {
                  ServiceProvider.get(ExceptionCollectorService.class).gatherException(e);
               }

            }
         });
      }

   }

   /**
    * Moves the download off the calling thread. findAndLoad uses it on a cache miss so the
    * intercepted request is not held up by the download.
    */
   private void scheduleDownload(@NonNull ApkInfo info) {
      TaskScheduler.execute(new Task() {
         @Override
         public final void doTask() {
            if(info != null) {
               downloadPackage(info);
            }

         }
      });
   }

   /**
    * Skips packages already downloading and entries without a URL. A downloaded package is added
    * to the cache, persisted and reported with state 4 only if PackageInstaller.install succeeds.
    * The name leaves the downloading list on success and on failure, so a failed package can be
    * tried again on the next pass or miss.
    */
   private void downloadPackage(@NonNull ApkInfo info) {
      if(!this.downloadingPackageNames.contains(info.packageName) && !TextUtils.isEmpty(info.packageUrl)) {
         PackageDownloader.download(info, new PackageDownloader.DownloadCallback() {
            @Override
            public final void onDownloadStart(ApkInfo startedInfo) {
               downloadingPackageNames.add(startedInfo.packageName);
               LogManager.d(ksPA.ooOoOooo(new byte[]{}, 47),
                       ooOoOooo.ooOoOooo(new byte[]{}, 50) + startedInfo.toString());
            }

            @Override
            public final void onDownloadSuccess(ApkInfo downloadedInfo) {
               LogManager.d(ksPA.ooOoOooo(new byte[]{}, 227),
                       ksPA.ooOoOooo(new byte[]{}, 49) + downloadedInfo.toString());
               if (PackageInstaller.install(mContext, downloadedInfo)) {
                  LogManager.d(ooOoOooo.ooOoOooo(new byte[]{}, 159),
                          ooOoOooo.ooOoOooo(new byte[]{}, 131) + downloadedInfo.toString());
                  cachedApkInfos.add(downloadedInfo);
                  saveCache(mContext);
                  LoadStatReporter.reportPackageState(downloadedInfo, 4);
               }

               downloadingPackageNames.remove(downloadedInfo.packageName);
            }

            @Override
            public final void onDownloadFailed(ApkInfo failedInfo) {
               LogManager.d(ooOoOooo.ooOoOooo(new byte[]{}, 79),
                       ksPA.ooOoOooo(new byte[]{}, 220) + failedInfo.toString());
               downloadingPackageNames.remove(failedInfo.packageName);
            }
         });
      }

   }

   /**
    * A cached entry is served through WebResourceCache. An entry known only from the config has
    * its download scheduled, and the miss message includes its loadType. An unknown scene gets a
    * not-found message. Both misses return null.
    */
   private WebResourceResponse findAndLoad(@NonNull String sceneId, String url, LoadStatReporter.ReportMessage message, boolean isFallback) {
      ApkInfo info = this.findCachedInfo(sceneId);
      if(info == null) {
         info = this.findPreloadInfo(sceneId);
         if(info == null) {
            message.msg = ksPA.ooOoOooo(new byte[]{}, 73);
         } else {
            message.msg = ooOoOooo.ooOoOooo(new byte[]{}, 77) + info.loadType;
            this.scheduleDownload(info);
         }

         return null;
      } else {
         return WebResourceCache.loadResponse(this.mContext, url, info, message, isFallback);
      }
   }

   /**
    * Sets packageName to the scene id. The file name taken from the package URL becomes apkMd5 and
    * names the cache sub-path. When the URL or file name is empty, those two fields keep their
    * earlier values.
    */
   private void fillEntry(ApkInfo info, SceneListModel scene) {
      info.packageName = scene.sceneId;
      if(!TextUtils.isEmpty(info.packageUrl)) {
         String fileName = CacheFileUtils.extractFileName(info.packageUrl);
         if(!TextUtils.isEmpty(fileName)) {
            info.apkMd5 = fileName;
            info.filePath = CacheFileUtils.getCacheSubPath(this.mContext, fileName);
         }
      }

   }

   /**
    * Empty input gives an empty list. A parse error stops the loop and keeps the entries already
    * parsed, so a file damaged at the third object still yields the first two.
    */
   @Deprecated
   private static List<ApkInfo> parseApkInfos(String json, @NonNull ConfigProvider<ApkInfo> provider) {
      ArrayList<ApkInfo> result = new ArrayList<>();
      if(TextUtils.isEmpty(json)) {
         return result;
      } else {
         try {
            JSONArray array = new JSONArray(json);

            for(int i = 0; i < array.length(); ++i) {
               JSONObject object = array.getJSONObject(i);
               ApkInfo info = (ApkInfo)provider.create();
               info.parseJson(object);
               result.add(info);
            }
         } catch (Throwable ignored) {
         }

         return result;
      }
   }
}
