/*
 * Keeps a few app-wide settings in one singleton. The sound and vibration flags and a run count
 * are read from and written to PrefsStore under decoded keys on every call, while a session count
 * lives only in a static field for the life of the process. recordRun ties the run count to the
 * SDK's last sync time.
 */
package app.config.parallel;

import app.cache.db.PrefsStore;
import app.core.net.api.AppSdk;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.concurrent.TimeUnit;

public final class AppSettings {
  public static final AppSettings INSTANCE = new AppSettings();

  private static boolean soundEnabled;

  private static boolean vibrateEnabled;

  private static int sessionCount;

  private AppSettings() {
  }

  public final boolean isSoundEnabled() {
    return PrefsStore.INSTANCE.getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 20), false);
  }

  public final void setSoundEnabled(boolean z) {
    AppSettings.soundEnabled = z;
    PrefsStore.INSTANCE.putBoolean(Base64XorKt.decodeText(new byte[]{}, 106), z);
  }

  public final boolean isAnyEnabled() {
    // Reads both stored flags; the vibration flag is read only when sound is off.
    return isSoundEnabled() || isVibrateEnabled();
  }

  public final int getRunCount() {
    return PrefsStore.INSTANCE.getInt2(NativeStringDecoder.decodeString(new byte[]{}, 199), 0);
  }

  public final void setSessionCount(int sessionCount) {
    AppSettings.sessionCount = sessionCount;
  }

  public final int getSessionCount() {
    // Kept only in memory, so it starts at zero in each new process.
    return sessionCount;
  }

  public final void setVibrateEnabled(boolean z) {
    vibrateEnabled = z;
    PrefsStore.INSTANCE.putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 183), z);
  }

  public final boolean isVibrateEnabled() {
    return PrefsStore.INSTANCE.getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 42), false);
  }

  // Counts a run only when the last sync happened within the past hour.
  public final void recordRun() {
    // Math.abs lets a sync time up to an hour ahead of the clock count too. The window is
    // 3,600,000 ms, so a sync 30 minutes ago (1,800,000 ms) passes, and the stored count, default
    // 0, is read and rewritten plus one.
    if (Math.abs(System.currentTimeMillis() - AppSdk.instance.getLastSyncTime()) <= TimeUnit.HOURS.toMillis(1L)) {
      PrefsStore.INSTANCE.putInt(Base64XorKt.decodeText(new byte[]{}, 125), getRunCount() + 1);
    }
  }
}
