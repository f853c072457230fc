/*
 * Loads an offline component through the OfflineCompoLoader base and, once that component reports
 * a successful init, publishes it as the ObiwanComponents service and attaches a logger. doInit
 * runs init on the single instance held by InstanceHolder, and onOfflineCompoLoaded hands the
 * loaded component to initOfflineCompo. The getters for tag, package, version, download URL, md5,
 * so name, implementation class and minimum version each return the result of a decoder call.
 * After success, a config listener keeps the logger and the components in step with each config
 * load.
 */
package com.kwad.components.offline.obiwan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.obiwan.ObiwanComponents;
import com.kwad.components.core.offline.loader.OfflineCompoInitInvoker;
import com.kwad.components.core.offline.loader.OfflineCompoLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.config.SdkConfig2;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.x.q.NativeStringDecoder;

import stringguard.lines.runtime.decode.impl.SourceLine;

public final class ObiwanCompo extends OfflineCompoLoader {
   /**
    * Delegates to the private no-argument constructor; in the shown code only InstanceHolder calls
    * it.
    */
   public ObiwanCompo(byte marker) {
      this();
   }

   @InvokeBy(
      invokerClass = OfflineCompoInitInvoker.class,
      methodId = "initOC"
   )
   public static void doInit(Context context) {
      // Every call goes to the same singleton, so repeated doInit calls all reach one loader.
      getInstance().init(context);
   }

   private static ObiwanCompo getInstance() {
      return ObiwanCompo.InstanceHolder.getInstance();
   }

   @Override
   public final void onOfflineCompoLoaded(Context context, boolean offlineSourceFlag, IOfflineCompo compo) {
      // A component that is not an IObiwanOfflineCompo fails here with a ClassCastException.
      this.initOfflineCompo(context, (IObiwanOfflineCompo) compo);
   }

   @Override
   public final String getTag() {
      return NativeStringDecoder.decode(new byte[]{}, 139);
   }

   @Override
   public final boolean isEnabled() {
      // The flag is read on every call, so a config change affects later checks.
      return SdkConfig2.getBoolean(ConfigRegistry.skipButtonEnabled);
   }

   @Override
   public final String getPackageName() {
      return NativeStringDecoder.decode(new byte[]{}, 80);
   }

   @Override
   public final String getVersion() {
      return NativeStringDecoder.decode(new byte[]{}, 167);
   }

   @Override
   public final String getDownloadUrl() {
      return NativeStringDecoder.decode(new byte[]{}, 122);
   }

   @Override
   public final String getMd5() {
      return NativeStringDecoder.decode(new byte[]{}, 244);
   }

   @Override
   public final String getSoName() {
      return NativeStringDecoder.decode(new byte[]{}, 222);
   }

   @Override
   public final String getImplClassName() {
      return SourceLine.op(new byte[]{}, 114);
   }

   @Override
   public final String getMinVersion() {
      return NativeStringDecoder.decode(new byte[]{}, 27);
   }

   private ObiwanCompo() {
   }

   /**
    * Static bridge the init callback uses to reach the base-class success notification.
    */
   public static void dispatchInitSuccess(ObiwanCompo compo) {
      compo.notifyInitSuccess();
   }

   public static void dispatchInitError(ObiwanCompo compo, int code) {
      compo.notifyInitError(code);
   }

   private void initOfflineCompo(Context context, IObiwanOfflineCompo obiwanCompo) {
      // A fresh ObiwanInitConfig is built for each init call.
      obiwanCompo.init(context, new ObiwanInitConfig(), new InitCallBack() {
         @Override
         public final void onError(int code) {
            // The component's error code is forwarded unchanged.
            ObiwanCompo.dispatchInitError(ObiwanCompo.this, code);
         }

         @Override
         public final void onSuccess(boolean soSourceFlag) {
            try {
               Class<ObiwanComponents> componentsClass = ObiwanComponents.class;
               ObiwanComponentsImpl components = new ObiwanComponentsImpl(obiwanCompo);
               // Registration comes before dispatchInitSuccess, so code reacting to success can
               // already look up ObiwanComponents.
               ComponentProvider.register(componentsClass, components);
               LogManager.addLogger(new ObiwanLogger(components.getLog()));
               ObiwanCompo.dispatchInitSuccess(ObiwanCompo.this);
               // The listener is added once per successful init and reapplies settings on both
               // fresh and cached config.
               ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                  // The logger is only kept while the config flag is on
                  private void updateConfigs() {
                     // The flag is re-read on each config event, so switching it off and on again
                     // installs a new ObiwanLogger over the same log.
                     LogManager.addLogger(SdkConfig2.getBoolean(ConfigRegistry.skipButtonEnabled)
                           ? new ObiwanLogger(components.getLog()) : null);
                     components.updateConfigs();
                  }

                  @Override
                  public final void onConfigLoaded(@NonNull SdkConfigData data) {
                     updateConfigs();
                  }

                  @Override
                  public final void onConfigCacheLoaded() {
                     updateConfigs();
                  }
               });
               return;
            } catch (Throwable e) {
               // If any step above throws before dispatchInitSuccess, no success is signalled and
               // the error is only reported.
               ServiceProvider.reportSdkCaughtException(e);
               return;
            }
         }
      });
   }

   public static final class InstanceHolder {
      /**
       * Built on the first getInstance call, and JVM class initialisation creates it once even
       * across threads.
       */
      private static final ObiwanCompo INSTANCE = new ObiwanCompo((byte) 0);

      public static ObiwanCompo getInstance() {
         return INSTANCE;
      }
   }
}
