package app.router.registry;

import app.init2.TaskRegistry;
import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

/**
 * Service registration task for {@link TaskRegistry}.
 */
@Service(function = TaskRegistry.Initializer.class)
public final class RegistryTask implements TaskRegistry.Initializer {
    @Override
    public void run() {
        TaskRegistry.getInstance().register(NativeStringDecoder.decodeString(new byte[] {}, 161), NativeStringDecoder.decodeString(new byte[] {}, 114));
    }
}
