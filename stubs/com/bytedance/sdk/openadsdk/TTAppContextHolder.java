// Stand-in for the Pangle (CSJ) ad SDK: the app context it keeps.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAppContextHolder {
  private static volatile Context context;

  public static Context getContext() {
    return context;
  }

  public static void setContext(Context c) {
    if (c != null) context = c.getApplicationContext();
  }
}
