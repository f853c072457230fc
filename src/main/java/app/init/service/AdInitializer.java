/*
 * Registered as a TaskRegistry.Initializer service. When run, it adds one key-value pair, built
 * from two decoded strings, to the shared TaskRegistry.
 */
package app.init.service;

import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

import app.init2.TaskRegistry;

@Service(function = TaskRegistry.Initializer.class)
public final class AdInitializer implements TaskRegistry.Initializer {
    @Override
    public void run() {
        TaskRegistry.getInstance().register(NativeStringDecoder.decodeString(new byte[]{}, 75), NativeStringDecoder.decodeString(new byte[]{}, 230));
    }
}
