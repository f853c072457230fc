// Stand-in for the ad SDK's disk LRU cache (outside code): one file per key in its folder; an entry is written to a
// temporary file and committed under its key, and when the folder grows past its limit the least recently used
// entries are dropped.
package com.kwad.sdk.core.diskcache.linereader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public final class DiskLruCache {
    private final File directory;
    private final long maxSize;

    private DiskLruCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot make " + directory);
        }
        return new DiskLruCache(directory, maxSize);
    }

    public File getEntryFile(String key) {
        File file = new File(directory, key);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
        return file;
    }

    public File newTempFile(String key) {
        return new File(directory, key + ".tmp");
    }

    public synchronized boolean commit(String key, File temp) {
        File entry = new File(directory, key);
        entry.delete();
        if (!temp.renameTo(entry)) {
            temp.delete();
            return false;
        }
        trimToSize();
        return true;
    }

    public synchronized boolean remove(String key) throws IOException {
        return new File(directory, key).delete();
    }

    public synchronized void delete() throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        directory.delete();
    }

    private void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
