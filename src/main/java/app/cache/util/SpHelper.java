/*
 * Hands out one SharedPreferences wrapper per file name from a static map, creating it from the
 * application context on first request; clear2 empties the wrapped file.
 */
package app.cache.util;

import android.content.SharedPreferences;

import app.cleanup.AppContextHolder;
import app.util.crypto.Base64XorKt;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences封装，按文件名缓存实例
 */

public final class SpHelper {
    public SharedPreferences prefs;
    /**
     * Keyed by the resolved file name, so blank names all share the default entry; entries are
     * never removed.
     */
    public static final Map<String, SpHelper> instances = new HashMap<String, SpHelper>();

    @Deprecated
    public static SpHelper getInstance(String fileName, int fileModel) {
        // 根据文件名获取不同的实例
        // 使用参数配置的文件名，方便区别保存不同的信息
        // 文件名有效性判断，如果文件名全部为空白字符，则文件名为默认值
        boolean needReplaceName = true;
        // An empty name skips the loop and keeps needReplaceName true, so it maps to the default
        // name too; a null name throws here.
        int nameSize = fileName.length();
        for (int i = 0; i < nameSize; i++) {
            if (!Character.isWhitespace(fileName.charAt(i))) {
                needReplaceName = false;
                break;
            }
        }
        if (needReplaceName) {
            // 默认文件名
            fileName = Base64XorKt.decodeText(new byte[]{}, 26);
        }
        // 双重校验锁
        SpHelper instance = instances.get(fileName);
        if (instance == null) {
            synchronized(SpHelper.class) {
                instance = instances.get(fileName);
                if (instance == null) {
                    instance = new SpHelper(fileName, fileModel);
                    instances.put(fileName, instance);
                }
            }
        }
        return instance;
    }

    public SpHelper(String fileName, int fileModel) {
        // Requires AppContextHolder.appContext to be set before the first call.
        prefs = AppContextHolder.appContext.getSharedPreferences(fileName, fileModel);
    }

    public void clear2() {
        // The in-memory prefs are cleared at once, while apply writes to disk later.
        prefs.edit().clear().apply();
    }
}
