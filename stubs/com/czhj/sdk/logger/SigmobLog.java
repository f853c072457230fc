// Stand-in for the Sigmob common library: its logger, written to logcat.
package com.czhj.sdk.logger;

import android.util.Log;

public class SigmobLog {
  public static void i(String msg) {
    Log.i("sigmob", String.valueOf(msg));
  }
}
