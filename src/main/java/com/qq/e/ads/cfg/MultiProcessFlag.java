/*
 * Holds a process-wide flag that only the first setMultiProcess call can set; later calls keep the
 * value and log a warning.
 */
package com.qq.e.ads.cfg;

import com.qq.e.comm.util.GDTLogger;

import app.util.crypto.Base64XorKt;

/**
 * 多进程标记类，用于标记SDK是否运行在多进程中。
 */
public class MultiProcessFlag {

  public static boolean initialized = false;
  public static boolean multiProcess = false;

  public static boolean isMultiProcess() {
    return multiProcess;
  }

  /** 只允许设置一次，重复设置仅输出警告。 */
  public static void setMultiProcess(boolean multiProcess) {
    // The first call wins even when it passes false, because initialized is never reset here.
    if (!initialized) {
      initialized = true;
      MultiProcessFlag.multiProcess = multiProcess;
    } else {
      GDTLogger.w(Base64XorKt.decodeText(new byte[] {}, 248));
    }
  }

}
