// Stand-in for the GDT ad SDK: the short-named form of EnvironmentChecker.
package com.qq.e.comm;

import android.content.Context;

public class a {
  public static boolean a(Context context) {
    return EnvironmentChecker.isValid(context);
  }
}
