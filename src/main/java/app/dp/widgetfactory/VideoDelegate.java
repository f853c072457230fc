/*
 * Chooses a VideoInitializer implementation at class initialization by trying two class names
 * through Reflector, in order, and keeping the first one that constructs. initVideo then forwards
 * to that implementation, or does nothing when neither was found.
 */
package app.dp.widgetfactory;

import androidx.annotation.NonNull;

import app.cache.util.Reflector;
import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

public final class VideoDelegate implements VideoInitializer {
    public static VideoInitializer delegate;
    @NonNull
    public static final VideoDelegate instance = new VideoDelegate();

    static {
        try {
            Reflector f = Reflector.forName(NativeStringDecoder.decodeString(new byte[]{}, 181));
            f.findConstructor();
            delegate = (VideoInitializer) f.newInstance();
        } catch (Reflector.ReflectException e) {
        }
    // The second class is tried only when the first attempt left delegate null.
    if (delegate == null) {
        try {
            Reflector f = Reflector.forName(Base64XorKt.decodeText(new byte[]{}, 37));
            f.findConstructor();
            delegate = (VideoInitializer) f.newInstance();
        } catch (Reflector.ReflectException e) {
        }
    }
    }

    @Override
    public void initVideo() {
        VideoInitializer videoInitializer = delegate;
        if (videoInitializer != null) {
            videoInitializer.initVideo();
        }
    }
}
