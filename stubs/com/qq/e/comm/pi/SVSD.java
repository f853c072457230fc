// Stand-in for the GDT ad SDK: the plugin's delegate behind DownloadService.
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public interface SVSD {
  void onCreate();

  int onStartCommand(Intent intent, int flags, int startId);

  void onTrimMemory(int level);

  IBinder onBind(Intent intent);

  boolean onUnbind(Intent intent);

  void onRebind(Intent intent);

  void onTaskRemoved(Intent rootIntent);

  void onLowMemory();

  void onConfigurationChanged(Configuration newConfig);

  void onDestroy();
}
