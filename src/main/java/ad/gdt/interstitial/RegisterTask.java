/*
 * Startup initializer that DRouter exposes as a TaskRegistry.Initializer service; run hands two
 * strings to the shared TaskRegistry.
 */
package ad.gdt.interstitial;

import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

import app.init2.TaskRegistry;
import app.util.crypto.Base64XorKt;

@Service(function = TaskRegistry.Initializer.class)
public final class RegisterTask implements TaskRegistry.Initializer {
    // Registers a pair of decoded strings with the task registry.
    @Override
    public void run() {
        // The first argument comes from Base64XorKt and the second from the native decoder, each
        // with its own integer.
        TaskRegistry.getInstance().register(
            Base64XorKt.decodeText(new byte[]{}, 68),
            NativeStringDecoder.decodeString(new byte[]{}, 130)
        );
    }
}
