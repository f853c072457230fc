/*
 * Finds and caches the name of the current process. It tries the platform API on SDK 28 and above,
 * then a reflective static call, then a per-process file read by readProcessNameFromProc. A
 * non-empty result is kept in a static field, so later calls skip the lookups. isMainProcess and
 * extractProcessSuffix both work from that name.
 */
package com.bytedance.pangle.env;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.x.q.ksPA;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.crypto.ooOoOooo;

public final class ProcessUtils2 {
  private static List<String> processNameList = new CopyOnWriteArrayList<String>();
  private static String processName;

  public static String getProcessName() {
    if (!TextUtils.isEmpty(processName))
      return processName;
    try {
      // On SDK 28 and above the method returns here even when the platform call gives an empty
      // name. The later fallbacks run only if that call throws or on older versions.
      if (Build.VERSION.SDK_INT >= 28) {
        String processName = Application.getProcessName();
        if (!TextUtils.isEmpty(processName)) {
          ProcessUtils2.processName = processName;
        }
        return ProcessUtils2.processName;
      }
    } catch (Throwable e) {
    }
    Object process;
    try {
      Class<?> activity_ctr_class = Class.forName(ksPA.ooOoOooo(new byte[]{}, 24));
      process = MethodUtils.invokeStaticMethod(activity_ctr_class,
          ooOoOooo.ooOoOooo(new byte[]{}, 249));
      // A result that is not a String throws ClassCastException here, which sends control to the
      // file fallback.
      if (!TextUtils.isEmpty((String) process))
        ProcessUtils2.processName = (String) process;
      return ProcessUtils2.processName;
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure of the reflective path caches the file result. That result may be null, so the
      // next call runs the whole lookup again.
      return ProcessUtils2.processName = readProcessNameFromProc();
    }
  }

  // Reads the name from a per-process file, stopping at the first zero byte.
  private static String readProcessNameFromProc() {
    BufferedReader in = null;
    try {
      in = new BufferedReader(new InputStreamReader(new FileInputStream(
          ksPA.ooOoOooo(new byte[]{}, 237) + android.os.Process.myPid()
              + ooOoOooo.ooOoOooo(new byte[]{}, 154)),
          ooOoOooo.ooOoOooo(new byte[]{}, 205)));
      StringBuilder sb = new StringBuilder();
      int ch;
      // read returns -1 at end of stream and 0 at a zero byte, so the loop stops on either one.
      while ((ch = in.read()) > 0) {
        sb.append((char) ch);
      }
      if (ZeusLogger.isDebug())
        ZeusLogger.d(ooOoOooo.ooOoOooo(new byte[]{}, 125),
            ksPA.ooOoOooo(new byte[]{}, 116) + sb.toString());
      return sb.toString();
    } catch (Throwable e) {
    } finally {
      try {
        if (in != null) {
          in.close();
        }
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  public static boolean isMainProcess(Context context) {
    String processName = getProcessName();
    // A name containing this marker is never treated as the main process, whatever the package
    // name is.
    if (processName != null && processName.contains(ooOoOooo.ooOoOooo(new byte[]{}, 122)))
      return false;
    return processName != null && processName.equals(context.getPackageName());
  }

  public static String extractProcessSuffix(String name) {
    String processSuffix = ooOoOooo.ooOoOooo(new byte[]{}, 18);
    // When the marker is present, the piece at index 1 of the split replaces the default value.
    if (!TextUtils.isEmpty(name) && name.contains(ooOoOooo.ooOoOooo(new byte[]{}, 171))) {
      String[] s = name.split(ooOoOooo.ooOoOooo(new byte[]{}, 231));
      processSuffix = s[1];
    }
    return processSuffix;
  }
}
