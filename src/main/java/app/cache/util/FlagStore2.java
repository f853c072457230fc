/*
 * Keeps per-id bit flags in memory and persists them to a file in the cache directory. Each id
 * maps to an int whose bit 1 means bookmarked, bit 2 marked and bit 3 blocked. The long-based
 * setters and queries turn a positive position into its decimal text id and go through
 * updateBookmarkCache and getFlag. Each change schedules saveAsync, which serializes the whole map
 * on the thread pool.
 */
package app.cache.util;

import android.text.TextUtils;
import android.util.Base64;

import com.x.q.NativeStringDecoder;
import app.cleanup.AppContextHolder;
import app.thread.pool.BaseTask;
import app.thread.pool.ThreadPoolManager;
import app.util.crypto.Base64XorKt;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * 标记管理器
 * 按 id 以位标记保存状态，在后台线程加载并异步写入文件。
 */
public class FlagStore2 {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile FlagStore2 INSTANCE;

    // 使用 ConcurrentHashMap 避免并发修改问题。
    public final Map<String, Boolean> bookmarkCache = new ConcurrentHashMap<String, Boolean>();
    public final Map<String, Integer> infoCache = new ConcurrentHashMap<String, Integer>();

    // 保存中标志及待保存次数。
    public final AtomicBoolean saving = new AtomicBoolean(false);
    /**
     * Counts save requests that arrive while a save runs; each one triggers one follow-up save
     * after the current one finishes.
     */
    public final AtomicInteger pendingSave = new AtomicInteger();

    public final File file = new File(StorageUtils.getCacheDir(AppContextHolder.APP),
            NativeStringDecoder.decodeString(new byte[]{}, 173));

    /**
     * 获取实例
     */
    public static FlagStore2 getInstance() {
        if (INSTANCE == null) {
            synchronized (FlagStore2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FlagStore2();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Loading is handed to a CacheLoader task on the thread pool, so lookups made right after
     * construction may run before that task.
     */
    public FlagStore2() {
        // 在后台线程加载数据
        ThreadPoolManager.getInstance().execute(new CacheLoader(this));
    }

    public final void saveAsync() {
        // While a save runs, the request is only counted. A negative count is first reset to 0, so
        // the increment leaves at least 1.
        if (saving.get()) {
            if (pendingSave.get() < 0) {
                pendingSave.set(0);
            }
            pendingSave.incrementAndGet();
            return;
        }
        // 异步保存
        ThreadPoolManager.getInstance().execute(new BaseTask() {
            @Override
            public void run() {
                if (saving.get()) return;
                saving.set(true);
                FileWriter fw = null;
                try {
                    // With an empty map nothing is written and the existing file is left as it is.
                    if (!infoCache.isEmpty()) {
                        JSONArray arr = new JSONArray();
                        for (Map.Entry<String, Integer> e : infoCache.entrySet()) {
                            if (e == null) {
                                continue;
                            }

                            final String key = e.getKey();
                            final int value = e.getValue();
                            // Only ids with at least one flag are written, so entries cleared to 0
                            // are dropped. For example, id 42 with bits 1 and 3 has value 2|8 = 10
                            // and is stored as 42, the decoded separator, then 10.
                            if (!TextUtils.isEmpty(key) && value > 0) {
                                arr.put(key + Base64XorKt.decodeText(new byte[]{}, 174) + value);
                            }
                        }

                        // 文件内容：前缀 "100" + JSON 数组，Base64 编码
                        String content;
                        if (arr.length() > 0) {
                            // Base64.DEFAULT inserts line breaks in the output; the bytes come
                            // from the platform default charset.
                            content = Base64.encodeToString(("100" + arr.toString()).getBytes(), Base64.DEFAULT);
                        } else {
                            content = null;
                        }

                        if (!TextUtils.isEmpty(content)) {
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            fw = new FileWriter(file);
                            fw.write(content);
                            fw.flush();
                        } else {
                            // When no id has any flag left, the file is removed instead of being
                            // written empty.
                            file.delete();
                        }
                    }
                } catch (Throwable e) {
                    Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 59),
                            NativeStringDecoder.decodeString(new byte[]{}, 215), e);
                } finally {
                    IoUtils.close(fw);
                }
                // saving is cleared only after the writer is closed, so the follow-up save started
                // below does not overlap this one.
                saving.set(false);
                if (pendingSave.get() > 0) {
                    pendingSave.decrementAndGet();
                    FlagStore2.this.saveAsync();
                }
            }
        });
    }


    /**
     * 更新缓存中的标记位。
     */
    public final void updateBookmarkCache(boolean isBookmarked, String id, int key) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        try {
            if (isBookmarked) {
                if (!infoCache.containsKey(id)) {
                    infoCache.put(id, 0);
                }
                // key is a bit index: key 3 gives mask 1<<3 = 8, so a stored 2 becomes 10.
                int newVal = infoCache.get(id) | (1 << key);
                infoCache.put(id, newVal);
                saveAsync();
            } else {
                // Clearing an unknown id does nothing and schedules no save; a cleared id stays in
                // the map with value 0.
                if (infoCache.containsKey(id)) {
                    int newVal = infoCache.get(id) & ~(1 << key);
                    infoCache.put(id, newVal);
                    saveAsync();
                }
            }

        } catch (Throwable ignored) {
        }
    }

    /**
     * 设为收藏。
     */
    public void setBookmarked(long position) {
        if (position > 0) {
            updateBookmarkCache(true, String.valueOf(position), 1);
        }
    }


    /**
     * 设为拉黑。
     */
    public void setBlocked(long position) {
        if (position > 0) {
            updateBookmarkCache(true, String.valueOf(position), 3);
        }
    }

    /**
     * 取消收藏。
     */
    public void clearBookmarked(long position) {
        if (position > 0) {
            updateBookmarkCache(false, String.valueOf(position), 1);
        }
    }


    public final boolean getFlag(String id, int key) {
        try {
            if (TextUtils.isEmpty(id) || !infoCache.containsKey(id)) return false;
            return (infoCache.get(id) & (1 << key)) != 0;
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * 检查是否被标记。
     */
    public boolean isMarked(long position) {
        // None of the setters here writes bit 2; it is set by calling updateBookmarkCache with key
        // 2.
        return position > 0 && getFlag(String.valueOf(position), 2);
    }


    /**
     * 检查是否收藏。
     */
    public boolean isBookmarked(long position) {
        return position > 0 && getFlag(String.valueOf(position), 1);
    }

    /**
     * 检查是否被拉黑。
     */
    public boolean isBlocked(long position) {
        return position > 0 && getFlag(String.valueOf(position), 3);
    }
}
