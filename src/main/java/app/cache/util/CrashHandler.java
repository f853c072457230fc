/*
 * Counts uncaught crashes whose stack trace mentions the DPSdk package, keeping the tally in a
 * properties file under a log subdirectory. Once three such crashes land inside a 300000 ms
 * window, it deletes that file and wipes the app caches. The constructor installs this handler as
 * the process default while keeping the previous one, and every crash, counted or not, is finally
 * passed to that previous handler. initLogDir resolves the directory lazily, so a handler built
 * before the application context exists retries on the first matching crash.
 */
package app.cache.util;

import android.content.Context;
import android.text.TextUtils;

import app.cleanup.AppContextHolder;
import app.cleanup.StorageCleaner;
import app.util.crypto.Base64XorKt;
import com.bytedance.sdk.dp.DPSdk;
import crypto.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

/**
 * 崩溃处理：来自 DPSdk 的崩溃写入计数文件，5分钟内累计3次时清理缓存，
 * 最后交给原有的默认处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The previous process-wide handler, captured before this one replaces it; null if none was
     * set.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    public String logDir;

    public CrashHandler() {
        // Must run before setDefaultUncaughtExceptionHandler, otherwise this would capture itself
        // and the link to the earlier handler would be lost.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        initLogDir();
    }

    /**
     * Deletes the cache directory tree, then runs StorageCleaner; each step catches its own
     * Throwable, so a failure in the first does not skip the second.
     */
    public final void cleanCrashFiles() {
        Logger2.warn(Base64XorKt.decodeText(new byte[]{}, 22), Base64XorKt.decodeText(new byte[]{}, 95), null);
        try {
            String cacheDir = StorageUtils.getCacheDir(AppContextHolder.appContext);
            if (!TextUtils.isEmpty(cacheDir)) {
                StorageUtils.deleteRecursively(new File(cacheDir));
            }
        } catch (Throwable e) {
        }
        Logger2.warn(Base64XorKt.decodeText(new byte[]{}, 129), Base64XorKt.decodeText(new byte[]{}, 34), null);
        try {
            StorageCleaner.clearAppCaches();
        } catch (Throwable e) {
        }

    }

    public final void initLogDir() {
        // With no application context, logDir stays null; uncaughtException calls this again
        // before using it.
        Context context = AppContextHolder.appContext;
        if (context == null) {
            return;
        }
        try {
            logDir = StorageUtils.getSubDir(context, StringDecryptor.decodeString(new byte[]{}, 209)).getAbsolutePath();
        } catch (Throwable e) {
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 判断异常信息
        boolean fromFdSdk = false;
        try {
            // The full printed stack trace, causes included, is searched, so a DPSdk frame
            // anywhere in it marks the crash as counted.
            StringWriter sWriter = new StringWriter();
            PrintWriter pWriter = new PrintWriter(sWriter);
            ex.printStackTrace(pWriter);
            // 获取异常信息字符串
            String stackStr = sWriter.toString();
            if (stackStr != null) {
                fromFdSdk = stackStr.contains(DPSdk.class.getPackage().getName());
            }
        } catch (Throwable e) {
        }
        if (fromFdSdk) {
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                if (TextUtils.isEmpty(logDir)) {
                    initLogDir();
                }
                if (!TextUtils.isEmpty(logDir)) {
                    File file = new File(logDir, Base64XorKt.decodeText(new byte[]{}, 214));
                    if (file.exists() && file.isFile() && file.canRead()) {
                        Properties pr = new Properties();
                        inputStream = new FileInputStream(file);
                        pr.load(inputStream);
                        String del = pr.getProperty(Base64XorKt.decodeText(new byte[]{}, 84), StringDecryptor.decodeString(new byte[]{}, 41));
                        String delStartTimeStr = pr.getProperty(Base64XorKt.decodeText(new byte[]{}, 131), Base64XorKt.decodeText(new byte[]{}, 163));
                        // A non-numeric stored value throws here; the outer catch logs it and the
                        // crash still reaches the default handler.
                        int delCount = Integer.valueOf(del);
                        long delStartTime = Long.valueOf(delStartTimeStr);

                        // 判断是否在5分钟内
                        long currentTime = System.currentTimeMillis();
                        // The window runs from the stored start time, not from the previous crash.
                        // Crashes at 0, 2 and 4 minutes give counts 1, 2 and 3, while a second
                        // crash at 6 minutes restarts at 1 with a new start time.
                        boolean isIn24Hour = (currentTime - delStartTime) < (5 * 60 * 1000);
                        if (isIn24Hour) {
                            delCount += 1;
                        } else {
                            delCount = 1;
                        }
                        // 第3次清理。
                        boolean shouldClean = delCount >= 3;
                        // On reaching 3, the counter file is deleted instead of the reset 0 being
                        // saved, so the next counted crash starts over in the missing-file branch
                        // with count 1.
                        if (shouldClean) {
                            // 重置统计次数0.
                            delCount = 0;
                        }
                        Logger2.warn(Base64XorKt.decodeText(new byte[]{}, 102), StringDecryptor.decodeString(new byte[]{}, 52) + delCount + StringDecryptor.decodeString(new byte[]{}, 128) + shouldClean + Base64XorKt.decodeText(new byte[]{}, 86) + !isIn24Hour, null);
                        // 没有达到第3次则保存统计次数
                        if (!shouldClean) {
                            pr.setProperty(Base64XorKt.decodeText(new byte[]{}, 182), String.valueOf(delCount));
                            if (!isIn24Hour) {
                                // 不在5分钟内则更新开始时间
                                pr.setProperty(Base64XorKt.decodeText(new byte[]{}, 175),
                                        String.valueOf(System.currentTimeMillis())
                                );
                            }
                            // Rewrites the whole file with the updated properties.
                            outputStream = new FileOutputStream(file);
                            pr.store(outputStream, Base64XorKt.decodeText(new byte[]{83, 106, 112, 110, 67, 88, 77, 115, 84, 89, 55, 120, 57, 75, 104, 88, 99, 65, 61, 61, 10}, 71));
                        } else {
                            try {
                                file.delete();
                            } catch (Throwable e) {
                            }
                            cleanCrashFiles();
                        }
                    } else {
                        // 文件不可用时重新创建，统计次数设置为1
                        Properties pr = new Properties();
                        pr.setProperty(StringDecryptor.decodeString(new byte[]{}, 136), String.valueOf(1));
                        pr.setProperty(StringDecryptor.decodeString(new byte[]{-100, -3, -116, -11, -94, -24, -109, 85, 16}, 190), String.valueOf(System.currentTimeMillis()));
                        outputStream = new FileOutputStream(file);
                        pr.store(outputStream, StringDecryptor.decodeString(new byte[]{78, 62, 99, 13, 119, 40, 73, -118, -11, -16, -84, 83, 116}, 13));
                        Logger2.warn(StringDecryptor.decodeString(new byte[]{-60, -108, -43, -86, -61, -114, -12}, 148), Base64XorKt.decodeText(new byte[]{118, 89, 68, 107, 103, 80, 113, 51, 48, 81, 61, 61, 10}, 236), null);
                    }
                }
            } catch (Throwable e) {
                Logger2.warn(StringDecryptor.decodeString(new byte[]{}, 222), StringDecryptor.decodeString(new byte[]{}, 39), e);
            } finally {
                // Closes whichever streams were opened; either may still be null.
                IoUtils.close(inputStream, outputStream);
            }
        }

        // 交给原有的默认处理器
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

}
