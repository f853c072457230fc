/*
 * Reads an identifier from an external service whose intent carries both an action and an explicit
 * component. The connection callback passes the binder to getOAID through a one-slot queue;
 * getOAID calls getID on the IdProvider proxy and unbinds in a finally block.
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
import com.kwad.sdk.core.oaid.aidl.IdProvider;

public final class OaidIdFetcher {
  private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
  private ServiceConnection connection = new ServiceConnection() {
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      try {
        binderQueue.put(iBinder);
      } catch (Exception exception) {}
    }
    
    public final void onServiceDisconnected(ComponentName param1ComponentName) {}
  };
  
  private Context mContext;
  
  public OaidIdFetcher(Context paramContext) {
    this.mContext = paramContext;
  }
  
  public final String getOAID() {
    String str = "";
    try {
      Intent intent = new Intent();
      // Action and component below are both decoded at run time before binding.
      intent.setAction(Base64XorKt.decodeText(new byte[0], 124));
      intent.setComponent(new ComponentName(NativeStringDecoder.decodeString(new byte[0], 54), Base64XorKt.decodeText(new byte[0], 173)));
      if (this.mContext.bindService(intent, this.connection, 1))
        try {
          // take has no timeout; if the service never connects, this thread stays blocked.
          IBinder iBinder = this.binderQueue.take();
          str = new IdProvider.IdProviderProxy(iBinder).getID();
          new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 204)).append(str);
        } catch (Exception exception) {
        } finally {
          // Unbinds on both success and failure of the remote call, but only after a successful
          // bind.
          this.mContext.unbindService(this.connection);
        }  
    } catch (Exception exception) {}
    // "" whenever binding fails or any step throws.
    return str;
  }
}
