// Stand-in for the GDT ad SDK: settings of a hybrid (web) ad.
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
