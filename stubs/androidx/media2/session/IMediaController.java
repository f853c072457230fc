// Stand-in for media2's IMediaController binder interface (androidx.media2 is not served).
package androidx.media2.session;

import android.os.IBinder;
import android.os.IInterface;

public interface IMediaController extends IInterface {
    String DESCRIPTOR = "androidx.media2.session.IMediaController";

    abstract class Stub extends android.os.Binder implements IMediaController {
        public static IMediaController asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMediaController ? (IMediaController) local : null;
        }
    }
}
