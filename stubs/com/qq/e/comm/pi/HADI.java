// Stand-in for the GDT ad SDK: the plugin's hybrid (web) ad.
package com.qq.e.comm.pi;

public interface HADI {
  void loadUrl(String url);
}
