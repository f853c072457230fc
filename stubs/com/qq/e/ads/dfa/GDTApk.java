// Stand-in for the GDT ad SDK: an APK the plugin offers to install.
package com.qq.e.ads.dfa;

public class GDTApk {
}
