// Stand-in for the Sigmob common library: its preferences file.
package com.czhj.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
  public static SharedPreferences getSharedPreferences(Context context) {
    return context.getSharedPreferences("com.sigmob.sdk", Context.MODE_PRIVATE);
  }
}
