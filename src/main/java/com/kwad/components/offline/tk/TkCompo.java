/*
 * Loads an offline component through the OfflineCompoLoader base, measures how long the loading
 * took, and tells TkInitListeners when it is ready. doInit stamps initStartTime and runs init on
 * the InstanceHolder singleton, and onOfflineCompoLoaded passes the component to initTkCompo. On
 * success, the init callback registers TkComponents, sets the initialized flag, sends onTkLoaded
 * to each listener and reports a load message. It then signals success to the base and subscribes
 * to config updates. addListener and the callback share listeners and initialized, and listeners
 * added after the flag is set get an immediate replay.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.tk.TkComponents;
import com.kwad.components.core.offline.api.tk.TkInitListener;
import com.kwad.components.core.offline.loader.OfflineCompoInitInvoker;
import com.kwad.components.core.offline.loader.OfflineCompoLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.PluginManager;
import com.kwad.sdk.SdkRuntime;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.config.SdkConfig2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.x.q.NativeStringDecoder;

import stringguard.lines.runtime.decode.impl.SourceLine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TkCompo extends OfflineCompoLoader {
   /**
    * Static stamp written by doInit; if it was never set, offlineLoadTime becomes the time since
    * boot, because the field starts at 0.
    */
   private static long initStartTime;
   /**
    * CopyOnWriteArrayList lets notifyTkLoaded iterate over a snapshot while other threads add or
    * remove listeners.
    */
   private final List<TkInitListener> listeners;
   /**
    * Set to true only in the success callback and read by addListener, possibly from another
    * thread.
    */
   private final AtomicBoolean initialized;

   private TkCompo() {
      this.listeners = new CopyOnWriteArrayList<>();
      this.initialized = new AtomicBoolean(false);
   }

   public TkCompo(byte marker) {
      this();
   }

   /**
    * Static accessor the init callback uses to set the flag.
    */
   public static AtomicBoolean getInitialized(TkCompo compo) {
      return compo.initialized;
   }

   @InvokeBy(
      invokerClass = OfflineCompoInitInvoker.class,
      methodId = "initOC"
   )
   public static void doInit(Context context) {
      // Stamped before init so that offlineLoadTime covers the whole offline load.
      initStartTime = SystemClock.elapsedRealtime();
      getInstance().init(context);
   }

   public static void dispatchInitSuccess(TkCompo compo) {
      compo.notifyInitSuccess();
   }

   public static TkCompo getInstance() {
      return InstanceHolder.getInstance();
   }

   @Override
   public final void onOfflineCompoLoaded(Context context, boolean offlineSourceFlag, IOfflineCompo compo) {
      this.initTkCompo(context, offlineSourceFlag, (ITkOfflineCompo) compo);
   }

   public final void addListener(TkInitListener listener) {
      if (listener == null) {
         return;
      }

      try {
         // A listener added after init still gets the success event
         if (this.initialized.get()) {
            // The replay passes source 1 for both sources and zero durations, not the measured
            // values.
            listener.onTkLoaded(1, 1, 0L, 0L);
         }

         // The listener is stored even after the replay, so any later notifyTkLoaded reaches it
         // too.
         this.listeners.add(listener);
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   @Override
   public final String getTag() {
      return NativeStringDecoder.decode(new byte[]{}, 120);
   }

   @Override
   public final boolean isEnabled() {
      // Read on every call, so enabling follows the current config.
      return SdkConfig2.getBoolean(ConfigRegistry.locationEnabled);
   }

   @Override
   public final String getPackageName() {
      return SourceLine.op(new byte[]{}, 210);
   }

   @Override
   public final String getVersion() {
      return SourceLine.op(new byte[]{}, 109);
   }

   @Override
   public final String getDownloadUrl() {
      return SourceLine.op(new byte[]{}, 171);
   }

   @Override
   public final String getMd5() {
      return NativeStringDecoder.decode(new byte[]{}, 27);
   }

   @Override
   public final String getSoName() {
      return NativeStringDecoder.decode(new byte[]{}, 60);
   }

   @Override
   public final String getImplClassName() {
      return NativeStringDecoder.decode(new byte[]{}, 203);
   }

   @Override
   public final String getMinVersion() {
      return SourceLine.op(new byte[]{}, 159);
   }

   public final void removeListener(TkInitListener listener) {
      if (listener == null) {
         return;
      }

      // Removal matches with equals, and an unknown listener is a no-op.
      this.listeners.remove(listener);
   }

   public static void dispatchInitError(TkCompo compo, int code) {
      compo.notifyInitError(code);
   }

   private void notifyTkLoaded(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime) {
      // Each call has its own try block, so one throwing listener does not stop the rest.
      for (TkInitListener listener : listeners) {
         try {
            listener.onTkLoaded(soSource, offlineSource, soLoadTime, offlineLoadTime);
         } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
         }
      }
   }

   public static void dispatchTkLoaded(TkCompo compo, int soSource, int offlineSource, long soLoadTime, long offlineLoadTime) {
      compo.notifyTkLoaded(soSource, offlineSource, soLoadTime, offlineLoadTime);
   }

   private void initTkCompo(Context context, boolean offlineSourceFlag, ITkOfflineCompo tkCompo) {
      // soLoadStart marks the moment the component init begins.
      long soLoadStart = SystemClock.elapsedRealtime();
      // Example: doInit at 1000 ms and the component loaded at 1450 ms give offlineLoadTime 450.
      long offlineLoadTime = SystemClock.elapsedRealtime() - initStartTime;
      tkCompo.init(context, new TkInitConfig(), new InitCallBack() {
         @Override
         public final void onError(int code) {
            TkCompo.dispatchInitError(TkCompo.this, code);
         }

         @Override
         public final void onSuccess(boolean soSourceFlag) {
            try {
               Class<TkComponents> componentsClass = TkComponents.class;
               TkComponentsImpl tkComponents = new TkComponentsImpl(tkCompo);
               ComponentProvider.register(componentsClass, tkComponents);

               // Set before dispatch, so a listener added during dispatch still gets the replay.
               TkCompo.getInitialized(TkCompo.this).set(true);
               // Flags map true to 2 and false to 1; with init starting at 2000 ms and success at
               // 2120 ms, soLoadTime is 120.
               TkCompo.dispatchTkLoaded(TkCompo.this, soSourceFlag ? 2 : 1, offlineSourceFlag ? 2 : 1, SystemClock.elapsedRealtime() - soLoadStart, offlineLoadTime);
               // Here soLoadTime is measured again, so it can be slightly larger than the value
               // given to listeners; the SDK init time is measured from SdkRuntime's start.
               TkLoggerReporter.get().reportTKSOLoad(NativeStringDecoder.decode(new byte[]{}, 129), (new TKDownloadMsg()).setDownloadState(3).setOfflineLoadTime(offlineLoadTime).setSoLoadTime(SystemClock.elapsedRealtime() - soLoadStart).setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkRuntime.getInstance().getInitStartTime()).setThreadPoolCoreSize(PluginManager.getInstance().getSettings().getThreadPoolCoreSize()).setOfflineSource(offlineSourceFlag ? 2 : 1).setSoSource(soSourceFlag ? 2 : 1).toJson());
               // Base-class success is signalled only after listeners and the report have run.
               TkCompo.dispatchInitSuccess(TkCompo.this);
               // Unlike the logger handling elsewhere, config events here only refresh
               // tkComponents.
               ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                  @Override
                  public final void onConfigLoaded(@NonNull SdkConfigData data) {
                     this.updateConfigs();
                  }

                  @Override
                  public final void onConfigCacheLoaded() {
                     this.updateConfigs();
                  }

                  private void updateConfigs() {
                     tkComponents.updateConfigs();
                  }
               });
            } catch (Throwable e) {
               // A throw at any step skips all later steps, including the success signal.
               ServiceProvider.reportSdkCaughtException(e);
            }

         }
      });
   }

   public static final class InstanceHolder {
      /**
       * Created once on the first getInstance call through JVM class initialisation.
       */
      private static final TkCompo INSTANCE = new TkCompo((byte) 0);

      public static TkCompo getInstance() {
         return INSTANCE;
      }
   }
}
