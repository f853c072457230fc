// Stand-in for Tencent Mars xlog's Xlog (a native logging library that can't be had here).
// It writes each line to android.util.Log and, once an appender is open, to a file under the log directory.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Xlog implements Log.LogImp {
    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey = "";
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    private long maxAliveSeconds;
    private File logFile;

    public void setMaxAliveTime(long instance, long seconds) {
        maxAliveSeconds = seconds;
    }

    @Override
    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        if (logDir == null) {
            return;
        }
        File dir = new File(logDir);
        dir.mkdirs();
        logFile = new File(dir, namePrefix + ".xlog");
    }

    @Override
    public void appenderFlush() {
    }

    @Override
    public void write(int priority, String tag, String msg) {
        android.util.Log.println(priority, tag, msg);
        if (logFile == null) {
            return;
        }
        try (FileWriter w = new FileWriter(logFile, true)) {
            w.write(priority + " " + tag + " " + msg + "\n");
        } catch (IOException ignored) {
            // console only
        }
    }
}
