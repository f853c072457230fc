/*
 * Binds by action to a service limited to one package, then reads an identifier string and an
 * enabled flag through the IdQuery proxy. As in the other binder fetchers, onServiceConnected
 * hands the binder over through a one-slot queue and getOAID unbinds afterwards.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.x.q.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.oaid.aidl.IdQuery;

public final class OaidPackageFetcher {
  private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
  
  private ServiceConnection connection = new ServiceConnection() {
      public final void onServiceConnected(ComponentName param1ComponentName, IBinder param1IBinder) {
        try {
          binderQueue.put(param1IBinder);
        } catch (Exception exception) {}
      }
      
      public final void onServiceDisconnected(ComponentName param1ComponentName) {}
    };
  
  private Context mContext;
  
  public OaidPackageFetcher(Context paramContext) {
    this.mContext = paramContext;
  }
  
  public final String getOAID() {
    String str = "";
    try {
      // The action goes in the constructor; setPackage then limits resolution to one package,
      // which Android requires for bindService with an implicit intent from API 21.
      Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[0], 245));
      intent.setPackage(Base64XorKt.decodeText(new byte[0], 115));
      if (this.mContext.bindService(intent, this.connection, 1))
        try {
          // Waits without timeout for the binder delivered to onServiceConnected.
          IBinder iBinder = this.binderQueue.take();
          IdQuery.IdQueryProxy idQueryProxy = new IdQuery.IdQueryProxy(iBinder);
          str = idQueryProxy.getIdString();
          // The enabled flag does not change the result; a disabled id still returns whatever
          // getIdString gave.
          boolean bool = idQueryProxy.isIdEnabled();
          new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 82)).append(str).append(NativeStringDecoder.decodeString(new byte[0], 231)).append(bool);
        } catch (Exception exception) {
        } finally {
          // Releases the binding whether or not both remote calls succeeded.
          this.mContext.unbindService(this.connection);
        }  
    } catch (Exception exception) {}
    return str;
  }
}
