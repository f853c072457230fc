/*
 * Holds a pending demo game URL that getDemoGameUrl hands out once and that testDemoGame replaces
 * only under a package-name check.
 */
package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import app.util.crypto.Base64XorKt;

public class DevTools {
  public String demoGameUrl;

  // Returns the pending URL once and clears it.
  public String getDemoGameUrl() {
    String demoGameUrl = this.demoGameUrl;
    this.demoGameUrl = null;
    return demoGameUrl;
  }

  public void testDemoGame(Context context, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    byte[] encodedName = new byte[]{};
    // A non-matching package name returns without touching the field, so any earlier pending URL
    // is kept.
    if (!context.getPackageName().equals(Base64XorKt.decodeText(encodedName, 100))) {
      return;
    }
    this.demoGameUrl = url;
  }
}
