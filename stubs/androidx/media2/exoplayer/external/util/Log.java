// Stand-in for media2's exoplayer Log (androidx.media2 is not served): hands on to android.util.Log.
package androidx.media2.exoplayer.external.util;

public final class Log {
    private Log() {
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
