// Stand-in for the GDT ad SDK: the built-in plugin's signature (none here).
package com.qq.e.comm.constants;

public class Sig {
  public static final String ASSET_PLUGIN_SIG = null;
}
