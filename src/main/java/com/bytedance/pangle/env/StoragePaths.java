/*
 * Builds the directory layout used for plugin files. A base directory under the app's internal
 * files directory holds a subtree per package or framework version for apk, odex, libraries, data,
 * private and cache files. Separate internal, external and download directories sit beside it.
 * Most getters create the directory before they return its path. The base, internal and download
 * locations are built once, cached in static fields, and need Zeus.getAppApplication to supply a
 * context.
 */
package com.bytedance.pangle.env;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.PluginConstants;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.dexopt.DexPathUtils;
import com.bytedance.pangle.util.SystemUtils;
import com.x.q.ksPA;

import java.io.File;

import app.util.crypto.ooOoOooo;

public final class StoragePaths {

  private static File baseDir;
  private static File downloadDir;
  private static File internalDir;

  /**
   * mkdirs also creates missing parents, and its result is not checked, so the path is returned
   * either way. A null input gives null.
   */
  private static String ensureDirectory(File dir) {
    if (dir != null) {
      if (!dir.exists()) {
        dir.mkdirs();
      }
      return dir.getPath();
    }
    return null;
  }

  public static String getInternalDir() {
    Context context = Zeus.getAppApplication();
    // The File is built only on the first call, but ensureDirectory runs every time, so a deleted
    // directory is created again.
    if (internalDir == null) {
      internalDir = new File(context.getFilesDir(),
          ksPA.ooOoOooo(new byte[]{}, 4) + PluginConstants.internalDirSuffix);
    }
    return ensureDirectory(internalDir);
  }

  public static String getExternalDir() {
    Context context = Zeus.getAppApplication();
    try {
      // Returns null unless the storage state matches this value, or if getExternalFilesDir gives
      // null or throws.
      if (ksPA.ooOoOooo(new byte[]{}, 193).equals(Environment.getExternalStorageState())) {
        File ex_dir = context.getExternalFilesDir(
            ooOoOooo.ooOoOooo(new byte[]{}, 81) + PluginConstants.downloadDirSuffix);
        if (ex_dir != null) {
          return ensureDirectory(ex_dir);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static void ensureBaseDir() {
    // Only the first call builds and creates baseDir. Later calls rely on ensurePluginPath's
    // mkdirs to recreate it if it is missing.
    if (baseDir == null) {
      Context context = Zeus.getAppApplication();
      baseDir = new File(context.getFilesDir(),
          ooOoOooo.ooOoOooo(new byte[]{}, 114) + PluginConstants.baseDirSuffix);
      ensureDirectory(baseDir);
    }
  }

  public static String getPluginOdexPath(String pkg, int ver) {
    String root_path = ensurePluginPath(pkg, ksPA.ooOoOooo(new byte[]{}, 0) + ver,
        ooOoOooo.ooOoOooo(new byte[]{}, 134), ooOoOooo.ooOoOooo(new byte[]{}, 130));
    // Only the enclosing directory is created; the name appended here is returned as a plain file
    // path.
    File odex_f = new File(root_path, ksPA.ooOoOooo(new byte[]{}, 196));
    return odex_f.getPath();
  }

  public static String getPluginLibPath(String pkg, int ver) {
    String root_path = ensurePluginPath(pkg, ksPA.ooOoOooo(new byte[]{}, 102) + ver,
        ksPA.ooOoOooo(new byte[]{}, 248));
    File lib_dir = new File(root_path);
    return lib_dir.getPath();
  }

  public static String getPluginDataPath(String pkg, int ver) {
    String rt_path = ensurePluginPath(pkg, ksPA.ooOoOooo(new byte[]{}, 84) + ver,
        ooOoOooo.ooOoOooo(new byte[]{}, 89), ooOoOooo.ooOoOooo(new byte[]{}, 13));
    File dir = new File(rt_path);
    return dir.getPath();
  }

  public static String getPluginPrivatePath(String frameVersion, int version) {
    // When instruction-set directories are in use, the instruction set name becomes the last
    // segment, so each set gets its own directory.
    if (SystemUtils.useInstructionSetDir()) {
      return ensurePluginPath(frameVersion, ooOoOooo.ooOoOooo(new byte[]{}, 113) + version,
          ksPA.ooOoOooo(new byte[]{}, 113), ooOoOooo.ooOoOooo(new byte[]{}, 127),
          ooOoOooo.ooOoOooo(new byte[]{}, 123), DexPathUtils.getInstructionSet());
    } else {
      return ensurePluginPath(frameVersion, ksPA.ooOoOooo(new byte[]{}, 229) + version,
          ksPA.ooOoOooo(new byte[]{}, 226));
    }
  }

  public static String getPluginRootPath(String frameVersion, int version) {
    return ensurePluginPath(frameVersion, ooOoOooo.ooOoOooo(new byte[]{}, 255) + version,
        ooOoOooo.ooOoOooo(new byte[]{}, 193));
  }

  /**
   * Appends each non-empty segment to baseDir in order and creates the result. For example,
   * segments "a", "", "b" give baseDir/a/b, and no segments give baseDir itself.
   */
  private static String ensurePluginPath(String... subDirs) {
    ensureBaseDir();
    File path = baseDir;
    if (subDirs.length > 0) {
      for (String subDir : subDirs) {
        if (TextUtils.isEmpty(subDir))
          continue;
        path = new File(path, subDir);
      }
    }
    String ret = ensureDirectory(path);
    return ret;
  }

  /**
   * An empty or null path is skipped, so the base directory itself is returned.
   */
  public static String getBaseSubPath(String path) {
    return ensurePluginPath(new String[] {path});
  }

  public static String getPluginSoPath(String frameVersion, int version) {
    return ensurePluginPath(frameVersion, ooOoOooo.ooOoOooo(new byte[]{}, 145) + version,
        ksPA.ooOoOooo(new byte[]{}, 98));
  }

  public static String getPluginApkPath(String pkg, int ver) {
    String root_path = ensurePluginPath(pkg, ksPA.ooOoOooo(new byte[]{}, 177) + ver,
        ksPA.ooOoOooo(new byte[]{}, 237));
    // The apk file name is only joined to the path; no file is created.
    return new File(root_path, ooOoOooo.ooOoOooo(new byte[]{}, 7)).getPath();
  }

  public static String getPluginCachePath(String frameVersion, int version) {
    if (SystemUtils.useInstructionSetDir()) {
      return ensurePluginPath(frameVersion, ooOoOooo.ooOoOooo(new byte[]{}, 6) + version,
          ooOoOooo.ooOoOooo(new byte[]{}, 90), ksPA.ooOoOooo(new byte[]{}, 254),
          DexPathUtils.getInstructionSet());
    } else {
      return ensurePluginPath(frameVersion, ooOoOooo.ooOoOooo(new byte[]{}, 244) + version,
          ksPA.ooOoOooo(new byte[]{}, 194));
    }
  }

  public static String getDownloadDir2() {
    Context context = Zeus.getAppApplication();
    if (downloadDir == null) {
      // A download directory set in GlobalParam takes priority over the files-dir fallback. Either
      // one is cached after the first call.
      downloadDir = GlobalParam.getInstance().getDownloadDir();
      if (downloadDir == null) {
        downloadDir = new File(context.getFilesDir(),
            ooOoOooo.ooOoOooo(new byte[]{}, 101) + PluginConstants.downloadDirSuffix);
      }
    }
    return ensureDirectory(downloadDir);
  }

  // Builds the path without creating any directory.
  public static String getPluginPath(String pkg, int version) {
    // The sub-directories are not created, but ensureBaseDir still creates the base directory on
    // first use.
    ensureBaseDir();
    File path = baseDir;
    String[] subDirs = new String[] {pkg, ooOoOooo.ooOoOooo(new byte[]{}, 245) + version};
    if (subDirs.length > 0) {
      for (String subDir : subDirs) {
        if (TextUtils.isEmpty(subDir))
          continue;
        path = new File(path, subDir);
      }
    }
    if (path != null)
      return path.getPath();
    return null;
  }
}
