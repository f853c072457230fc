package app.router.startup;

import app.init2.TaskRegistry;
import app.util.crypto.Base64XorKt;
import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

/**
 * Service registration task for {@link TaskRegistry}.
 */
@Service(function = TaskRegistry.Initializer.class)
public final class StartupTask implements TaskRegistry.Initializer {

    @Override
    public void run() {
        TaskRegistry.getInstance().register(
            Base64XorKt.decodeText(new byte[] {}, 138),
            NativeStringDecoder.decodeString(new byte[] {}, 229));
    }
}
