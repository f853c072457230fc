// Stand-in for the GDT ad SDK: its plugin manager. No plugin is loaded here: it answers with a factory
// that has no activity, download or APK delegates; its hybrid ad is a plain web page opened with the system viewer.
package com.qq.e.comm.managers.plugin;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.qq.e.comm.managers.ManagerContainer;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.pi.SVSD;

public class PM {
  private final Context context;
  private POFactory factory;

  public PM(Context context) {
    this.context = context;
  }

  public synchronized POFactory getPOFactory(boolean forceReload, boolean readOnly) throws PluginException {
    if (factory == null || forceReload) {
      factory = new POFactory() {
        public ACTD getActivityDelegate(String className, Activity activity) {
          return null;
        }

        public SVSD getAPKDownloadServiceDelegate(Service service) {
          return null;
        }

        public HADI getHybridAD(HybridADSetting setting, HybridADListener listener) {
          return url -> ManagerContainer.getInstance().getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        public DFA getGDTApkDelegate(IGDTApkListener listener) {
          return null;
        }
      };
    }
    return factory;
  }

  public POFactory getPOFactory() throws PluginException {
    return getPOFactory(false, true);
  }
}
