// Stand-in for the Pangle plugin framework (Zeus): the host's settings; no download folder is set here.
package com.bytedance.pangle;

import java.io.File;

public class GlobalParam {
  private static final GlobalParam INSTANCE = new GlobalParam();
  private File downloadDir;

  public static GlobalParam getInstance() {
    return INSTANCE;
  }

  public File getDownloadDir() {
    return downloadDir;
  }
}
