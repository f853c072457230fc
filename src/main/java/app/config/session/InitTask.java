/*
 * Startup initializer that DRouter exposes as a TaskRegistry.Initializer service; run hands two
 * strings to the shared TaskRegistry.
 */
package app.config.session;

import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

import app.init2.TaskRegistry;
import app.util.crypto.Base64XorKt;

@Service(function = TaskRegistry.Initializer.class)
public final class InitTask implements TaskRegistry.Initializer {
    // Registers a pair of decoded strings with the task registry.
    @Override
    public void run() {
        // Unlike the sibling initializers, the native decoder result is the first argument here
        // and Base64XorKt the second.
        TaskRegistry.getInstance().register(
            NativeStringDecoder.decodeString(new byte[]{}, 236),
            Base64XorKt.decodeText(new byte[]{}, 110)
        );
    }
}
