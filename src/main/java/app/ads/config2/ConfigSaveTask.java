/*
 * Background task that saves a JSON config snapshot into the store's preferences as Base64 text,
 * together with its timestamp. The JSON and timestamp are fixed when the task is constructed, and
 * any failure during the write is swallowed.
 */
package app.ads.config2;

import android.util.Base64;

import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

import app.thread.pool.BaseTask;
import app.util.crypto.Base64XorKt;

public class ConfigSaveTask extends BaseTask {
  public final AppConfig store;
  public final JSONObject json;
  public final long timestamp;

  public ConfigSaveTask(AppConfig store, JSONObject json, long timestamp) {
    this.store = store;
    this.json = json;
    this.timestamp = timestamp;
  }

  @Override
  public void run() {
    try {
      String content = json.toString();
      // getBytes() uses the platform default charset, and Base64.DEFAULT inserts line breaks into
      // long output.
      String encoded = Base64.encodeToString(content.getBytes(), Base64.DEFAULT);

      // The string and the timestamp are committed as two separate edits.
      store.prefsHelper.prefs.edit()
          .putString(NativeStringDecoder.decodeString(new byte[]{}, 30), encoded).apply();
      store.prefsHelper.prefs.edit()
          .putLong(Base64XorKt.decodeText(new byte[]{}, 50), timestamp).apply();
    } catch (Throwable ignored) {
    }
  }
}
