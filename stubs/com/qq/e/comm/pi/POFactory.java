// Stand-in for the GDT ad SDK: the plugin's factory of delegates.
package com.qq.e.comm.pi;

import android.app.Activity;
import android.app.Service;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public interface POFactory {
  ACTD getActivityDelegate(String className, Activity activity);

  SVSD getAPKDownloadServiceDelegate(Service service);

  HADI getHybridAD(HybridADSetting setting, HybridADListener listener);

  DFA getGDTApkDelegate(IGDTApkListener listener);
}
