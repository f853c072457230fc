/*
 * Gets an identifier from an external service reached by explicit package and class name: getOAID
 * binds, waits for the connection callback to pass the binder through a one-element queue, reads
 * the value through the IdHolder proxy, then unbinds.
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
import com.kwad.sdk.core.oaid.aidl.IdHolder;

public final class OaidIdClassFetcher {
  /**
   * Handoff point between the binder callback and the blocked getOAID thread; one slot suffices
   * because each call makes one connection.
   */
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
  
  public OaidIdClassFetcher(Context paramContext) {
    this.mContext = paramContext;
  }
  
  public final String getOAID() {
    String str = "";
    try {
      Intent intent = new Intent();
      intent.setClassName(Base64XorKt.decodeText(new byte[0], 210), Base64XorKt.decodeText(new byte[0], 20));
      // Flag 1 is BIND_AUTO_CREATE, so the service is started if not running; a false result skips
      // straight to returning "".
      if (this.mContext.bindService(intent, this.connection, 1))
        try {
          IBinder iBinder = this.binderQueue.take();
          str = new IdHolder.IdHolderProxy(iBinder).getID();
          new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 105)).append(str);
        } catch (Exception exception) {
        } finally {
          // Reached only when binding succeeded, whether the remote call worked or threw.
          this.mContext.unbindService(this.connection);
        }  
    } catch (Exception exception) {}
    return str;
  }
}
