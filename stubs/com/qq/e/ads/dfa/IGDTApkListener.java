// Stand-in for the GDT ad SDK: callbacks of GDTApkManager.
package com.qq.e.ads.dfa;

public interface IGDTApkListener {
}
