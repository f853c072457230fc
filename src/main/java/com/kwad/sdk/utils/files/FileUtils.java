/*
 * Static file helpers: whole-file reads, creating a file along with its parent directories,
 * recursive deletion, and writes that go to a sibling file which is then renamed over the target.
 * It also holds a random hex generator and a binary search over paired int arrays. readAllBytes
 * sizes a buffer and hands it to readFully. writeAtomically relies on createFileIfMissing and
 * closeQuietly. The quiet helpers swallow failures.
 */
package com.kwad.sdk.utils.files;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class FileUtils {

  public static final class HexHolder {
    public static final SecureRandom random = new SecureRandom();
    public static final char[] hexDigits = {
        '0', '1', '2', '3', '4',
        '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f'
    };
  }

  /**
   * Encodes 16 random bytes as 32 lowercase hex chars, high nibble first. The mask after the shift
   * strips sign extension: byte 0xA7 (-89) >> 4 is -6, and -6 & 0x0F is 10, so it gives "a7".
   */
  public static String randomHex() {
    byte[] buf = new byte[16];
    HexHolder.random.nextBytes(buf);
    char[] chars = new char[32];
    int len = 16;
    for (int i = 0; i < len; i++) {
      byte b = buf[i];
      int k = (i) << 1;
      chars[k] = HexHolder.hexDigits[(b >> 4) & 0x0F];
      chars[k + 1] = HexHolder.hexDigits[b & 0x0F];
    }
    return new String(chars);
  }

  // Reads an int through reflection; falls back to 4096 on any failure.
  public static int getBufferSize() {
    // The decoded names resolve to a class, a static field holding an instance, and a no-argument
    // method invoked on that instance. A non-Integer result fails the int cast and lands in the
    // catch.
    try {
      Class<?> clazz = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 153));
      Field field = clazz.getDeclaredField(NativeStringDecoder.decodeString(new byte[]{}, 219));
      field.setAccessible(true);
      Method method = clazz.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 186));
      method.setAccessible(true);
      Object instance = field.get(null);
      return (int) method.invoke(instance);
    } catch (Throwable e) {
    }
    return 4096;
  }

  public static void readFully(File file, byte[] data, int fileSize) throws IOException {
    RandomAccessFile raf = new RandomAccessFile(file, Base64XorKt.decodeText(new byte[]{}, 173));
    int p = 0;
    try {
      // A single read may return fewer bytes than asked, so the loop goes on until fileSize bytes
      // arrive or read returns -1. If the file is short, the rest of data is left as it was.
      while (p < fileSize) {
        int left = fileSize - p;
        int n;
        try {
          n = raf.read(data, p, left);
        } catch (Throwable e) {
          throw e;
        }
        if (n < 0) {
          break;
        }
        p += n;
      }
    } finally {
      closeQuietly(raf);
    }
  }

  public static boolean createFileIfMissing(File file) throws IOException {
    if (file.isFile()) {
      return true;
    }
    // A missing parent returns false. Parent directories are made next. createNewFile returns
    // false if something, such as a directory, already holds the name.
    File parent = file.getParentFile();
    return parent != null
        && (parent.isDirectory() || parent.mkdirs())
        && file.createNewFile();
  }

  public static byte[] readAllBytes(File file) throws IOException {
    if (!file.isFile()) {
      return null;
    }
    long fileSize = file.length();
    // Any bit set above the low 32 in the length throws, with the path appended to the message.
    if ((fileSize >> 32) != 0) {
      throw new IllegalArgumentException(Base64XorKt.decodeText(new byte[]{}, 131) + file.getPath());
    }
    byte[] data = new byte[(int) fileSize];
    readFully(file, data, data.length);
    return data;
  }

  /**
   * Children are deleted first, so a directory is empty when its own delete runs. A null listing
   * is skipped and delete results are ignored.
   */
  private static void deleteRecursively(File file) {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files != null) {
        for (File f : files) {
          deleteRecursively(f);
        }
      }
    }
    file.delete();
  }

  // Searches keys stored at even indices; returns the pair index, or the index
  // of the greatest smaller key (-1 if none) when the key is absent.
  public static int binarySearch(int[] binary255, int i) {
    // Keys must ascend, and an odd trailing element is ignored. For example, searching
    // {10,a,20,b,30,c} for 25 ends with low 2 and high 1, and returns 1, the pair holding 20.
    int low = 0;
    int high = (binary255.length >> 1) - 1;
    while (low <= high) {
      int mid = (low + high) >>> 1;
      int midVal = binary255[mid << 1];
      if (midVal < i) {
        low = mid + 1;
      } else if (midVal > i) {
        high = mid - 1;
      } else {
        return mid;
      }
    }
    return high;
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Exception ignored) {
      }
    }
  }

  public static void deleteQuietly(File file) {
    try {
      if (file.exists()) {
        deleteRecursively(file);
      }
    } catch (Exception ignored) {
    }
  }

  public static boolean writeAtomically(File file, byte[] data) {
    try {
      File backup = new File(file.getParent(), file.getName() + Base64XorKt.decodeText(new byte[]{}, 88));
      if (!createFileIfMissing(backup)) {
        return false;
      }
      RandomAccessFile raf = new RandomAccessFile(backup, NativeStringDecoder.decodeString(new byte[]{}, 243));
      try {
        // setLength trims longer content left in the sibling file before the new bytes are
        // written.
        raf.setLength(data.length);
        raf.write(data);
      } finally {
        closeQuietly(raf);
      }
      // An existing target is deleted before the rename. Any false step or exception yields false.
      return (!file.exists() || file.delete()) && backup.renameTo(file);
    } catch (Exception ignored) {
    }
    return false;
  }

}
