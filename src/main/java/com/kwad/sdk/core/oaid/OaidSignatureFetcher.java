/*
 * Binds to an external service by explicit component and action, then calls getSerID on the
 * SerialIdService proxy with this app's package name, a hex digest of its first signing
 * certificate and a decoded third string. getPackageSignatureHash builds that digest on the
 * calling thread after the binder arrives; the binder reaches getOAID through a one-slot queue
 * filled by the connection callback, and the service is unbound after the call.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.x.q.NativeStringDecoder;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.oaid.aidl.SerialIdService;

public final class OaidSignatureFetcher {
  private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
  
  private ServiceConnection connection = new ServiceConnection() {
      public final void onServiceConnected(ComponentName param1ComponentName, IBinder param1IBinder) {
        try {
          binderQueue.put(param1IBinder);
        } catch (InterruptedException interruptedException) {}
      }
      
      public final void onServiceDisconnected(ComponentName param1ComponentName) {}
    };
  
  private Context mContext;
  
  public OaidSignatureFetcher(Context paramContext) {
    this.mContext = paramContext;
  }
  
  /**
   * Returns null, not "", when package info or signatures are missing or anything throws; getOAID
   * passes that null straight to getSerID.
   */
  private String getPackageSignatureHash() {
    String str = null;
    try {
      // Flag 64 is PackageManager.GET_SIGNATURES, needed for packageInfo.signatures to be filled.
      PackageInfo packageInfo = this.mContext.getPackageManager().getPackageInfo(this.mContext.getPackageName(), 64);
      if (packageInfo == null)
        return null; 
      Signature[] arrayOfSignature = packageInfo.signatures;
      if (arrayOfSignature != null && arrayOfSignature.length > 0) {
        // Only the first signature is hashed, even when several are present.
        byte[] arrayOfByte = arrayOfSignature[0].toByteArray();
        arrayOfByte = MessageDigest.getInstance(NativeStringDecoder.decodeString(new byte[0], 176)).digest(arrayOfByte);
        StringBuilder stringBuilder = new StringBuilder();
        int i = arrayOfByte.length;
        for (int j = 0; j < i; j++) {
          byte b = arrayOfByte[j];
          // two lowercase hex digits per byte
          String str1 = Integer.toHexString(b & 0xFF | 0x100);
          // OR-ing in 0x100 forces three hex digits so a leading zero survives: byte 0x0A gives
          // 266, "10a", kept as "0a"; byte -1 gives 511, "1ff", kept as "ff".
          stringBuilder.append(str1.substring(1, 3));
        } 
        str = stringBuilder.toString();
      } 
    } catch (Exception exception) {}
    return str;
  }
  
  public final String getOAID() {
    String str = "";
    try {
      Intent intent = new Intent();
      intent.setComponent(new ComponentName(NativeStringDecoder.decodeString(new byte[0], 217), Base64XorKt.decodeText(new byte[0], 92)));
      intent.setAction(NativeStringDecoder.decodeString(new byte[0], 250));
      // Flag 1 is BIND_AUTO_CREATE; the result gates the wait below, so take runs only after a
      // successful bind.
      boolean bool = this.mContext.bindService(intent, this.connection, 1);
      new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 42)).append(bool);
      if (bool)
        try {
          IBinder iBinder = this.binderQueue.take();
          str = new SerialIdService.SerialIdServiceProxy(iBinder).getSerID(this.mContext.getPackageName(), getPackageSignatureHash(), Base64XorKt.decodeText(new byte[0], 46));
          new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 135)).append(str);
        } catch (Exception exception) {
        } finally {
          // Unbinds whether getSerID returned or threw; a failed bind skips this and returns "".
          this.mContext.unbindService(this.connection);
        }  
    } catch (Exception exception) {}
    return str;
  }
}
