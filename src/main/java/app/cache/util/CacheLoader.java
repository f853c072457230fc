/*
 * Runs as a background task that fills the store's infoCache from store.file. The whole file is
 * read, Base64-decoded and turned into a string whose three-character prefix selects a format.
 * Only code 100 is parsed: the payload is a JSON array of strings, and each string is split into a
 * name and a positive integer. A missing file, short content, an empty payload or a read failure
 * is only logged, and once the stream is opened it is closed on each path.
 */
package app.cache.util;

import android.text.TextUtils;
import android.util.Base64;

import app.thread.pool.BaseTask;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.io.FileInputStream;

import org.json.JSONArray;

public class CacheLoader extends BaseTask {
    /**
     * The store is shared with the caller: run reads store.file and writes into store.infoCache,
     * so the file must be set before the task runs.
     */
    public final FlagStore2 store;

    public CacheLoader(FlagStore2 store) {
        this.store = store;
    }

    @Override
    public void run() {
        if (this.store.file == null || !this.store.file.exists()) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 168), Base64XorKt.decodeText(new byte[]{}, 23), null);
            return;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(this.store.file);
            // Flag 0 is Base64.DEFAULT; any throwable from reading or decoding reaches the outer
            // catch, which logs it and closes the stream.
            byte[] decoded = Base64.decode(StorageUtils.readBytes(fileInputStream), 0);
            String content = new String(decoded);
            // The first three characters hold a format code, the rest is the payload.
            if (!TextUtils.isEmpty(content) && content.length() >= 3) {
                // A non-numeric prefix makes parseInt throw, and the outer catch handles it; for
                // example "100[...]" gives code 100 and payload "[...]".
                int formatCode = Integer.parseInt(content.substring(0, 3));
                String payload = content.substring(3);
                if (TextUtils.isEmpty(payload)) {
                    Logger2.error(Base64XorKt.decodeText(new byte[]{}, 173), Base64XorKt.decodeText(new byte[]{}, 157), null);
                    IoUtils.close(fileInputStream);
                    return;
                }
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 255), NativeStringDecoder.decodeString(new byte[]{}, 77) + payload, null);
                // Any other format code passes without an error and loads nothing.
                if (formatCode == 100) {
                    JSONArray entries = JsonUtils.parseArray(payload);
                    if (entries != null && entries.length() != 0) {
                        int count = 0;
                        for (int index = 0; index < entries.length(); index++) {
                            try {
                                // Each element is split on a decoded separator; a malformed
                                // element throws and the inner catch skips it, so one bad entry
                                // does not end the loop.
                                String[] parts = entries.getString(index).split(NativeStringDecoder.decodeString(new byte[]{}, 6));
                                if (parts != null && parts.length >= 2) {
                                    String name = parts[0];
                                    int value = Integer.parseInt(parts[1]);
                                    // Entries with an empty name or a value of zero or less are
                                    // dropped and not counted.
                                    if (!TextUtils.isEmpty(name) && value > 0) {
                                        this.store.infoCache.put(name, value);
                                        count++;
                                        // Stop after 5000 stored entries.
                                        if (count > 5000) {
                                            break;
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
            } else {
                Logger2.error(Base64XorKt.decodeText(new byte[]{}, 206), Base64XorKt.decodeText(new byte[]{}, 81), null);
            }
            IoUtils.close(fileInputStream);
        } catch (Throwable e) {
            try {
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 37), NativeStringDecoder.decodeString(new byte[]{}, 118), e);
            } finally {
                IoUtils.close(fileInputStream);
            }
        }
    }
}
